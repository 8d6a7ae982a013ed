/*
 * Connects WorkSimpleIntroActivity's annotated fields and click handler to the views of a layout.
 * The one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up each required view by id, stores it in the activity's field and sends
 * clicks on the save text and the back icon to onViewClicked. It keeps those two clickable views
 * so that unbind can detach their listeners, and unbind can run only once per binding.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class WorkSimpleIntroActivity_ViewBinding implements Unbinder {
  private WorkSimpleIntroActivity target;

  private View workIntroSaveView;
  private View workIntroIvView;

  @UiThread
  public WorkSimpleIntroActivity_ViewBinding(WorkSimpleIntroActivity target) {
    // The decor view holds the whole window, so any view set through setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkSimpleIntroActivity_ViewBinding(final WorkSimpleIntroActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class raises an error, and the quoted description names
    // the field in that error.
    target.workIntroEt = Utils.findRequiredViewAsType(source, R.id.work_intro_et, "field 'workIntroEt'", EditText.class);
    target.workIntroTip = Utils.findRequiredViewAsType(source, R.id.work_intro_tip, "field 'workIntroTip'", TextView.class);
    View view;
    // The save view is looked up once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.work_intro_save, "field 'workIntroSave' and method 'onViewClicked'");
    target.workIntroSave = Utils.castView(view, R.id.work_intro_save, "field 'workIntroSave'", TextView.class);
    // Kept only so that unbind can remove the listener again.
    workIntroSaveView = view;
    // The debouncing listener drops a second click that arrives in quick succession, so one tap
    // cannot run the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wsiTitleTv = Utils.findRequiredViewAsType(source, R.id.wsi_title_tv, "field 'wsiTitleTv'", TextView.class);
    // The back icon has no field, only a click handler, so it is found without a type cast.
    view = Utils.findRequiredView(source, R.id.work_intro_iv, "method 'onViewClicked'");
    workIntroIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkSimpleIntroActivity target = this.target;
    // A second call fails here, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workIntroEt = null;
    target.workIntroTip = null;
    target.workIntroSave = null;
    target.wsiTitleTv = null;

    // Detaching the listeners releases the views' reference to the activity held by the anonymous
    // classes.
    workIntroSaveView.setOnClickListener(null);
    workIntroSaveView = null;
    workIntroIvView.setOnClickListener(null);
    workIntroIvView = null;
  }
}

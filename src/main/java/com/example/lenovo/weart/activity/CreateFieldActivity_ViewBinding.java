/*
 * Binds the chosen-count label, both grids and the finish view of CreateFieldActivity to its
 * fields. It sends clicks on the finish and back views to the activity's onViewClicked. The back
 * view gets a listener only and no field, so the activity never holds it directly. unbind clears
 * the four fields and both listeners, and may be called only once.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class CreateFieldActivity_ViewBinding implements Unbinder {
  private CreateFieldActivity target;

  private View createFieldFinishClickView;
  private View createFieldBackClickView;

  @UiThread
  public CreateFieldActivity_ViewBinding(CreateFieldActivity target) {
    // Uses the window decor view as the search root, so setContentView has to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateFieldActivity_ViewBinding(final CreateFieldActivity target, View source) {
    this.target = target;

    View view;
    target.createfieldSelectNo = Utils.findRequiredViewAsType(source, R.id.createfield_select_no, "field 'createfieldSelectNo'", TextView.class);
    target.createfieldSelectedRv = Utils.findRequiredViewAsType(source, R.id.createfield_selected_rv, "field 'createfieldSelectedRv'", RecyclerView.class);
    target.createFieldRv = Utils.findRequiredViewAsType(source, R.id.create_field_rv, "field 'createFieldRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create_field_finish, "field 'createFieldFinish' and method 'onViewClicked'");
    target.createFieldFinish = Utils.castView(view, R.id.create_field_finish, "field 'createFieldFinish'", TextView.class);
    createFieldFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the handler, because this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.create_field_back, "method 'onViewClicked'");
    createFieldBackClickView = view;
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
    CreateFieldActivity target = this.target;
    // A second call throws here, before it could reach the click-view fields that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createfieldSelectNo = null;
    target.createfieldSelectedRv = null;
    target.createFieldRv = null;
    target.createFieldFinish = null;

    // The saved click views let the listeners be removed even though the activity's own fields
    // were just set to null.
    createFieldFinishClickView.setOnClickListener(null);
    createFieldFinishClickView = null;
    createFieldBackClickView.setOnClickListener(null);
    createFieldBackClickView = null;
  }
}

/*
 * Finds WorkCommitSuccessActivity's two views in a layout, stores them in its fields and sends
 * their clicks to onViewClicked. The single-argument constructor must run after the content view
 * is set, since it searches the window's decor view. unbind reverses everything and throws if
 * called a second time.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class WorkCommitSuccessActivity_ViewBinding implements Unbinder {
  private WorkCommitSuccessActivity target;

  private View workManageClickView;

  private View backHomeClickView;

  @UiThread
  public WorkCommitSuccessActivity_ViewBinding(WorkCommitSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCommitSuccessActivity_ViewBinding(final WorkCommitSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up as a plain View first, so the same object can be cast for the field
    // and kept for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.work_manage_tv, "field 'workManageTv' and method 'onViewClicked'");
    target.workManageTv = Utils.castView(view, R.id.work_manage_tv, "field 'workManageTv'", ImageView.class);
    workManageClickView = view;
    // Clicks pass through the debouncing base, which drops quick repeats. They then reach
    // onViewClicked, where the view's id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home_bt, "field 'backHomeBt' and method 'onViewClicked'");
    target.backHomeBt = Utils.castView(view, R.id.back_home_bt, "field 'backHomeBt'", Button.class);
    backHomeClickView = view;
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
    WorkCommitSuccessActivity target = this.target;
    // target is cleared before the fields, so this binding cannot be unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workManageTv = null;
    target.backHomeBt = null;

    workManageClickView.setOnClickListener(null);
    workManageClickView = null;
    backHomeClickView.setOnClickListener(null);
    backHomeClickView = null;
  }
}

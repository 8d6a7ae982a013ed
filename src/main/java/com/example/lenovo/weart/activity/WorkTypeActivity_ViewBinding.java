/*
 * Connects WorkTypeActivity's RecyclerView field and its back and complete click targets to the
 * views of a layout. The one-argument constructor searches from the window's decor view. The other
 * constructor stores the list view in the activity and sends clicks on both targets to
 * onViewClicked through debouncing listeners. It keeps the clickable views so unbind can detach
 * them, and unbind can run only once.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class WorkTypeActivity_ViewBinding implements Unbinder {
  private WorkTypeActivity target;

  private View workTypeBackView;
  private View workTypeCompleteView;

  @UiThread
  public WorkTypeActivity_ViewBinding(WorkTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkTypeActivity_ViewBinding(final WorkTypeActivity target, View source) {
    this.target = target;

    // A missing id or a view that is not a RecyclerView raises an error naming this field.
    target.workTypeRv = Utils.findRequiredViewAsType(source, R.id.work_type_rv, "field 'workTypeRv'", RecyclerView.class);
    View view;
    // The back view has no field; it is kept only for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.work_type_back, "method 'onViewClicked'");
    workTypeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_type_complete_tv, "method 'onViewClicked'");
    workTypeCompleteView = view;
    // Debouncing drops a second click that arrives in quick succession, so one tap cannot return a
    // result twice.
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
    WorkTypeActivity target = this.target;
    // Nulling the target first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workTypeRv = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    workTypeBackView.setOnClickListener(null);
    workTypeBackView = null;
    workTypeCompleteView.setOnClickListener(null);
    workTypeCompleteView = null;
  }
}

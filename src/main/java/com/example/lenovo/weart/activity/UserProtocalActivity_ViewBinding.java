/*
 * Butter Knife binding for UserProtocalActivity. It finds upTv in the decor view and routes
 * debounced clicks on up_back to onViewClicked. unbind nulls the field, detaches the listener, and
 * throws if it is called a second time.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class UserProtocalActivity_ViewBinding implements Unbinder {
  private UserProtocalActivity target;

  private View view2131624289;

  @UiThread
  public UserProtocalActivity_ViewBinding(UserProtocalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProtocalActivity_ViewBinding(final UserProtocalActivity target, View source) {
    this.target = target;

    View view;
    target.upTv = Utils.findRequiredViewAsType(source, R.id.up_tv, "field 'upTv'", TextView.class);
    // up_back gets no field on the activity; the view is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.up_back, "method 'onViewClicked'");
    view2131624289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewClicked is called, so the clicked view is not passed along.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProtocalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upTv = null;

    view2131624289.setOnClickListener(null);
    view2131624289 = null;
  }
}

/*
 * Binds AddressManageActivity's swipe list and add-address row to its fields, and sends clicks
 * from add_addr_rl and aam_back to onViewClicked(View). unbind clears the fields and listeners and
 * may run only once.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  private View view2131296342;

  private View view2131296271;

  @UiThread
  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    // The decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if address_rv is missing from the layout or is not a SwipeMenuRecyclerView.
    target.addressRv = Utils.findRequiredViewAsType(source, R.id.address_rv, "field 'addressRv'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_addr_rl, "field 'addAddrRl' and method 'onViewClicked'");
    target.addAddrRl = Utils.castView(view, R.id.add_addr_rl, "field 'addAddrRl'", RelativeLayout.class);
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound only for its click; its view is kept so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.aam_back, "method 'onViewClicked'");
    view2131296271 = view;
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
    AddressManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressRv = null;
    target.addAddrRl = null;

    // Removing the listeners drops each view's reference to the activity captured by the anonymous
    // listener.
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296271.setOnClickListener(null);
    view2131296271 = null;
  }
}

/*
 * Connects a MyOrderListFragment to its inflated layout. The constructor looks up the recycler
 * view and the pull-to-refresh frame by id and stores them in the fragment's fields, and unbind
 * clears those fields again.
 */
package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyOrderListFragment_ViewBinding implements Unbinder {
  private MyOrderListFragment target;

  @UiThread
  public MyOrderListFragment_ViewBinding(MyOrderListFragment target, View source) {
    this.target = target;

    target.myOrderlistRv = Utils.findRequiredViewAsType(source, R.id.my_orderlist_rv, "field 'myOrderlistRv'", RecyclerView.class);
    target.fmorderPtrlayout = Utils.findRequiredViewAsType(source, R.id.fmorder_ptrlayout, "field 'fmorderPtrlayout'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myOrderlistRv = null;
    target.fmorderPtrlayout = null;
  }
}

/*
 * Fills BaseRvFragment's RecyclerView and PtrFrameLayout fields from the inflated view and clears
 * them again. The constructor requires both ids and checks their types. unbind nulls the target
 * before the fields, so a second call throws IllegalStateException, and any callback that runs
 * after unbind sees null fields.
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

public class BaseRvFragment_ViewBinding implements Unbinder {
  private BaseRvFragment target;

  @UiThread
  public BaseRvFragment_ViewBinding(BaseRvFragment target, View source) {
    this.target = target;

    target.baseFragmentRv = Utils.findRequiredViewAsType(source, R.id.base_fragment_rv, "field 'baseFragmentRv'", RecyclerView.class);
    target.basePtrRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_ptr_refresh_layout, "field 'basePtrRefreshLayout'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRvFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseFragmentRv = null;
    target.basePtrRefreshLayout = null;
  }
}

/*
 * Connects AcProjectFragment to its layout: the constructor finds the RecyclerView with id
 * ac_project_rv and stores it in acProjectRv, and unbind sets that field back to null.
 */
package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class AcProjectFragment_ViewBinding implements Unbinder {
  private AcProjectFragment target;

  @UiThread
  public AcProjectFragment_ViewBinding(AcProjectFragment target, View source) {
    this.target = target;

    target.acProjectRv = Utils.findRequiredViewAsType(source, R.id.ac_project_rv, "field 'acProjectRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcProjectFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acProjectRv = null;
  }
}

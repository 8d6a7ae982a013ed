package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

/**
 * Assigns acActivityRv from the inflated layout. findRequiredViewAsType throws if the id is absent
 * or the view is not a RecyclerView.
 */
public class AcActivityFragment_ViewBinding implements Unbinder {
  private AcActivityFragment target;

  @UiThread
  public AcActivityFragment_ViewBinding(AcActivityFragment target, View source) {
    this.target = target;

    target.acActivityRv = Utils.findRequiredViewAsType(source, R.id.ac_activity_rv, "field 'acActivityRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcActivityFragment target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acActivityRv = null;
  }
}

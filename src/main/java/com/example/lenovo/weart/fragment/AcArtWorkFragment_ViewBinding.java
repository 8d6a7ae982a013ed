package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

/**
 * Assigns acArtworkRv from the inflated layout. findRequiredViewAsType throws if the id is absent
 * or the view is not a RecyclerView.
 */
public class AcArtWorkFragment_ViewBinding implements Unbinder {
  private AcArtWorkFragment target;

  @UiThread
  public AcArtWorkFragment_ViewBinding(AcArtWorkFragment target, View source) {
    this.target = target;

    target.acArtworkRv = Utils.findRequiredViewAsType(source, R.id.ac_artwork_rv, "field 'acArtworkRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcArtWorkFragment target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acArtworkRv = null;
  }
}

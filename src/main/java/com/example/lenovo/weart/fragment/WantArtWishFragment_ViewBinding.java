package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

/**
 * Assigns fragmentArtWishRv from the inflated layout. findRequiredViewAsType throws if the id is absent
 * or the view is not a RecyclerView.
 */
public class WantArtWishFragment_ViewBinding implements Unbinder {
  private WantArtWishFragment target;

  @UiThread
  public WantArtWishFragment_ViewBinding(WantArtWishFragment target, View source) {
    this.target = target;

    target.fragmentArtWishRv = Utils.findRequiredViewAsType(source, R.id.fragment_art_wish_rv, "field 'fragmentArtWishRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WantArtWishFragment target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentArtWishRv = null;
  }
}

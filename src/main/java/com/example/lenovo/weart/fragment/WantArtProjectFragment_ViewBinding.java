package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

/**
 * Assigns fragmentArtWantRv from the inflated layout. findRequiredViewAsType throws if the id is
 * absent or the view is not a RecyclerView.
 */
public class WantArtProjectFragment_ViewBinding implements Unbinder {
  private WantArtProjectFragment target;

  @UiThread
  public WantArtProjectFragment_ViewBinding(WantArtProjectFragment target, View source) {
    this.target = target;

    target.fragmentArtWantRv = Utils.findRequiredViewAsType(source, R.id.fragment_art_want_rv, "field 'fragmentArtWantRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WantArtProjectFragment target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentArtWantRv = null;
  }
}

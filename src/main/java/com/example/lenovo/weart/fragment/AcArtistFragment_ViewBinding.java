/*
 * Connects AcArtistFragment to its layout: the constructor looks up the RecyclerView with id
 * ac_artist_rv and stores it in acArtistRv, and unbind sets that field back to null.
 */
package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class AcArtistFragment_ViewBinding implements Unbinder {
  private AcArtistFragment target;

  @UiThread
  public AcArtistFragment_ViewBinding(AcArtistFragment target, View source) {
    this.target = target;

    target.acArtistRv = Utils.findRequiredViewAsType(source, R.id.ac_artist_rv, "field 'acArtistRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcArtistFragment target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acArtistRv = null;
  }
}

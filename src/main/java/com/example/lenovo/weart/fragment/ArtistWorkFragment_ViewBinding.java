/*
 * Fills ArtistWorkFragment's artistWorkRv from the inflated view and clears it again. The
 * constructor looks up artist_work_rv and requires it to be a RecyclerView; unbind drops the
 * target first, so a second call throws.
 */
package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class ArtistWorkFragment_ViewBinding implements Unbinder {
  private ArtistWorkFragment target;

  @UiThread
  public ArtistWorkFragment_ViewBinding(ArtistWorkFragment target, View source) {
    this.target = target;

    target.artistWorkRv = Utils.findRequiredViewAsType(source, R.id.artist_work_rv, "field 'artistWorkRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistWorkFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistWorkRv = null;
  }
}

/*
 * Binds the nine views of ArtistInrtoFragment's layout into its fields and sends clicks on three
 * of them to the fragment's onViewClicked, which switches on the view id. The constructor finds
 * each view by id and casts it to the field's type. It also keeps each clickable view in a private
 * field, so unbind can remove its listener after the fragment's fields are nulled. unbind may run
 * only once.
 */
package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.moxun.tagcloudlib.view.TagCloudView;

public class ArtistInrtoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private ArtistInrtoFragment target;

  private View view2131296497;

  private View view2131296501;

  private View view2131296482;

  @UiThread
  public ArtistInrtoFragment_ViewBinding(final ArtistInrtoFragment target, View source) {
    this.target = target;

    View view;
    target.artistLivingCity = Utils.findRequiredViewAsType(source, R.id.artist_living_city, "field 'artistLivingCity'", TextView.class);
    target.artistIdentity = Utils.findRequiredViewAsType(source, R.id.artist_identity, "field 'artistIdentity'", TextView.class);
    // The identity row is bound as clickable in both of the fragment's modes. The other two click
    // targets are only made visible in its special mode.
    view = Utils.findRequiredView(source, R.id.artist_identity_certficate, "field 'artistIdentityCertficate' and method 'onViewClicked'");
    target.artistIdentityCertficate = Utils.castView(view, R.id.artist_identity_certficate, "field 'artistIdentityCertficate'", RelativeLayout.class);
    view2131296497 = view;
    // The debounced listener drops rapid repeat clicks and then forwards to the fragment. It
    // captures target, so the view keeps the fragment reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.artistFieldRv = Utils.findRequiredViewAsType(source, R.id.artist_field_rv, "field 'artistFieldRv'", RecyclerView.class);
    // The tag cloud is bound as a field only. Its content comes from the adapter the fragment
    // sets, not from a click handler here.
    target.artist3d = Utils.findRequiredViewAsType(source, R.id.artist_3d, "field 'artist3d'", TagCloudView.class);
    view = Utils.findRequiredView(source, R.id.artist_livingcity_enter, "field 'artistLivingcityEnter' and method 'onViewClicked'");
    target.artistLivingcityEnter = Utils.castView(view, R.id.artist_livingcity_enter, "field 'artistLivingcityEnter'", RelativeLayout.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.artist_design_edit_iv, "field 'artistDesignEditIv' and method 'onViewClicked'");
    target.artistDesignEditIv = Utils.castView(view, R.id.artist_design_edit_iv, "field 'artistDesignEditIv'", ImageView.class);
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.artistDesignNumber = Utils.findRequiredViewAsType(source, R.id.artist_design_number, "field 'artistDesignNumber'", TextView.class);
    target.artistDesignNumberLl = Utils.findRequiredViewAsType(source, R.id.artist_design_number_ll, "field 'artistDesignNumberLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistInrtoFragment target = this.target;
    // Checking and clearing target first makes a repeated call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any fragment code that runs later, such as a server reply, finds
    // these fields null.
    target.artistLivingCity = null;
    target.artistIdentity = null;
    target.artistIdentityCertficate = null;
    target.artistFieldRv = null;
    target.artist3d = null;
    target.artistLivingcityEnter = null;
    target.artistDesignEditIv = null;
    target.artistDesignNumber = null;
    target.artistDesignNumberLl = null;

    // Removing each listener drops the view's reference to the fragment held by the anonymous
    // class.
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}

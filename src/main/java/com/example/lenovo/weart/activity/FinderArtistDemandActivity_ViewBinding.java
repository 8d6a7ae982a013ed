/*
 * Connects FinderArtistDemandActivity to its layout. Each bound view is looked up in a source
 * view, cast and stored in the activity's field, and four of them get debouncing click listeners
 * that all forward to onViewClicked. The clickable views are also kept here so unbind can remove
 * their listeners and null the activity's fields. unbind may run only once.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class FinderArtistDemandActivity_ViewBinding implements Unbinder {
  private FinderArtistDemandActivity target;

  /**
   * Each of these fields holds one view that was given a click listener in the constructor. It is
   * kept only so unbind can detach that listener.
   */
  private View view2131296817;

  private View view2131296818;

  private View view2131296822;

  private View view2131296819;

  @UiThread
  public FinderArtistDemandActivity_ViewBinding(FinderArtistDemandActivity target) {
    // Binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinderArtistDemandActivity_ViewBinding(final FinderArtistDemandActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, using the description string in its
    // message. castView throws likewise if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.finder_artist_demand_aptitude, "field 'finderArtistDemandAptitude' and method 'onViewClicked'");
    target.finderArtistDemandAptitude = Utils.castView(view, R.id.finder_artist_demand_aptitude, "field 'finderArtistDemandAptitude'", TextView.class);
    view2131296817 = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread's next
    // pass, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_artist_demand_aptitude_iv, "field 'finderArtistDemandAptitudeIv' and method 'onViewClicked'");
    target.finderArtistDemandAptitudeIv = Utils.castView(view, R.id.finder_artist_demand_aptitude_iv, "field 'finderArtistDemandAptitudeIv'", ImageView.class);
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text inputs only get fields. With no listener, there is nothing for unbind to
    // detach.
    target.finderArtistDemandStyle = Utils.findRequiredViewAsType(source, R.id.finder_artist_demand_style, "field 'finderArtistDemandStyle'", EditText.class);
    target.finderAritstDemandExtra = Utils.findRequiredViewAsType(source, R.id.finder_aritst_demand_extra, "field 'finderAritstDemandExtra'", EditText.class);
    view = Utils.findRequiredView(source, R.id.finder_artist_save_tv, "field 'finderArtistSaveTv' and method 'onViewClicked'");
    target.finderArtistSaveTv = Utils.castView(view, R.id.finder_artist_save_tv, "field 'finderArtistSaveTv'", TextView.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back control is bound for clicks only, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.finder_artist_demand_back, "method 'onViewClicked'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinderArtistDemandActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finderArtistDemandAptitude = null;
    target.finderArtistDemandAptitudeIv = null;
    target.finderArtistDemandStyle = null;
    target.finderAritstDemandExtra = null;
    target.finderArtistSaveTv = null;

    // Dropping the listeners releases their references to the activity through target.
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
  }
}

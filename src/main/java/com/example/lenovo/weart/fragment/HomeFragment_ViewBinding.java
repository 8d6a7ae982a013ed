/*
 * Looks up the home screen's views in a HomeFragment layout, stores them in the fragment's fields
 * and sends clicks from four views to the fragment's onViewClicked(View). The constructor does all
 * the lookups at once against the given source view, and unbind later reverses them. A second
 * unbind throws. Four private View fields keep the clickable views only so that unbind can detach
 * their listeners.
 */
package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.youth.banner.Banner;

/**
 * Holds the fragment and the four clickable views between binding and unbinding, and nothing else.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, and that null is what marks the
   * bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * This field and the three after it hold the click-bound views as their own references. Two of
   * these views have no fragment field, so these references are the only way unbind can reach all
   * four.
   */
  private View view2131296925;

  private View view2131296928;

  private View view2131296916;

  private View view2131296915;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.artworkBanner = Utils.findRequiredViewAsType(source, R.id.artwork_banner, "field 'artworkBanner'", Banner.class);
    target.artistBanner = Utils.findRequiredViewAsType(source, R.id.artist_banner, "field 'artistBanner'", Banner.class);
    target.bestProgramBanner = Utils.findRequiredViewAsType(source, R.id.best_program_banner, "field 'bestProgramBanner'", Banner.class);
    target.activityBanner = Utils.findRequiredViewAsType(source, R.id.activity_banner, "field 'activityBanner'", Banner.class);
    target.interactiveVideoBanner = Utils.findRequiredViewAsType(source, R.id.interactive_video_banner, "field 'interactiveVideoBanner'", Banner.class);
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast. That lets the same reference feed the field, the stored view and the listener.
    view = Utils.findRequiredView(source, R.id.home_search_iv, "field 'homeSearchIv' and method 'onViewClicked'");
    target.homeSearchIv = Utils.castView(view, R.id.home_search_iv, "field 'homeSearchIv'", ImageView.class);
    view2131296925 = view;
    // Forwards the clicked view itself, so one shared onViewClicked handler can tell the search
    // icon, play icon, artwork layout and artist layout apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.artworkTitleTv = Utils.findRequiredViewAsType(source, R.id.artwork_title_tv, "field 'artworkTitleTv'", TextView.class);
    target.artworkTypeTv = Utils.findRequiredViewAsType(source, R.id.artwork_type_tv, "field 'artworkTypeTv'", TextView.class);
    target.artistNameTv = Utils.findRequiredViewAsType(source, R.id.artist_name_tv, "field 'artistNameTv'", TextView.class);
    target.artistFieldTv = Utils.findRequiredViewAsType(source, R.id.artist_field_tv, "field 'artistFieldTv'", TextView.class);
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.projectTypeTv = Utils.findRequiredViewAsType(source, R.id.project_type_tv, "field 'projectTypeTv'", TextView.class);
    target.videoNameTv = Utils.findRequiredViewAsType(source, R.id.video_name_tv, "field 'videoNameTv'", TextView.class);
    target.activityNameTv = Utils.findRequiredViewAsType(source, R.id.activity_name_tv, "field 'activityNameTv'", TextView.class);
    target.activityTypeTv = Utils.findRequiredViewAsType(source, R.id.activity_type_tv, "field 'activityTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_video_play_iv, "field 'homeVideoPlayIv' and method 'onViewClicked'");
    target.homeVideoPlayIv = Utils.castView(view, R.id.home_video_play_iv, "field 'homeVideoPlayIv'", ImageView.class);
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeVideoview = Utils.findRequiredViewAsType(source, R.id.home_videoview, "field 'homeVideoview'", VideoView.class);
    target.homeVideoBlack = Utils.findRequiredViewAsType(source, R.id.home_video_black, "field 'homeVideoBlack'", ImageView.class);
    target.fhVideoDurationTv = Utils.findRequiredViewAsType(source, R.id.fh_video_duration_tv, "field 'fhVideoDurationTv'", TextView.class);
    // Only a click handler is bound here and no fragment field is set, so the stored view is the
    // sole reference to it.
    view = Utils.findRequiredView(source, R.id.home_artwork_layout, "method 'onViewClicked'");
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_artist_layout, "method 'onViewClicked'");
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Makes unbind one-shot: once target is null, a later call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artworkBanner = null;
    target.artistBanner = null;
    target.bestProgramBanner = null;
    target.activityBanner = null;
    target.interactiveVideoBanner = null;
    target.homeSearchIv = null;
    target.artworkTitleTv = null;
    target.artworkTypeTv = null;
    target.artistNameTv = null;
    target.artistFieldTv = null;
    target.projectNameTv = null;
    target.projectTypeTv = null;
    target.videoNameTv = null;
    target.activityNameTv = null;
    target.activityTypeTv = null;
    target.homeVideoPlayIv = null;
    target.homeVideoview = null;
    target.homeVideoBlack = null;
    target.fhVideoDurationTv = null;

    // Clears each anonymous listener, because each one captures target and would otherwise keep
    // the fragment reachable through the view.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
  }
}

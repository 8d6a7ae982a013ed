/*
 * Looks up fourteen HomeProjectFragment views in a layout and stores them in the fragment's
 * fields, then nulls those fields again in unbind. Only the play icon gets a click listener, which
 * calls the fragment's no-argument onViewClicked. Lookups fail fast when an id is missing or has
 * the wrong type. unbind can run once per instance.
 */
package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class HomeProjectFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Nulling it in unbind is what makes a second unbind throw.
   */
  private HomeProjectFragment target;

  /**
   * Kept only so unbind can remove the play icon's listener.
   */
  private View view2131296930;

  @UiThread
  public HomeProjectFragment_ViewBinding(final HomeProjectFragment target, View source) {
    this.target = target;

    View view;
    target.homeProjectBg = Utils.findRequiredViewAsType(source, R.id.home_project_bg, "field 'homeProjectBg'", ImageView.class);
    target.homeProjectTitleTv = Utils.findRequiredViewAsType(source, R.id.home_project_title_tv, "field 'homeProjectTitleTv'", TextView.class);
    target.homeProjectTitleEn = Utils.findRequiredViewAsType(source, R.id.home_project_title_en, "field 'homeProjectTitleEn'", TextView.class);
    target.homeProjectTypeTv = Utils.findRequiredViewAsType(source, R.id.home_project_type_tv, "field 'homeProjectTypeTv'", TextView.class);
    target.homeProjectAddress = Utils.findRequiredViewAsType(source, R.id.home_project_address, "field 'homeProjectAddress'", TextView.class);
    target.homeProjectTimeline = Utils.findRequiredViewAsType(source, R.id.home_project_timeline, "field 'homeProjectTimeline'", TextView.class);
    target.homeProjectDetail = Utils.findRequiredViewAsType(source, R.id.home_project_detail, "field 'homeProjectDetail'", TextView.class);
    target.homeProjectDetailVp = Utils.findRequiredViewAsType(source, R.id.home_project_detail_vp, "field 'homeProjectDetailVp'", ViewPager.class);
    target.fhpSlidingLayout = Utils.findRequiredViewAsType(source, R.id.fhp_sliding_layout, "field 'fhpSlidingLayout'", SlidingUpPanelLayout.class);
    target.homeproVideoPic = Utils.findRequiredViewAsType(source, R.id.homepro_video_pic, "field 'homeproVideoPic'", ImageView.class);
    // Looked up once as a View so the same reference serves as the field, the stored view and the
    // listener.
    view = Utils.findRequiredView(source, R.id.homepro_play_video, "field 'homeproPlayVideo' and method 'onViewClicked'");
    target.homeproPlayVideo = Utils.castView(view, R.id.homepro_play_video, "field 'homeproPlayVideo'", ImageView.class);
    view2131296930 = view;
    // The clicked view is discarded because the fragment's handler takes no arguments. It serves
    // only the one icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.homeproVideoview = Utils.findRequiredViewAsType(source, R.id.homepro_videoview, "field 'homeproVideoview'", VideoView.class);
    target.fhpVideoLayout = Utils.findRequiredViewAsType(source, R.id.fhp_video_layout, "field 'fhpVideoLayout'", RelativeLayout.class);
    target.homeproVideoBlack = Utils.findRequiredViewAsType(source, R.id.homepro_video_black, "field 'homeproVideoBlack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProjectFragment target = this.target;
    // Rejects a repeated unbind instead of clearing an already-cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeProjectBg = null;
    target.homeProjectTitleTv = null;
    target.homeProjectTitleEn = null;
    target.homeProjectTypeTv = null;
    target.homeProjectAddress = null;
    target.homeProjectTimeline = null;
    target.homeProjectDetail = null;
    target.homeProjectDetailVp = null;
    target.fhpSlidingLayout = null;
    target.homeproVideoPic = null;
    target.homeproPlayVideo = null;
    target.homeproVideoview = null;
    target.fhpVideoLayout = null;
    target.homeproVideoBlack = null;

    // Detaching the listener drops its capture of target, so the view no longer keeps the fragment
    // reachable.
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
  }
}

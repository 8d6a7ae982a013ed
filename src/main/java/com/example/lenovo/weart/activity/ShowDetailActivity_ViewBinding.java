/*
 * Connects a ShowDetailActivity to its layout. The constructor finds each required view under the
 * source root, casts it and writes it into the activity's fields. Six of those views are also
 * hooked to the activity's onViewClicked and kept in this object's own fields. That way unbind can
 * still remove their listeners after it has cleared the activity's references. The binding is
 * one-shot: unbind may run once, and a second call throws.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.view.GradientTrapezoid;

/**
 * Holds the activity only between construction and unbind; a null target is how unbind detects
 * that it already ran.
 */
public class ShowDetailActivity_ViewBinding implements Unbinder {
  private ShowDetailActivity target;

  /**
   * Keeps the back button view after its listener is attached, because unbind must reach it again
   * to remove the listener once the activity's own field is cleared. The five view fields below do
   * the same for the other clickable views.
   */
  private View view2131296936;

  private View view2131296940;

  private View view2131297476;

  private View view2131297473;

  private View view2131297481;

  private View view2131297478;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the required lookups below fail.
   */
  @UiThread
  public ShowDetailActivity_ViewBinding(ShowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowDetailActivity_ViewBinding(final ShowDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception carrying the quoted field description if the id is
    // missing from the layout or the view has another type. So a layout change that drops or
    // retypes one of these views fails here, not as a later null.
    target.showdetailBgIv = Utils.findRequiredViewAsType(source, R.id.showdetail_bg_iv, "field 'showdetailBgIv'", ImageView.class);
    // Clickable views are found untyped first, so one reference can be cast for the field, saved
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.homeshow_back, "field 'homeshowBack' and method 'onViewClicked'");
    target.homeshowBack = Utils.castView(view, R.id.homeshow_back, "field 'homeshowBack'", GradientTrapezoid.class);
    view2131296936 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before delegating. The handler
    // receives the clicked view itself, which is the only thing telling the six sources apart,
    // since all six call the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeshow_right_button, "field 'homeshowRightButton' and method 'onViewClicked'");
    target.homeshowRightButton = Utils.castView(view, R.id.homeshow_right_button, "field 'homeshowRightButton'", GradientTrapezoid.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeshowRightIv = Utils.findRequiredViewAsType(source, R.id.homeshow_right_iv, "field 'homeshowRightIv'", ImageView.class);
    target.showdetailTitle = Utils.findRequiredViewAsType(source, R.id.showdetail_title, "field 'showdetailTitle'", TextView.class);
    target.showdetailTitleEn = Utils.findRequiredViewAsType(source, R.id.showdetail_title_en, "field 'showdetailTitleEn'", TextView.class);
    target.showdetailAddress = Utils.findRequiredViewAsType(source, R.id.showdetail_address, "field 'showdetailAddress'", TextView.class);
    target.showdetailTimeline = Utils.findRequiredViewAsType(source, R.id.showdetail_timeline, "field 'showdetailTimeline'", TextView.class);
    target.showdetailMoneyTv = Utils.findRequiredViewAsType(source, R.id.showdetail_money_tv, "field 'showdetailMoneyTv'", TextView.class);
    target.showdetailArtistName = Utils.findRequiredViewAsType(source, R.id.showdetail_artist_name, "field 'showdetailArtistName'", TextView.class);
    target.showdetailSimIntro = Utils.findRequiredViewAsType(source, R.id.showdetail_sim_intro, "field 'showdetailSimIntro'", TextView.class);
    target.showdetailDetailVp = Utils.findRequiredViewAsType(source, R.id.showdetail_detail_vp, "field 'showdetailDetailVp'", ViewPager.class);
    target.showdetailVideoPic = Utils.findRequiredViewAsType(source, R.id.showdetail_video_pic, "field 'showdetailVideoPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.showdetail_play_video, "field 'showdetailPlayVideo' and method 'onViewClicked'");
    target.showdetailPlayVideo = Utils.castView(view, R.id.showdetail_play_video, "field 'showdetailPlayVideo'", ImageView.class);
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoview = Utils.findRequiredViewAsType(source, R.id.showdetail_videoview, "field 'mVideoview'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.showdetail_add_want, "field 'showdetailAddWant' and method 'onViewClicked'");
    target.showdetailAddWant = Utils.castView(view, R.id.showdetail_add_want, "field 'showdetailAddWant'", ImageView.class);
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showdetail_ask, "field 'showdetailAsk' and method 'onViewClicked'");
    target.showdetailAsk = Utils.castView(view, R.id.showdetail_ask, "field 'showdetailAsk'", TextView.class);
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showdetail_buy_tv, "field 'showdetailBuyTv' and method 'onViewClicked'");
    target.showdetailBuyTv = Utils.castView(view, R.id.showdetail_buy_tv, "field 'showdetailBuyTv'", TextView.class);
    view2131297478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showdetailSlidingScrollview = Utils.findRequiredViewAsType(source, R.id.showdetail_sliding_scrollview, "field 'showdetailSlidingScrollview'", ScrollView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    target.asdVideoBlack = Utils.findRequiredViewAsType(source, R.id.asd_video_black, "field 'asdVideoBlack'", ImageView.class);
  }

  /**
   * It first detaches the activity so any later call throws, then clears the activity's view
   * fields, then removes listeners through the views saved here.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShowDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields keeps the guard above effective, even though the steps
    // below work on the local copy.
    this.target = null;

    target.showdetailBgIv = null;
    target.homeshowBack = null;
    target.homeshowRightButton = null;
    target.homeshowRightIv = null;
    target.showdetailTitle = null;
    target.showdetailTitleEn = null;
    target.showdetailAddress = null;
    target.showdetailTimeline = null;
    target.showdetailMoneyTv = null;
    target.showdetailArtistName = null;
    target.showdetailSimIntro = null;
    target.showdetailDetailVp = null;
    target.showdetailVideoPic = null;
    target.showdetailPlayVideo = null;
    target.mVideoview = null;
    target.showdetailAddWant = null;
    target.showdetailAsk = null;
    target.showdetailBuyTv = null;
    target.showdetailSlidingScrollview = null;
    target.videoLayout = null;
    target.asdVideoBlack = null;

    // Removing each listener drops the view's reference to the anonymous listener, which in turn
    // holds the activity; nulling the field releases the view from this object.
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
  }
}

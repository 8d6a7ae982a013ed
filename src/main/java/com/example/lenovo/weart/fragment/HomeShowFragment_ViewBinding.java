/*
 * Copies views from HomeShowFragment's inflated layout into the fragment's fields and sends taps
 * on four of them to the fragment's onViewClicked. The constructor looks up each id under source,
 * checks it against the field's type and assigns it to target. For each clickable view it also
 * keeps its own reference, so unbind can later detach the listener. The target and those four
 * references are the only state. They are set once in the constructor and cleared in unbind, which
 * may run only once.
 */
package com.example.lenovo.weart.fragment;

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
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class HomeShowFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this object fills; set to null in unbind so that a second unbind fails
   * fast instead of clearing things twice.
   */
  private HomeShowFragment target;

  /**
   * The four click views are held here only so unbind can remove their listeners, which capture
   * target; without these references the listeners would stay on the views.
   */
  private View addWantClickView;
  private View askClickView;
  private View buyClickView;
  private View playVideoClickView;

  /**
   * Must run on the UI thread with source already inflated; a missing id or a view of the wrong
   * type makes the required lookup throw, with the quoted field name in the message.
   */
  @UiThread
  public HomeShowFragment_ViewBinding(final HomeShowFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that is both a field and a click source.
    View view;
    target.projectBg = Utils.findRequiredViewAsType(source, R.id.project_bg, "field 'projectBg'", ImageView.class);
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.show_title, "field 'showTitle'", TextView.class);
    target.showTitleEn = Utils.findRequiredViewAsType(source, R.id.show_title_en, "field 'showTitleEn'", TextView.class);
    target.showAddress = Utils.findRequiredViewAsType(source, R.id.show_address, "field 'showAddress'", TextView.class);
    target.showTimeline = Utils.findRequiredViewAsType(source, R.id.show_timeline, "field 'showTimeline'", TextView.class);
    target.showMoneyTv = Utils.findRequiredViewAsType(source, R.id.show_money_tv, "field 'showMoneyTv'", TextView.class);
    target.showArtistName = Utils.findRequiredViewAsType(source, R.id.show_artist_name, "field 'showArtistName'", TextView.class);
    target.showSimIntro = Utils.findRequiredViewAsType(source, R.id.show_sim_intro, "field 'showSimIntro'", TextView.class);
    target.showDetailVp = Utils.findRequiredViewAsType(source, R.id.show_detail_vp, "field 'showDetailVp'", ViewPager.class);
    // Lookup and cast are split here because the same view is stored in a field and also gets a
    // listener; the description names both so a failure points at either use.
    view = Utils.findRequiredView(source, R.id.show_add_want, "field 'showAddWant' and method 'onViewClicked'");
    target.showAddWant = Utils.castView(view, R.id.show_add_want, "field 'showAddWant'", ImageView.class);
    addWantClickView = view;
    // The debouncing listener ignores repeat taps that arrive before the previous one has been
    // handled, so a double tap does not fire the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same method, so onViewClicked has to tell the taps apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_ask, "field 'showAsk' and method 'onViewClicked'");
    target.showAsk = Utils.castView(view, R.id.show_ask, "field 'showAsk'", TextView.class);
    askClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_buy_tv, "field 'showBuyTv' and method 'onViewClicked'");
    target.showBuyTv = Utils.castView(view, R.id.show_buy_tv, "field 'showBuyTv'", TextView.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeshowSlidingScrollview = Utils.findRequiredViewAsType(source, R.id.homeshow_sliding_scrollview, "field 'homeshowSlidingScrollview'", ScrollView.class);
    target.slidingPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_panel_layout, "field 'slidingPanelLayout'", SlidingUpPanelLayout.class);
    target.homeshowVideoPic = Utils.findRequiredViewAsType(source, R.id.homeshow_video_pic, "field 'homeshowVideoPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.homeshow_play_video, "field 'homeshowPlayVideo' and method 'onViewClicked'");
    target.homeshowPlayVideo = Utils.castView(view, R.id.homeshow_play_video, "field 'homeshowPlayVideo'", ImageView.class);
    playVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeshowVideoview = Utils.findRequiredViewAsType(source, R.id.homeshow_videoview, "field 'homeshowVideoview'", VideoView.class);
    target.fhsVideoLayout = Utils.findRequiredViewAsType(source, R.id.fhs_video_layout, "field 'fhsVideoLayout'", RelativeLayout.class);
    target.homeshowVideoBlack = Utils.findRequiredViewAsType(source, R.id.homeshow_video_black, "field 'homeshowVideoBlack'", ImageView.class);
    target.showCollectStar = Utils.findRequiredViewAsType(source, R.id.show_collect_star, "field 'showCollectStar'", ImageView.class);
  }

  /**
   * Reads target into a local and nulls the field before clearing, so a repeated call hits the
   * IllegalStateException rather than a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its destroyed view hierarchy without
    // holding on to it.
    target.projectBg = null;
    target.showTitle = null;
    target.showTitleEn = null;
    target.showAddress = null;
    target.showTimeline = null;
    target.showMoneyTv = null;
    target.showArtistName = null;
    target.showSimIntro = null;
    target.showDetailVp = null;
    target.showAddWant = null;
    target.showAsk = null;
    target.showBuyTv = null;
    target.homeshowSlidingScrollview = null;
    target.slidingPanelLayout = null;
    target.homeshowVideoPic = null;
    target.homeshowPlayVideo = null;
    target.homeshowVideoview = null;
    target.fhsVideoLayout = null;
    target.homeshowVideoBlack = null;
    target.showCollectStar = null;

    // These four references are always non-null here, because the constructor sets them all before
    // it returns.
    addWantClickView.setOnClickListener(null);
    addWantClickView = null;
    askClickView.setOnClickListener(null);
    askClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    playVideoClickView.setOnClickListener(null);
    playVideoClickView = null;
  }
}

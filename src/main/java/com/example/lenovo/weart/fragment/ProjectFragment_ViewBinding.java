/*
 * Attaches the views of a ProjectFragment layout to the fragment's fields and routes clicks on six
 * of them to the fragment's single onViewClicked method, then undoes both in unbind. The
 * constructor looks up each view by id inside the given root view and casts it to the field's
 * type. The clickable views are also kept in private fields here, so that unbind can detach their
 * listeners later. This object holds the fragment until unbind, which may run only once; after it,
 * all of the fragment's view fields are null again.
 */
package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Implements Unbinder, so the caller can keep this object as the handle that releases the bindings
 * when the fragment's views go away.
 */
public class ProjectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null value here as a sign of a second
   * call.
   */
  private ProjectFragment target;

  /**
   * Keeps the view bound to projectArtDemandLl only so that unbind can remove its listener; the
   * other five view fields below do the same for their own clickable views.
   */
  private View view2131297324;

  private View view2131297326;

  private View view2131297329;

  private View view2131297327;

  private View view2131297337;

  private View view2131296882;

  /**
   * Must run on the main thread, and source must be the inflated root that holds every id looked
   * up below. A missing id, or a view of the wrong class, makes the lookup throw, so the layout
   * and the field types must stay in step.
   */
  @UiThread
  public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field only for the exception message raised when the view cannot
    // be found or cast.
    target.projectBg = Utils.findRequiredViewAsType(source, R.id.project_bg, "field 'projectBg'", ImageView.class);
    target.projectTitle = Utils.findRequiredViewAsType(source, R.id.project_title, "field 'projectTitle'", TextView.class);
    target.projectId = Utils.findRequiredViewAsType(source, R.id.project_id, "field 'projectId'", TextView.class);
    target.projectType = Utils.findRequiredViewAsType(source, R.id.project_type, "field 'projectType'", TextView.class);
    target.projectAddress = Utils.findRequiredViewAsType(source, R.id.project_address, "field 'projectAddress'", TextView.class);
    target.projectTimeline = Utils.findRequiredViewAsType(source, R.id.project_timeline, "field 'projectTimeline'", TextView.class);
    target.projectDemand = Utils.findRequiredViewAsType(source, R.id.project_demand, "field 'projectDemand'", TextView.class);
    target.projectDtype = Utils.findRequiredViewAsType(source, R.id.project_dtype, "field 'projectDtype'", TextView.class);
    target.projectSize = Utils.findRequiredViewAsType(source, R.id.project_size, "field 'projectSize'", TextView.class);
    target.projectYezhu = Utils.findRequiredViewAsType(source, R.id.project_yezhu, "field 'projectYezhu'", TextView.class);
    target.projectGuanli = Utils.findRequiredViewAsType(source, R.id.project_guanli, "field 'projectGuanli'", TextView.class);
    target.projectSeji = Utils.findRequiredViewAsType(source, R.id.project_seji, "field 'projectSeji'", TextView.class);
    target.projectArtDemandArrow = Utils.findRequiredViewAsType(source, R.id.project_art_demand_arrow, "field 'projectArtDemandArrow'", ImageView.class);
    // A clickable view is found untyped first and cast in a separate step, so the same reference
    // can be stored for unbind and also receive the listener.
    view = Utils.findRequiredView(source, R.id.project_art_demand_ll, "field 'projectArtDemandLl' and method 'onViewClicked'");
    target.projectArtDemandLl = Utils.castView(view, R.id.project_art_demand_ll, "field 'projectArtDemandLl'", LinearLayout.class);
    view2131297324 = view;
    // The debouncing listener ignores further clicks that arrive before the main thread has
    // handled the first, so a double tap does not call the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with itself as the argument, so the fragment
        // has to tell the sources apart by the view it receives; a new clickable view must also be
        // handled there.
        target.onViewClicked(p0);
      }
    });
    target.projectSecType = Utils.findRequiredViewAsType(source, R.id.project_sec_type, "field 'projectSecType'", TextView.class);
    target.projectSecSize = Utils.findRequiredViewAsType(source, R.id.project_sec_size, "field 'projectSecSize'", TextView.class);
    target.projectSecNumber = Utils.findRequiredViewAsType(source, R.id.project_sec_number, "field 'projectSecNumber'", TextView.class);
    target.projectSecStyle = Utils.findRequiredViewAsType(source, R.id.project_sec_style, "field 'projectSecStyle'", TextView.class);
    target.projectSecExtra = Utils.findRequiredViewAsType(source, R.id.project_sec_extra, "field 'projectSecExtra'", TextView.class);
    target.firstGoneLl = Utils.findRequiredViewAsType(source, R.id.first_gone_ll, "field 'firstGoneLl'", LinearLayout.class);
    target.projectArtistDemandArrow = Utils.findRequiredViewAsType(source, R.id.project_artist_demand_arrow, "field 'projectArtistDemandArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.project_artist_demand_ll, "field 'projectArtistDemandLl' and method 'onViewClicked'");
    target.projectArtistDemandLl = Utils.castView(view, R.id.project_artist_demand_ll, "field 'projectArtistDemandLl'", LinearLayout.class);
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectThiArtexperience = Utils.findRequiredViewAsType(source, R.id.project_thi_artexperience, "field 'projectThiArtexperience'", TextView.class);
    target.projectThiStyle = Utils.findRequiredViewAsType(source, R.id.project_thi_style, "field 'projectThiStyle'", TextView.class);
    target.proThiExtra = Utils.findRequiredViewAsType(source, R.id.pro_thi_extra, "field 'proThiExtra'", TextView.class);
    target.secondGoneLl = Utils.findRequiredViewAsType(source, R.id.second_gone_ll, "field 'secondGoneLl'", LinearLayout.class);
    target.projectDetailVp = Utils.findRequiredViewAsType(source, R.id.project_detail_vp, "field 'projectDetailVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.project_collect, "field 'projectCollect' and method 'onViewClicked'");
    target.projectCollect = Utils.castView(view, R.id.project_collect, "field 'projectCollect'", ImageView.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_ask, "field 'projectAsk' and method 'onViewClicked'");
    target.projectAsk = Utils.castView(view, R.id.project_ask, "field 'projectAsk'", TextView.class);
    view2131297327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_join, "field 'projectJoin' and method 'onViewClicked'");
    target.projectJoin = Utils.castView(view, R.id.project_join, "field 'projectJoin'", TextView.class);
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slidingScrollview = Utils.findRequiredViewAsType(source, R.id.sliding_scrollview, "field 'slidingScrollview'", ScrollView.class);
    target.slidingPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_panel_layout, "field 'slidingPanelLayout'", SlidingUpPanelLayout.class);
    target.fpFollowIcon = Utils.findRequiredViewAsType(source, R.id.fp_follow_icon, "field 'fpFollowIcon'", ImageView.class);
    target.fpVideoPic = Utils.findRequiredViewAsType(source, R.id.fp_video_pic, "field 'fpVideoPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fp_play_video, "field 'fpPlayVideo' and method 'onViewClicked'");
    target.fpPlayVideo = Utils.castView(view, R.id.fp_play_video, "field 'fpPlayVideo'", ImageView.class);
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video views are bound without listeners; in this group only fpPlayVideo gets a click
    // handler.
    target.fpVideoview = Utils.findRequiredViewAsType(source, R.id.fp_videoview, "field 'fpVideoview'", VideoView.class);
    target.fpVideoLayout = Utils.findRequiredViewAsType(source, R.id.fp_video_layout, "field 'fpVideoLayout'", RelativeLayout.class);
    target.fpVideoBlack = Utils.findRequiredViewAsType(source, R.id.fp_video_black, "field 'fpVideoBlack'", ImageView.class);
  }

  /**
   * Per the CallSuper annotation, a subclass that overrides unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that the check above rejects any later call.
    this.target = null;

    // Nulling every view field lets the fragment outlive its view hierarchy without keeping those
    // views alive; fragment code that reads these fields after unbind will see null.
    target.projectBg = null;
    target.projectTitle = null;
    target.projectId = null;
    target.projectType = null;
    target.projectAddress = null;
    target.projectTimeline = null;
    target.projectDemand = null;
    target.projectDtype = null;
    target.projectSize = null;
    target.projectYezhu = null;
    target.projectGuanli = null;
    target.projectSeji = null;
    target.projectArtDemandArrow = null;
    target.projectArtDemandLl = null;
    target.projectSecType = null;
    target.projectSecSize = null;
    target.projectSecNumber = null;
    target.projectSecStyle = null;
    target.projectSecExtra = null;
    target.firstGoneLl = null;
    target.projectArtistDemandArrow = null;
    target.projectArtistDemandLl = null;
    target.projectThiArtexperience = null;
    target.projectThiStyle = null;
    target.proThiExtra = null;
    target.secondGoneLl = null;
    target.projectDetailVp = null;
    target.projectCollect = null;
    target.projectAsk = null;
    target.projectJoin = null;
    target.slidingScrollview = null;
    target.slidingPanelLayout = null;
    target.fpFollowIcon = null;
    target.fpVideoPic = null;
    target.fpPlayVideo = null;
    target.fpVideoview = null;
    target.fpVideoLayout = null;
    target.fpVideoBlack = null;

    // Removing each listener drops the anonymous listener object, which captures the fragment, so
    // the view no longer refers to it; the field is then nulled so this object lets go of the view
    // as well.
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
  }
}

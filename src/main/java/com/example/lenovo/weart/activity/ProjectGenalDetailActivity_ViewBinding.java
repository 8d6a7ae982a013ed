/*
 * Connects a ProjectGenalDetailActivity to its layout. The constructor looks up each required view
 * by resource id, checks its type and stores it in a field of the activity. It also wires seven
 * clickable views so that every click goes to the activity's single onViewClicked handler.
 * References to those seven views stay in this object so unbind can later detach their listeners.
 * The constructor must run after the layout is in place, and unbind may run only once after that;
 * it clears every field it set and every listener it added.
 */
package com.example.lenovo.weart.activity;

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
import com.example.lenovo.weart.view.GradientTrapezoid;

/**
 * Implements the library's Unbinder contract, so the activity can keep this object and call unbind
 * when its views should be released.
 */
public class ProjectGenalDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in. It is set in the constructor and cleared by unbind,
   * which treats null here as a sign of a second call.
   */
  private ProjectGenalDetailActivity target;

  /**
   * Each ...View field keeps a clickable view only so unbind can remove the listener installed on
   * it. Views that only display data have no such field.
   */
  private View homeshowBackView;

  private View pgdArtHideLayoutView;

  private View pgdArtistHideLayoutView;

  private View pgdPlayIvView;

  private View pgdProjectCollectView;

  private View pgdProjectAskView;

  private View pgdProjectJoinView;

  @UiThread
  public ProjectGenalDetailActivity_ViewBinding(ProjectGenalDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectGenalDetailActivity_ViewBinding(final ProjectGenalDetailActivity target,
      View source) {
    // Stored before any lookup so unbind can reach the activity. If a lookup below throws,
    // construction aborts and no binding object is returned.
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is absent from source or
    // the view has another type. The quoted text names the field in that message; for example, it
    // reports 'pgdBgIv' if pgd_bg_iv is missing.
    target.pgdBgIv = Utils.findRequiredViewAsType(source, R.id.pgd_bg_iv, "field 'pgdBgIv'", ImageView.class);
    // Clickable views take two steps. findRequiredView returns the plain View, which is kept for
    // listener cleanup, and castView then checks it against the field type, here the
    // GradientTrapezoid custom view.
    view = Utils.findRequiredView(source, R.id.homeshow_back, "field 'homeshowBack' and method 'onViewClicked'");
    target.homeshowBack = Utils.castView(view, R.id.homeshow_back, "field 'homeshowBack'", GradientTrapezoid.class);
    homeshowBackView = view;
    // The anonymous listener captures the final target parameter, which is why that parameter is
    // declared final. DebouncingOnClickListener drops further clicks that arrive before the first
    // one has been handled, so a double tap on back reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view itself, so one handler serves all seven buttons and can tell
        // them apart only through this argument.
        target.onViewClicked(clickedView);
      }
    });
    target.pgdProjectTitle = Utils.findRequiredViewAsType(source, R.id.pgd_project_title, "field 'pgdProjectTitle'", TextView.class);
    target.pgdProjectId = Utils.findRequiredViewAsType(source, R.id.pgd_project_id, "field 'pgdProjectId'", TextView.class);
    target.pgdProjectAddress = Utils.findRequiredViewAsType(source, R.id.pgd_project_address, "field 'pgdProjectAddress'", TextView.class);
    target.pgdProjectTimeline = Utils.findRequiredViewAsType(source, R.id.pgd_project_timeline, "field 'pgdProjectTimeline'", TextView.class);
    target.pgdProjectDemand = Utils.findRequiredViewAsType(source, R.id.pgd_project_demand, "field 'pgdProjectDemand'", TextView.class);
    target.pgdProjectDtype = Utils.findRequiredViewAsType(source, R.id.pgd_project_dtype, "field 'pgdProjectDtype'", TextView.class);
    target.pgdProjectSize = Utils.findRequiredViewAsType(source, R.id.pgd_project_size, "field 'pgdProjectSize'", TextView.class);
    target.pgdProjectYezhu = Utils.findRequiredViewAsType(source, R.id.pgd_project_yezhu, "field 'pgdProjectYezhu'", TextView.class);
    target.pgdProjectGuanli = Utils.findRequiredViewAsType(source, R.id.pgd_project_guanli, "field 'pgdProjectGuanli'", TextView.class);
    target.pgdProjectSeji = Utils.findRequiredViewAsType(source, R.id.pgd_project_seji, "field 'pgdProjectSeji'", TextView.class);
    target.pgdProjectArtDemandArrow = Utils.findRequiredViewAsType(source, R.id.pgd_project_art_demand_arrow, "field 'pgdProjectArtDemandArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pgd_art_hide_layout, "field 'pgdArtHideLayout' and method 'onViewClicked'");
    // castView fails here if the layout declares a class other than RelativeLayout for this id.
    // The arrow and the LinearLayout next to it are bound without listeners.
    target.pgdArtHideLayout = Utils.castView(view, R.id.pgd_art_hide_layout, "field 'pgdArtHideLayout'", RelativeLayout.class);
    pgdArtHideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pgdProjectArtDemandLl = Utils.findRequiredViewAsType(source, R.id.pgd_project_art_demand_ll, "field 'pgdProjectArtDemandLl'", LinearLayout.class);
    target.pgdProjectSecType = Utils.findRequiredViewAsType(source, R.id.pgd_project_sec_type, "field 'pgdProjectSecType'", TextView.class);
    target.pgdProjectSecSize = Utils.findRequiredViewAsType(source, R.id.pgd_project_sec_size, "field 'pgdProjectSecSize'", TextView.class);
    target.pgdProjectSecNumber = Utils.findRequiredViewAsType(source, R.id.pgd_project_sec_number, "field 'pgdProjectSecNumber'", TextView.class);
    target.pgdProjectSecStyle = Utils.findRequiredViewAsType(source, R.id.pgd_project_sec_style, "field 'pgdProjectSecStyle'", TextView.class);
    target.pgdProjectSecExtra = Utils.findRequiredViewAsType(source, R.id.pgd_project_sec_extra, "field 'pgdProjectSecExtra'", TextView.class);
    target.pgdFirstGoneLl = Utils.findRequiredViewAsType(source, R.id.pgd_first_gone_ll, "field 'pgdFirstGoneLl'", LinearLayout.class);
    target.pgdProjectArtistDemandArrow = Utils.findRequiredViewAsType(source, R.id.pgd_project_artist_demand_arrow, "field 'pgdProjectArtistDemandArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pgd_artist_hide_layout, "field 'pgdArtistHideLayout' and method 'onViewClicked'");
    target.pgdArtistHideLayout = Utils.castView(view, R.id.pgd_artist_hide_layout, "field 'pgdArtistHideLayout'", RelativeLayout.class);
    pgdArtistHideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pgdProjectArtistDemandLl = Utils.findRequiredViewAsType(source, R.id.pgd_project_artist_demand_ll, "field 'pgdProjectArtistDemandLl'", LinearLayout.class);
    target.pgdProjectThiArtexperience = Utils.findRequiredViewAsType(source, R.id.pgd_project_thi_artexperience, "field 'pgdProjectThiArtexperience'", TextView.class);
    target.pgdProjectThiStyle = Utils.findRequiredViewAsType(source, R.id.pgd_project_thi_style, "field 'pgdProjectThiStyle'", TextView.class);
    target.pgdProThiExtra = Utils.findRequiredViewAsType(source, R.id.pgd_pro_thi_extra, "field 'pgdProThiExtra'", TextView.class);
    target.pgdSecondGoneLl = Utils.findRequiredViewAsType(source, R.id.pgd_second_gone_ll, "field 'pgdSecondGoneLl'", LinearLayout.class);
    // The type passed to each lookup must match the activity's field type (ViewPager, VideoView,
    // ScrollView and so on), or the check inside Utils throws before the assignment.
    target.pgdProjectDetailVp = Utils.findRequiredViewAsType(source, R.id.pgd_project_detail_vp, "field 'pgdProjectDetailVp'", ViewPager.class);
    target.pgdVid = Utils.findRequiredViewAsType(source, R.id.pgd_vid, "field 'pgdVid'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pgd_play_iv, "field 'pgdPlayIv' and method 'onViewClicked'");
    target.pgdPlayIv = Utils.castView(view, R.id.pgd_play_iv, "field 'pgdPlayIv'", ImageView.class);
    pgdPlayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pgdVideoview = Utils.findRequiredViewAsType(source, R.id.pgd_videoview, "field 'pgdVideoview'", VideoView.class);
    target.pgdVideoLayout = Utils.findRequiredViewAsType(source, R.id.pgd_video_layout, "field 'pgdVideoLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pgd_project_collect, "field 'pgdProjectCollect' and method 'onViewClicked'");
    target.pgdProjectCollect = Utils.castView(view, R.id.pgd_project_collect, "field 'pgdProjectCollect'", ImageView.class);
    pgdProjectCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pgdFollowIcon = Utils.findRequiredViewAsType(source, R.id.pgd_follow_icon, "field 'pgdFollowIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pgd_project_ask, "field 'pgdProjectAsk' and method 'onViewClicked'");
    target.pgdProjectAsk = Utils.castView(view, R.id.pgd_project_ask, "field 'pgdProjectAsk'", TextView.class);
    pgdProjectAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pgd_project_join, "field 'pgdProjectJoin' and method 'onViewClicked'");
    target.pgdProjectJoin = Utils.castView(view, R.id.pgd_project_join, "field 'pgdProjectJoin'", TextView.class);
    pgdProjectJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pgdSlidingScrollview = Utils.findRequiredViewAsType(source, R.id.pgd_sliding_scrollview, "field 'pgdSlidingScrollview'", ScrollView.class);
    // This is the last lookup. If any earlier one throws, the fields already assigned stay set on
    // the activity, while this binding object is never returned.
    target.apgddVideoBlack = Utils.findRequiredViewAsType(source, R.id.apgdd_video_black, "field 'apgddVideoBlack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared first. A second unbind then sees null and
    // throws 'Bindings already cleared.'
    ProjectGenalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity outlives
    // them. Activity code must not use these fields after unbind.
    target.pgdBgIv = null;
    target.homeshowBack = null;
    target.pgdProjectTitle = null;
    target.pgdProjectId = null;
    target.pgdProjectAddress = null;
    target.pgdProjectTimeline = null;
    target.pgdProjectDemand = null;
    target.pgdProjectDtype = null;
    target.pgdProjectSize = null;
    target.pgdProjectYezhu = null;
    target.pgdProjectGuanli = null;
    target.pgdProjectSeji = null;
    target.pgdProjectArtDemandArrow = null;
    target.pgdArtHideLayout = null;
    target.pgdProjectArtDemandLl = null;
    target.pgdProjectSecType = null;
    target.pgdProjectSecSize = null;
    target.pgdProjectSecNumber = null;
    target.pgdProjectSecStyle = null;
    target.pgdProjectSecExtra = null;
    target.pgdFirstGoneLl = null;
    target.pgdProjectArtistDemandArrow = null;
    target.pgdArtistHideLayout = null;
    target.pgdProjectArtistDemandLl = null;
    target.pgdProjectThiArtexperience = null;
    target.pgdProjectThiStyle = null;
    target.pgdProThiExtra = null;
    target.pgdSecondGoneLl = null;
    target.pgdProjectDetailVp = null;
    target.pgdVid = null;
    target.pgdPlayIv = null;
    target.pgdVideoview = null;
    target.pgdVideoLayout = null;
    target.pgdProjectCollect = null;
    target.pgdFollowIcon = null;
    target.pgdProjectAsk = null;
    target.pgdProjectJoin = null;
    target.pgdSlidingScrollview = null;
    target.apgddVideoBlack = null;

    // Each listener holds the activity through its captured target, so removing it breaks the path
    // from the view back to the activity; the saved View is then dropped as well. These calls rely
    // on the constructor having finished, since a null saved view would throw here.
    homeshowBackView.setOnClickListener(null);
    homeshowBackView = null;
    pgdArtHideLayoutView.setOnClickListener(null);
    pgdArtHideLayoutView = null;
    pgdArtistHideLayoutView.setOnClickListener(null);
    pgdArtistHideLayoutView = null;
    pgdPlayIvView.setOnClickListener(null);
    pgdPlayIvView = null;
    pgdProjectCollectView.setOnClickListener(null);
    pgdProjectCollectView = null;
    pgdProjectAskView.setOnClickListener(null);
    pgdProjectAskView = null;
    pgdProjectJoinView.setOnClickListener(null);
    pgdProjectJoinView = null;
  }
}

/*
 * Connects ProjectDetailActivity's annotated fields and its onViewClicked handler to the views of
 * its layout. The constructor looks up every view by id, casts it to the field's declared type and
 * stores it on the target. For six click targets it also installs a DebouncingOnClickListener that
 * forwards to onViewClicked. Those six views are kept in private fields so unbind can later detach
 * their listeners. unbind may run only once: it clears every field on the target, then removes the
 * listeners and drops the views.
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
import com.moxun.tagcloudlib.view.TagCloudView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * target is non-null from construction until unbind, and it doubles as the marker that the binding
 * is still live.
 */
public class ProjectDetailActivity_ViewBinding implements Unbinder {
  private ProjectDetailActivity target;

  /**
   * Click-bound views are held only so unbind can remove their listeners. Each is set in the
   * constructor from the view found for one id and set to null in unbind.
   */
  private View view2131296405;

  private View view2131296406;

  private View view2131296409;

  private View view2131296412;

  private View view2131296414;

  private View view2131296408;

  /**
   * Convenience constructor for an Activity. It binds against the window's decor view, which
   * contains the content view, so it must be called after setContentView or the required lookups
   * fail.
   */
  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife throws when an id is missing or the view has the wrong
   * type, and the description string names the field or method in that error. Targets that are
   * also clicked use findRequiredView followed by castView, so the same View can receive a
   * listener. Plain fields use findRequiredViewAsType.
   */
  @UiThread
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    target.apdProjectBg = Utils.findRequiredViewAsType(source, R.id.apd_project_bg, "field 'apdProjectBg'", ImageView.class);
    // The back view is both a field and a click target. The View found here is kept in
    // view2131296409 before its listener is attached.
    view = Utils.findRequiredView(source, R.id.apd_preview_back, "field 'apdPreviewBack' and method 'onViewClicked'");
    target.apdPreviewBack = Utils.castView(view, R.id.apd_preview_back, "field 'apdPreviewBack'", GradientTrapezoid.class);
    view2131296409 = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // handled the current one. It then calls doClick, which passes the clicked view on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.apdProjectTitle = Utils.findRequiredViewAsType(source, R.id.apd_project_title, "field 'apdProjectTitle'", TextView.class);
    target.apdProjectId = Utils.findRequiredViewAsType(source, R.id.apd_project_id, "field 'apdProjectId'", TextView.class);
    target.apdProjectAddress = Utils.findRequiredViewAsType(source, R.id.apd_project_address, "field 'apdProjectAddress'", TextView.class);
    target.apdProjectTimeline = Utils.findRequiredViewAsType(source, R.id.apd_project_timeline, "field 'apdProjectTimeline'", TextView.class);
    target.apdProjectDemand = Utils.findRequiredViewAsType(source, R.id.apd_project_demand, "field 'apdProjectDemand'", TextView.class);
    target.apdProjectDtype = Utils.findRequiredViewAsType(source, R.id.apd_project_dtype, "field 'apdProjectDtype'", TextView.class);
    target.apdProjectSize = Utils.findRequiredViewAsType(source, R.id.apd_project_size, "field 'apdProjectSize'", TextView.class);
    target.apdProjectYezhu = Utils.findRequiredViewAsType(source, R.id.apd_project_yezhu, "field 'apdProjectYezhu'", TextView.class);
    target.apdProjectGuanli = Utils.findRequiredViewAsType(source, R.id.apd_project_guanli, "field 'apdProjectGuanli'", TextView.class);
    target.apdProjectSeji = Utils.findRequiredViewAsType(source, R.id.apd_project_seji, "field 'apdProjectSeji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apd_project_art_demand_arrow, "field 'apdProjectArtDemandArrow' and method 'onViewClicked'");
    target.apdProjectArtDemandArrow = Utils.castView(view, R.id.apd_project_art_demand_arrow, "field 'apdProjectArtDemandArrow'", ImageView.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.apdProjectArtDemandLl = Utils.findRequiredViewAsType(source, R.id.apd_project_art_demand_ll, "field 'apdProjectArtDemandLl'", LinearLayout.class);
    target.apdProjectSecType = Utils.findRequiredViewAsType(source, R.id.apd_project_sec_type, "field 'apdProjectSecType'", TextView.class);
    target.apdProjectSecSize = Utils.findRequiredViewAsType(source, R.id.apd_project_sec_size, "field 'apdProjectSecSize'", TextView.class);
    target.apdProjectSecNumber = Utils.findRequiredViewAsType(source, R.id.apd_project_sec_number, "field 'apdProjectSecNumber'", TextView.class);
    target.apdProjectSecStyle = Utils.findRequiredViewAsType(source, R.id.apd_project_sec_style, "field 'apdProjectSecStyle'", TextView.class);
    target.apdProjectSecExtra = Utils.findRequiredViewAsType(source, R.id.apd_project_sec_extra, "field 'apdProjectSecExtra'", TextView.class);
    target.apdFirstGoneLl = Utils.findRequiredViewAsType(source, R.id.apd_first_gone_ll, "field 'apdFirstGoneLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apd_project_artist_demand_arrow, "field 'apdProjectArtistDemandArrow' and method 'onViewClicked'");
    target.apdProjectArtistDemandArrow = Utils.castView(view, R.id.apd_project_artist_demand_arrow, "field 'apdProjectArtistDemandArrow'", ImageView.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.apdProjectArtistDemandLl = Utils.findRequiredViewAsType(source, R.id.apd_project_artist_demand_ll, "field 'apdProjectArtistDemandLl'", LinearLayout.class);
    target.apdProjectThiArtexperience = Utils.findRequiredViewAsType(source, R.id.apd_project_thi_artexperience, "field 'apdProjectThiArtexperience'", TextView.class);
    target.apdProjectThiStyle = Utils.findRequiredViewAsType(source, R.id.apd_project_thi_style, "field 'apdProjectThiStyle'", TextView.class);
    target.apdProThiExtra = Utils.findRequiredViewAsType(source, R.id.apd_pro_thi_extra, "field 'apdProThiExtra'", TextView.class);
    target.apdSecondGoneLl = Utils.findRequiredViewAsType(source, R.id.apd_second_gone_ll, "field 'apdSecondGoneLl'", LinearLayout.class);
    target.apdProjectDetailVp = Utils.findRequiredViewAsType(source, R.id.apd_project_detail_vp, "field 'apdProjectDetailVp'", ViewPager.class);
    target.apdVid = Utils.findRequiredViewAsType(source, R.id.apd_vid, "field 'apdVid'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apd_play_iv, "field 'apdPlayIv' and method 'onViewClicked'");
    target.apdPlayIv = Utils.castView(view, R.id.apd_play_iv, "field 'apdPlayIv'", ImageView.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.apdVideoview = Utils.findRequiredViewAsType(source, R.id.apd_videoview, "field 'apdVideoview'", VideoView.class);
    target.apdTagCloudView = Utils.findRequiredViewAsType(source, R.id.apd_tagCloudView, "field 'apdTagCloudView'", TagCloudView.class);
    target.apdSlidingScrollview = Utils.findRequiredViewAsType(source, R.id.apd_sliding_scrollview, "field 'apdSlidingScrollview'", ScrollView.class);
    target.apdSlidinglayout = Utils.findRequiredViewAsType(source, R.id.apd_slidinglayout, "field 'apdSlidinglayout'", SlidingUpPanelLayout.class);
    target.apdVideoLayout = Utils.findRequiredViewAsType(source, R.id.apd_video_layout, "field 'apdVideoLayout'", RelativeLayout.class);
    target.apdVideoBlack = Utils.findRequiredViewAsType(source, R.id.apd_video_black, "field 'apdVideoBlack'", ImageView.class);
    // The two header layouts have no field on the target. They are looked up only to attach the
    // same click forwarding, so a tap on a header toggles its section the same way a tap on its
    // arrow does.
    view = Utils.findRequiredView(source, R.id.apd_art_hide_layout, "method 'onViewClicked'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apd_artist_hide_layout, "method 'onViewClicked'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the bindings. The instance field is cleared first, and the local copy is then used to
   * null every view field on the activity. After this the activity must not touch its bound views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apdProjectBg = null;
    target.apdPreviewBack = null;
    target.apdProjectTitle = null;
    target.apdProjectId = null;
    target.apdProjectAddress = null;
    target.apdProjectTimeline = null;
    target.apdProjectDemand = null;
    target.apdProjectDtype = null;
    target.apdProjectSize = null;
    target.apdProjectYezhu = null;
    target.apdProjectGuanli = null;
    target.apdProjectSeji = null;
    target.apdProjectArtDemandArrow = null;
    target.apdProjectArtDemandLl = null;
    target.apdProjectSecType = null;
    target.apdProjectSecSize = null;
    target.apdProjectSecNumber = null;
    target.apdProjectSecStyle = null;
    target.apdProjectSecExtra = null;
    target.apdFirstGoneLl = null;
    target.apdProjectArtistDemandArrow = null;
    target.apdProjectArtistDemandLl = null;
    target.apdProjectThiArtexperience = null;
    target.apdProjectThiStyle = null;
    target.apdProThiExtra = null;
    target.apdSecondGoneLl = null;
    target.apdProjectDetailVp = null;
    target.apdVid = null;
    target.apdPlayIv = null;
    target.apdVideoview = null;
    target.apdTagCloudView = null;
    target.apdSlidingScrollview = null;
    target.apdSlidinglayout = null;
    target.apdVideoLayout = null;
    target.apdVideoBlack = null;

    // Removing each listener drops the anonymous listener, which holds a reference to target, so
    // these views no longer keep the activity reachable. The stored view is then set to null.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}

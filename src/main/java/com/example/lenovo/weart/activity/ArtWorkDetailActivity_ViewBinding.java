/*
 * Binds the detail screen's views from a root view into the ArtWorkDetailActivity fields, and
 * wires seven of them to that activity's single onViewClicked handler. The constructor looks up
 * each view by id, casts it to the field's type and assigns it. Views that also take clicks are
 * kept in the numbered fields so unbind can later detach their listeners. Construct the binding
 * once on the UI thread after the layout is set. Call unbind at most once, because a second call
 * throws.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * As an Unbinder, an instance is the handle whose unbind clears everything the constructor set on
 * its target.
 */
public class ArtWorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ArtWorkDetailActivity target;

  /**
   * Holds the back view so unbind can remove its click listener; the six fields below do the same
   * for the share, rank icon, collect, ask, add-want and play-video views.
   */
  private View view2131296524;

  private View view2131296527;

  private View view2131296536;

  private View view2131296521;

  private View view2131296517;

  private View view2131296515;

  private View view2131296573;

  @UiThread
  public ArtWorkDetailActivity_ViewBinding(ArtWorkDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content and the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtWorkDetailActivity_ViewBinding(final ArtWorkDetailActivity target, View source) {
    // Kept so unbind can reach the same activity later.
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the field, stored
    // for unbind and given a listener.
    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view has another type, so layout and field types must agree.
    target.artworkDetailBanner = Utils.findRequiredViewAsType(source, R.id.artwork_detail_banner, "field 'artworkDetailBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.artwork_detail_back, "field 'artworkDetailBack' and method 'onViewClicked'");
    target.artworkDetailBack = Utils.castView(view, R.id.artwork_detail_back, "field 'artworkDetailBack'", RelativeLayout.class);
    view2131296524 = view;
    // Every clickable view's listener forwards the clicked view to the same onViewClicked, so the
    // activity tells the buttons apart by the view it receives; the debouncing base class
    // suppresses repeated rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.artwork_detail_share, "field 'artworkDetailShare' and method 'onViewClicked'");
    target.artworkDetailShare = Utils.castView(view, R.id.artwork_detail_share, "field 'artworkDetailShare'", RelativeLayout.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.artworkNameTv = Utils.findRequiredViewAsType(source, R.id.artwork_name_tv, "field 'artworkNameTv'", TextView.class);
    target.artworkStyleTv = Utils.findRequiredViewAsType(source, R.id.artwork_style_tv, "field 'artworkStyleTv'", TextView.class);
    target.artworkTypeTv = Utils.findRequiredViewAsType(source, R.id.artwork_type_tv, "field 'artworkTypeTv'", TextView.class);
    target.artworkSizeTv = Utils.findRequiredViewAsType(source, R.id.artwork_size_tv, "field 'artworkSizeTv'", TextView.class);
    target.artworkCreatetimeTv = Utils.findRequiredViewAsType(source, R.id.artwork_createtime_tv, "field 'artworkCreatetimeTv'", TextView.class);
    target.artworkIntroTv = Utils.findRequiredViewAsType(source, R.id.artwork_intro_tv, "field 'artworkIntroTv'", TextView.class);
    target.artworkVideoName = Utils.findRequiredViewAsType(source, R.id.artwork_video_name, "field 'artworkVideoName'", TextView.class);
    // The rank icon is an ImageView but is also clickable, unlike the other image fields here.
    view = Utils.findRequiredView(source, R.id.artwork_rank_icon, "field 'artworkRankIcon' and method 'onViewClicked'");
    target.artworkRankIcon = Utils.castView(view, R.id.artwork_rank_icon, "field 'artworkRankIcon'", ImageView.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.artworkRankNumber = Utils.findRequiredViewAsType(source, R.id.artwork_rank_number, "field 'artworkRankNumber'", TextView.class);
    target.artworkRankUser = Utils.findRequiredViewAsType(source, R.id.artwork_rank_user, "field 'artworkRankUser'", RecyclerView.class);
    target.artistAvator = Utils.findRequiredViewAsType(source, R.id.artist_avator, "field 'artistAvator'", CircleImageView.class);
    target.artworkArtistNickname = Utils.findRequiredViewAsType(source, R.id.artwork_artist_nickname, "field 'artworkArtistNickname'", TextView.class);
    target.artworkNumber = Utils.findRequiredViewAsType(source, R.id.artwork_number, "field 'artworkNumber'", TextView.class);
    target.artworkReadNo = Utils.findRequiredViewAsType(source, R.id.artwork_readNo, "field 'artworkReadNo'", TextView.class);
    target.artworkCollectStar = Utils.findRequiredViewAsType(source, R.id.artwork_collect_star, "field 'artworkCollectStar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.artwork_collect_rl, "field 'artworkCollectRl' and method 'onViewClicked'");
    target.artworkCollectRl = Utils.castView(view, R.id.artwork_collect_rl, "field 'artworkCollectRl'", RelativeLayout.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.artwork_ask_tv, "field 'artworkAskTv' and method 'onViewClicked'");
    target.artworkAskTv = Utils.castView(view, R.id.artwork_ask_tv, "field 'artworkAskTv'", TextView.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.artwork_add_want_tv, "field 'artworkAddWantTv' and method 'onViewClicked'");
    target.artworkAddWantTv = Utils.castView(view, R.id.artwork_add_want_tv, "field 'artworkAddWantTv'", TextView.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.artworkIdTv = Utils.findRequiredViewAsType(source, R.id.artwork_id_tv, "field 'artworkIdTv'", TextView.class);
    // The video preview image, its play button, the VideoView, its container and the black overlay
    // image are bound here; of these, only the play button takes clicks.
    target.aworkDetailVideoPic = Utils.findRequiredViewAsType(source, R.id.awork_detail_video_pic, "field 'aworkDetailVideoPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.awdetail_play_video, "field 'awdetailPlayVideo' and method 'onViewClicked'");
    target.awdetailPlayVideo = Utils.castView(view, R.id.awdetail_play_video, "field 'awdetailPlayVideo'", ImageView.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.awdVideoview = Utils.findRequiredViewAsType(source, R.id.awd_videoview, "field 'awdVideoview'", VideoView.class);
    target.awdVideoLayout = Utils.findRequiredViewAsType(source, R.id.awd_video_layout, "field 'awdVideoLayout'", RelativeLayout.class);
    target.awdVideoBlack = Utils.findRequiredViewAsType(source, R.id.awd_video_black, "field 'awdVideoBlack'", ImageView.class);
    target.artworkDetailFollowIv = Utils.findRequiredViewAsType(source, R.id.artwork_detail_follow_iv, "field 'artworkDetailFollowIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the field be cleared at once, while the local is
    // still used to null out each view.
    ArtWorkDetailActivity target = this.target;
    // A second unbind stops here instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field is nulled so the activity no longer references the views once
    // unbound.
    target.artworkDetailBanner = null;
    target.artworkDetailBack = null;
    target.artworkDetailShare = null;
    target.artworkNameTv = null;
    target.artworkStyleTv = null;
    target.artworkTypeTv = null;
    target.artworkSizeTv = null;
    target.artworkCreatetimeTv = null;
    target.artworkIntroTv = null;
    target.artworkVideoName = null;
    target.artworkRankIcon = null;
    target.artworkRankNumber = null;
    target.artworkRankUser = null;
    target.artistAvator = null;
    target.artworkArtistNickname = null;
    target.artworkNumber = null;
    target.artworkReadNo = null;
    target.artworkCollectStar = null;
    target.artworkCollectRl = null;
    target.artworkAskTv = null;
    target.artworkAddWantTv = null;
    target.artworkIdTv = null;
    target.aworkDetailVideoPic = null;
    target.awdetailPlayVideo = null;
    target.awdVideoview = null;
    target.awdVideoLayout = null;
    target.awdVideoBlack = null;
    target.artworkDetailFollowIv = null;

    // Listeners are removed before each stored view is dropped, otherwise those views would keep
    // listeners that point back at the activity.
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
  }
}

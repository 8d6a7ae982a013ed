/*
 * Connects the publish-work screen's views to fields of PublishWorkActivity and sends clicks on
 * nineteen of them to its single onViewClicked method. The two-argument constructor looks up each
 * view by id under a root view and casts it to the field's type. For each clickable view it also
 * keeps the raw View in a private field, so that unbind can later detach the listener. unbind
 * clears every target field, drops the target and removes the listeners. It may run only once; a
 * second call throws.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.view.GradientTrapezoid;

/**
 * 作品发布界面
 */
public class PublishWorkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind uses null here as its "already cleared" marker, so this must be
   * assigned before anything else can fail.
   */
  private PublishWorkActivity target;

  /**
   * These nineteen fields exist only so unbind can reach each clicked view again and remove its
   * listener. They are plain View because nothing else is called on them.
   */
  private View publishWorkBackView;
  private View workSizeRectView;
  private View workSizeCircleView;
  private View workTypeView;
  private View workTypeIvView;
  private View workIntroTvView;
  private View workIntroIvView;
  private View workTimeTvView;
  private View workTimeIvView;
  private View saveToDraftTvView;
  private View publishNowTvView;
  private View publishAddVideoView;
  private View rectUnitSizeView;
  private View workSizeRectSelectView;
  private View circleUnitSizeView;
  private View workSizeCircleSelectView;
  private View publishVideoThubmailIvView;
  private View publishClearVideoLayoutView;
  private View pwPlayIvView;

  @UiThread
  public PublishWorkActivity_ViewBinding(PublishWorkActivity target) {
    // Binds against the decor view, so each id may sit anywhere in the activity's window.
    // setContentView must already have run, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishWorkActivity_ViewBinding(final PublishWorkActivity target, View source) {
    this.target = target;

    // Reused as scratch space for every clickable lookup, so its value is only meaningful right
    // after each findRequiredView.
    View view;
    // The view is found first and then cast in a separate step, because the uncast View is also
    // needed for the listener and for the field that unbind uses.
    view = Utils.findRequiredView(source, R.id.publish_work_back, "field 'publishWorkBack' and method 'onViewClicked'");
    target.publishWorkBack = Utils.castView(view, R.id.publish_work_back, "field 'publishWorkBack'", GradientTrapezoid.class);
    publishWorkBackView = view;
    // ButterKnife's debouncing state is shared by all its listeners. A click on any bound view
    // therefore blocks clicks on every other one until the main thread re-enables them. All
    // nineteen listeners call the same onViewClicked, which has to tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler get a single typed lookup and no saved View field, so unbind
    // only has to null their target field.
    target.workTitle = Utils.findRequiredViewAsType(source, R.id.work_title, "field 'workTitle'", EditText.class);
    target.workLength = Utils.findRequiredViewAsType(source, R.id.work_length, "field 'workLength'", EditText.class);
    target.workWidth = Utils.findRequiredViewAsType(source, R.id.work_width, "field 'workWidth'", EditText.class);
    target.workHeight = Utils.findRequiredViewAsType(source, R.id.work_height, "field 'workHeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.work_size_rect, "field 'workSizeRect' and method 'onViewClicked'");
    target.workSizeRect = Utils.castView(view, R.id.work_size_rect, "field 'workSizeRect'", ImageView.class);
    workSizeRectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.workRadius = Utils.findRequiredViewAsType(source, R.id.work_radius, "field 'workRadius'", EditText.class);
    target.workRadiusHeight = Utils.findRequiredViewAsType(source, R.id.work_radius_height, "field 'workRadiusHeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.work_size_circle, "field 'workSizeCircle' and method 'onViewClicked'");
    target.workSizeCircle = Utils.castView(view, R.id.work_size_circle, "field 'workSizeCircle'", ImageView.class);
    workSizeCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_type, "field 'workType' and method 'onViewClicked'");
    target.workType = Utils.castView(view, R.id.work_type, "field 'workType'", TextView.class);
    workTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_type_iv, "field 'workTypeIv' and method 'onViewClicked'");
    target.workTypeIv = Utils.castView(view, R.id.work_type_iv, "field 'workTypeIv'", ImageView.class);
    workTypeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.workStyle = Utils.findRequiredViewAsType(source, R.id.work_style, "field 'workStyle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.work_intro_tv, "field 'workIntroTv' and method 'onViewClicked'");
    target.workIntroTv = Utils.castView(view, R.id.work_intro_tv, "field 'workIntroTv'", TextView.class);
    workIntroTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_intro_iv, "field 'workIntroIv' and method 'onViewClicked'");
    target.workIntroIv = Utils.castView(view, R.id.work_intro_iv, "field 'workIntroIv'", ImageView.class);
    workIntroIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_time_tv, "field 'workTimeTv' and method 'onViewClicked'");
    target.workTimeTv = Utils.castView(view, R.id.work_time_tv, "field 'workTimeTv'", TextView.class);
    workTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_time_iv, "field 'workTimeIv' and method 'onViewClicked'");
    target.workTimeIv = Utils.castView(view, R.id.work_time_iv, "field 'workTimeIv'", ImageView.class);
    workTimeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_to_draft_tv, "field 'saveToDraftTv' and method 'onViewClicked'");
    target.saveToDraftTv = Utils.castView(view, R.id.save_to_draft_tv, "field 'saveToDraftTv'", TextView.class);
    saveToDraftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_now_tv, "field 'publishNowTv' and method 'onViewClicked'");
    target.publishNowTv = Utils.castView(view, R.id.publish_now_tv, "field 'publishNowTv'", TextView.class);
    publishNowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectIvNo = Utils.findRequiredViewAsType(source, R.id.select_iv_no, "field 'selectIvNo'", TextView.class);
    // The image list is only located here. Its adapter and layout manager have to be set up by the
    // activity.
    target.publishWorkImgsRv = Utils.findRequiredViewAsType(source, R.id.publish_work_imgs_rv, "field 'publishWorkImgsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.publish_add_video, "field 'publishAddVideo' and method 'onViewClicked'");
    target.publishAddVideo = Utils.castView(view, R.id.publish_add_video, "field 'publishAddVideo'", ImageView.class);
    publishAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rect_unit_size, "field 'rectUnitSize' and method 'onViewClicked'");
    target.rectUnitSize = Utils.castView(view, R.id.rect_unit_size, "field 'rectUnitSize'", TextView.class);
    rectUnitSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_size_rect_select, "field 'workSizeRectSelect' and method 'onViewClicked'");
    target.workSizeRectSelect = Utils.castView(view, R.id.work_size_rect_select, "field 'workSizeRectSelect'", ImageView.class);
    workSizeRectSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_unit_size, "field 'circleUnitSize' and method 'onViewClicked'");
    target.circleUnitSize = Utils.castView(view, R.id.circle_unit_size, "field 'circleUnitSize'", TextView.class);
    circleUnitSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_size_circle_select, "field 'workSizeCircleSelect' and method 'onViewClicked'");
    target.workSizeCircleSelect = Utils.castView(view, R.id.work_size_circle_select, "field 'workSizeCircleSelect'", ImageView.class);
    workSizeCircleSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id and the field keep the spelling publish_video_thubmail; the layout has to use the
    // same id or this lookup throws.
    view = Utils.findRequiredView(source, R.id.publish_video_thubmail_iv, "field 'publishVideoThubmailIv' and method 'onViewClicked'");
    target.publishVideoThubmailIv = Utils.castView(view, R.id.publish_video_thubmail_iv, "field 'publishVideoThubmailIv'", ImageView.class);
    publishVideoThubmailIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_clear_video_layout, "field 'publishClearVideoLayout' and method 'onViewClicked'");
    target.publishClearVideoLayout = Utils.castView(view, R.id.publish_clear_video_layout, "field 'publishClearVideoLayout'", RelativeLayout.class);
    publishClearVideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pw_play_iv, "field 'pwPlayIv' and method 'onViewClicked'");
    target.pwPlayIv = Utils.castView(view, R.id.pw_play_iv, "field 'pwPlayIv'", ImageView.class);
    pwPlayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pwVideoBlack = Utils.findRequiredViewAsType(source, R.id.pw_video_black, "field 'pwVideoBlack'", ImageView.class);
    // The last lookup. The video view gets no listener here, so playback control goes through
    // pwPlayIv's click instead.
    target.pwVideoview = Utils.findRequiredViewAsType(source, R.id.pw_videoview, "field 'pwVideoview'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any cleanup. A repeated call
    // then hits the IllegalStateException instead of dereferencing the View fields, which are
    // already null.
    PublishWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirty target fields means the activity no longer holds references to the views.
    // Activity code that touches them after unbind gets a NullPointerException.
    target.publishWorkBack = null;
    target.workTitle = null;
    target.workLength = null;
    target.workWidth = null;
    target.workHeight = null;
    target.workSizeRect = null;
    target.workRadius = null;
    target.workRadiusHeight = null;
    target.workSizeCircle = null;
    target.workType = null;
    target.workTypeIv = null;
    target.workStyle = null;
    target.workIntroTv = null;
    target.workIntroIv = null;
    target.workTimeTv = null;
    target.workTimeIv = null;
    target.saveToDraftTv = null;
    target.publishNowTv = null;
    target.selectIvNo = null;
    target.publishWorkImgsRv = null;
    target.publishAddVideo = null;
    target.rectUnitSize = null;
    target.workSizeRectSelect = null;
    target.circleUnitSize = null;
    target.workSizeCircleSelect = null;
    target.publishVideoThubmailIv = null;
    target.publishClearVideoLayout = null;
    target.pwPlayIv = null;
    target.pwVideoBlack = null;
    target.pwVideoview = null;

    // Each anonymous listener holds on to target, so removing it breaks the link from the view
    // back to the activity. This relies on all nineteen View fields being non-null, which the
    // constructor guarantees by assigning each one or throwing.
    publishWorkBackView.setOnClickListener(null);
    publishWorkBackView = null;
    workSizeRectView.setOnClickListener(null);
    workSizeRectView = null;
    workSizeCircleView.setOnClickListener(null);
    workSizeCircleView = null;
    workTypeView.setOnClickListener(null);
    workTypeView = null;
    workTypeIvView.setOnClickListener(null);
    workTypeIvView = null;
    workIntroTvView.setOnClickListener(null);
    workIntroTvView = null;
    workIntroIvView.setOnClickListener(null);
    workIntroIvView = null;
    workTimeTvView.setOnClickListener(null);
    workTimeTvView = null;
    workTimeIvView.setOnClickListener(null);
    workTimeIvView = null;
    saveToDraftTvView.setOnClickListener(null);
    saveToDraftTvView = null;
    publishNowTvView.setOnClickListener(null);
    publishNowTvView = null;
    publishAddVideoView.setOnClickListener(null);
    publishAddVideoView = null;
    rectUnitSizeView.setOnClickListener(null);
    rectUnitSizeView = null;
    workSizeRectSelectView.setOnClickListener(null);
    workSizeRectSelectView = null;
    circleUnitSizeView.setOnClickListener(null);
    circleUnitSizeView = null;
    workSizeCircleSelectView.setOnClickListener(null);
    workSizeCircleSelectView = null;
    publishVideoThubmailIvView.setOnClickListener(null);
    publishVideoThubmailIvView = null;
    publishClearVideoLayoutView.setOnClickListener(null);
    publishClearVideoLayoutView = null;
    pwPlayIvView.setOnClickListener(null);
    pwPlayIvView = null;
  }
}

/*
 * Connects FinderProjectMaterialActivity's view fields to the views in its layout, and later
 * disconnects them. The constructor looks up thirteen views by id and stores each one in the
 * activity's field. It also attaches a debounced click listener to five of those views, and every
 * one of those listeners forwards to the activity's single onViewClicked(View). The five clickable
 * views are also kept in this object's own fields so that unbind() can remove their listeners.
 * unbind() may run only once, and after it the activity's view fields are null.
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
import com.example.lenovo.weart.view.GradientTrapezoid;

public class FinderProjectMaterialActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  private FinderProjectMaterialActivity target;

  /**
   * Kept only so unbind() can clear this view's click listener; the other four View fields below
   * do the same for the other clickable views.
   */
  private View view2131296835;

  private View view2131296891;

  private View view2131296896;

  private View view2131296895;

  private View view2131296892;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  @UiThread
  public FinderProjectMaterialActivity_ViewBinding(FinderProjectMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinderProjectMaterialActivity_ViewBinding(final FinderProjectMaterialActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message built from the given description, if the id is not
    // found under source; castView then checks that the view is a GradientTrapezoid. Lookups run
    // in order, so a failure partway leaves the earlier fields set and the later ones unset.
    view = Utils.findRequiredView(source, R.id.finder_pro_material_back, "field 'finderProMaterialBack' and method 'onViewClicked'");
    target.finderProMaterialBack = Utils.castView(view, R.id.finder_pro_material_back, "field 'finderProMaterialBack'", GradientTrapezoid.class);
    view2131296835 = view;
    // Every listener in this class calls the same onViewClicked, so the activity must tell the
    // views apart by p0's id. The debouncing base class drops a repeat click that arrives before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept in this
    // object, because unbind() has no listener to remove from them.
    target.fpmXianchangPicNoTv = Utils.findRequiredViewAsType(source, R.id.fpm_xianchang_pic_no_tv, "field 'fpmXianchangPicNoTv'", TextView.class);
    target.fpmXianchangImagRv = Utils.findRequiredViewAsType(source, R.id.fpm_xianchang_imag_rv, "field 'fpmXianchangImagRv'", RecyclerView.class);
    target.fpmDesignPicNoTv = Utils.findRequiredViewAsType(source, R.id.fpm_design_pic_no_tv, "field 'fpmDesignPicNoTv'", TextView.class);
    target.fpmDesingImagRv = Utils.findRequiredViewAsType(source, R.id.fpm_desing_imag_rv, "field 'fpmDesingImagRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fpm_add_video, "field 'fpmAddVideo' and method 'onViewClicked'");
    target.fpmAddVideo = Utils.castView(view, R.id.fpm_add_video, "field 'fpmAddVideo'", ImageView.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fpm_save_tv, "field 'fpmSaveTv' and method 'onViewClicked'");
    target.fpmSaveTv = Utils.castView(view, R.id.fpm_save_tv, "field 'fpmSaveTv'", TextView.class);
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fpmVideoImg = Utils.findRequiredViewAsType(source, R.id.fpm_video_img, "field 'fpmVideoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fpm_play_iv, "field 'fpmPlayIv' and method 'onViewClicked'");
    target.fpmPlayIv = Utils.castView(view, R.id.fpm_play_iv, "field 'fpmPlayIv'", ImageView.class);
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fpmVideoBlack = Utils.findRequiredViewAsType(source, R.id.fpm_video_black, "field 'fpmVideoBlack'", ImageView.class);
    target.fpmVideoview = Utils.findRequiredViewAsType(source, R.id.fpm_videoview, "field 'fpmVideoview'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.fpm_clear_video_layout, "field 'fpmClearVideoLayout' and method 'onViewClicked'");
    target.fpmClearVideoLayout = Utils.castView(view, R.id.fpm_clear_video_layout, "field 'fpmClearVideoLayout'", RelativeLayout.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fpmXianchangNeedTv = Utils.findRequiredViewAsType(source, R.id.fpm_xianchang_need_tv, "field 'fpmXianchangNeedTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinderProjectMaterialActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any code in the activity that still reads these fields, for example a late
    // callback, gets null.
    target.finderProMaterialBack = null;
    target.fpmXianchangPicNoTv = null;
    target.fpmXianchangImagRv = null;
    target.fpmDesignPicNoTv = null;
    target.fpmDesingImagRv = null;
    target.fpmAddVideo = null;
    target.fpmSaveTv = null;
    target.fpmVideoImg = null;
    target.fpmPlayIv = null;
    target.fpmVideoBlack = null;
    target.fpmVideoview = null;
    target.fpmClearVideoLayout = null;
    target.fpmXianchangNeedTv = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
  }
}

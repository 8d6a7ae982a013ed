/*
 * Wires a SplashActivity to its layout by finding eight required views under a root and storing
 * them in the activity's fields, then clears them in unbind. No listeners are attached here; the
 * activity registers its own.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.example.lenovo.weart.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set first, as
   * onCreate does before ButterKnife.bind.
   */
  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here, with an exception naming the field.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
    target.secondAnimation = Utils.findRequiredViewAsType(source, R.id.second_animation, "field 'secondAnimation'", LottieAnimationView.class);
    target.thirdAnimation = Utils.findRequiredViewAsType(source, R.id.third_animation, "field 'thirdAnimation'", LottieAnimationView.class);
    target.forthAnimation = Utils.findRequiredViewAsType(source, R.id.forth_animation, "field 'forthAnimation'", LottieAnimationView.class);
    target.topZoneLayout = Utils.findRequiredViewAsType(source, R.id.top_zone_layout, "field 'topZoneLayout'", FrameLayout.class);
    target.bottomZoneLayout = Utils.findRequiredViewAsType(source, R.id.bottom_zone_layout, "field 'bottomZoneLayout'", FrameLayout.class);
    target.clickZoneLl = Utils.findRequiredViewAsType(source, R.id.click_zone_ll, "field 'clickZoneLl'", LinearLayout.class);
    target.loadingBg = Utils.findRequiredViewAsType(source, R.id.loading_bg, "field 'loadingBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.secondAnimation = null;
    target.thirdAnimation = null;
    target.forthAnimation = null;
    target.topZoneLayout = null;
    target.bottomZoneLayout = null;
    target.clickZoneLl = null;
    target.loadingBg = null;
  }
}

/*
 * Binding runs in the two-argument constructor: each view is looked up in source, stored in the
 * activity's field, and kept here too if it is clickable. unbind undoes this by nulling the
 * activity's fields and detaching every listener. A missing id makes the lookup throw, so the
 * layout must contain all five ids. Bind after setContentView and unbind once, on the UI thread.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

/**
 * Binds HomeProjectActivity's pager, arrows and preview button, and sends their clicks and the
 * back control's to onViewClicked. The back control gets a listener but no field.
 */
public class HomeProjectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone.
   */
  private HomeProjectActivity target;

  /**
   * Each clickable view is held here, so unbind() can still detach its listener after the
   * activity's fields are nulled.
   */
  private View ahpLeftArrowView;

  private View ahpRightArrowView;

  private View ahpPreviewLayoutView;

  private View ahpBackView;

  @UiThread
  public HomeProjectActivity_ViewBinding(HomeProjectActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeProjectActivity_ViewBinding(final HomeProjectActivity target, View source) {
    this.target = target;

    View view;
    // The pager gets a field but no listener.
    target.ahpVp = Utils.findRequiredViewAsType(source, R.id.ahp_vp, "field 'ahpVp'", ViewPager.class);
    // The view is found first and cast in a separate step so the uncast view can also be kept and
    // given a listener; the text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.ahp_left_arrow, "field 'ahpLeftArrow' and method 'onViewClicked'");
    target.ahpLeftArrow = Utils.castView(view, R.id.ahp_left_arrow, "field 'ahpLeftArrow'", ImageView.class);
    ahpLeftArrowView = view;
    // Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four controls call the same method, so the activity must tell them apart from p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ahp_right_arrow, "field 'ahpRightArrow' and method 'onViewClicked'");
    target.ahpRightArrow = Utils.castView(view, R.id.ahp_right_arrow, "field 'ahpRightArrow'", ImageView.class);
    ahpRightArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ahp_preview_layout, "field 'ahpPreviewLayout' and method 'onViewClicked'");
    target.ahpPreviewLayout = Utils.castView(view, R.id.ahp_preview_layout, "field 'ahpPreviewLayout'", RelativeLayout.class);
    ahpPreviewLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No cast: the back control has no field to fill.
    view = Utils.findRequiredView(source, R.id.ahp_back, "method 'onViewClicked'");
    ahpBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProjectActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the view tree.
    target.ahpVp = null;
    target.ahpLeftArrow = null;
    target.ahpRightArrow = null;
    target.ahpPreviewLayout = null;

    // Each anonymous listener captures target, so detaching it stops the views holding the
    // activity.
    ahpLeftArrowView.setOnClickListener(null);
    ahpLeftArrowView = null;
    ahpRightArrowView.setOnClickListener(null);
    ahpRightArrowView = null;
    ahpPreviewLayoutView.setOnClickListener(null);
    ahpPreviewLayoutView = null;
    ahpBackView.setOnClickListener(null);
    ahpBackView = null;
  }
}

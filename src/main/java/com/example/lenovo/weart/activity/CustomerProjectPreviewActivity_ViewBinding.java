/*
 * Connects CustomerProjectPreviewActivity's view fields to the views in its layout and sends
 * clicks on six of them to its onViewClicked method. The constructor looks up each view by id and
 * fails at once if a required view is missing or has the wrong type. It keeps the clickable views
 * in fields so unbind can later detach their listeners. unbind works once: it clears the
 * activity's fields and the listeners, and a second call throws.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.view.GradientTrapezoid;

public class CustomerProjectPreviewActivity_ViewBinding implements Unbinder {
  private CustomerProjectPreviewActivity target;

  /**
   * Holds the left arrow so unbind can remove its listener; the five fields below do the same for
   * the right arrow, reset, complete, back and filter views.
   */
  private View view2131297299;

  private View view2131297300;

  private View view2131296491;

  private View view2131296494;

  private View view2131297297;

  private View view2131296779;

  @UiThread
  public CustomerProjectPreviewActivity_ViewBinding(CustomerProjectPreviewActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerProjectPreviewActivity_ViewBinding(final CustomerProjectPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that only fill a field are found and type-checked in one call, which throws with the
    // quoted field name when the view is absent.
    target.previewVp = Utils.findRequiredViewAsType(source, R.id.preview_vp, "field 'previewVp'", ViewPager.class);
    target.previewFilter = Utils.findRequiredViewAsType(source, R.id.preview_filter, "field 'previewFilter'", RelativeLayout.class);
    // Views that also take clicks are found once and then cast, so the error text names both the
    // field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.preview_left_arrow, "field 'previewLeftArrow' and method 'onViewClicked'");
    target.previewLeftArrow = Utils.castView(view, R.id.preview_left_arrow, "field 'previewLeftArrow'", ImageView.class);
    view2131297299 = view;
    // The debouncing listener lets rapid repeat clicks through only once, so a quick double tap on
    // an arrow is less likely to move the pager twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_right_arrow, "field 'previewRightArrow' and method 'onViewClicked'");
    target.previewRightArrow = Utils.castView(view, R.id.preview_right_arrow, "field 'previewRightArrow'", ImageView.class);
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectFilterRv = Utils.findRequiredViewAsType(source, R.id.project_filter_rv, "field 'projectFilterRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.artist_filter_reset, "field 'artistFilterReset' and method 'onViewClicked'");
    target.artistFilterReset = Utils.castView(view, R.id.artist_filter_reset, "field 'artistFilterReset'", TextView.class);
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.artist_fitler_complete, "field 'artistFitlerComplete' and method 'onViewClicked'");
    target.artistFitlerComplete = Utils.castView(view, R.id.artist_fitler_complete, "field 'artistFitlerComplete'", TextView.class);
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectPreviewDrawer = Utils.findRequiredViewAsType(source, R.id.project_preview_drawer, "field 'projectPreviewDrawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.preview_back, "field 'previewBack' and method 'onViewClicked'");
    target.previewBack = Utils.castView(view, R.id.preview_back, "field 'previewBack'", GradientTrapezoid.class);
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_layout, "field 'filterLayout' and method 'onViewClicked'");
    target.filterLayout = Utils.castView(view, R.id.filter_layout, "field 'filterLayout'", GradientTrapezoid.class);
    view2131296779 = view;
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
    CustomerProjectPreviewActivity target = this.target;
    // Guards against a second unbind, since the target and view fields are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    // Nulls each bound field so the activity keeps no views after unbinding.
    target.previewVp = null;
    target.previewFilter = null;
    target.previewLeftArrow = null;
    target.previewRightArrow = null;
    target.projectFilterRv = null;
    target.artistFilterReset = null;
    target.artistFitlerComplete = null;
    target.projectPreviewDrawer = null;
    target.previewBack = null;
    target.filterLayout = null;

    // Removes each stored click listener so the views no longer call back into the activity.
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
  }
}

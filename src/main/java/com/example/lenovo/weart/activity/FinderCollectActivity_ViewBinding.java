/*
 * Connects FinderCollectActivity to its layout in one pass. Twenty views are looked up in a source
 * view, cast to their field types and stored on the activity. Eleven of them get debouncing click
 * listeners that all forward to the same onViewClicked, which therefore has to tell them apart by
 * view id. Each clicked view is also kept in a field of this class, so unbind can later clear the
 * activity's twenty fields and remove all eleven listeners. If a required view is missing or has
 * the wrong type, the constructor throws partway and leaves the fields assigned before that point
 * set.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class FinderCollectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private FinderCollectActivity target;

  /**
   * Each of these eleven fields holds one view whose click listener was set in the constructor. It
   * is kept only so unbind can detach that listener.
   */
  private View view2131296794;

  private View view2131296797;

  private View view2131296798;

  private View view2131296799;

  private View view2131296793;

  private View view2131296792;

  private View view2131296795;

  private View view2131296309;

  private View view2131296305;

  private View view2131296304;

  private View view2131296307;

  @UiThread
  public FinderCollectActivity_ViewBinding(FinderCollectActivity target) {
    // Binds against the activity's whole window decor view, so every id below must be somewhere in
    // that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinderCollectActivity_ViewBinding(final FinderCollectActivity target, View source) {
    this.target = target;

    View view;
    // The three RelativeLayout sections are bound as fields only and receive no click listener.
    target.finderCollectFirst = Utils.findRequiredViewAsType(source, R.id.finder_collect_first, "field 'finderCollectFirst'", RelativeLayout.class);
    target.finderCollectSecond = Utils.findRequiredViewAsType(source, R.id.finder_collect_second, "field 'finderCollectSecond'", RelativeLayout.class);
    target.finderCollectThird = Utils.findRequiredViewAsType(source, R.id.finder_collect_third, "field 'finderCollectThird'", RelativeLayout.class);
    // The three tab text views share one handler with every other clickable view here.
    view = Utils.findRequiredView(source, R.id.finder_ac_first_tv, "field 'finderAcFirstTv' and method 'onViewClicked'");
    target.finderAcFirstTv = Utils.castView(view, R.id.finder_ac_first_tv, "field 'finderAcFirstTv'", TextView.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_ac_second_tv, "field 'finderAcSecondTv' and method 'onViewClicked'");
    target.finderAcSecondTv = Utils.castView(view, R.id.finder_ac_second_tv, "field 'finderAcSecondTv'", TextView.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_ac_third_tv, "field 'finderAcThirdTv' and method 'onViewClicked'");
    target.finderAcThirdTv = Utils.castView(view, R.id.finder_ac_third_tv, "field 'finderAcThirdTv'", TextView.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator row is bound as a field only.
    target.finderAcIndicatorRl = Utils.findRequiredViewAsType(source, R.id.finder_ac_indicator_rl, "field 'finderAcIndicatorRl'", RelativeLayout.class);
    // The pager is both a field and a click source. castView throws if the view with this id is
    // not a ViewPager.
    view = Utils.findRequiredView(source, R.id.finder_ac_vp, "field 'finderAcVp' and method 'onViewClicked'");
    target.finderAcVp = Utils.castView(view, R.id.finder_ac_vp, "field 'finderAcVp'", ViewPager.class);
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawerTitle = Utils.findRequiredViewAsType(source, R.id.drawer_title, "field 'drawerTitle'", TextView.class);
    // The filter list is likewise both a field and a click source, and it must be a RecyclerView.
    view = Utils.findRequiredView(source, R.id.finder_ac_filter_rv, "field 'finderAcFilterRv' and method 'onViewClicked'");
    target.finderAcFilterRv = Utils.castView(view, R.id.finder_ac_filter_rv, "field 'finderAcFilterRv'", RecyclerView.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reset and complete text views both forward to onViewClicked like the rest.
    view = Utils.findRequiredView(source, R.id.finder_ac_filter_reset, "field 'finderAcFilterReset' and method 'onViewClicked'");
    target.finderAcFilterReset = Utils.castView(view, R.id.finder_ac_filter_reset, "field 'finderAcFilterReset'", TextView.class);
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_ac_fitler_complete, "field 'finderAcFitlerComplete' and method 'onViewClicked'");
    target.finderAcFitlerComplete = Utils.castView(view, R.id.finder_ac_fitler_complete, "field 'finderAcFitlerComplete'", TextView.class);
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The DrawerLayout and the city list are fields only, with no listener to detach later.
    target.finderAcDrawer = Utils.findRequiredViewAsType(source, R.id.finder_ac_drawer, "field 'finderAcDrawer'", DrawerLayout.class);
    target.finderCityFilterRv = Utils.findRequiredViewAsType(source, R.id.finder_city_filter_rv, "field 'finderCityFilterRv'", RecyclerView.class);
    // The search icon, clear icon, back container and filter container are click sources. The
    // search text field and the filter icon are fields only.
    view = Utils.findRequiredView(source, R.id.acf_search_iv, "field 'acfSearchIv' and method 'onViewClicked'");
    target.acfSearchIv = Utils.castView(view, R.id.acf_search_iv, "field 'acfSearchIv'", ImageView.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acfSearchEt = Utils.findRequiredViewAsType(source, R.id.acf_search_et, "field 'acfSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.acf_clear_iv, "field 'acfClearIv' and method 'onViewClicked'");
    target.acfClearIv = Utils.castView(view, R.id.acf_clear_iv, "field 'acfClearIv'", ImageView.class);
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acf_back_rl, "field 'acfBackRl' and method 'onViewClicked'");
    target.acfBackRl = Utils.castView(view, R.id.acf_back_rl, "field 'acfBackRl'", RelativeLayout.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acfFilterIv = Utils.findRequiredViewAsType(source, R.id.acf_filter_iv, "field 'acfFilterIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.acf_filter_rl, "field 'acfFilterRl' and method 'onViewClicked'");
    target.acfFilterRl = Utils.castView(view, R.id.acf_filter_rl, "field 'acfFilterRl'", RelativeLayout.class);
    view2131296307 = view;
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
    FinderCollectActivity target = this.target;
    // Calling unbind after it has already run throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before any field is touched.
    this.target = null;

    // Nulling the activity's fields lets these views be collected after unbind, even while the
    // activity lives on.
    target.finderCollectFirst = null;
    target.finderCollectSecond = null;
    target.finderCollectThird = null;
    target.finderAcFirstTv = null;
    target.finderAcSecondTv = null;
    target.finderAcThirdTv = null;
    target.finderAcIndicatorRl = null;
    target.finderAcVp = null;
    target.drawerTitle = null;
    target.finderAcFilterRv = null;
    target.finderAcFilterReset = null;
    target.finderAcFitlerComplete = null;
    target.finderAcDrawer = null;
    target.finderCityFilterRv = null;
    target.acfSearchIv = null;
    target.acfSearchEt = null;
    target.acfClearIv = null;
    target.acfBackRl = null;
    target.acfFilterIv = null;
    target.acfFilterRl = null;

    // Listeners are removed for exactly the eleven views that got one in the constructor, since
    // each listener holds a reference to the activity.
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
  }
}

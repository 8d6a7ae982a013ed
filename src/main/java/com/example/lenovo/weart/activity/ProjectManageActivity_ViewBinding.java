/*
 * Binds a ProjectManageActivity to its layout: a search bar, back and filter controls, three text
 * tabs, a ViewPager, a DrawerLayout and two RecyclerViews. Nine views get click listeners that all
 * forward to the activity's onViewClicked, and each is remembered so unbind can detach it. The
 * remaining views are only stored in the activity's fields. Construction must come first, and
 * unbind may be called once.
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

public class ProjectManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  private ProjectManageActivity target;

  /**
   * Saved clickable views, one for each listener installed below, used only by unbind.
   */
  private View baseSearchIvView;

  private View baseClearIvView;

  private View baseBackRlView;

  private View baseFilterRlView;

  private View pmFirstTvView;

  private View pmSecondTvView;

  private View pmThirdTvView;

  private View pmFilterResetView;

  private View pmFitlerCompleteView;

  @UiThread
  public ProjectManageActivity_ViewBinding(ProjectManageActivity target) {
    // Requires the activity's content view to be set already, since every lookup searches the
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectManageActivity_ViewBinding(final ProjectManageActivity target, View source) {
    this.target = target;

    View view;
    // The search icon gets both a field and a listener. The EditText bound next gets no listener
    // here, so any text handling lies outside this binding.
    view = Utils.findRequiredView(source, R.id.base_search_iv, "field 'baseSearchIv' and method 'onViewClicked'");
    target.baseSearchIv = Utils.castView(view, R.id.base_search_iv, "field 'baseSearchIv'", ImageView.class);
    baseSearchIvView = view;
    // Captures the final target. DebouncingOnClickListener ignores a repeat click that arrives
    // before the previous one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.baseSearchEt = Utils.findRequiredViewAsType(source, R.id.base_search_et, "field 'baseSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.base_clear_iv, "field 'baseClearIv' and method 'onViewClicked'");
    target.baseClearIv = Utils.castView(view, R.id.base_clear_iv, "field 'baseClearIv'", ImageView.class);
    baseClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_back_rl, "field 'baseBackRl' and method 'onViewClicked'");
    target.baseBackRl = Utils.castView(view, R.id.base_back_rl, "field 'baseBackRl'", RelativeLayout.class);
    baseBackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_filter_rl, "field 'baseFilterRl' and method 'onViewClicked'");
    target.baseFilterRl = Utils.castView(view, R.id.base_filter_rl, "field 'baseFilterRl'", RelativeLayout.class);
    baseFilterRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The three pm_rl_* layouts get no listener. Clicks for the tabs are taken by pm_first_tv,
    // pm_second_tv and pm_third_tv below.
    target.pmRlFirst = Utils.findRequiredViewAsType(source, R.id.pm_rl_first, "field 'pmRlFirst'", RelativeLayout.class);
    target.pmRlSecond = Utils.findRequiredViewAsType(source, R.id.pm_rl_second, "field 'pmRlSecond'", RelativeLayout.class);
    target.pmRlThird = Utils.findRequiredViewAsType(source, R.id.pm_rl_third, "field 'pmRlThird'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pm_first_tv, "field 'pmFirstTv' and method 'onViewClicked'");
    target.pmFirstTv = Utils.castView(view, R.id.pm_first_tv, "field 'pmFirstTv'", TextView.class);
    pmFirstTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pm_second_tv, "field 'pmSecondTv' and method 'onViewClicked'");
    target.pmSecondTv = Utils.castView(view, R.id.pm_second_tv, "field 'pmSecondTv'", TextView.class);
    pmSecondTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pm_third_tv, "field 'pmThirdTv' and method 'onViewClicked'");
    target.pmThirdTv = Utils.castView(view, R.id.pm_third_tv, "field 'pmThirdTv'", TextView.class);
    pmThirdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pmIndicatorRl = Utils.findRequiredViewAsType(source, R.id.pm_indicator_rl, "field 'pmIndicatorRl'", RelativeLayout.class);
    target.pmVp = Utils.findRequiredViewAsType(source, R.id.pm_vp, "field 'pmVp'", ViewPager.class);
    target.drawerTitle = Utils.findRequiredViewAsType(source, R.id.drawer_title, "field 'drawerTitle'", TextView.class);
    target.pmFilterRv = Utils.findRequiredViewAsType(source, R.id.pm_filter_rv, "field 'pmFilterRv'", RecyclerView.class);
    // Reset and complete go to onViewClicked like every other button, so the handler tells them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.pm_filter_reset, "field 'pmFilterReset' and method 'onViewClicked'");
    target.pmFilterReset = Utils.castView(view, R.id.pm_filter_reset, "field 'pmFilterReset'", TextView.class);
    pmFilterResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pm_fitler_complete, "field 'pmFitlerComplete' and method 'onViewClicked'");
    target.pmFitlerComplete = Utils.castView(view, R.id.pm_fitler_complete, "field 'pmFitlerComplete'", TextView.class);
    pmFitlerCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Throws an exception naming 'pmDrawer' if the layout lacks pm_drawer or that view is not a
    // DrawerLayout.
    target.pmDrawer = Utils.findRequiredViewAsType(source, R.id.pm_drawer, "field 'pmDrawer'", DrawerLayout.class);
    target.pmDemandTypeFilter = Utils.findRequiredViewAsType(source, R.id.pm_demandType_filter, "field 'pmDemandTypeFilter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectManageActivity target = this.target;
    // Guards against a second unbind. Because target is nulled right after, repeated calls throw
    // instead of working on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field nulling follows the constructor's order. A view added to the constructor needs a
    // matching line here, or the activity keeps a reference to it.
    target.baseSearchIv = null;
    target.baseSearchEt = null;
    target.baseClearIv = null;
    target.baseBackRl = null;
    target.baseFilterRl = null;
    target.pmRlFirst = null;
    target.pmRlSecond = null;
    target.pmRlThird = null;
    target.pmFirstTv = null;
    target.pmSecondTv = null;
    target.pmThirdTv = null;
    target.pmIndicatorRl = null;
    target.pmVp = null;
    target.drawerTitle = null;
    target.pmFilterRv = null;
    target.pmFilterReset = null;
    target.pmFitlerComplete = null;
    target.pmDrawer = null;
    target.pmDemandTypeFilter = null;

    // Removing the listeners releases the activity reference each one captured. A null saved view
    // would throw here, but that only happens if the constructor failed, and then no binding
    // object exists to call unbind on.
    baseSearchIvView.setOnClickListener(null);
    baseSearchIvView = null;
    baseClearIvView.setOnClickListener(null);
    baseClearIvView = null;
    baseBackRlView.setOnClickListener(null);
    baseBackRlView = null;
    baseFilterRlView.setOnClickListener(null);
    baseFilterRlView = null;
    pmFirstTvView.setOnClickListener(null);
    pmFirstTvView = null;
    pmSecondTvView.setOnClickListener(null);
    pmSecondTvView = null;
    pmThirdTvView.setOnClickListener(null);
    pmThirdTvView = null;
    pmFilterResetView.setOnClickListener(null);
    pmFilterResetView = null;
    pmFitlerCompleteView.setOnClickListener(null);
    pmFitlerCompleteView = null;
  }
}

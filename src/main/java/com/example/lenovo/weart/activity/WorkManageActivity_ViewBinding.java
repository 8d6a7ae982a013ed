/*
 * Connects a WorkManageActivity's views to its fields and routes taps to its click handler through
 * ButterKnife's Unbinder contract. The constructor looks up each required view under the given
 * root, casts it to the type of the matching field and stores it on the target. Eight of those
 * views also get a DebouncingOnClickListener that forwards to the single target.onViewClicked, so
 * the activity tells taps apart by view id. Each clickable view is also kept in a field of this
 * class so that unbind can detach its listener later. unbind may run only once: it nulls the
 * target's view fields, clears the listeners and drops every reference held here.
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

public class WorkManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and a later unbind checks
   * that null to detect a repeat call.
   */
  private WorkManageActivity target;

  /**
   * Clickable views are held here only so that unbind can remove the listeners attached in the
   * constructor.
   */
  private View view2131297686;

  private View view2131297683;

  private View view2131297682;

  private View view2131297684;

  private View view2131297374;

  private View view2131296728;

  private View view2131297639;

  private View view2131297640;

  /**
   * Uses the activity window's decor view as the search root, so any id inside the activity's
   * content layout can be found.
   */
  @UiThread
  public WorkManageActivity_ViewBinding(WorkManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. findRequiredView throws when an id is absent from the root, with
   * the description string naming the field and method, so a layout that lacks any of these ids
   * stops binding.
   */
  @UiThread
  public WorkManageActivity_ViewBinding(final WorkManageActivity target, View source) {
    this.target = target;

    View view;
    // For a click target, the view is found once, cast for the field and then kept for unbind. The
    // description string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.workmanage_search_iv, "field 'workmanageSearchIv' and method 'onViewClicked'");
    target.workmanageSearchIv = Utils.castView(view, R.id.workmanage_search_iv, "field 'workmanageSearchIv'", ImageView.class);
    view2131297686 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view without a handler uses findRequiredViewAsType, which finds and casts in one call, and
    // no extra reference is kept for it.
    target.workmanageSearchEt = Utils.findRequiredViewAsType(source, R.id.workmanage_search_et, "field 'workmanageSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.workmanage_clear_iv, "field 'workmanageClearIv' and method 'onViewClicked'");
    target.workmanageClearIv = Utils.castView(view, R.id.workmanage_clear_iv, "field 'workmanageClearIv'", ImageView.class);
    view2131297683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workmanage_back_rl, "field 'workmanageBackRl' and method 'onViewClicked'");
    target.workmanageBackRl = Utils.castView(view, R.id.workmanage_back_rl, "field 'workmanageBackRl'", RelativeLayout.class);
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workmanage_filter_rl, "field 'workmanageFilterRl' and method 'onViewClicked'");
    target.workmanageFilterRl = Utils.castView(view, R.id.workmanage_filter_rl, "field 'workmanageFilterRl'", RelativeLayout.class);
    view2131297684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two tab containers get no listener. Only publishedWorkTv and draftWorkTv, bound below,
    // react to taps.
    target.publishedWorkTab = Utils.findRequiredViewAsType(source, R.id.published_work_tab, "field 'publishedWorkTab'", RelativeLayout.class);
    target.draftWorkTab = Utils.findRequiredViewAsType(source, R.id.draft_work_tab, "field 'draftWorkTab'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.published_work_tv, "field 'publishedWorkTv' and method 'onViewClicked'");
    target.publishedWorkTv = Utils.castView(view, R.id.published_work_tv, "field 'publishedWorkTv'", TextView.class);
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_work_tv, "field 'draftWorkTv' and method 'onViewClicked'");
    target.draftWorkTv = Utils.castView(view, R.id.draft_work_tv, "field 'draftWorkTv'", TextView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workManageVp = Utils.findRequiredViewAsType(source, R.id.work_manage_vp, "field 'workManageVp'", ViewPager.class);
    // The three filter lists are bound as plain RecyclerViews with no click wiring here.
    target.wmStatusFilter = Utils.findRequiredViewAsType(source, R.id.wm_status_filter, "field 'wmStatusFilter'", RecyclerView.class);
    target.wmLinkproFilter = Utils.findRequiredViewAsType(source, R.id.wm_linkpro_filter, "field 'wmLinkproFilter'", RecyclerView.class);
    target.wmWorktypeFilter = Utils.findRequiredViewAsType(source, R.id.wm_worktype_filter, "field 'wmWorktypeFilter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wm_filter_reset, "field 'wmFilterReset' and method 'onViewClicked'");
    target.wmFilterReset = Utils.castView(view, R.id.wm_filter_reset, "field 'wmFilterReset'", TextView.class);
    view2131297639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wm_fitler_complete, "field 'wmFitlerComplete' and method 'onViewClicked'");
    target.wmFitlerComplete = Utils.castView(view, R.id.wm_fitler_complete, "field 'wmFitlerComplete'", TextView.class);
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wmDrawer = Utils.findRequiredViewAsType(source, R.id.wm_drawer, "field 'wmDrawer'", DrawerLayout.class);
    target.filterStatusRl = Utils.findRequiredViewAsType(source, R.id.filter_status_rl, "field 'filterStatusRl'", RelativeLayout.class);
    target.statusfilterRvParent = Utils.findRequiredViewAsType(source, R.id.statusfilter_rv_parent, "field 'statusfilterRvParent'", RelativeLayout.class);
  }

  /**
   * Copying target to a local and nulling the field first makes a second call throw
   * IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to every bound view, clickable or not.
    target.workmanageSearchIv = null;
    target.workmanageSearchEt = null;
    target.workmanageClearIv = null;
    target.workmanageBackRl = null;
    target.workmanageFilterRl = null;
    target.publishedWorkTab = null;
    target.draftWorkTab = null;
    target.publishedWorkTv = null;
    target.draftWorkTv = null;
    target.workManageVp = null;
    target.wmStatusFilter = null;
    target.wmLinkproFilter = null;
    target.wmWorktypeFilter = null;
    target.wmFilterReset = null;
    target.wmFitlerComplete = null;
    target.wmDrawer = null;
    target.filterStatusRl = null;
    target.statusfilterRvParent = null;

    // Each anonymous listener captures the final target activity, so the listeners are removed
    // before the view references are dropped. Otherwise the views would still reach the activity.
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131297684.setOnClickListener(null);
    view2131297684 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
  }
}

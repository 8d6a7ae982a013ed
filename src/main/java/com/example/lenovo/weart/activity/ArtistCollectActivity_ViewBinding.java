/*
 * Binds an ArtistCollectActivity to its layout. The constructor looks up each required view by id
 * under a source view and stores it in the activity's fields. For ten of those views it also
 * installs a debounced click listener that forwards to the activity's single onViewClicked(View)
 * handler. Each clickable view is kept in a private field of this object so unbind() can detach
 * its listener later. unbind() clears every activity field first, then removes the listeners, and
 * a second call throws IllegalStateException.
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

/**
 * Holds the only references needed to undo the binding: the target activity and the ten views that
 * received click listeners.
 */
public class ArtistCollectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect that the
   * bindings were already cleared.
   */
  private ArtistCollectActivity target;

  /**
   * The view fields below are written only by the constructor and read only by unbind(), which
   * needs them to remove the listeners it installed.
   */
  private View view2131296291;

  private View view2131296297;

  private View view2131296298;

  private View view2131296293;

  private View view2131296296;

  private View view2131296286;

  private View view2131296284;

  private View view2131296289;

  private View view2131296288;

  private View view2131296292;

  @UiThread
  public ArtistCollectActivity_ViewBinding(ArtistCollectActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity window;
    // the content view must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistCollectActivity_ViewBinding(final ArtistCollectActivity target, View source) {
    // Stored first so that unbind() can reach the activity later.
    this.target = target;

    // Scratch variable reused for each clickable view, because the untyped View is needed both for
    // the cast and for the listener.
    View view;
    // The findRequired helpers throw when the id is absent under source or the view has another
    // type, and the quoted text names the field in that error.
    target.artistCollectFirst = Utils.findRequiredViewAsType(source, R.id.artist_collect_first, "field 'artistCollectFirst'", RelativeLayout.class);
    target.artistCollectSecond = Utils.findRequiredViewAsType(source, R.id.artist_collect_second, "field 'artistCollectSecond'", RelativeLayout.class);
    target.artistCollectThird = Utils.findRequiredViewAsType(source, R.id.artist_collect_third, "field 'artistCollectThird'", RelativeLayout.class);
    target.artistCollectFour = Utils.findRequiredViewAsType(source, R.id.artist_collect_four, "field 'artistCollectFour'", RelativeLayout.class);
    // The lookup and the cast are split here so that the same View can also get a listener; the
    // description names both the field and the method so a failure points at both uses.
    view = Utils.findRequiredView(source, R.id.ac_first_tv, "field 'acFirstTv' and method 'onViewClicked'");
    target.acFirstTv = Utils.castView(view, R.id.ac_first_tv, "field 'acFirstTv'", TextView.class);
    view2131296291 = view;
    // A debouncing listener drops a click that arrives before it re-enables itself after a
    // previous click, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten listeners call the same handler, so the activity must tell the views apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_second_tv, "field 'acSecondTv' and method 'onViewClicked'");
    target.acSecondTv = Utils.castView(view, R.id.ac_second_tv, "field 'acSecondTv'", TextView.class);
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_third_tv, "field 'acThirdTv' and method 'onViewClicked'");
    target.acThirdTv = Utils.castView(view, R.id.ac_third_tv, "field 'acThirdTv'", TextView.class);
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_forth_tv, "field 'acForthTv' and method 'onViewClicked'");
    target.acForthTv = Utils.castView(view, R.id.ac_forth_tv, "field 'acForthTv'", TextView.class);
    view2131296293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are only found, cast and assigned; nothing about them is kept
    // here.
    target.artistCollectDrawer = Utils.findRequiredViewAsType(source, R.id.artist_collect_drawer, "field 'artistCollectDrawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_search_iv, "field 'acSearchIv' and method 'onViewClicked'");
    target.acSearchIv = Utils.castView(view, R.id.ac_search_iv, "field 'acSearchIv'", ImageView.class);
    view2131296296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.acSearchEt = Utils.findRequiredViewAsType(source, R.id.ac_search_et, "field 'acSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_clear_iv, "field 'acClearIv' and method 'onViewClicked'");
    target.acClearIv = Utils.castView(view, R.id.ac_clear_iv, "field 'acClearIv'", ImageView.class);
    view2131296286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_back_rl, "field 'acBackRl' and method 'onViewClicked'");
    target.acBackRl = Utils.castView(view, R.id.ac_back_rl, "field 'acBackRl'", RelativeLayout.class);
    view2131296284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_filter_rl, "field 'acFilterRl' and method 'onViewClicked'");
    target.acFilterRl = Utils.castView(view, R.id.ac_filter_rl, "field 'acFilterRl'", RelativeLayout.class);
    view2131296289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.acVp = Utils.findRequiredViewAsType(source, R.id.ac_vp, "field 'acVp'", ViewPager.class);
    target.drawerTitle = Utils.findRequiredViewAsType(source, R.id.drawer_title, "field 'drawerTitle'", TextView.class);
    target.acFilterRv = Utils.findRequiredViewAsType(source, R.id.ac_filter_rv, "field 'acFilterRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ac_filter_reset, "field 'acFilterReset' and method 'onViewClicked'");
    target.acFilterReset = Utils.castView(view, R.id.ac_filter_reset, "field 'acFilterReset'", TextView.class);
    view2131296288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_fitler_complete, "field 'acFitlerComplete' and method 'onViewClicked'");
    target.acFitlerComplete = Utils.castView(view, R.id.ac_fitler_complete, "field 'acFitlerComplete'", TextView.class);
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.acFilterIv = Utils.findRequiredViewAsType(source, R.id.ac_filter_iv, "field 'acFilterIv'", ImageView.class);
    target.acActivityFilterRv = Utils.findRequiredViewAsType(source, R.id.ac_activity_filter_rv, "field 'acActivityFilterRv'", RecyclerView.class);
    target.artistAcIndicatorRl = Utils.findRequiredViewAsType(source, R.id.artist_ac_indicator_rl, "field 'artistAcIndicatorRl'", RelativeLayout.class);
    target.acCityFilterRv = Utils.findRequiredViewAsType(source, R.id.ac_city_filter_rv, "field 'acCityFilterRv'", RecyclerView.class);
  }

  /**
   * Must run at most once per binding and on the UI thread; a subclass overriding it has to call
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArtistCollectActivity target = this.target;
    // A second call lands here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the guard above trips on any later call.
    this.target = null;

    // Nulling the activity's fields means code that touches these views after unbind sees null
    // instead of detached views.
    target.artistCollectFirst = null;
    target.artistCollectSecond = null;
    target.artistCollectThird = null;
    target.artistCollectFour = null;
    target.acFirstTv = null;
    target.acSecondTv = null;
    target.acThirdTv = null;
    target.acForthTv = null;
    target.artistCollectDrawer = null;
    target.acSearchIv = null;
    target.acSearchEt = null;
    target.acClearIv = null;
    target.acBackRl = null;
    target.acFilterRl = null;
    target.acVp = null;
    target.drawerTitle = null;
    target.acFilterRv = null;
    target.acFilterReset = null;
    target.acFitlerComplete = null;
    target.acFilterIv = null;
    target.acActivityFilterRv = null;
    target.artistAcIndicatorRl = null;
    target.acCityFilterRv = null;

    // Each listener captures the activity, so removing it drops that reference from the view; the
    // field is then nulled so this object holds no views either.
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
    view2131296284.setOnClickListener(null);
    view2131296284 = null;
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
    view2131296288.setOnClickListener(null);
    view2131296288 = null;
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
  }
}

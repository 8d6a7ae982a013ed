/*
 * Connects ArtWorkActivity's annotated view fields to views by id and routes clicks on six of them
 * to onViewClicked, then undoes all of it in unbind. The two-argument constructor performs every
 * lookup against a root view, and the one-argument form passes the activity's decor view. Each
 * required lookup fails if the id is missing or the view has another type, naming the field in the
 * message. unbind may run only once; after it the activity holds no bound views and the six views
 * hold no listeners.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Looks up every field of ArtWorkActivity by id and routes the six clickable views to
 * onViewClicked.
 */
public class ArtWorkActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which also marks the bindings as cleared.
   */
  private ArtWorkActivity target;

  /**
   * The six clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296542;

  private View view2131296520;

  private View view2131296518;

  private View view2131296530;

  private View view2131296529;

  private View view2131296531;

  @UiThread
  public ArtWorkActivity_ViewBinding(ArtWorkActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtWorkActivity_ViewBinding(final ArtWorkActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the field, kept in its own field for
    // unbind, then given the click listener.
    View view;
    // Views without a click handler need only the typed lookup.
    target.artworkRv = Utils.findRequiredViewAsType(source, R.id.artwork_rv, "field 'artworkRv'", RecyclerView.class);
    target.filterRv = Utils.findRequiredViewAsType(source, R.id.filter_rv, "field 'filterRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.artwork_search_iv, "field 'artworkSearchIv' and method 'onViewClicked'");
    target.artworkSearchIv = Utils.castView(view, R.id.artwork_search_iv, "field 'artworkSearchIv'", ImageView.class);
    view2131296542 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.artworkSearchEt = Utils.findRequiredViewAsType(source, R.id.artwork_search_et, "field 'artworkSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.artwork_clear_iv, "field 'artworkClearIv' and method 'onViewClicked'");
    target.artworkClearIv = Utils.castView(view, R.id.artwork_clear_iv, "field 'artworkClearIv'", ImageView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.artwork_back_rl, "field 'artworkBackRl' and method 'onViewClicked'");
    target.artworkBackRl = Utils.castView(view, R.id.artwork_back_rl, "field 'artworkBackRl'", RelativeLayout.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.artwork_filter_rl, "field 'artworkFilterRl' and method 'onViewClicked'");
    target.artworkFilterRl = Utils.castView(view, R.id.artwork_filter_rl, "field 'artworkFilterRl'", RelativeLayout.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.artworkDrawer = Utils.findRequiredViewAsType(source, R.id.artwork_drawer, "field 'artworkDrawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.artwork_filter_reset, "field 'artworkFilterReset' and method 'onViewClicked'");
    target.artworkFilterReset = Utils.castView(view, R.id.artwork_filter_reset, "field 'artworkFilterReset'", TextView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.artwork_fitler_complete, "field 'artworkFitlerComplete' and method 'onViewClicked'");
    target.artworkFitlerComplete = Utils.castView(view, R.id.artwork_fitler_complete, "field 'artworkFitlerComplete'", TextView.class);
    view2131296531 = view;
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
    ArtWorkActivity target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping the views alive after unbinding.
    target.artworkRv = null;
    target.filterRv = null;
    target.artworkSearchIv = null;
    target.artworkSearchEt = null;
    target.artworkClearIv = null;
    target.artworkBackRl = null;
    target.artworkFilterRl = null;
    target.artworkDrawer = null;
    target.artworkFilterReset = null;
    target.artworkFitlerComplete = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
  }
}

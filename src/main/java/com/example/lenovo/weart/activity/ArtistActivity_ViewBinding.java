/*
 * Connects ArtistActivity's layout views to its fields and sends clicks on six of them to the
 * activity's onViewClicked. unbind later reverses all of this. The constructor looks up each view
 * by id under the source view and casts it to the field's type. For each clickable view it also
 * keeps the view in a private field and attaches a debouncing listener. unbind may run once after
 * construction: it nulls the activity's fields and detaches the kept listeners, and a second call
 * throws.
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

public class ArtistActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ArtistActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the five fields below do the same for the
   * other clickable views.
   */
  private View view2131296506;

  private View view2131296476;

  private View view2131296467;

  private View view2131296492;

  private View view2131296491;

  private View view2131296494;

  @UiThread
  public ArtistActivity_ViewBinding(ArtistActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistActivity_ViewBinding(final ArtistActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description if the id is absent from the layout, so a
    // layout mismatch shows up at bind time instead of as a later null field.
    view = Utils.findRequiredView(source, R.id.artist_search_iv, "field 'artistSearchIv' and method 'onViewClicked'");
    target.artistSearchIv = Utils.castView(view, R.id.artist_search_iv, "field 'artistSearchIv'", ImageView.class);
    view2131296506 = view;
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, which has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // The search text field has no click handler, so it is only looked up and cast, and no extra
    // reference to it is kept here.
    target.artistSearchEt = Utils.findRequiredViewAsType(source, R.id.artist_search_et, "field 'artistSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.artist_clear_iv, "field 'artistClearIv' and method 'onViewClicked'");
    target.artistClearIv = Utils.castView(view, R.id.artist_clear_iv, "field 'artistClearIv'", ImageView.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.artist_back_rl, "field 'artistBackRl' and method 'onViewClicked'");
    target.artistBackRl = Utils.castView(view, R.id.artist_back_rl, "field 'artistBackRl'", RelativeLayout.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.artist_filter_rl, "field 'artistFilterRl' and method 'onViewClicked'");
    target.artistFilterRl = Utils.castView(view, R.id.artist_filter_rl, "field 'artistFilterRl'", RelativeLayout.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both recycler views and the drawer are plain field bindings with no listener, so unbind only
    // nulls them.
    target.artistRv = Utils.findRequiredViewAsType(source, R.id.artist_rv, "field 'artistRv'", RecyclerView.class);
    target.artistFilterRv = Utils.findRequiredViewAsType(source, R.id.artist_filter_rv, "field 'artistFilterRv'", RecyclerView.class);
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
    target.artistDrawer = Utils.findRequiredViewAsType(source, R.id.artist_drawer, "field 'artistDrawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that a second call fails at the null check above instead of
    // touching released views.
    this.target = null;

    target.artistSearchIv = null;
    target.artistSearchEt = null;
    target.artistClearIv = null;
    target.artistBackRl = null;
    target.artistFilterRl = null;
    target.artistRv = null;
    target.artistFilterRv = null;
    target.artistFilterReset = null;
    target.artistFitlerComplete = null;
    target.artistDrawer = null;

    // Listeners are removed through the privately kept views, because the activity's fields were
    // already nulled above.
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
  }
}

/*
 * Connects an AddBusinessCardActivity to its layout. The two-argument constructor finds each
 * required view under the given root, stores typed references in the activity's fields, and sends
 * clicks from five views to the activity's single onViewClicked(View) handler. unbind reverses
 * this once: it nulls the activity fields and removes the listeners from the views it kept. Both
 * constructors must run on the UI thread after the layout is in place.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class AddBusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null means the bindings are already cleared.
   */
  private AddBusinessCardActivity target;

  /**
   * Each view field holds one clickable view only so that unbind can later remove its listener.
   */
  private View view2131296276;

  private View view2131296274;

  private View view2131296277;

  private View view2131296664;

  private View view2131296343;

  @UiThread
  public AddBusinessCardActivity_ViewBinding(AddBusinessCardActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBusinessCardActivity_ViewBinding(final AddBusinessCardActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted description goes into that error message.
    target.abcTitleEt = Utils.findRequiredViewAsType(source, R.id.abc_title_et, "field 'abcTitleEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.abc_positive_img, "field 'abcPositiveImg' and method 'onViewClicked'");
    target.abcPositiveImg = Utils.castView(view, R.id.abc_positive_img, "field 'abcPositiveImg'", ImageView.class);
    view2131296276 = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread
    // re-enables clicks, so a fast double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, which tells them apart by the id of the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.abcPositiveHintTv = Utils.findRequiredViewAsType(source, R.id.abc_positive_hint_tv, "field 'abcPositiveHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.abc_negative_img, "field 'abcNegativeImg' and method 'onViewClicked'");
    target.abcNegativeImg = Utils.castView(view, R.id.abc_negative_img, "field 'abcNegativeImg'", ImageView.class);
    view2131296274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.abcNegativeHintTv = Utils.findRequiredViewAsType(source, R.id.abc_negative_hint_tv, "field 'abcNegativeHintTv'", TextView.class);
    target.abcDefaultIv = Utils.findRequiredViewAsType(source, R.id.abc_default_iv, "field 'abcDefaultIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.abc_set_default_layout, "field 'abcSetDefaultLayout' and method 'onViewClicked'");
    target.abcSetDefaultLayout = Utils.castView(view, R.id.abc_set_default_layout, "field 'abcSetDefaultLayout'", RelativeLayout.class);
    view2131296277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_businesscard_rl, "field 'commitBusinesscardRl' and method 'onViewClicked'");
    target.commitBusinesscardRl = Utils.castView(view, R.id.commit_businesscard_rl, "field 'commitBusinesscardRl'", RelativeLayout.class);
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // add_businesscard_rl is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.add_businesscard_rl, "method 'onViewClicked'");
    view2131296343 = view;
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
    AddBusinessCardActivity target = this.target;
    // A second unbind fails here instead of dereferencing already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means any later unbind call hits the guard above.
    this.target = null;

    target.abcTitleEt = null;
    target.abcPositiveImg = null;
    target.abcPositiveHintTv = null;
    target.abcNegativeImg = null;
    target.abcNegativeHintTv = null;
    target.abcDefaultIv = null;
    target.abcSetDefaultLayout = null;
    target.commitBusinesscardRl = null;

    // Each anonymous listener captures the activity, so removing it stops the view from keeping
    // the activity reachable.
    view2131296276.setOnClickListener(null);
    view2131296276 = null;
    view2131296274.setOnClickListener(null);
    view2131296274 = null;
    view2131296277.setOnClickListener(null);
    view2131296277 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}

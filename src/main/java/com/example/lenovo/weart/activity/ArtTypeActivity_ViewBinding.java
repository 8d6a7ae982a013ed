/*
 * Connects ArtTypeActivity's annotated fields and click handler to the inflated layout, and undoes
 * that in unbind. The constructor looks up the recycler and the finish text by id and fails if
 * either is missing. Clicks on the finish and back views both go through debounced listeners to
 * onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class ArtTypeActivity_ViewBinding implements Unbinder {
  private ArtTypeActivity target;

  /**
   * Back view, held so unbind can remove its listener.
   */
  private View view2131296810;

  private View view2131296811;

  @UiThread
  public ArtTypeActivity_ViewBinding(ArtTypeActivity target) {
    // The window's decor view serves as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtTypeActivity_ViewBinding(final ArtTypeActivity target, View source) {
    this.target = target;

    View view;
    target.finderArtTypeRv = Utils.findRequiredViewAsType(source, R.id.finder_art_type_rv, "field 'finderArtTypeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.finder_art_type_finish, "field 'finderArtTypeFinish' and method 'onViewClicked'");
    target.finderArtTypeFinish = Utils.castView(view, R.id.finder_art_type_finish, "field 'finderArtTypeFinish'", TextView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_art_type_back, "method 'onViewClicked'");
    view2131296810 = view;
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
    ArtTypeActivity target = this.target;
    // A second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finderArtTypeRv = null;
    target.finderArtTypeFinish = null;

    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
  }
}

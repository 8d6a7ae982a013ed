/*
 * Wires ArtAptitudeActivity's four annotated views from a root view and routes clicks on the
 * finish and back views to onViewClicked through ButterKnife's debouncing listener. unbind clears
 * those fields and listeners.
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

public class ArtAptitudeActivity_ViewBinding implements Unbinder {
  private ArtAptitudeActivity target;

  private View view2131296462;

  private View view2131296449;

  @UiThread
  public ArtAptitudeActivity_ViewBinding(ArtAptitudeActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtAptitudeActivity_ViewBinding(final ArtAptitudeActivity target, View source) {
    this.target = target;

    View view;
    target.aptitudeRv = Utils.findRequiredViewAsType(source, R.id.aptitude_rv, "field 'aptitudeRv'", RecyclerView.class);
    target.artistDesignNumber = Utils.findRequiredViewAsType(source, R.id.artist_design_number, "field 'artistDesignNumber'", TextView.class);
    target.certificateRv = Utils.findRequiredViewAsType(source, R.id.certificate_rv, "field 'certificateRv'", RecyclerView.class);
    // The finish view is looked up once and serves both the field binding and the click binding.
    view = Utils.findRequiredView(source, R.id.artaptitude_finish_tv, "field 'artaptitudeFinishTv' and method 'onViewClicked'");
    target.artaptitudeFinishTv = Utils.castView(view, R.id.artaptitude_finish_tv, "field 'artaptitudeFinishTv'", TextView.class);
    view2131296462 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.art_aptitude_back, "method 'onViewClicked'");
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Can run once only: a second call finds target null and throws IllegalStateException.
    // Clearing the fields and listeners stops the views from holding the activity.
    ArtAptitudeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aptitudeRv = null;
    target.artistDesignNumber = null;
    target.certificateRv = null;
    target.artaptitudeFinishTv = null;

    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
  }
}

/*
 * Binds ArtistAptitudeActivity's back button, list and finish button to its fields, and sends
 * clicks on the back and finish buttons to onViewClicked. The constructor looks up each view by id
 * under the source view and casts it to the field's type. It keeps the two clickable views so
 * unbind can later remove their listeners. unbind may run once; it nulls the fields and detaches
 * both listeners.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class ArtistAptitudeActivity_ViewBinding implements Unbinder {
  private ArtistAptitudeActivity target;

  /**
   * Holds the back button so its listener can be removed in unbind; the next field does the same
   * for the finish button.
   */
  private View view2131296814;

  private View view2131296800;

  @UiThread
  public ArtistAptitudeActivity_ViewBinding(ArtistAptitudeActivity target) {
    // Searches the decor view, so the activity's content view must be set first; that is why the
    // activity calls bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistAptitudeActivity_ViewBinding(final ArtistAptitudeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finder_artist_aptitude_back, "field 'finderArtistAptitudeBack' and method 'onViewClicked'");
    target.finderArtistAptitudeBack = Utils.castView(view, R.id.finder_artist_aptitude_back, "field 'finderArtistAptitudeBack'", RelativeLayout.class);
    view2131296814 = view;
    // Debounced so a fast double tap on back or finish cannot call the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finderArtistAptitudeRv = Utils.findRequiredViewAsType(source, R.id.finder_artist_aptitude_rv, "field 'finderArtistAptitudeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.finder_aritis_aptitude_finish, "field 'finderAritisAptitudeFinish' and method 'onViewClicked'");
    target.finderAritisAptitudeFinish = Utils.castView(view, R.id.finder_aritis_aptitude_finish, "field 'finderAritisAptitudeFinish'", TextView.class);
    view2131296800 = view;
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
    ArtistAptitudeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.finderArtistAptitudeBack = null;
    target.finderArtistAptitudeRv = null;
    target.finderAritisAptitudeFinish = null;

    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
  }
}

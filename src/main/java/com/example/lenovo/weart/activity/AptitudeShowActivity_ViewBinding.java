/*
 * Binds AptitudeShowActivity's two RecyclerViews to its fields and sends clicks on
 * aptitude_show_back to the no-argument onViewClicked. unbind clears these bindings and may run
 * only once.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class AptitudeShowActivity_ViewBinding implements Unbinder {
  private AptitudeShowActivity target;

  private View view2131296445;

  @UiThread
  public AptitudeShowActivity_ViewBinding(AptitudeShowActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AptitudeShowActivity_ViewBinding(final AptitudeShowActivity target, View source) {
    this.target = target;

    View view;
    target.aptitudeShowRv = Utils.findRequiredViewAsType(source, R.id.aptitude_show_rv, "field 'aptitudeShowRv'", RecyclerView.class);
    target.certificateShowRv = Utils.findRequiredViewAsType(source, R.id.certificate_show_rv, "field 'certificateShowRv'", RecyclerView.class);
    // The back button gets no field; its view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.aptitude_show_back, "method 'onViewClicked'");
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AptitudeShowActivity target = this.target;
    // Calling unbind a second time throws here because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aptitudeShowRv = null;
    target.certificateShowRv = null;

    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}

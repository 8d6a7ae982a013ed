/*
 * Binds ArtistCertGuoduActivity's enter button to its field and calls the activity's no-argument
 * onViewClicked when the button is clicked. The constructor keeps the button in a private field so
 * unbind can remove the listener. unbind may run once and then nulls the field.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class ArtistCertGuoduActivity_ViewBinding implements Unbinder {
  private ArtistCertGuoduActivity target;

  private View view2131296310;

  @UiThread
  public ArtistCertGuoduActivity_ViewBinding(ArtistCertGuoduActivity target) {
    // Uses the window's decor view as the search root, so binding works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistCertGuoduActivity_ViewBinding(final ArtistCertGuoduActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.acg_enter_main_bt, "field 'acgEnterMainBt' and method 'onViewClicked'");
    target.acgEnterMainBt = Utils.castView(view, R.id.acg_enter_main_bt, "field 'acgEnterMainBt'", Button.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistCertGuoduActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above instead of touching
    // released views.
    this.target = null;

    target.acgEnterMainBt = null;

    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}

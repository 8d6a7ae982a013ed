/*
 * Connects the unbind screen's icon, label and button to the activity's fields, and sends clicks
 * on the button and on the back control to onViewClicked. The back control is looked up only for
 * its click and gets no field on the activity. unbind() clears the target, nulls the three fields
 * and removes both listeners, and it throws if called a second time.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class SetingUnBindActivity_ViewBinding implements Unbinder {
  private SetingUnBindActivity target;

  private View view2131297600;

  private View view2131297448;

  @UiThread
  public SetingUnBindActivity_ViewBinding(SetingUnBindActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetingUnBindActivity_ViewBinding(final SetingUnBindActivity target, View source) {
    this.target = target;

    View view;
    target.unbindIv = Utils.findRequiredViewAsType(source, R.id.unbind_iv, "field 'unbindIv'", ImageView.class);
    target.unbindTv = Utils.findRequiredViewAsType(source, R.id.unbind_tv, "field 'unbindTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unbind_bt, "field 'unbindBt' and method 'onViewClicked'");
    target.unbindBt = Utils.castView(view, R.id.unbind_bt, "field 'unbindBt'", Button.class);
    view2131297600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no activity field; its reference is kept only here so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.setting_unbind_back, "method 'onViewClicked'");
    view2131297448 = view;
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
    SetingUnBindActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated unbind hits the guard and throws.
    this.target = null;

    target.unbindIv = null;
    target.unbindTv = null;
    target.unbindBt = null;

    view2131297600.setOnClickListener(null);
    view2131297600 = null;
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
  }
}

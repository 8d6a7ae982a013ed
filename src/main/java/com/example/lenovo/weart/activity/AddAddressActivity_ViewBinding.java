/*
 * Connects AddAddressActivity's annotated fields to views found under a root view, and routes
 * clicks on the back button, city row and save row to onViewClicked. Each lookup is required, so a
 * layout missing one of these ids, or holding a view of another type, fails with an exception
 * while binding. The three clickable views are also kept here so that unbind can detach their
 * listeners before it nulls the target's fields.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.view.GradientTrapezoid;
import com.zcw.togglebutton.ToggleButton;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View aaaBackView;

  private View chooseCityLayoutView;

  private View saveAddrRlView;

  /**
   * Uses the activity window's decor view as the root, so it finds the views only after the
   * content view has been set.
   */
  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.aaa_back, "field 'aaaBack' and method 'onViewClicked'");
    target.aaaBack = Utils.castView(view, R.id.aaa_back, "field 'aaaBack'", GradientTrapezoid.class);
    aaaBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run, so a quick double tap on save does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addAddrNameTv = Utils.findRequiredViewAsType(source, R.id.add_addr_name_tv, "field 'addAddrNameTv'", EditText.class);
    target.addAddrCityTv = Utils.findRequiredViewAsType(source, R.id.add_addr_city_tv, "field 'addAddrCityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aaa_choose_city_layout, "field 'aaaChooseCityLayout' and method 'onViewClicked'");
    target.aaaChooseCityLayout = Utils.castView(view, R.id.aaa_choose_city_layout, "field 'aaaChooseCityLayout'", LinearLayout.class);
    chooseCityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addAddrDetailEt = Utils.findRequiredViewAsType(source, R.id.add_addr_detail_et, "field 'addAddrDetailEt'", EditText.class);
    target.aaaTogglebutton = Utils.findRequiredViewAsType(source, R.id.aaa_togglebutton, "field 'aaaTogglebutton'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.save_addr_rl, "field 'saveAddrRl' and method 'onViewClicked'");
    target.saveAddrRl = Utils.castView(view, R.id.save_addr_rl, "field 'saveAddrRl'", RelativeLayout.class);
    saveAddrRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aaaMobileEt = Utils.findRequiredViewAsType(source, R.id.aaa_mobile_et, "field 'aaaMobileEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is nulled just below, so a second unbind throws here instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aaaBack = null;
    target.addAddrNameTv = null;
    target.addAddrCityTv = null;
    target.aaaChooseCityLayout = null;
    target.addAddrDetailEt = null;
    target.aaaTogglebutton = null;
    target.saveAddrRl = null;
    target.aaaMobileEt = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer hold the activity.
    aaaBackView.setOnClickListener(null);
    aaaBackView = null;
    chooseCityLayoutView.setOnClickListener(null);
    chooseCityLayoutView = null;
    saveAddrRlView.setOnClickListener(null);
    saveAddrRlView = null;
  }
}

/*
 * Looks up the views of the order-detail screen under a root view and stores them in
 * OrderDetailActivity's fields. It also routes clicks on the back trapezoid to the activity's
 * no-argument onViewClicked(). The constructor must run on the UI thread after the layout is
 * inflated, because a missing or wrongly typed view makes it throw. unbind clears every field,
 * detaches the one click listener, and can be called only once per instance.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.view.GradientTrapezoid;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private OrderDetailActivity target;

  /**
   * Holds the back view so that unbind can remove its click listener. It is the only view here
   * that gets one.
   */
  private View view2131297207;

  /**
   * Searches the window's decor view, so it works only after setContentView has added the layout.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the back id
    // is absent, and castView throws if the view is not a GradientTrapezoid.
    view = Utils.findRequiredView(source, R.id.order_detail_back, "field 'orderDetailBack' and method 'onViewClicked'");
    target.orderDetailBack = Utils.castView(view, R.id.order_detail_back, "field 'orderDetailBack'", GradientTrapezoid.class);
    view2131297207 = view;
    // The debounced listener drops a click that closely follows another one. It ignores the
    // clicked view and calls the no-argument handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // These seventeen views need no click handling, so each is found and cast in one step and is
    // not kept in a private field.
    target.orderdTitleTv = Utils.findRequiredViewAsType(source, R.id.orderd_title_tv, "field 'orderdTitleTv'", TextView.class);
    target.orderdTimeTv = Utils.findRequiredViewAsType(source, R.id.orderd_time_tv, "field 'orderdTimeTv'", TextView.class);
    target.orderdAddrTv = Utils.findRequiredViewAsType(source, R.id.orderd_addr_tv, "field 'orderdAddrTv'", TextView.class);
    target.orderdChangciTv = Utils.findRequiredViewAsType(source, R.id.orderd_changci_tv, "field 'orderdChangciTv'", TextView.class);
    target.orderdNoTv = Utils.findRequiredViewAsType(source, R.id.orderd_no_tv, "field 'orderdNoTv'", TextView.class);
    target.orderdMoneyTv = Utils.findRequiredViewAsType(source, R.id.orderd_money_tv, "field 'orderdMoneyTv'", TextView.class);
    target.orderdQupiaoTv = Utils.findRequiredViewAsType(source, R.id.orderd_qupiao_tv, "field 'orderdQupiaoTv'", TextView.class);
    target.orderdPaywayTv = Utils.findRequiredViewAsType(source, R.id.orderd_payway_tv, "field 'orderdPaywayTv'", TextView.class);
    target.orderdMobileTv = Utils.findRequiredViewAsType(source, R.id.orderd_mobile_tv, "field 'orderdMobileTv'", TextView.class);
    target.orderdPersonTv = Utils.findRequiredViewAsType(source, R.id.orderd_person_tv, "field 'orderdPersonTv'", TextView.class);
    target.orderdReceiveaddrTv = Utils.findRequiredViewAsType(source, R.id.orderd_receiveaddr_tv, "field 'orderdReceiveaddrTv'", TextView.class);
    target.orderdInvoceTv = Utils.findRequiredViewAsType(source, R.id.orderd_invoce_tv, "field 'orderdInvoceTv'", TextView.class);
    target.orderdInvoceheadTv = Utils.findRequiredViewAsType(source, R.id.orderd_invocehead_tv, "field 'orderdInvoceheadTv'", TextView.class);
    target.orderdTaxnoTv = Utils.findRequiredViewAsType(source, R.id.orderd_taxno_tv, "field 'orderdTaxnoTv'", TextView.class);
    target.orderdPersonPhoneTv = Utils.findRequiredViewAsType(source, R.id.orderd_person_phone_tv, "field 'orderdPersonPhoneTv'", TextView.class);
    target.aodInvoceheadLayout = Utils.findRequiredViewAsType(source, R.id.aod_invocehead_layout, "field 'aodInvoceheadLayout'", LinearLayout.class);
    target.aodTaxnoLayout = Utils.findRequiredViewAsType(source, R.id.aod_taxno_layout, "field 'aodTaxnoLayout'", LinearLayout.class);
  }

  /**
   * Throws IllegalStateException if called again, because target was already set to null on the
   * first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the old view tree be released while the activity is still
    // reachable.
    target.orderDetailBack = null;
    target.orderdTitleTv = null;
    target.orderdTimeTv = null;
    target.orderdAddrTv = null;
    target.orderdChangciTv = null;
    target.orderdNoTv = null;
    target.orderdMoneyTv = null;
    target.orderdQupiaoTv = null;
    target.orderdPaywayTv = null;
    target.orderdMobileTv = null;
    target.orderdPersonTv = null;
    target.orderdReceiveaddrTv = null;
    target.orderdInvoceTv = null;
    target.orderdInvoceheadTv = null;
    target.orderdTaxnoTv = null;
    target.orderdPersonPhoneTv = null;
    target.aodInvoceheadLayout = null;
    target.aodTaxnoLayout = null;

    // The listener captured target, so removing it stops the back view from keeping the activity
    // reachable.
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
  }
}

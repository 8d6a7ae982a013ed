/*
 * Fills MyTradeActivity's back icon, tab rows, tab labels and pager fields from the view tree.
 * Clicks on both labels and on the title row go to onViewClicked(View), which switches on the view
 * id. unbind nulls the fields, removes the three listeners, and throws IllegalStateException if
 * called again.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class MyTradeActivity_ViewBinding implements Unbinder {
  private MyTradeActivity target;

  /**
   * Click-source views are kept here so unbind can remove their listeners; for the title row this
   * is the only reference, since the activity has no field for it.
   */
  private View myTicketTvView;

  private View myOrderlistTvView;

  private View myTradeTitleView;

  @UiThread
  public MyTradeActivity_ViewBinding(MyTradeActivity target) {
    // The decor view root requires the layout to be set first; MyTradeActivity binds right after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTradeActivity_ViewBinding(final MyTradeActivity target, View source) {
    this.target = target;

    target.publishWorkBack = Utils.findRequiredViewAsType(source, R.id.publish_work_back, "field 'publishWorkBack'", ImageView.class);
    target.myTicketRl = Utils.findRequiredViewAsType(source, R.id.my_ticket_rl, "field 'myTicketRl'", RelativeLayout.class);
    target.myOrderListRl = Utils.findRequiredViewAsType(source, R.id.my_order_list_rl, "field 'myOrderListRl'", RelativeLayout.class);
    View view;
    // One lookup serves both as the field and as the click source; a missing id fails with an
    // error naming both.
    view = Utils.findRequiredView(source, R.id.my_ticket_tv, "field 'myTicketTv' and method 'onViewClicked'");
    target.myTicketTv = Utils.castView(view, R.id.my_ticket_tv, "field 'myTicketTv'", TextView.class);
    myTicketTvView = view;
    // The clicked view is passed on so the activity's switch on getId can choose the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_orderlist_tv, "field 'myOrderlistTv' and method 'onViewClicked'");
    target.myOrderlistTv = Utils.castView(view, R.id.my_orderlist_tv, "field 'myOrderlistTv'", TextView.class);
    myOrderlistTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTradeVp = Utils.findRequiredViewAsType(source, R.id.my_trade_vp, "field 'myTradeVp'", ViewPager.class);
    // Only a listener is attached here, with no field assignment, because the activity declares no
    // field for the title.
    view = Utils.findRequiredView(source, R.id.my_trade_title, "method 'onViewClicked'");
    myTradeTitleView = view;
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
    MyTradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing makes any later call fail at the check above.
    this.target = null;

    target.publishWorkBack = null;
    target.myTicketRl = null;
    target.myOrderListRl = null;
    target.myTicketTv = null;
    target.myOrderlistTv = null;
    target.myTradeVp = null;

    myTicketTvView.setOnClickListener(null);
    myTicketTvView = null;
    myOrderlistTvView.setOnClickListener(null);
    myOrderlistTvView = null;
    myTradeTitleView.setOnClickListener(null);
    myTradeTitleView = null;
  }
}

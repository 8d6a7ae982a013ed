/*
 * Butter Knife binding for TicketInfoActivity. The constructor looks up each bound id in the
 * source view, assigns the view to the activity's field, and wires four views to onViewClicked
 * through debouncing listeners, keeping those four in fields. unbind clears the activity's fields
 * and those listeners, and a second call throws.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class TicketInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private TicketInfoActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View view2131624189;

  private View view2131624192;

  private View view2131624184;

  private View view2131624179;

  @UiThread
  public TicketInfoActivity_ViewBinding(TicketInfoActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketInfoActivity_ViewBinding(final TicketInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequired calls throw if an id is missing or the view has the wrong type, and the message
    // names the field. The layout must therefore contain every bound id.
    target.ticketTitleTv = Utils.findRequiredViewAsType(source, R.id.ticket_title_tv, "field 'ticketTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ticket_qrcode_iv, "field 'ticketQrcodeIv' and method 'onViewClicked'");
    target.ticketQrcodeIv = Utils.castView(view, R.id.ticket_qrcode_iv, "field 'ticketQrcodeIv'", ImageView.class);
    view2131624189 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_quit_tv, "field 'ticketQuitTv' and method 'onViewClicked'");
    target.ticketQuitTv = Utils.castView(view, R.id.ticket_quit_tv, "field 'ticketQuitTv'", TextView.class);
    view2131624192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.transparentParentLayout = Utils.findRequiredViewAsType(source, R.id.transparent_parent_layout, "field 'transparentParentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ticket_info_back, "field 'ticketInfoBack' and method 'onViewClicked'");
    target.ticketInfoBack = Utils.castView(view, R.id.ticket_info_back, "field 'ticketInfoBack'", RelativeLayout.class);
    view2131624184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_info_share, "field 'ticketInfoShare' and method 'onViewClicked'");
    target.ticketInfoShare = Utils.castView(view, R.id.ticket_info_share, "field 'ticketInfoShare'", RelativeLayout.class);
    view2131624179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.atiMoneyTv = Utils.findRequiredViewAsType(source, R.id.ati_money_tv, "field 'atiMoneyTv'", TextView.class);
    target.atiShadowLayout = Utils.findRequiredViewAsType(source, R.id.ati_shadow_layout, "field 'atiShadowLayout'", RelativeLayout.class);
    target.aciShitiTipIv = Utils.findRequiredViewAsType(source, R.id.aci_shiti_tip_iv, "field 'aciShitiTipIv'", ImageView.class);
    target.atiShitiLayout = Utils.findRequiredViewAsType(source, R.id.ati_shiti_layout, "field 'atiShitiLayout'", LinearLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.atiSeperateView = Utils.findRequiredView(source, R.id.ati_seperate_view, "field 'atiSeperateView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketInfoActivity target = this.target;
    // A second unbind fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketTitleTv = null;
    target.ticketQrcodeIv = null;
    target.ticketQuitTv = null;
    target.transparentParentLayout = null;
    target.ticketInfoBack = null;
    target.ticketInfoShare = null;
    target.atiMoneyTv = null;
    target.atiShadowLayout = null;
    target.aciShitiTipIv = null;
    target.atiShitiLayout = null;
    target.atiSeperateView = null;

    // Removing the listeners drops each view's reference to the activity held by the anonymous
    // listeners.
    view2131624189.setOnClickListener(null);
    view2131624189 = null;
    view2131624192.setOnClickListener(null);
    view2131624192 = null;
    view2131624184.setOnClickListener(null);
    view2131624184 = null;
    view2131624179.setOnClickListener(null);
    view2131624179 = null;
  }
}

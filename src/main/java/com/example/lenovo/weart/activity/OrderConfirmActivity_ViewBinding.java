/*
 * Looks up the views of the order-confirmation screen under a root view, stores them in the
 * matching fields of OrderConfirmActivity, and sends clicks on nine of them to the activity's
 * single onViewClicked(View) method. The constructor does all the binding in one pass, and it must
 * run on the UI thread after the layout exists, because a missing or wrongly typed view makes it
 * throw. The nine clickable views are also kept in private fields so that unbind can detach their
 * listeners. unbind reverses the constructor by clearing every activity field and removing each
 * listener, and it can be called only once per instance.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.view.GradientTrapezoid;
import com.zcw.togglebutton.ToggleButton;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a second unbind
   * call detects that the bindings were already cleared.
   */
  private OrderConfirmActivity target;

  /**
   * This and the eight similar fields below hold only the views that were given click listeners,
   * so unbind can remove those listeners again. Views bound without a listener are not kept here.
   */
  private View view2131296379;

  private View view2131296386;

  private View view2131296385;

  private View view2131296384;

  private View view2131296388;

  private View view2131296392;

  private View view2131296382;

  private View view2131296389;

  private View view2131296378;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's window can be
   * found. Calling this before setContentView has inflated the layout makes the first lookup
   * throw.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree contains all of the listed ids. The target is final
   * so that the anonymous click listeners can capture it.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is absent under source. The
    // description string is used only to name the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.aoc_back, "field 'aocBack' and method 'onViewClicked'");
    // castView throws if the found view is not a GradientTrapezoid, which keeps the field type and
    // the layout in step.
    target.aocBack = Utils.castView(view, R.id.aoc_back, "field 'aocBack'", GradientTrapezoid.class);
    view2131296379 = view;
    // The listener passes the clicked view itself, so onViewClicked must tell the nine views apart
    // by the id of v. DebouncingOnClickListener drops a click that arrives right after another
    // one, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aoc_locate_iv, "field 'aocLocateIv' and method 'onViewClicked'");
    target.aocLocateIv = Utils.castView(view, R.id.aoc_locate_iv, "field 'aocLocateIv'", ImageView.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need no click
    // handler. That is why these views are not stored in a private field.
    target.aocPositionTv = Utils.findRequiredViewAsType(source, R.id.aoc_position_tv, "field 'aocPositionTv'", TextView.class);
    target.aocNameMobileTv = Utils.findRequiredViewAsType(source, R.id.aoc_name_mobile_tv, "field 'aocNameMobileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aoc_enter_rl, "field 'aocEnterRl' and method 'onViewClicked'");
    target.aocEnterRl = Utils.castView(view, R.id.aoc_enter_rl, "field 'aocEnterRl'", RelativeLayout.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.aocShowTitleTv = Utils.findRequiredViewAsType(source, R.id.aoc_show_title_tv, "field 'aocShowTitleTv'", TextView.class);
    target.aocShowTitleEnTv = Utils.findRequiredViewAsType(source, R.id.aoc_show_title_en_tv, "field 'aocShowTitleEnTv'", TextView.class);
    target.aocPriceTv = Utils.findRequiredViewAsType(source, R.id.aoc_price_tv, "field 'aocPriceTv'", TextView.class);
    target.aocShowAddressTv = Utils.findRequiredViewAsType(source, R.id.aoc_show_address_tv, "field 'aocShowAddressTv'", TextView.class);
    target.aocShowTimelineTv = Utils.findRequiredViewAsType(source, R.id.aoc_show_timeline_tv, "field 'aocShowTimelineTv'", TextView.class);
    target.aocTicketNoTv = Utils.findRequiredViewAsType(source, R.id.aoc_ticket_no_tv, "field 'aocTicketNoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aoc_elec_ticket_tv, "field 'aocElecTicketTv' and method 'onViewClicked'");
    target.aocElecTicketTv = Utils.castView(view, R.id.aoc_elec_ticket_tv, "field 'aocElecTicketTv'", TextView.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aoc_paper_ticket_tv, "field 'aocPaperTicketTv' and method 'onViewClicked'");
    target.aocPaperTicketTv = Utils.castView(view, R.id.aoc_paper_ticket_tv, "field 'aocPaperTicketTv'", TextView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ToggleButton comes from an outside library and is only assigned here. No toggle listener
    // is attached by this class.
    target.togglebutton = Utils.findRequiredViewAsType(source, R.id.togglebutton, "field 'togglebutton'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.aoc_person_select_iv, "field 'aocPersonSelectIv' and method 'onViewClicked'");
    target.aocPersonSelectIv = Utils.castView(view, R.id.aoc_person_select_iv, "field 'aocPersonSelectIv'", ImageView.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aoc_company_select_iv, "field 'aocCompanySelectIv' and method 'onViewClicked'");
    target.aocCompanySelectIv = Utils.castView(view, R.id.aoc_company_select_iv, "field 'aocCompanySelectIv'", ImageView.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.aocCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.aoc_company_name_et, "field 'aocCompanyNameEt'", EditText.class);
    target.acoCompanyTaxnoEt = Utils.findRequiredViewAsType(source, R.id.aco_company_taxno_et, "field 'acoCompanyTaxnoEt'", EditText.class);
    target.aocCompanyInputLl = Utils.findRequiredViewAsType(source, R.id.aoc_company_input_ll, "field 'aocCompanyInputLl'", LinearLayout.class);
    target.aocPersonInputEt = Utils.findRequiredViewAsType(source, R.id.aoc_person_input_et, "field 'aocPersonInputEt'", EditText.class);
    target.aocPersonInputLl = Utils.findRequiredViewAsType(source, R.id.aoc_person_input_ll, "field 'aocPersonInputLl'", LinearLayout.class);
    target.aocToggleOpenLl = Utils.findRequiredViewAsType(source, R.id.aoc_toggle_open_ll, "field 'aocToggleOpenLl'", LinearLayout.class);
    target.aocContactPhoneEt = Utils.findRequiredViewAsType(source, R.id.aoc_contact_phone_et, "field 'aocContactPhoneEt'", EditText.class);
    // The pay button is wired the same way as the other clickable views. It reaches the same
    // onViewClicked method, and the method is told which view was clicked by the v it receives.
    view = Utils.findRequiredView(source, R.id.aoc_pay_rightnow_tv, "field 'aocPayRightnowTv' and method 'onViewClicked'");
    target.aocPayRightnowTv = Utils.castView(view, R.id.aoc_pay_rightnow_tv, "field 'aocPayRightnowTv'", TextView.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.aocShowshowPicIv = Utils.findRequiredViewAsType(source, R.id.aoc_showshow_pic_iv, "field 'aocShowshowPicIv'", ImageView.class);
    target.aocRmbTv = Utils.findRequiredViewAsType(source, R.id.aoc_rmb_tv, "field 'aocRmbTv'", TextView.class);
    target.aocAddressLayout = Utils.findRequiredViewAsType(source, R.id.aoc_address_layout, "field 'aocAddressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.aoc_address_tip_tv, "field 'aocAddressTipTv' and method 'onViewClicked'");
    target.aocAddressTipTv = Utils.castView(view, R.id.aoc_address_tip_tv, "field 'aocAddressTipTv'", TextView.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. target is nulled before any field is cleared,
   * so even a partly finished unbind is not repeated.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding the old view tree. After this
    // point, any of these fields read in the activity is null.
    target.aocBack = null;
    target.aocLocateIv = null;
    target.aocPositionTv = null;
    target.aocNameMobileTv = null;
    target.aocEnterRl = null;
    target.aocShowTitleTv = null;
    target.aocShowTitleEnTv = null;
    target.aocPriceTv = null;
    target.aocShowAddressTv = null;
    target.aocShowTimelineTv = null;
    target.aocTicketNoTv = null;
    target.aocElecTicketTv = null;
    target.aocPaperTicketTv = null;
    target.togglebutton = null;
    target.aocPersonSelectIv = null;
    target.aocCompanySelectIv = null;
    target.aocCompanyNameEt = null;
    target.acoCompanyTaxnoEt = null;
    target.aocCompanyInputLl = null;
    target.aocPersonInputEt = null;
    target.aocPersonInputLl = null;
    target.aocToggleOpenLl = null;
    target.aocContactPhoneEt = null;
    target.aocPayRightnowTv = null;
    target.aocShowshowPicIv = null;
    target.aocRmbTv = null;
    target.aocAddressLayout = null;
    target.aocAddressTipTv = null;

    // Each listener captured target, so removing the listeners breaks the chain from the view to
    // the activity. The fields are then nulled so this object holds no views either.
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}

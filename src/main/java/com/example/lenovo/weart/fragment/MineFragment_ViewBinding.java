/*
 * Wires a MineFragment to its inflated layout in one pass, on the UI thread, when the fragment's
 * view is created. The constructor looks up seventeen views by id and writes each into a field of
 * the fragment. Thirteen of them also get a click listener, and each listener only forwards the
 * clicked view to target.onViewClicked. The other four, the nickname, welcome and certificate
 * texts and the logged-out layout, are bound for display only. unbind must run once, after which
 * both the fragment's fields and this object's own view references are null.
 */
package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MineFragment's views from its inflated layout and sends the thirteen listed clicks to
 * onViewClicked, which tells them apart by view id. unbind() undoes both.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks a binding that was already
   * undone.
   */
  private MineFragment target;

  /**
   * The clickable views are kept here too, so unbind() can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View mineBgView;

  private View mineCircleAvatorView;

  private View loginBtView;

  private View registerBtView;

  private View mineXmglView;

  private View mineZpglView;

  private View mineMpglView;

  private View mineTradeLlView;

  private View mineAddressManageLlView;

  private View mineYsjrzView;

  private View mineWdgzView;

  private View mineGywmView;

  private View mineSettingRlView;

  /**
   * source is the root of the inflated layout, and every id below must be somewhere inside it. If
   * one is missing, construction stops with an exception.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // A single local is reused for each clickable view: it is looked up, cast, stored and given
    // its listener before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent; the text names the field and method so that
    // the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.mine_bg, "field 'mineBg' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the layout must use that type for
    // this id.
    target.mineBg = Utils.castView(view, R.id.mine_bg, "field 'mineBg'", ImageView.class);
    // Kept here, because unbind nulls target.mineBg before it detaches the listener and would
    // otherwise have no way to reach the view.
    mineBgView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, so onViewClicked can tell the thirteen sources apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_circle_avator, "field 'mineCircleAvator' and method 'onViewClicked'");
    // The avatar must be a CircleImageView from the circleimageview library, not a plain
    // ImageView.
    target.mineCircleAvator = Utils.castView(view, R.id.mine_circle_avator, "field 'mineCircleAvator'", CircleImageView.class);
    mineCircleAvatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; no listener and no stored
    // view are needed for display-only fields.
    target.mineNicknameTv = Utils.findRequiredViewAsType(source, R.id.mine_nickname_tv, "field 'mineNicknameTv'", TextView.class);
    target.mineWelcomeTv = Utils.findRequiredViewAsType(source, R.id.mine_welcome_tv, "field 'mineWelcomeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'onViewClicked'");
    target.loginBt = Utils.castView(view, R.id.login_bt, "field 'loginBt'", Button.class);
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_bt, "field 'registerBt' and method 'onViewClicked'");
    target.registerBt = Utils.castView(view, R.id.register_bt, "field 'registerBt'", Button.class);
    registerBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so taps on this layout itself never reach onViewClicked.
    target.mineUnloginLl = Utils.findRequiredViewAsType(source, R.id.mine_unlogin_ll, "field 'mineUnloginLl'", LinearLayout.class);
    // This row and the eight clickable rows after it follow the same four steps as mineBg: find,
    // cast, store, listen.
    view = Utils.findRequiredView(source, R.id.mine_xmgl, "field 'mineXmgl' and method 'onViewClicked'");
    target.mineXmgl = Utils.castView(view, R.id.mine_xmgl, "field 'mineXmgl'", LinearLayout.class);
    mineXmglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_zpgl, "field 'mineZpgl' and method 'onViewClicked'");
    target.mineZpgl = Utils.castView(view, R.id.mine_zpgl, "field 'mineZpgl'", LinearLayout.class);
    mineZpglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_mpgl, "field 'mineMpgl' and method 'onViewClicked'");
    target.mineMpgl = Utils.castView(view, R.id.mine_mpgl, "field 'mineMpgl'", LinearLayout.class);
    mineMpglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_trade_ll, "field 'mineTradeLl' and method 'onViewClicked'");
    target.mineTradeLl = Utils.castView(view, R.id.mine_trade_ll, "field 'mineTradeLl'", LinearLayout.class);
    mineTradeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_address_manage_ll, "field 'mineAddressManageLl' and method 'onViewClicked'");
    target.mineAddressManageLl = Utils.castView(view, R.id.mine_address_manage_ll, "field 'mineAddressManageLl'", LinearLayout.class);
    mineAddressManageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ysjrz, "field 'mineYsjrz' and method 'onViewClicked'");
    target.mineYsjrz = Utils.castView(view, R.id.mine_ysjrz, "field 'mineYsjrz'", LinearLayout.class);
    mineYsjrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wdgz, "field 'mineWdgz' and method 'onViewClicked'");
    target.mineWdgz = Utils.castView(view, R.id.mine_wdgz, "field 'mineWdgz'", LinearLayout.class);
    mineWdgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_gywm, "field 'mineGywm' and method 'onViewClicked'");
    target.mineGywm = Utils.castView(view, R.id.mine_gywm, "field 'mineGywm'", LinearLayout.class);
    mineGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_rl, "field 'mineSettingRl' and method 'onViewClicked'");
    // The only RelativeLayout here. The other clickable rows are LinearLayouts, so changing either
    // type in the layout breaks the cast.
    target.mineSettingRl = Utils.castView(view, R.id.mine_setting_rl, "field 'mineSettingRl'", RelativeLayout.class);
    mineSettingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup; it is display-only and needs nothing released in unbind beyond nulling the
    // field.
    target.mineCertficateStatus = Utils.findRequiredViewAsType(source, R.id.mine_certficate_status, "field 'mineCertficateStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so that this.target can be cleared before the fragment's fields are
    // touched.
    MineFragment target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fields are nulled, the four display-only ones included, so the fragment holds
    // no views after its own view is gone.
    target.mineBg = null;
    target.mineCircleAvator = null;
    target.mineNicknameTv = null;
    target.mineWelcomeTv = null;
    target.loginBt = null;
    target.registerBt = null;
    target.mineUnloginLl = null;
    target.mineXmgl = null;
    target.mineZpgl = null;
    target.mineMpgl = null;
    target.mineTradeLl = null;
    target.mineAddressManageLl = null;
    target.mineYsjrz = null;
    target.mineWdgz = null;
    target.mineGywm = null;
    target.mineSettingRl = null;
    target.mineCertficateStatus = null;

    // Removing the listeners drops the views' references to the anonymous classes, which capture
    // target.
    mineBgView.setOnClickListener(null);
    // Each stored view is released once its listener is removed; the thirteen pairs mirror the
    // thirteen listeners set in the constructor.
    mineBgView = null;
    mineCircleAvatorView.setOnClickListener(null);
    mineCircleAvatorView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    registerBtView.setOnClickListener(null);
    registerBtView = null;
    mineXmglView.setOnClickListener(null);
    mineXmglView = null;
    mineZpglView.setOnClickListener(null);
    mineZpglView = null;
    mineMpglView.setOnClickListener(null);
    mineMpglView = null;
    mineTradeLlView.setOnClickListener(null);
    mineTradeLlView = null;
    mineAddressManageLlView.setOnClickListener(null);
    mineAddressManageLlView = null;
    mineYsjrzView.setOnClickListener(null);
    mineYsjrzView = null;
    mineWdgzView.setOnClickListener(null);
    mineWdgzView = null;
    mineGywmView.setOnClickListener(null);
    mineGywmView = null;
    mineSettingRlView.setOnClickListener(null);
    mineSettingRlView = null;
  }
}

/*
 * Wires SettingActivity to its layout. The constructor stores seven typed fields and puts one
 * debounced listener on each of eight clickable rows, all of which lead to onViewClicked. Each
 * listener's view is also kept here. unbind() nulls the seven fields, detaches the eight listeners
 * and drops the kept views. It must run only once, after the activity stops using the fields.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

/**
 * Binds SettingActivity's rows and sends every listed click to its one onViewClicked, which tells
 * them apart by view id. The back, feedback, agreement and about rows get a listener but no field.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Once unbind() clears it, a further unbind() fails.
   */
  private SettingActivity target;

  /**
   * Each clickable view is held here, so unbind() can still detach its listener after the
   * activity's fields are nulled.
   */
  private View settingWxLlView;

  private View settingAliLlView;

  private View settingQqLlView;

  private View settingLogoutBtView;

  private View settingBackView;

  private View settingFeedbackLlView;

  private View settingProtocolLlView;

  private View settingAboutLlView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A row with both a field and a listener is found first and then cast to LinearLayout. The
    // untyped view is kept for unbind().
    view = Utils.findRequiredView(source, R.id.setting_wx_ll, "field 'settingWxLl' and method 'onViewClicked'");
    target.settingWxLl = Utils.castView(view, R.id.setting_wx_ll, "field 'settingWxLl'", LinearLayout.class);
    settingWxLlView = view;
    // The debouncing listener ignores a burst of taps, so one quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status labels get a field but no listener, so one typed lookup is enough.
    target.settingWxTv = Utils.findRequiredViewAsType(source, R.id.setting_wx_tv, "field 'settingWxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_ali_ll, "field 'settingAliLl' and method 'onViewClicked'");
    target.settingAliLl = Utils.castView(view, R.id.setting_ali_ll, "field 'settingAliLl'", LinearLayout.class);
    settingAliLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingAliTv = Utils.findRequiredViewAsType(source, R.id.setting_ali_tv, "field 'settingAliTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_qq_ll, "field 'settingQqLl' and method 'onViewClicked'");
    target.settingQqLl = Utils.castView(view, R.id.setting_qq_ll, "field 'settingQqLl'", LinearLayout.class);
    settingQqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingQqTv = Utils.findRequiredViewAsType(source, R.id.setting_qq_tv, "field 'settingQqTv'", TextView.class);
    // The logout button is the only Button here. Its cast fails at bind time if the layout uses
    // another view class.
    view = Utils.findRequiredView(source, R.id.setting_logout_bt, "field 'settingLogoutBt' and method 'onViewClicked'");
    target.settingLogoutBt = Utils.castView(view, R.id.setting_logout_bt, "field 'settingLogoutBt'", Button.class);
    settingLogoutBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because the activity has no field for this row. So
    // there is no cast and nothing to null later.
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onViewClicked'");
    settingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback_ll, "method 'onViewClicked'");
    settingFeedbackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_protocol_ll, "method 'onViewClicked'");
    settingProtocolLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_ll, "method 'onViewClicked'");
    settingAboutLlView = view;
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
    SettingActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven bound fields exist to null. The four listener-only rows have no field in the
    // activity.
    target.settingWxLl = null;
    target.settingWxTv = null;
    target.settingAliLl = null;
    target.settingAliTv = null;
    target.settingQqLl = null;
    target.settingQqTv = null;
    target.settingLogoutBt = null;

    // Removing the listeners drops the views' references to the anonymous classes, which capture
    // target.
    settingWxLlView.setOnClickListener(null);
    // The kept view is dropped right after its listener is removed. Every clickable row follows
    // this same order.
    settingWxLlView = null;
    settingAliLlView.setOnClickListener(null);
    settingAliLlView = null;
    settingQqLlView.setOnClickListener(null);
    settingQqLlView = null;
    settingLogoutBtView.setOnClickListener(null);
    settingLogoutBtView = null;
    // The listener-only rows are reachable only through these kept views, so without them their
    // listeners couldn't be removed.
    settingBackView.setOnClickListener(null);
    settingBackView = null;
    settingFeedbackLlView.setOnClickListener(null);
    settingFeedbackLlView = null;
    settingProtocolLlView.setOnClickListener(null);
    settingProtocolLlView = null;
    settingAboutLlView.setOnClickListener(null);
    settingAboutLlView = null;
  }
}

/*
 * Holds one followed activity as the list receives it. It has only getters and no setters, so
 * something outside this class sets its fields. Both times are Unix seconds kept as text.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

/**
 * Binds LoginActivity's views and sends the nine listed clicks to its one onViewClicked, which
 * tells them apart by view id. unbind() undoes both the fields and the listeners.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Null after unbind(), which is how a repeated unbind() is detected.
   */
  private LoginActivity target;

  /**
   * Each clickable view is held here as well as in the activity, so unbind() can still detach its
   * listener after the activity's fields are nulled.
   */
  private View closeIvView;

  private View sendCodeTvView;

  private View forgetPwdTvView;

  private View loginBtView;

  private View userServiceProtocolTvView;

  private View wechatLoginLlView;

  private View alipayLoginLlView;

  private View qqLoginLlView;

  private View loginToRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Views that need both a field and a listener are found first and then cast to the field's
    // type. The untyped view is still at hand to store and attach the listener to.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    // The untyped view is kept apart from the activity field, so unbind() can reach it after
    // target.closeIv is nulled.
    closeIvView = view;
    // The debouncing listener ignores a burst of taps, so one quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped. onViewClicked sees it and picks its branch by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    // parentLl and loginMobileEt only get a field, so one typed lookup is enough, and unbind() has
    // no listener to remove for them.
    target.parentLl = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parentLl'", LinearLayout.class);
    target.loginMobileEt = Utils.findRequiredViewAsType(source, R.id.login_mobile_et, "field 'loginMobileEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onViewClicked'");
    target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", TextView.class);
    sendCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field also gets a field but no listener, like the mobile field.
    target.loginPwdEt = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'loginPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_tv, "field 'forgetPwdTv' and method 'onViewClicked'");
    target.forgetPwdTv = Utils.castView(view, R.id.forget_pwd_tv, "field 'forgetPwdTv'", TextView.class);
    forgetPwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'onViewClicked'");
    target.loginBt = Utils.castView(view, R.id.login_bt, "field 'loginBt'", Button.class);
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_service_protocol_tv, "field 'userServiceProtocolTv' and method 'onViewClicked'");
    target.userServiceProtocolTv = Utils.castView(view, R.id.user_service_protocol_tv, "field 'userServiceProtocolTv'", TextView.class);
    userServiceProtocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login_ll, "field 'wechatLoginLl' and method 'onViewClicked'");
    target.wechatLoginLl = Utils.castView(view, R.id.wechat_login_ll, "field 'wechatLoginLl'", LinearLayout.class);
    wechatLoginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_login_ll, "field 'alipayLoginLl' and method 'onViewClicked'");
    target.alipayLoginLl = Utils.castView(view, R.id.alipay_login_ll, "field 'alipayLoginLl'", LinearLayout.class);
    alipayLoginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login_ll, "field 'qqLoginLl' and method 'onViewClicked'");
    target.qqLoginLl = Utils.castView(view, R.id.qq_login_ll, "field 'qqLoginLl'", LinearLayout.class);
    qqLoginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register link is the ninth and last clickable view. Its listener is removed last in
    // unbind().
    view = Utils.findRequiredView(source, R.id.login_to_register, "field 'loginToRegister' and method 'onViewClicked'");
    target.loginToRegister = Utils.castView(view, R.id.login_to_register, "field 'loginToRegister'", TextView.class);
    loginToRegisterView = view;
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
    // The local copy keeps the activity reachable for the nulling below, after the field is
    // cleared.
    LoginActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Twelve fields are nulled here, the three field-only views included. Any use of them in the
    // activity after unbind() gets null.
    target.closeIv = null;
    target.parentLl = null;
    target.loginMobileEt = null;
    target.sendCodeTv = null;
    target.loginPwdEt = null;
    target.forgetPwdTv = null;
    target.loginBt = null;
    target.userServiceProtocolTv = null;
    target.wechatLoginLl = null;
    target.alipayLoginLl = null;
    target.qqLoginLl = null;
    target.loginToRegister = null;

    // Removing the listeners drops the views' references to the anonymous classes, which capture
    // target.
    closeIvView.setOnClickListener(null);
    // Each held view is dropped only after its listener is removed. Both steps run for all nine
    // clickable views.
    closeIvView = null;
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
    forgetPwdTvView.setOnClickListener(null);
    forgetPwdTvView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    userServiceProtocolTvView.setOnClickListener(null);
    userServiceProtocolTvView = null;
    wechatLoginLlView.setOnClickListener(null);
    wechatLoginLlView = null;
    alipayLoginLlView.setOnClickListener(null);
    alipayLoginLlView = null;
    qqLoginLlView.setOnClickListener(null);
    qqLoginLlView = null;
    loginToRegisterView.setOnClickListener(null);
    loginToRegisterView = null;
  }
}

/*
 * Connects ForgetPwdActivity's view fields and click handler to the views of its layout, and
 * undoes this in unbind. The constructor finds each required view under the given root, casts it
 * to its field's type and stores it. The four clickable views also get a debouncing listener that
 * forwards to onViewClicked, and they are kept in fields so that unbind can detach those
 * listeners.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active; unbind clears it.
   */
  private ForgetPwdActivity target;

  private View forgetSubmitBtView;

  private View forgetSendCodeTvView;

  private View forgetUserServiceProtocolTvView;

  private View forgetCloseIvView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so it needs setContentView to have run first, as
    // it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.forget_close_iv, "field 'forgetCloseIv' and method 'onViewClicked'");
    target.forgetCloseIv = Utils.castView(view, R.id.forget_close_iv, "field 'forgetCloseIv'", ImageView.class);
    forgetCloseIvView = view;
    // A DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step, and no reference to them is
    // kept for unbind.
    target.forgetPwdMobile = Utils.findRequiredViewAsType(source, R.id.forget_pwd_mobile, "field 'forgetPwdMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_send_code_tv, "field 'forgetSendCodeTv' and method 'onViewClicked'");
    target.forgetSendCodeTv = Utils.castView(view, R.id.forget_send_code_tv, "field 'forgetSendCodeTv'", TextView.class);
    forgetSendCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetSmscodeEt = Utils.findRequiredViewAsType(source, R.id.forget_smscode_et, "field 'forgetSmscodeEt'", EditText.class);
    target.forgetPwdEt = Utils.findRequiredViewAsType(source, R.id.forget_pwd_et, "field 'forgetPwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_submit_bt, "field 'forgetSubmitBt' and method 'onViewClicked'");
    target.forgetSubmitBt = Utils.castView(view, R.id.forget_submit_bt, "field 'forgetSubmitBt'", Button.class);
    forgetSubmitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_user_service_protocol_tv, "field 'forgetUserServiceProtocolTv' and method 'onViewClicked'");
    target.forgetUserServiceProtocolTv = Utils.castView(view, R.id.forget_user_service_protocol_tv, "field 'forgetUserServiceProtocolTv'", TextView.class);
    forgetUserServiceProtocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetPwdParent = Utils.findRequiredViewAsType(source, R.id.forget_pwd_parent, "field 'forgetPwdParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetCloseIv = null;
    target.forgetPwdMobile = null;
    target.forgetSendCodeTv = null;
    target.forgetSmscodeEt = null;
    target.forgetPwdEt = null;
    target.forgetSubmitBt = null;
    target.forgetUserServiceProtocolTv = null;
    target.forgetPwdParent = null;

    // Clearing the listeners stops the views from holding the activity through their anonymous
    // listener classes.
    forgetCloseIvView.setOnClickListener(null);
    forgetCloseIvView = null;
    forgetSendCodeTvView.setOnClickListener(null);
    forgetSendCodeTvView = null;
    forgetSubmitBtView.setOnClickListener(null);
    forgetSubmitBtView = null;
    forgetUserServiceProtocolTvView.setOnClickListener(null);
    forgetUserServiceProtocolTvView = null;
  }
}

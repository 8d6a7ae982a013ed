/*
 * Looks up fifteen views of a CompleteInfoActivity layout by id and stores them in the activity's
 * fields. Seven of those views also get a click listener, and every listener forwards to the
 * activity's single onViewClicked method. The constructor does all the binding in one pass over
 * the source view. It keeps its own reference to each clickable view so that unbind can later
 * clear the activity's fields and detach every listener. Call the constructor once, after the
 * content view is set, and call unbind at most once.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as the "already cleared" check.
   */
  private CompleteInfoActivity target;

  /**
   * These references exist only so unbind can remove the listeners after the activity's fields
   * have been set to null.
   */
  private View ciBackIvClickView;
  private View ciSelectAvatorClickView;
  private View selectAvatorTvClickView;
  private View ciSexMaleClickView;
  private View ciSexFamaleClickView;
  private View ciSendCodeTvClickView;
  private View ciEnterBtClickView;

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and the handler so that error says which binding failed.
    view = Utils.findRequiredView(source, R.id.ci_back_iv, "field 'ciBackIv' and method 'onViewClicked'");
    target.ciBackIv = Utils.castView(view, R.id.ci_back_iv, "field 'ciBackIv'", ImageView.class);
    ciBackIvClickView = view;
    // DebouncingOnClickListener suppresses further clicks until the main thread re-enables it, so
    // a quick double tap calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this handler, so the activity has to tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ci_select_avator, "field 'ciSelectAvator' and method 'onViewClicked'");
    target.ciSelectAvator = Utils.castView(view, R.id.ci_select_avator, "field 'ciSelectAvator'", CircleImageView.class);
    ciSelectAvatorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_avator_tv, "field 'selectAvatorTv' and method 'onViewClicked'");
    target.selectAvatorTv = Utils.castView(view, R.id.select_avator_tv, "field 'selectAvatorTv'", TextView.class);
    selectAvatorTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.ciNick = Utils.findRequiredViewAsType(source, R.id.ci_nick, "field 'ciNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ci_sex_male, "field 'ciSexMale' and method 'onViewClicked'");
    target.ciSexMale = Utils.castView(view, R.id.ci_sex_male, "field 'ciSexMale'", Button.class);
    ciSexMaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ci_sex_famale, "field 'ciSexFamale' and method 'onViewClicked'");
    target.ciSexFamale = Utils.castView(view, R.id.ci_sex_famale, "field 'ciSexFamale'", Button.class);
    ciSexFamaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ciUserMobile = Utils.findRequiredViewAsType(source, R.id.ci_user_mobile, "field 'ciUserMobile'", TextView.class);
    target.noThirdLl = Utils.findRequiredViewAsType(source, R.id.no_third_ll, "field 'noThirdLl'", LinearLayout.class);
    target.ciMobile = Utils.findRequiredViewAsType(source, R.id.ci_mobile, "field 'ciMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ci_send_code_tv, "field 'ciSendCodeTv' and method 'onViewClicked'");
    target.ciSendCodeTv = Utils.castView(view, R.id.ci_send_code_tv, "field 'ciSendCodeTv'", TextView.class);
    ciSendCodeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ciSmscodeEt = Utils.findRequiredViewAsType(source, R.id.ci_smscode_et, "field 'ciSmscodeEt'", EditText.class);
    target.thirdLoginLl = Utils.findRequiredViewAsType(source, R.id.third_login_ll, "field 'thirdLoginLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ci_enter_bt, "field 'ciEnterBt' and method 'onViewClicked'");
    target.ciEnterBt = Utils.castView(view, R.id.ci_enter_bt, "field 'ciEnterBt'", Button.class);
    ciEnterBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.touchParent = Utils.findRequiredViewAsType(source, R.id.touch_parent, "field 'touchParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // A second unbind call throws here instead of reaching the listener fields, which the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ciBackIv = null;
    target.ciSelectAvator = null;
    target.selectAvatorTv = null;
    target.ciNick = null;
    target.ciSexMale = null;
    target.ciSexFamale = null;
    target.ciUserMobile = null;
    target.noThirdLl = null;
    target.ciMobile = null;
    target.ciSendCodeTv = null;
    target.ciSmscodeEt = null;
    target.thirdLoginLl = null;
    target.ciEnterBt = null;
    target.contentLayout = null;
    target.touchParent = null;

    // These fields are never null at this point, because the constructor either assigns all seven
    // or throws before unbind can run.
    ciBackIvClickView.setOnClickListener(null);
    ciBackIvClickView = null;
    ciSelectAvatorClickView.setOnClickListener(null);
    ciSelectAvatorClickView = null;
    selectAvatorTvClickView.setOnClickListener(null);
    selectAvatorTvClickView = null;
    ciSexMaleClickView.setOnClickListener(null);
    ciSexMaleClickView = null;
    ciSexFamaleClickView.setOnClickListener(null);
    ciSexFamaleClickView = null;
    ciSendCodeTvClickView.setOnClickListener(null);
    ciSendCodeTvClickView = null;
    ciEnterBtClickView.setOnClickListener(null);
    ciEnterBtClickView = null;
  }
}

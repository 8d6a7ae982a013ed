/*
 * Connects WinAwardActivity's annotated fields to views found in a layout and routes clicks on
 * four views to its onViewClicked. The constructor looks up each required view by id and casts it
 * to the field's type. For clickable views it also keeps the view so unbind can later detach its
 * listener. unbind clears every field and listener and may run only once per binding.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class WinAwardActivity_ViewBinding implements Unbinder {
  private WinAwardActivity target;

  private View awardTimeClickView;

  private View awardDescribeClickView;

  private View winAwardFinishClickView;

  private View winAwardBackClickView;

  @UiThread
  public WinAwardActivity_ViewBinding(WinAwardActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinAwardActivity_ViewBinding(final WinAwardActivity target, View source) {
    this.target = target;

    View view;
    target.awardName = Utils.findRequiredViewAsType(source, R.id.award_name, "field 'awardName'", EditText.class);
    target.awardTimeTv = Utils.findRequiredViewAsType(source, R.id.award_time_tv, "field 'awardTimeTv'", TextView.class);
    // This view is both a field and a click target. It is looked up once as a plain View, then
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.award_time, "field 'awardTime' and method 'onViewClicked'");
    target.awardTime = Utils.castView(view, R.id.award_time, "field 'awardTime'", LinearLayout.class);
    awardTimeClickView = view;
    // Each listener forwards the clicked view to onViewClicked, which switches on its id. The
    // debouncing base ignores clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.awardDescribeTv = Utils.findRequiredViewAsType(source, R.id.award_describe_tv, "field 'awardDescribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.award_describe, "field 'awardDescribe' and method 'onViewClicked'");
    target.awardDescribe = Utils.castView(view, R.id.award_describe, "field 'awardDescribe'", LinearLayout.class);
    awardDescribeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.awardPicNo = Utils.findRequiredViewAsType(source, R.id.award_pic_no, "field 'awardPicNo'", TextView.class);
    target.awardImgRv = Utils.findRequiredViewAsType(source, R.id.award_img_rv, "field 'awardImgRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.win_award_finish, "field 'winAwardFinish' and method 'onViewClicked'");
    target.winAwardFinish = Utils.castView(view, R.id.win_award_finish, "field 'winAwardFinish'", TextView.class);
    winAwardFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.win_award_back, "method 'onViewClicked'");
    winAwardBackClickView = view;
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
    WinAwardActivity target = this.target;
    // Because target is cleared before the fields, a second unbind call fails with this exception
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awardName = null;
    target.awardTimeTv = null;
    target.awardTime = null;
    target.awardDescribeTv = null;
    target.awardDescribe = null;
    target.awardPicNo = null;
    target.awardImgRv = null;
    target.winAwardFinish = null;

    // Detaching the listeners stops them from calling into the activity after unbinding.
    awardTimeClickView.setOnClickListener(null);
    awardTimeClickView = null;
    awardDescribeClickView.setOnClickListener(null);
    awardDescribeClickView = null;
    winAwardFinishClickView.setOnClickListener(null);
    winAwardFinishClickView = null;
    winAwardBackClickView.setOnClickListener(null);
    winAwardBackClickView = null;
  }
}

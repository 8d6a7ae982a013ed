/*
 * Connects WorkShowActivity's @BindView fields to their views and sends taps on five views to its
 * single onViewClicked handler through ButterKnife's debouncing listener. The constructor finds
 * each required view under the root and casts it to the field's type. Clickable views are also
 * stored here so that unbind can detach their listeners. unbind may run once: it nulls the
 * target's fields and the listeners, and a second call throws.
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

public class WorkShowActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null marks the bindings as cleared.
   */
  private WorkShowActivity target;

  private View view2131296688;

  private View view2131297665;

  private View view2131297675;

  private View view2131297650;

  private View view2131297666;

  /**
   * Uses the activity window's decor view as the root for every id lookup.
   */
  @UiThread
  public WorkShowActivity_ViewBinding(WorkShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkShowActivity_ViewBinding(final WorkShowActivity target, View source) {
    this.target = target;

    View view;
    // A field without a click handler is found and cast in one call, and no extra reference is
    // kept for it.
    target.artistCertName = Utils.findRequiredViewAsType(source, R.id.artist_cert_name, "field 'artistCertName'", EditText.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'createTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_time, "field 'createTime' and method 'onViewClicked'");
    target.createTime = Utils.castView(view, R.id.create_time, "field 'createTime'", LinearLayout.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workTypeTv = Utils.findRequiredViewAsType(source, R.id.work_type_tv, "field 'workTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_type, "field 'workType' and method 'onViewClicked'");
    target.workType = Utils.castView(view, R.id.work_type, "field 'workType'", LinearLayout.class);
    view2131297675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workDescribeTv = Utils.findRequiredViewAsType(source, R.id.work_describe_tv, "field 'workDescribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_describe, "field 'workDescribe' and method 'onViewClicked'");
    target.workDescribe = Utils.castView(view, R.id.work_describe, "field 'workDescribe'", LinearLayout.class);
    view2131297650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workPicNo = Utils.findRequiredViewAsType(source, R.id.work_pic_no, "field 'workPicNo'", TextView.class);
    target.workImgRv = Utils.findRequiredViewAsType(source, R.id.work_img_rv, "field 'workImgRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.work_show_finish, "field 'workShowFinish' and method 'onViewClicked'");
    target.workShowFinish = Utils.castView(view, R.id.work_show_finish, "field 'workShowFinish'", TextView.class);
    view2131297666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // work_show_back has a handler but no field on the activity, so only this class keeps a
    // reference to it, for use in unbind.
    view = Utils.findRequiredView(source, R.id.work_show_back, "method 'onViewClicked'");
    view2131297665 = view;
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
    // Nulling target first makes any repeat call throw IllegalStateException.
    WorkShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artistCertName = null;
    target.createTimeTv = null;
    target.createTime = null;
    target.workTypeTv = null;
    target.workType = null;
    target.workDescribeTv = null;
    target.workDescribe = null;
    target.workPicNo = null;
    target.workImgRv = null;
    target.workShowFinish = null;

    // Each listener captures the final target activity, so the listeners are removed before the
    // view references are dropped.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131297675.setOnClickListener(null);
    view2131297675 = null;
    view2131297650.setOnClickListener(null);
    view2131297650 = null;
    view2131297666.setOnClickListener(null);
    view2131297666 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
  }
}

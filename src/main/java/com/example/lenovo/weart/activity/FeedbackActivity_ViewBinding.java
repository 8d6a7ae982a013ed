/*
 * Connects FeedbackActivity's annotated fields and click handler to the inflated layout. Each
 * field is found by id with a required lookup and cast to its declared type. The submit view and
 * the back view both forward clicks to onViewClicked through a debouncing listener. Both click
 * views are kept so that unbind can remove their listeners, clear every bound field and drop the
 * target.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131296765;

  private View view2131296764;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the activity window's decor view as the root that every id is looked up from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'feedbackEt'", EditText.class);
    target.feedbackPicNumber = Utils.findRequiredViewAsType(source, R.id.feedback_pic_number, "field 'feedbackPicNumber'", TextView.class);
    target.feedbackImagRv = Utils.findRequiredViewAsType(source, R.id.feedback_imag_rv, "field 'feedbackImagRv'", RecyclerView.class);
    // The submit view is both a bound field and a click source, so it is fetched once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.feedback_commi_tv, "field 'feedbackCommiTv' and method 'onViewClicked'");
    target.feedbackCommiTv = Utils.castView(view, R.id.feedback_commi_tv, "field 'feedbackCommiTv'", TextView.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_back, "method 'onViewClicked'");
    view2131296764 = view;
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
    FeedbackActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackEt = null;
    target.feedbackPicNumber = null;
    target.feedbackImagRv = null;
    target.feedbackCommiTv = null;

    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
  }
}

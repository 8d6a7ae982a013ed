/*
 * Fills MessageActivity's list, title and title-text fields from the view tree and sends clicks on
 * the header row to its no-argument onViewClicked. unbind clears those fields and the row's
 * listener, and it may run only once; a second call throws IllegalStateException.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.view.GradientTrapezoid;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * The header row has no field on the activity, so this reference is the only way unbind can
   * remove its listener.
   */
  private View messageRlView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // The decor view root requires the layout to be set first; MessageActivity binds right after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    target.messageRv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'messageRv'", RecyclerView.class);
    target.amSmTitle = Utils.findRequiredViewAsType(source, R.id.am_sm_title, "field 'amSmTitle'", GradientTrapezoid.class);
    target.amAnTitle = Utils.findRequiredViewAsType(source, R.id.am_an_title, "field 'amAnTitle'", GradientTrapezoid.class);
    target.amSmTitleTv = Utils.findRequiredViewAsType(source, R.id.am_sm_title_tv, "field 'amSmTitleTv'", TextView.class);
    target.amAnTitleTv = Utils.findRequiredViewAsType(source, R.id.am_an_title_tv, "field 'amAnTitleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.message_rl, "method 'onViewClicked'");
    messageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRv = null;
    target.amSmTitle = null;
    target.amAnTitle = null;
    target.amSmTitleTv = null;
    target.amAnTitleTv = null;

    messageRlView.setOnClickListener(null);
    messageRlView = null;
  }
}

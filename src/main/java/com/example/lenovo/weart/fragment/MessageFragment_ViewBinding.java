/*
 * Binds the MessageFragment layout's views into the fragment's fields, routes clicks on three row
 * containers to the fragment's onViewClicked, and undoes all of it in unbind. The constructor
 * looks up each id under the given source view, and Utils throws if a required view is missing or
 * has the wrong type. The three clickable views are also kept in this object's own fields, so
 * unbind can clear their listeners after the fragment's references are gone. unbind must run once
 * after construction, and a second call throws because target is already null by then.
 */
package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * These views are held apart from the fragment's fields so unbind can still reach them to detach
   * the click listener after it nulls the fragment's references.
   */
  private View customserveParentBound;
  private View sysmsgParentBound;
  private View adminMsgParentBound;

  /**
   * Must run on the UI thread. Source is the root whose subtree must hold every id looked up
   * below, and the description string names the field in the exception thrown when a lookup fails.
   */
  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.customserveContent = Utils.findRequiredViewAsType(source, R.id.customserve_content, "field 'customserveContent'", TextView.class);
    target.customserveDate = Utils.findRequiredViewAsType(source, R.id.customserve_date, "field 'customserveDate'", TextView.class);
    // The row is fetched once as a plain View because it serves two roles: it is cast into the
    // typed field, and it is the click source whose listener unbind later removes.
    view = Utils.findRequiredView(source, R.id.customserve_parent, "field 'customserveParent' and method 'onViewClicked'");
    target.customserveParent = Utils.castView(view, R.id.customserve_parent, "field 'customserveParent'", LinearLayout.class);
    customserveParentBound = view;
    // DebouncingOnClickListener calls doClick for a click and drops further clicks while one is
    // still being dispatched. All three rows call the same onViewClicked, which tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sysmsgContent = Utils.findRequiredViewAsType(source, R.id.sysmsg_content, "field 'sysmsgContent'", TextView.class);
    target.sysmsgDate = Utils.findRequiredViewAsType(source, R.id.sysmsg_date, "field 'sysmsgDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sysmsg_parent, "field 'sysmsgParent' and method 'onViewClicked'");
    target.sysmsgParent = Utils.castView(view, R.id.sysmsg_parent, "field 'sysmsgParent'", LinearLayout.class);
    sysmsgParentBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adminMsgContent = Utils.findRequiredViewAsType(source, R.id.admin_msg_content, "field 'adminMsgContent'", TextView.class);
    target.adminMsgDate = Utils.findRequiredViewAsType(source, R.id.admin_msg_date, "field 'adminMsgDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.admin_msg_parent, "field 'adminMsgParent' and method 'onViewClicked'");
    target.adminMsgParent = Utils.castView(view, R.id.admin_msg_parent, "field 'adminMsgParent'", LinearLayout.class);
    adminMsgParentBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are bound as plain View with no cast, so any view type with that id is accepted.
    target.fmCsTipView = Utils.findRequiredView(source, R.id.fm_cs_tip_view, "field 'fmCsTipView'");
    target.fmSmTipView = Utils.findRequiredView(source, R.id.fm_sm_tip_view, "field 'fmSmTipView'");
    target.fmAnTipView = Utils.findRequiredView(source, R.id.fm_an_tip_view, "field 'fmAnTipView'");
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.sysmsgIv = Utils.findRequiredViewAsType(source, R.id.sysmsg_iv, "field 'sysmsgIv'", ImageView.class);
    target.sysmsgTv = Utils.findRequiredViewAsType(source, R.id.sysmsg_tv, "field 'sysmsgTv'", TextView.class);
    target.adminIv = Utils.findRequiredViewAsType(source, R.id.admin_iv, "field 'adminIv'", ImageView.class);
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.admin_tv, "field 'adminTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // target doubles as the bound flag: it is nulled on the next line, so a repeated unbind ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customserveContent = null;
    target.customserveDate = null;
    target.customserveParent = null;
    target.sysmsgContent = null;
    target.sysmsgDate = null;
    target.sysmsgParent = null;
    target.adminMsgContent = null;
    target.adminMsgDate = null;
    target.adminMsgParent = null;
    target.fmCsTipView = null;
    target.fmSmTipView = null;
    target.fmAnTipView = null;
    target.fakeStatusBar = null;
    target.sysmsgIv = null;
    target.sysmsgTv = null;
    target.adminIv = null;
    target.adminTv = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the fragment, reachable.
    customserveParentBound.setOnClickListener(null);
    customserveParentBound = null;
    sysmsgParentBound.setOnClickListener(null);
    sysmsgParentBound = null;
    adminMsgParentBound.setOnClickListener(null);
    adminMsgParentBound = null;
  }
}

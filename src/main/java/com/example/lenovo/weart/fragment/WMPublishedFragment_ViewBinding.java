/*
 * Connects WMPublishedFragment's bound fields to views in the inflated layout and routes clicks on
 * the delete layout and the import text to onViewClicked. Each lookup uses a required-view helper,
 * so a missing view fails during binding rather than later. unbind reverses this: it nulls the
 * fragment's view fields, detaches both click listeners, and throws if called a second time.
 */
package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class WMPublishedFragment_ViewBinding implements Unbinder {
  private WMPublishedFragment target;

  /**
   * Keeps the delete layout so unbind can remove its click listener; the next field does the same
   * for the import text.
   */
  private View view2131297648;

  private View view2131297688;

  @UiThread
  public WMPublishedFragment_ViewBinding(final WMPublishedFragment target, View source) {
    this.target = target;

    View view;
    target.wmPubRv = Utils.findRequiredViewAsType(source, R.id.wm_pub_rv, "field 'wmPubRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wmp_delete_layout, "field 'wmpDeleteLayout' and method 'onViewClicked'");
    target.wmpDeleteLayout = Utils.castView(view, R.id.wmp_delete_layout, "field 'wmpDeleteLayout'", RelativeLayout.class);
    view2131297648 = view;
    // ButterKnife's debouncing listener filters out a repeat click that arrives too quickly after
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wp_import_tv, "field 'wpImportTv' and method 'onViewClicked'");
    target.wpImportTv = Utils.castView(view, R.id.wp_import_tv, "field 'wpImportTv'", TextView.class);
    view2131297688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wmpImportLayout = Utils.findRequiredViewAsType(source, R.id.wmp_import_layout, "field 'wmpImportLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WMPublishedFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wmPubRv = null;
    target.wmpDeleteLayout = null;
    target.wpImportTv = null;
    target.wmpImportLayout = null;

    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131297688.setOnClickListener(null);
    view2131297688 = null;
  }
}

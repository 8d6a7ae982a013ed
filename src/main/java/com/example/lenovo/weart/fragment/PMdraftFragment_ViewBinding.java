/*
 * Connects a PMdraftFragment to its layout. The constructor finds the draft list, the delete and
 * publish text views and the multi-button container by id. It routes clicks on delete and publish
 * to the fragment's onViewClicked. unbind nulls those fields and detaches both click listeners.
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

public class PMdraftFragment_ViewBinding implements Unbinder {
  private PMdraftFragment target;

  private View pmdDeleteView;

  private View pmdPublishView;

  @UiThread
  public PMdraftFragment_ViewBinding(final PMdraftFragment target, View source) {
    this.target = target;

    target.pmDraftRv = Utils.findRequiredViewAsType(source, R.id.pm_draft_rv, "field 'pmDraftRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pmd_delete_tv, "field 'pmdDeleteTv' and method 'onViewClicked'");
    target.pmdDeleteTv = Utils.castView(view, R.id.pmd_delete_tv, "field 'pmdDeleteTv'", TextView.class);
    // The raw view is kept so unbind can remove its listener later.
    pmdDeleteView = view;
    // Delete and publish share onViewClicked, which must tell them apart by the clicked view's id;
    // the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pmd_publish_tv, "field 'pmdPublishTv' and method 'onViewClicked'");
    target.pmdPublishTv = Utils.castView(view, R.id.pmd_publish_tv, "field 'pmdPublishTv'", TextView.class);
    pmdPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pmdraftMultiButton = Utils.findRequiredViewAsType(source, R.id.pmdraft_multi_button, "field 'pmdraftMultiButton'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PMdraftFragment target = this.target;
    // A second unbind throws here, so it must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pmDraftRv = null;
    target.pmdDeleteTv = null;
    target.pmdPublishTv = null;
    target.pmdraftMultiButton = null;

    // Clearing the listeners drops their hold on the fragment through the captured target.
    pmdDeleteView.setOnClickListener(null);
    pmdDeleteView = null;
    pmdPublishView.setOnClickListener(null);
    pmdPublishView = null;
  }
}

/*
 * Binds the fragment's view fields to views found by id in the inflated layout and routes clicks
 * on the delete and commit buttons to onViewClicked; unbind reverses this.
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

public class WangArtWorkFragment_ViewBinding implements Unbinder {
  private WangArtWorkFragment target;

  /**
   * Kept so unbind can remove the click listeners from the two buttons after the fragment's fields
   * are cleared.
   */
  private View deleteOrderView;
  private View commitView;

  @UiThread
  public WangArtWorkFragment_ViewBinding(final WangArtWorkFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.fragmentArtWishWork = Utils.findRequiredViewAsType(source, R.id.fragment_art_wish_work, "field 'fragmentArtWishWork'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_waw_delete_order_tv, "field 'fragmentWawDeleteOrderTv' and method 'onViewClicked'");
    target.fragmentWawDeleteOrderTv = Utils.castView(view, R.id.fragment_waw_delete_order_tv, "field 'fragmentWawDeleteOrderTv'", TextView.class);
    deleteOrderView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_waw_commit_tv, "field 'fragmentWawCommitTv' and method 'onViewClicked'");
    target.fragmentWawCommitTv = Utils.castView(view, R.id.fragment_waw_commit_tv, "field 'fragmentWawCommitTv'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wawMenuLayout = Utils.findRequiredViewAsType(source, R.id.waw_menu_layout, "field 'wawMenuLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WangArtWorkFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentArtWishWork = null;
    target.fragmentWawDeleteOrderTv = null;
    target.fragmentWawCommitTv = null;
    target.wawMenuLayout = null;

    // Removing the listeners drops their reference to the fragment.
    deleteOrderView.setOnClickListener(null);
    deleteOrderView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

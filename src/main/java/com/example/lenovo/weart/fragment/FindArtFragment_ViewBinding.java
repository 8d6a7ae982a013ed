/*
 * Binds the views of a FindArtFragment layout into the fragment's fields and sends clicks on six
 * of them to the fragment's onViewClicked, then undoes both in unbind. The constructor finds each
 * required view in the source hierarchy by resource id and casts it to the field's type. It keeps
 * every view that received a click listener in its own field, so unbind can detach that listener
 * later. unbind is meant to run once after construction; a second call throws because target is
 * already null.
 */
package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

/**
 * Holds the bound fragment plus one field per clickable view; a null target is the marker that the
 * bindings were cleared.
 */
public class FindArtFragment_ViewBinding implements Unbinder {
  private FindArtFragment target;

  /**
   * This field and the five below keep only the views that got click listeners; views bound purely
   * as fields are not stored here.
   */
  private View view2131296785;

  private View view2131296783;

  private View view2131296782;

  private View view2131297626;

  private View view2131296790;

  private View view2131296787;

  @UiThread
  public FindArtFragment_ViewBinding(final FindArtFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View, so the same reference serves both the typed
    // field and the listener stored below.
    view = Utils.findRequiredView(source, R.id.findart_want_search_iv, "field 'findartWantSearchIv' and method 'onViewClicked'");
    target.findartWantSearchIv = Utils.castView(view, R.id.findart_want_search_iv, "field 'findartWantSearchIv'", ImageView.class);
    view2131296785 = view;
    // All six listeners forward to the one onViewClicked, so the fragment tells them apart by the
    // clicked view's id; DebouncingOnClickListener drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search text field takes no click, so a single typed lookup is enough and nothing is
    // stored for unbind.
    target.findartWantSearchEt = Utils.findRequiredViewAsType(source, R.id.findart_want_search_et, "field 'findartWantSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.findadd_want_clear_iv, "field 'findaddWantClearIv' and method 'onViewClicked'");
    target.findaddWantClearIv = Utils.castView(view, R.id.findadd_want_clear_iv, "field 'findaddWantClearIv'", ImageView.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.findadd_want_cancle_rl, "field 'findaddWantCancleRl' and method 'onViewClicked'");
    target.findaddWantCancleRl = Utils.castView(view, R.id.findadd_want_cancle_rl, "field 'findaddWantCancleRl'", RelativeLayout.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.want_findart_search_layout, "field 'wantFindartSearchLayout' and method 'onViewClicked'");
    target.wantFindartSearchLayout = Utils.castView(view, R.id.want_findart_search_layout, "field 'wantFindartSearchLayout'", LinearLayout.class);
    view2131297626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both title layouts are bound as fields only and receive no click listener.
    target.findartWishWorkTitleRl = Utils.findRequiredViewAsType(source, R.id.findart_wish_work_title_rl, "field 'findartWishWorkTitleRl'", RelativeLayout.class);
    target.findartWishListTitleRl = Utils.findRequiredViewAsType(source, R.id.findart_wish_list_title_rl, "field 'findartWishListTitleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.findart_wish_work_tv, "field 'findartWishWorkTv' and method 'onViewClicked'");
    target.findartWishWorkTv = Utils.castView(view, R.id.findart_wish_work_tv, "field 'findartWishWorkTv'", TextView.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.findart_wish_list_tv, "field 'findartWishListTv' and method 'onViewClicked'");
    target.findartWishListTv = Utils.castView(view, R.id.findart_wish_list_tv, "field 'findartWishListTv'", TextView.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager and the multi text view are also field-only bindings with nothing to detach later.
    target.findartWishVp = Utils.findRequiredViewAsType(source, R.id.findart_wish_vp, "field 'findartWishVp'", ViewPager.class);
    target.ffaMultiTv = Utils.findRequiredViewAsType(source, R.id.ffa_multi_tv, "field 'ffaMultiTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindArtFragment target = this.target;
    // Throwing here stops a second unbind from calling setOnClickListener on the stored views,
    // which are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findartWantSearchIv = null;
    target.findartWantSearchEt = null;
    target.findaddWantClearIv = null;
    target.findaddWantCancleRl = null;
    target.wantFindartSearchLayout = null;
    target.findartWishWorkTitleRl = null;
    target.findartWishListTitleRl = null;
    target.findartWishWorkTv = null;
    target.findartWishListTv = null;
    target.findartWishVp = null;
    target.ffaMultiTv = null;

    // Removing the listener drops the view's reference to the anonymous listener, and with it the
    // link to the fragment.
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
  }
}

/*
 * Binds the fourteen views of ArtFragment's layout into its fields and sends clicks on six of them
 * to its single onViewClicked handler; unbind undoes both. The constructor finds each view in the
 * source view by id and casts it to the field's type. For each clickable view it also keeps the
 * view in a private field, so unbind can still reach it and remove the listener. unbind may run
 * only once, after the constructor, and a second call throws. All of this touches views, so it
 * runs on the UI thread.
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

public class ArtFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ArtFragment target;

  /**
   * Clickable views are held here as well as in the target's fields, because unbind nulls those
   * fields before it detaches the listeners and must still reach each view.
   */
  private View view2131296459;

  private View view2131296345;

  private View view2131296344;

  private View view2131296450;

  private View view2131296454;

  private View view2131296455;

  @UiThread
  public ArtFragment_ViewBinding(final ArtFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.art_want_search_iv, "field 'artWantSearchIv' and method 'onViewClicked'");
    target.artWantSearchIv = Utils.castView(view, R.id.art_want_search_iv, "field 'artWantSearchIv'", ImageView.class);
    view2131296459 = view;
    // The debounced listener drops repeat clicks fired in quick succession, then forwards to the
    // fragment. The anonymous class captures target, so the view keeps the fragment reachable
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with no click handler is looked up and cast in one step and is not kept in a private
    // field.
    target.artWantSearchEt = Utils.findRequiredViewAsType(source, R.id.art_want_search_et, "field 'artWantSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_want_clear_iv, "field 'addWantClearIv' and method 'onViewClicked'");
    target.addWantClearIv = Utils.castView(view, R.id.add_want_clear_iv, "field 'addWantClearIv'", ImageView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_want_cancle_rl, "field 'addWantCancleRl' and method 'onViewClicked'");
    target.addWantCancleRl = Utils.castView(view, R.id.add_want_cancle_rl, "field 'addWantCancleRl'", RelativeLayout.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search bar layout and the three tab rows are bound only as fields, for the fragment to
    // show or hide; they get no listener.
    target.wantArtSearchLayout = Utils.findRequiredViewAsType(source, R.id.want_art_search_layout, "field 'wantArtSearchLayout'", LinearLayout.class);
    target.artFRlFirst = Utils.findRequiredViewAsType(source, R.id.art_f_rl_first, "field 'artFRlFirst'", RelativeLayout.class);
    target.artFRlSecond = Utils.findRequiredViewAsType(source, R.id.art_f_rl_second, "field 'artFRlSecond'", RelativeLayout.class);
    target.artFRlThird = Utils.findRequiredViewAsType(source, R.id.art_f_rl_third, "field 'artFRlThird'", RelativeLayout.class);
    // Each of the three tab labels gets its own listener, but all of them call the same
    // onViewClicked, so the fragment tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.art_f_first_tv, "field 'artFFirstTv' and method 'onViewClicked'");
    target.artFFirstTv = Utils.castView(view, R.id.art_f_first_tv, "field 'artFFirstTv'", TextView.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.art_f_second_tv, "field 'artFSecondTv' and method 'onViewClicked'");
    target.artFSecondTv = Utils.castView(view, R.id.art_f_second_tv, "field 'artFSecondTv'", TextView.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.art_f_third_tv, "field 'artFThirdTv' and method 'onViewClicked'");
    target.artFThirdTv = Utils.castView(view, R.id.art_f_third_tv, "field 'artFThirdTv'", TextView.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.artFTitleRl = Utils.findRequiredViewAsType(source, R.id.art_f_title_rl, "field 'artFTitleRl'", RelativeLayout.class);
    target.wantArtVp = Utils.findRequiredViewAsType(source, R.id.want_art_vp, "field 'wantArtVp'", ViewPager.class);
    target.faMenuTv = Utils.findRequiredViewAsType(source, R.id.fa_menu_tv, "field 'faMenuTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtFragment target = this.target;
    // Reading and clearing target first makes a repeated call fail at once instead of touching
    // views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old views be released while the fragment object lives
    // on; any later use of these fields in the fragment must expect null.
    target.artWantSearchIv = null;
    target.artWantSearchEt = null;
    target.addWantClearIv = null;
    target.addWantCancleRl = null;
    target.wantArtSearchLayout = null;
    target.artFRlFirst = null;
    target.artFRlSecond = null;
    target.artFRlThird = null;
    target.artFFirstTv = null;
    target.artFSecondTv = null;
    target.artFThirdTv = null;
    target.artFTitleRl = null;
    target.wantArtVp = null;
    target.faMenuTv = null;

    // Removing each listener drops the captured target reference held by the view, so the view
    // hierarchy no longer keeps the fragment alive.
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
  }
}

/*
 * Looks up the activity's views in a given view tree, stores them in the activity's fields and
 * attaches click listeners, then undoes all of this in unbind. The constructor must run on the UI
 * thread once the views exist. Eleven of the views are clickable, and every one of them calls the
 * single target.onViewClicked method. A private viewNNN field keeps each clickable view so that
 * unbind can detach its listener later. unbind may be called only once.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class FinderProjectInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live; unbind sets it to null, which marks the bindings
   * as cleared.
   */
  private FinderProjectInfoActivity target;

  /**
   * This field and the ten like it each keep one clickable view, pairing one-to-one with the
   * eleven setOnClickListener calls, so that unbind can reach the views again without the
   * activity's fields.
   */
  private View view2131296832;

  private View view2131296842;

  private View view2131296830;

  private View view2131296834;

  private View view2131296845;

  private View view2131296844;

  private View view2131296841;

  private View view2131296840;

  private View view2131296839;

  private View view2131296838;

  private View view2131296849;

  @UiThread
  public FinderProjectInfoActivity_ViewBinding(FinderProjectInfoActivity target) {
    // Binds against the window's decor view, so it must be called after the activity's content
    // view is set; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinderProjectInfoActivity_ViewBinding(final FinderProjectInfoActivity target,
      View source) {
    // Stored first so that unbind, even when called later, has the activity whose fields it must
    // clear.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // quoted description becomes part of that message, naming the field and method that needed the
    // view.
    view = Utils.findRequiredView(source, R.id.finder_pro_info_back, "field 'finderProInfoBack' and method 'onViewClicked'");
    // castView throws if the found view is not of the given class, so a layout whose back control
    // is not an ImageView fails here at bind time rather than on a later cast.
    target.finderProInfoBack = Utils.castView(view, R.id.finder_pro_info_back, "field 'finderProInfoBack'", ImageView.class);
    // Reuses the local view variable for each clickable view; the reference must be copied into
    // its own field before the variable is overwritten by the next lookup.
    view2131296832 = view;
    // The anonymous listener captures the final target parameter, so the view holds a reference to
    // the activity until unbind removes this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the tapped view itself, so onViewClicked has to tell the eleven sources apart,
        // for example by id.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no listener use findRequiredViewAsType, which does the
    // lookup and the cast in one call and keeps no extra reference.
    target.finderProInfoEt = Utils.findRequiredViewAsType(source, R.id.finder_pro_info_et, "field 'finderProInfoEt'", EditText.class);
    target.finderProStartTv = Utils.findRequiredViewAsType(source, R.id.finder_pro_start_tv, "field 'finderProStartTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finder_pro_start, "field 'finderProStart' and method 'onViewClicked'");
    target.finderProStart = Utils.castView(view, R.id.finder_pro_start, "field 'finderProStart'", LinearLayout.class);
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finderProEndTv = Utils.findRequiredViewAsType(source, R.id.finder_pro_end_tv, "field 'finderProEndTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finder_pro_end, "field 'finderProEnd' and method 'onViewClicked'");
    target.finderProEnd = Utils.castView(view, R.id.finder_pro_end, "field 'finderProEnd'", LinearLayout.class);
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finderProPositionTv = Utils.findRequiredViewAsType(source, R.id.finder_pro_position_tv, "field 'finderProPositionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finder_pro_locate_iv, "field 'finderProLocateIv' and method 'onViewClicked'");
    target.finderProLocateIv = Utils.castView(view, R.id.finder_pro_locate_iv, "field 'finderProLocateIv'", ImageView.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type text and the type icon get separate listeners, and each passes its own view on to
    // onViewClicked; the same holds for the size and service-range text and icon pairs below.
    view = Utils.findRequiredView(source, R.id.finder_pro_type_tv, "field 'finderProTypeTv' and method 'onViewClicked'");
    target.finderProTypeTv = Utils.castView(view, R.id.finder_pro_type_tv, "field 'finderProTypeTv'", TextView.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_pro_type_iv, "field 'finderProTypeIv' and method 'onViewClicked'");
    target.finderProTypeIv = Utils.castView(view, R.id.finder_pro_type_iv, "field 'finderProTypeIv'", ImageView.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_pro_size_tv, "field 'finderProSizeTv' and method 'onViewClicked'");
    target.finderProSizeTv = Utils.castView(view, R.id.finder_pro_size_tv, "field 'finderProSizeTv'", TextView.class);
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_pro_size_iv, "field 'finderProSizeIv' and method 'onViewClicked'");
    target.finderProSizeIv = Utils.castView(view, R.id.finder_pro_size_iv, "field 'finderProSizeIv'", ImageView.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_pro_serve_range_tv, "field 'finderProServeRangeTv' and method 'onViewClicked'");
    target.finderProServeRangeTv = Utils.castView(view, R.id.finder_pro_serve_range_tv, "field 'finderProServeRangeTv'", TextView.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_pro_serve_range_iv, "field 'finderProServeRangeIv' and method 'onViewClicked'");
    target.finderProServeRangeIv = Utils.castView(view, R.id.finder_pro_serve_range_iv, "field 'finderProServeRangeIv'", ImageView.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three edit texts are only read or written by the activity; no listener is attached, so
    // unbind only clears their fields.
    target.finderYezhuEt = Utils.findRequiredViewAsType(source, R.id.finder_yezhu_et, "field 'finderYezhuEt'", EditText.class);
    target.finderShejiEt = Utils.findRequiredViewAsType(source, R.id.finder_sheji_et, "field 'finderShejiEt'", EditText.class);
    target.finderGuanliEt = Utils.findRequiredViewAsType(source, R.id.finder_guanli_et, "field 'finderGuanliEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.finder_project_info_tv, "field 'finderProjectInfoTv' and method 'onViewClicked'");
    target.finderProjectInfoTv = Utils.castView(view, R.id.finder_project_info_tv, "field 'finderProjectInfoTv'", TextView.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups, down to the end of the constructor, are again field-only; if any id
    // here is missing the constructor throws after the earlier listeners are already attached.
    target.finderProjectInfoRl = Utils.findRequiredViewAsType(source, R.id.finder_project_info_rl, "field 'finderProjectInfoRl'", RelativeLayout.class);
    target.finderProPositionEt = Utils.findRequiredViewAsType(source, R.id.finder_pro_position_et, "field 'finderProPositionEt'", EditText.class);
    target.fpiAddressNeedTv = Utils.findRequiredViewAsType(source, R.id.fpi_address_need_tv, "field 'fpiAddressNeedTv'", TextView.class);
    target.fpiTypeNeedTv = Utils.findRequiredViewAsType(source, R.id.fpi_type_need_tv, "field 'fpiTypeNeedTv'", TextView.class);
    target.fpiSizeNeedTv = Utils.findRequiredViewAsType(source, R.id.fpi_size_need_tv, "field 'fpiSizeNeedTv'", TextView.class);
    target.fpiRangeNeedTv = Utils.findRequiredViewAsType(source, R.id.fpi_range_need_tv, "field 'fpiRangeNeedTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local first, so that clearing this.target does not lose the activity
    // whose fields are reset below.
    FinderProjectInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated call fails at the check above instead of
    // repeating the work.
    this.target = null;

    // After these assignments any code in the activity that still touches these fields gets null,
    // so view work must not run after unbind.
    target.finderProInfoBack = null;
    target.finderProInfoEt = null;
    target.finderProStartTv = null;
    target.finderProStart = null;
    target.finderProEndTv = null;
    target.finderProEnd = null;
    target.finderProPositionTv = null;
    target.finderProLocateIv = null;
    target.finderProTypeTv = null;
    target.finderProTypeIv = null;
    target.finderProSizeTv = null;
    target.finderProSizeIv = null;
    target.finderProServeRangeTv = null;
    target.finderProServeRangeIv = null;
    target.finderYezhuEt = null;
    target.finderShejiEt = null;
    target.finderGuanliEt = null;
    target.finderProjectInfoTv = null;
    target.finderProjectInfoRl = null;
    target.finderProPositionEt = null;
    target.fpiAddressNeedTv = null;
    target.fpiTypeNeedTv = null;
    target.fpiSizeNeedTv = null;
    target.fpiRangeNeedTv = null;

    // Each listener is removed because it captures the activity; without this a view that outlives
    // the activity would keep it reachable. All eleven kept views must be non-null here, which
    // holds only because the constructor finished.
    view2131296832.setOnClickListener(null);
    view2131296832 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}

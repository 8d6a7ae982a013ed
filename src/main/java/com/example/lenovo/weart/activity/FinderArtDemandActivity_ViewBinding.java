/*
 * Connects FinderArtDemandActivity's annotated fields and click handler to the inflated layout.
 * Every field is found by id with a required lookup and cast to its declared type. Four views
 * forward clicks to onViewClicked through debouncing listeners: the type label, the type icon, the
 * save button and the back view. The first three are also bound fields, so each is fetched once,
 * stored in its field and kept for unbinding; the back view is kept only for its listener. unbind
 * is a one-time teardown: it drops the target, nulls each of the ten bound fields and detaches the
 * four listeners. A second call fails instead of repeating the work.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class FinderArtDemandActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set until unbind.
   */
  private FinderArtDemandActivity target;

  /**
   * The four views kept here are the ones with listeners, held only so unbind can detach them.
   */
  private View view2131296809;

  private View view2131296812;

  private View view2131296807;

  private View view2131296803;

  @UiThread
  public FinderArtDemandActivity_ViewBinding(FinderArtDemandActivity target) {
    // Uses the activity window's decor view as the root that every id is looked up from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinderArtDemandActivity_ViewBinding(final FinderArtDemandActivity target, View source) {
    this.target = target;

    View view;
    // Fetched once, then cast for the field and given a listener. The type label and the type icon
    // both reach onViewClicked, where they share one branch that opens the type screen.
    view = Utils.findRequiredView(source, R.id.finder_art_type, "field 'finderArtType' and method 'onViewClicked'");
    target.finderArtType = Utils.castView(view, R.id.finder_art_type, "field 'finderArtType'", TextView.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_art_type_iv, "field 'finderArtTypeIv' and method 'onViewClicked'");
    target.finderArtTypeIv = Utils.castView(view, R.id.finder_art_type_iv, "field 'finderArtTypeIv'", ImageView.class);
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finderArtNumberEt = Utils.findRequiredViewAsType(source, R.id.finder_art_number_et, "field 'finderArtNumberEt'", EditText.class);
    target.finderArtStyle = Utils.findRequiredViewAsType(source, R.id.finder_art_style, "field 'finderArtStyle'", EditText.class);
    target.finderArtExtra = Utils.findRequiredViewAsType(source, R.id.finder_art_extra, "field 'finderArtExtra'", EditText.class);
    view = Utils.findRequiredView(source, R.id.finder_art_save_tv, "field 'finderArtSaveTv' and method 'onViewClicked'");
    target.finderArtSaveTv = Utils.castView(view, R.id.finder_art_save_tv, "field 'finderArtSaveTv'", TextView.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fadSizeEt = Utils.findRequiredViewAsType(source, R.id.fad_size_et, "field 'fadSizeEt'", EditText.class);
    target.fadTypeNeedTv = Utils.findRequiredViewAsType(source, R.id.fad_type_need_tv, "field 'fadTypeNeedTv'", TextView.class);
    target.fadNoNeedTv = Utils.findRequiredViewAsType(source, R.id.fad_no_need_tv, "field 'fadNoNeedTv'", TextView.class);
    target.fadSizeNeedTv = Utils.findRequiredViewAsType(source, R.id.fad_size_need_tv, "field 'fadSizeNeedTv'", TextView.class);
    // The back view has no bound field, so only its listener is attached and kept.
    view = Utils.findRequiredView(source, R.id.finder_art_demand_back, "method 'onViewClicked'");
    view2131296803 = view;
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
    FinderArtDemandActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finderArtType = null;
    target.finderArtTypeIv = null;
    target.finderArtNumberEt = null;
    target.finderArtStyle = null;
    target.finderArtExtra = null;
    target.finderArtSaveTv = null;
    target.fadSizeEt = null;
    target.fadTypeNeedTv = null;
    target.fadNoNeedTv = null;
    target.fadSizeNeedTv = null;

    // Listeners are removed from the kept views so that they no longer reach the activity after
    // unbinding.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
  }
}

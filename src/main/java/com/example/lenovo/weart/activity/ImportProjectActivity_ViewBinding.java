/*
 * Connects ImportProjectActivity's annotated fields and its onViewClicked handler to a view tree.
 * The constructor fetches each required view and assigns ten activity fields. Six of those views
 * get a debouncing listener that passes the clicked view to onViewClicked, and they are also held
 * privately. unbind reverses this once, nulling the fields and detaching the six listeners.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class ImportProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what makes a second unbind call throw.
   */
  private ImportProjectActivity target;

  /**
   * Held only so unbind can detach the listener set on this view. The five View fields after it
   * serve the same purpose.
   */
  private View view2131296966;

  private View view2131296958;

  private View view2131296957;

  private View view2131296964;

  private View view2131296960;

  private View view2131296967;

  /**
   * Uses the window's decor view as the search root, so the activity's setContentView must already
   * have run.
   */
  @UiThread
  public ImportProjectActivity_ViewBinding(ImportProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it. The activity therefore stays
   * reachable from these views until unbind detaches the listeners.
   */
  @UiThread
  public ImportProjectActivity_ViewBinding(final ImportProjectActivity target, View source) {
    this.target = target;

    View view;
    // Fetched once as a View, so one reference serves as the cast field value, the click target
    // and the copy kept for unbind. A missing id or wrong view type throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.import_search_iv, "field 'importSearchIv' and method 'onViewClicked'");
    target.importSearchIv = Utils.castView(view, R.id.import_search_iv, "field 'importSearchIv'", ImageView.class);
    view2131296966 = view;
    // The debouncing listener ignores clicks that arrive before the re-enable posted by an earlier
    // click has run, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener. The clear icon's click empties it through onViewClicked.
    target.importSearchEt = Utils.findRequiredViewAsType(source, R.id.import_search_et, "field 'importSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.import_clear_iv, "field 'importClearIv' and method 'onViewClicked'");
    target.importClearIv = Utils.castView(view, R.id.import_clear_iv, "field 'importClearIv'", ImageView.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.import_back_rl, "field 'importBackRl' and method 'onViewClicked'");
    target.importBackRl = Utils.castView(view, R.id.import_back_rl, "field 'importBackRl'", RelativeLayout.class);
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.import_publist_tv, "field 'importPublistTv' and method 'onViewClicked'");
    target.importPublistTv = Utils.castView(view, R.id.import_publist_tv, "field 'importPublistTv'", TextView.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.importPublishTab = Utils.findRequiredViewAsType(source, R.id.import_publish_tab, "field 'importPublishTab'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.import_draft_tv, "field 'importDraftTv' and method 'onViewClicked'");
    target.importDraftTv = Utils.castView(view, R.id.import_draft_tv, "field 'importDraftTv'", TextView.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.importDraftTab = Utils.findRequiredViewAsType(source, R.id.import_draft_tab, "field 'importDraftTab'", RelativeLayout.class);
    // Only the pager reference is bound here. Its adapter and page listener are set afterwards by
    // the activity's initFragments.
    target.importProjectVp = Utils.findRequiredViewAsType(source, R.id.import_project_vp, "field 'importProjectVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.import_tv, "field 'importTv' and method 'onViewClicked'");
    target.importTv = Utils.castView(view, R.id.import_tv, "field 'importTv'", TextView.class);
    view2131296967 = view;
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
    ImportProjectActivity target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all ten activity fields, so later activity code sees null rather than views from a
    // finished layout.
    target.importSearchIv = null;
    target.importSearchEt = null;
    target.importClearIv = null;
    target.importBackRl = null;
    target.importPublistTv = null;
    target.importPublishTab = null;
    target.importDraftTv = null;
    target.importDraftTab = null;
    target.importProjectVp = null;
    target.importTv = null;

    // Detaching each listener drops the anonymous object and the activity it captured, so the
    // views stop referencing the activity.
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}

/*
 * Attaches the views of a WMDraftFragment layout to the fragment's fields and sends clicks on
 * three of them, wmdDeleteTv, wmdPublishTv and draftImportTv, to the fragment's single
 * onViewClicked method. The constructor finds each view by id in the given root and casts it. The
 * clickable views are also kept here, so that unbind can remove their listeners and then null
 * every bound field.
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

public class WMDraftFragment_ViewBinding implements Unbinder {
  private WMDraftFragment target;

  /**
   * Held only so that unbind can clear its listener; the next two fields do the same for
   * wmdPublishTv and draftImportTv.
   */
  private View view2131297645;

  private View view2131297646;

  private View view2131296725;

  /**
   * Runs on the main thread; any id missing from source, or one bound to a view of another class,
   * makes the lookup throw.
   */
  @UiThread
  public WMDraftFragment_ViewBinding(final WMDraftFragment target, View source) {
    this.target = target;

    View view;
    target.wmDraftRv = Utils.findRequiredViewAsType(source, R.id.wm_draft_rv, "field 'wmDraftRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wmd_delete_tv, "field 'wmdDeleteTv' and method 'onViewClicked'");
    target.wmdDeleteTv = Utils.castView(view, R.id.wmd_delete_tv, "field 'wmdDeleteTv'", TextView.class);
    view2131297645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call one handler with the clicked view, so the fragment must
        // tell them apart by that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wmd_publish_tv, "field 'wmdPublishTv' and method 'onViewClicked'");
    target.wmdPublishTv = Utils.castView(view, R.id.wmd_publish_tv, "field 'wmdPublishTv'", TextView.class);
    view2131297646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wmdraftMultiButton = Utils.findRequiredViewAsType(source, R.id.wmdraft_multi_button, "field 'wmdraftMultiButton'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.draft_import_tv, "field 'draftImportTv' and method 'onViewClicked'");
    target.draftImportTv = Utils.castView(view, R.id.draft_import_tv, "field 'draftImportTv'", TextView.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.importDrafyLayout = Utils.findRequiredViewAsType(source, R.id.import_drafy_layout, "field 'importDrafyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WMDraftFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wmDraftRv = null;
    target.wmdDeleteTv = null;
    target.wmdPublishTv = null;
    target.wmdraftMultiButton = null;
    target.draftImportTv = null;
    target.importDrafyLayout = null;

    // Detaching each listener drops its captured reference to the fragment before the view field
    // here is cleared.
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
    view2131297646.setOnClickListener(null);
    view2131297646 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
  }
}

/*
 * Binds ImportDraftFragment's single RecyclerView field from its inflated layout and nulls it
 * again on unbind.
 */
package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class ImportDraftFragment_ViewBinding implements Unbinder {
  private ImportDraftFragment target;

  @UiThread
  public ImportDraftFragment_ViewBinding(ImportDraftFragment target, View source) {
    this.target = target;

    target.draftWorkRv = Utils.findRequiredViewAsType(source, R.id.draft_work_rv, "field 'draftWorkRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target before the field so that a second call throws instead of clearing things
    // twice.
    ImportDraftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.draftWorkRv = null;
  }
}

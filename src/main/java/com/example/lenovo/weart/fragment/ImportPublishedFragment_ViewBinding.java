/*
 * Binds ImportPublishedFragment's one RecyclerView field from the inflated layout and clears it on
 * unbind.
 */
package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class ImportPublishedFragment_ViewBinding implements Unbinder {
  private ImportPublishedFragment target;

  @UiThread
  public ImportPublishedFragment_ViewBinding(ImportPublishedFragment target, View source) {
    this.target = target;

    target.publishedWorkRv = Utils.findRequiredViewAsType(source, R.id.published_work_rv, "field 'publishedWorkRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is nulled first, so a repeated unbind throws IllegalStateException.
    ImportPublishedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishedWorkRv = null;
  }
}

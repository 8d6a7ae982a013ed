/*
 * Binds TestActivity's RecyclerView and TextView fields from the layout in the constructor and
 * nulls them in unbind, which may run only once.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Uses the decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if either id is missing or has another type.
    target.publishWorkImgsRv = Utils.findRequiredViewAsType(source, R.id.publish_work_imgs_rv, "field 'publishWorkImgsRv'", RecyclerView.class);
    target.dragDeleteTv = Utils.findRequiredViewAsType(source, R.id.drag_delete_tv, "field 'dragDeleteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishWorkImgsRv = null;
    target.dragDeleteTv = null;
  }
}

/*
 * Sets BigPicActivity's abpVp field to the ImageViewPager found in its layout, and unbind sets it
 * back to null. unbind may run only once; a second call finds target null and throws.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.view.ImageViewPager;

public class BigPicActivity_ViewBinding implements Unbinder {
    private BigPicActivity target;

    @UiThread
    public BigPicActivity_ViewBinding(BigPicActivity target) {
        // Looks under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BigPicActivity_ViewBinding(BigPicActivity target, View source) {
        this.target = target;

        target.abpVp = Utils.findRequiredViewAsType(source, R.id.abp_vp, "field 'abpVp'", ImageViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BigPicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.abpVp = null;
    }
}

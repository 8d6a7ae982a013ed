/*
 * Connects PMpublishedFragment to its layout. The constructor looks up the list and the delete bar
 * by id, stores them in the fragment's fields, and routes clicks on the delete bar to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener. It can
 * run only once: a second call throws IllegalStateException.
 */
package com.example.lenovo.weart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class PMpublishedFragment_ViewBinding implements Unbinder {
    private PMpublishedFragment target;

    /**
     * Kept so unbind can remove the click listener from the delete bar.
     */
    private View view2131297296;

    @UiThread
    public PMpublishedFragment_ViewBinding(final PMpublishedFragment target, View source) {
        this.target = target;

        View view;
        target.pmPubRv = Utils.findRequiredViewAsType(source, R.id.pm_pub_rv, "field 'pmPubRv'", RecyclerView.class);
        // A required lookup fails if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.pmp_delete_layout, "field 'pmpDeleteLayout' and method 'onViewClicked'");
        target.pmpDeleteLayout = Utils.castView(view, R.id.pmp_delete_layout, "field 'pmpDeleteLayout'", RelativeLayout.class);
        view2131297296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PMpublishedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pmPubRv = null;
        target.pmpDeleteLayout = null;

        view2131297296.setOnClickListener(null);
        view2131297296 = null;
    }
}

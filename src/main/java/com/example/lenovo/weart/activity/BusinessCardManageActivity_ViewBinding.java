/*
 * Sets BusinessCardManageActivity's businesscardRv and businesscardAddRl fields from its layout.
 * It also sends clicks on the add view and on businesscard_manage_rl to onViewClicked through
 * debouncing listeners. Both clickable views are kept here so that unbind can detach their
 * listeners. unbind then sets the activity's fields to null, and it throws if called a second
 * time.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BusinessCardManageActivity_ViewBinding implements Unbinder {
    private BusinessCardManageActivity target;

    private View view2131296602;
    private View view2131296603;

    @UiThread
    public BusinessCardManageActivity_ViewBinding(BusinessCardManageActivity target) {
        // Looks under the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessCardManageActivity_ViewBinding(final BusinessCardManageActivity target, View source) {
        this.target = target;

        View view;
        target.businesscardRv = Utils.findRequiredViewAsType(source, R.id.businesscard_rv, "field 'businesscardRv'", SwipeMenuRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.businesscard_add_rl, "field 'businesscardAddRl' and method 'onViewClicked'");
        target.businesscardAddRl = Utils.castView(view, R.id.businesscard_add_rl, "field 'businesscardAddRl'", RelativeLayout.class);
        view2131296602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view gets only a click listener and has no field in the activity, so this class
        // holds the only reference to it.
        view = Utils.findRequiredView(source, R.id.businesscard_manage_rl, "method 'onViewClicked'");
        view2131296603 = view;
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
        BusinessCardManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // target was cleared just above, so a repeated unbind throws before reaching these lines.
        target.businesscardRv = null;
        target.businesscardAddRl = null;

        // Detaching the listeners means that later clicks on views still on screen no longer reach
        // the activity.
        view2131296602.setOnClickListener(null);
        view2131296602 = null;
        view2131296603.setOnClickListener(null);
        view2131296603 = null;
    }
}

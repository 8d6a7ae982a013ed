/*
 * Connects a HomeShowActivity to its layout. The constructor looks up each required view by id and
 * casts it into the matching activity field. It attaches debounced click listeners that all
 * forward to the one target.onViewClicked(View), so that method must tell clicks apart by the view
 * passed in. Views with listeners are also kept in this object's own fields so unbind can detach
 * them. Binding runs on the UI thread once the layout is set, and unbind may run only once.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class HomeShowActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, and a null value is how a repeated unbind call is detected.
     */
    private HomeShowActivity target;

    /**
     * Each view field here holds a view that got a click listener, so unbind can remove it; two of
     * them have no matching activity field and are reachable only through this object.
     */
    private View view2131296937;

    private View view2131296939;

    private View view2131296936;

    private View view2131296365;

    private View view2131296940;
    private View view2131296949;
    private View view2131296950;


    @UiThread
    public HomeShowActivity_ViewBinding(HomeShowActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeShowActivity_ViewBinding(final HomeShowActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not the given class,
        // and the quoted text names the field in that error.
        target.homeshowVp = Utils.findRequiredViewAsType(source, R.id.homeshow_vp, "field 'homeshowVp'", ViewPager.class);
        // A view that is both a field and a click target is looked up once, cast for the field,
        // then reused to attach the listener.
        view = Utils.findRequiredView(source, R.id.homeshow_left_arrow, "field 'homeshowLeftArrow' and method 'onViewClicked'");
        target.homeshowLeftArrow = Utils.castView(view, R.id.homeshow_left_arrow, "field 'homeshowLeftArrow'", ImageView.class);
        view2131296937 = view;
        // The debouncing listener ignores a click that arrives in quick succession after another,
        // so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.homeshow_right_arrow, "field 'homeshowRightArrow' and method 'onViewClicked'");
        target.homeshowRightArrow = Utils.castView(view, R.id.homeshow_right_arrow, "field 'homeshowRightArrow'", ImageView.class);
        view2131296939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hsCityFilterRv = Utils.findRequiredViewAsType(source, R.id.hs_city_filter_rv, "field 'hsCityFilterRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.hs_filter_reset, "field 'hsFilterReset' and method 'onViewClicked'");
        target.hsFilterReset = Utils.castView(view, R.id.hs_filter_reset, "field 'hsFilterReset'", TextView.class);
        view2131296949 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hs_fitler_complete, "field 'hsFitlerComplete' and method 'onViewClicked'");
        target.hsFitlerComplete = Utils.castView(view, R.id.hs_fitler_complete, "field 'hsFitlerComplete'", TextView.class);
        view2131296950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.homeShowDrawer = Utils.findRequiredViewAsType(source, R.id.home_show_drawer, "field 'homeShowDrawer'", DrawerLayout.class);
        target.homeshowRightIv = Utils.findRequiredViewAsType(source, R.id.homeshow_right_iv, "field 'homeshowRightIv'", ImageView.class);
        target.drawerTitle = Utils.findRequiredViewAsType(source, R.id.drawer_title, "field 'drawerTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ahs_customservice_layout, "field 'ahsCustomserviceLayout' and method 'onViewClicked'");
        target.ahsCustomserviceLayout = Utils.castView(view, R.id.ahs_customservice_layout, "field 'ahsCustomserviceLayout'", RelativeLayout.class);
        view2131296365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view and the right button are bound only for clicks; the activity keeps no
        // field for them.
        view = Utils.findRequiredView(source, R.id.homeshow_back, "method 'onViewClicked'");
        view2131296936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.homeshow_right_button, "method 'onViewClicked'");
        view2131296940 = view;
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
        HomeShowActivity target = this.target;
        // A second unbind reaches this throw because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so this binding keeps no reference to the activity
        // afterward.
        this.target = null;

        // Nulling the activity's view fields lets the views be released even if the activity
        // object lives on.
        target.homeshowVp = null;
        target.homeshowLeftArrow = null;
        target.homeshowRightArrow = null;
        target.hsCityFilterRv = null;
        target.hsFilterReset = null;
        target.hsFitlerComplete = null;
        target.homeShowDrawer = null;
        target.homeshowRightIv = null;
        target.drawerTitle = null;
        target.ahsCustomserviceLayout = null;

        // Removing each listener stops the anonymous classes, which capture target, from keeping
        // the activity reachable through its views.
        view2131296937.setOnClickListener(null);
        view2131296937 = null;
        view2131296939.setOnClickListener(null);
        view2131296939 = null;
        view2131296949.setOnClickListener(null);
        view2131296949 = null;
        view2131296950.setOnClickListener(null);
        view2131296950 = null;
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131296936.setOnClickListener(null);
        view2131296936 = null;
        view2131296940.setOnClickListener(null);
        view2131296940 = null;
    }
}

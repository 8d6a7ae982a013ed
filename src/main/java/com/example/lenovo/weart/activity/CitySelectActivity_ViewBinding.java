/*
 * Connects each view of CitySelectActivity's layout to the matching activity field and sends
 * clicks on the search, clear, back and refresh views to onViewClicked. Each lookup is required
 * and throws if the id is absent, and its message string names the field and method involved. The
 * four clickable views are also stored here so that unbind can remove their listeners after it
 * clears the activity's fields.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.view.CustomSideBar;

public class CitySelectActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private CitySelectActivity target;

    @UiThread
    public CitySelectActivity_ViewBinding(CitySelectActivity target) {
        // The decor view is the root of the activity's window, so every id from setContentView
        // lies beneath it; this must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
        this.target = target;

        View view;
        // Looks up the view and casts it in two steps, keeping the untyped view for the listener
        // and for unbind.
        view = Utils.findRequiredView(source, R.id.city_search_iv, "field 'citySearchIv' and method 'onViewClicked'");
        target.citySearchIv = Utils.castView(view, R.id.city_search_iv, "field 'citySearchIv'", ImageView.class);
        citySearchIvView = view;
        // The debouncing listener ignores a click that comes too soon after the one before it, so
        // a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in a single call and are not kept in
        // this class.
        target.citySearchEt = Utils.findRequiredViewAsType(source, R.id.city_search_et, "field 'citySearchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.city_clear_iv, "field 'cityClearIv' and method 'onViewClicked'");
        target.cityClearIv = Utils.castView(view, R.id.city_clear_iv, "field 'cityClearIv'", ImageView.class);
        cityClearIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.city_back_rl, "field 'cityBackRl' and method 'onViewClicked'");
        target.cityBackRl = Utils.castView(view, R.id.city_back_rl, "field 'cityBackRl'", RelativeLayout.class);
        cityBackRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.locateCityTv =
                Utils.findRequiredViewAsType(source, R.id.locate_city_tv, "field 'locateCityTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.locate_refresh_iv, "field 'locateRefreshIv' and method 'onViewClicked'");
        target.locateRefreshIv = Utils.castView(view, R.id.locate_refresh_iv, "field 'locateRefreshIv'", ImageView.class);
        locateRefreshIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hotCityRv = Utils.findRequiredViewAsType(source, R.id.hot_city_rv, "field 'hotCityRv'", RecyclerView.class);
        target.cityList = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'cityList'", RecyclerView.class);
        target.customSideBar = Utils.findRequiredViewAsType(source, R.id.custom_side_bar, "field 'customSideBar'", CustomSideBar.class);
        target.selectCharTv = Utils.findRequiredViewAsType(source, R.id.select_char_tv, "field 'selectCharTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CitySelectActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding counts as released even if a later step
        // fails.
        this.target = null;

        // Drops the activity's view references so they do not outlive the binding.
        target.citySearchIv = null;
        target.citySearchEt = null;
        target.cityClearIv = null;
        target.cityBackRl = null;
        target.locateCityTv = null;
        target.locateRefreshIv = null;
        target.hotCityRv = null;
        target.cityList = null;
        target.customSideBar = null;
        target.selectCharTv = null;

        // Removes each listener so these views no longer call back into the activity.
        citySearchIvView.setOnClickListener(null);
        citySearchIvView = null;
        cityClearIvView.setOnClickListener(null);
        cityClearIvView = null;
        cityBackRlView.setOnClickListener(null);
        cityBackRlView = null;
        locateRefreshIvView.setOnClickListener(null);
        locateRefreshIvView = null;
    }

    /**
     * Kept only so that unbind can detach the click listeners from these four views.
     */
    private View citySearchIvView;
    private View cityClearIvView;
    private View cityBackRlView;
    private View locateRefreshIvView;
}

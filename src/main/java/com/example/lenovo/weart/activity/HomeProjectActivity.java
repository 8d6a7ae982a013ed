/*
 * Fetches the home project list once and wraps each project in a HomeProjectFragment page.
 * panelStateList is kept parallel to fragmentList, one entry per page, and refreshArrows reads it
 * for the shown page. Each fragment reports its panel slide offset through a listener that records
 * the state at its own index and, if that page is showing, refreshes the arrows; selecting a page
 * refreshes them too. The arrow buttons move the pager one page with animation.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseImageInFragmentActivity;
import com.example.lenovo.weart.bean.HomeProjectBean;
import com.example.lenovo.weart.fragment.CustomFragmentPagerAdapter;
import com.example.lenovo.weart.fragment.HomeProjectFragment;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Sp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Pages through the home projects, one HomeProjectFragment per project. The arrows step between
 * pages and hide while a page's panel is slid up. The top-right button opens
 * CustomerProjectPreviewActivity, the filterable list of the projects that works can join.
 */
public class HomeProjectActivity extends BaseImageInFragmentActivity {
    @BindView(R.id.ahp_vp)
    ViewPager ahpVp;
    @BindView(R.id.ahp_left_arrow)
    ImageView ahpLeftArrow;
    @BindView(R.id.ahp_right_arrow)
    ImageView ahpRightArrow;
    @BindView(R.id.ahp_preview_layout)
    RelativeLayout ahpPreviewLayout;

    /**
     * Built over fragmentList before any data arrives; pages appear when the response appends
     * fragments and notifies it.
     */
    private CustomFragmentPagerAdapter mAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * One panel state per page, 0 for down and 1 for up, indexed like fragmentList.
     */
    private List<Integer> panelStateList = new ArrayList<>();

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_project);
        ButterKnife.bind(this);
        // The pager and adapter must exist before getNetData's answer, which appends to the list
        // and notifies the adapter.
        initViewPager();
        getNetData();
    }

    private void initViewPager() {
        mAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        ahpVp.setAdapter(mAdapter);
        ahpVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                refreshArrows(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * With the page's panel down, the left arrow shows off the first page, the right arrow off the
     * last page, and the preview button always. With the panel up all three hide.
     */
    private void refreshArrows(int position) {
        // Needs an entry in panelStateList for position, so it may only run after the pages are
        // added. With three pages and the panel down, page 0 hides the left arrow and page 2 hides
        // the right one; page 1 shows both.
        boolean panelDown = panelStateList.get(position) == 0;
        ahpLeftArrow.setVisibility(panelDown && position != 0 ? View.VISIBLE : View.GONE);
        ahpRightArrow.setVisibility(panelDown && position != fragmentList.size() - 1 ? View.VISIBLE : View.GONE);
        ahpPreviewLayout.setVisibility(panelDown ? View.VISIBLE : View.GONE);
    }

    private void getNetData() {
        Observable<ResponseEntity<List<HomeProjectBean>>> observable = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .getHomeProList(Sp.getSp("user").get("token"));
        RtHttp.with(this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<List<HomeProjectBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<HomeProjectBean>> response) {
                        List<HomeProjectBean> list = response.getData();
                        // Without projects the pager and both arrows are hidden; the preview
                        // button stays.
                        if (list == null || list.size() == 0) {
                            ahpVp.setVisibility(View.GONE);
                            ahpLeftArrow.setVisibility(View.GONE);
                            ahpRightArrow.setVisibility(View.GONE);
                            return;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", list.get(i));
                            HomeProjectFragment fragment = HomeProjectFragment.newInstance(bundle);
                            panelStateList.add(0);
                            // Read before the fragment is appended, so index is the fragment's own
                            // slot, matching the 0 just added to panelStateList.
                            final int index = fragmentList.size();
                            fragment.setChildFragPanelListener(new HomeProjectFragment.ChildFragPanelStateListener() {
                                @Override
                                public void stateChange(float slideOffset) {
                                    // More than halfway open counts as up.
                                    panelStateList.set(index, slideOffset > 0.5 ? 1 : 0);
                                    // Pages that are not shown only record their state;
                                    // onPageSelected applies it when they are reached.
                                    if (index == ahpVp.getCurrentItem()) {
                                        refreshArrows(index);
                                    }
                                }
                            });
                            fragmentList.add(fragment);
                        }
                        mAdapter.notifyDataSetChanged();
                        // ViewPager does not call onPageSelected for the first page shown, so the
                        // arrows are set here for it.
                        refreshArrows(ahpVp.getCurrentItem());
                    }
                }));
    }

    @OnClick({R.id.ahp_back, R.id.ahp_left_arrow, R.id.ahp_right_arrow, R.id.ahp_preview_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ahp_back:
                finish();
                break;
            case R.id.ahp_left_arrow:
                // The left arrow is hidden on the first page, and setCurrentItem clamps positions
                // outside the page range.
                ahpVp.setCurrentItem(ahpVp.getCurrentItem() - 1, true);
                break;
            case R.id.ahp_right_arrow:
                // The right arrow is hidden on the last page, so this step stays within the pages
                // the adapter holds.
                ahpVp.setCurrentItem(ahpVp.getCurrentItem() + 1, true);
                break;
            case R.id.ahp_preview_layout:
                startActivity(new Intent(this, CustomerProjectPreviewActivity.class));
                break;
        }
    }
}

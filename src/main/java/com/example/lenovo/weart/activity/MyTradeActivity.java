/*
 * Two-page screen that holds a tickets fragment and an order list fragment in a ViewPager, under a
 * tab header. The selected tab's row is visible and its label is white. Swiping and tapping a
 * label both go through switchTab, which hides both rows, grays both labels, then shows and
 * whitens the one at the given index. The row array, label array and fragment list share the same
 * order, index 0 for tickets and 1 for orders, and switchTab relies on this.
 */
package com.example.lenovo.weart.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.fragment.CustomFragmentPagerAdapter;
import com.example.lenovo.weart.fragment.MyOrderListFragment;
import com.example.lenovo.weart.fragment.MyTicketsFragment;

import java.util.ArrayList;
import java.util.List;

public class MyTradeActivity extends BaseGrayStatusActivity {


    @BindView(R.id.publish_work_back)
    ImageView publishWorkBack;
    @BindView(R.id.my_ticket_rl)
    RelativeLayout myTicketRl;
    @BindView(R.id.my_order_list_rl)
    RelativeLayout myOrderListRl;
    @BindView(R.id.my_ticket_tv)
    TextView myTicketTv;
    @BindView(R.id.my_orderlist_tv)
    TextView myOrderlistTv;
    @BindView(R.id.my_trade_vp)
    ViewPager myTradeVp;

    /**
     * Parallel to mTextArray and mFragments: entry i in each belongs to page i.
     */
    private RelativeLayout[] mArray;
    private TextView[] mTextArray;
    private CustomFragmentPagerAdapter mPagerAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private MyTicketsFragment myTicketsFragment;
    private MyOrderListFragment myOrderListFragment;

    @Override
    protected void initVariables() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trade);
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        // Built after ButterKnife.bind in onCreate, so the arrays hold the bound views and not
        // nulls.
        mArray = new RelativeLayout[]{myTicketRl, myOrderListRl};
        mTextArray = new TextView[]{myTicketTv, myOrderlistTv};
        myTicketsFragment = MyTicketsFragment.newInstance();
        myOrderListFragment = MyOrderListFragment.newInstance();
        mFragments.add(myTicketsFragment);
        mFragments.add(myOrderListFragment);
        mPagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        myTradeVp.setAdapter(mPagerAdapter);
        // Only onPageSelected acts, so the header follows any page change, whether from a swipe or
        // from setCurrentItem.
        myTradeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * position must be 0 or 1, or the array access throws. switchTab is not called at startup, so
     * the header keeps its layout look until a page is selected.
     */
    private void switchTab(int position) {
        for (RelativeLayout rl : mArray) {
            rl.setVisibility(View.GONE);
        }
        for (TextView tv : mTextArray) {
            tv.setTextColor(getResources().getColor(R.color.gray_666666));
        }
        mArray[position].setVisibility(View.VISIBLE);
        mTextArray[position].setTextColor(Color.WHITE);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.my_ticket_tv, R.id.my_orderlist_tv, R.id.my_trade_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_ticket_tv:
                // switchTab is also called directly because setCurrentItem on the page already
                // shown does not fire onPageSelected.
                switchTab(0);
                myTradeVp.setCurrentItem(0);
                break;
            case R.id.my_orderlist_tv:
                switchTab(1);
                myTradeVp.setCurrentItem(1);
                break;
            // The title row closes the screen.
            case R.id.my_trade_title:
                finish();
                break;
        }
    }
}

/*
 * Hosts a two-page ViewPager under a custom tab header: page 0 is a WangArtWorkFragment with a
 * search bar and a select/cancel toggle, and page 1 is a WantArtWishFragment. Each tab is a
 * RelativeLayout indicator paired with a TextView, and switchTab shows one indicator and whitens
 * its text, whether the change came from a swipe or a tap. Keywords from the keyboard's search
 * action or the search icon are trimmed and passed to page 0's refreshList. Page 0 can move the
 * pager to page 1 through its CommitCallback. The status bar is recoloured with dark content when
 * the view is created and whenever the fragment is shown again.
 */
package com.example.lenovo.weart.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.lenovo.weart.R;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class FindArtFragment extends Fragment {
    @BindView(R.id.findart_wish_work_tv)
    TextView findartWishWorkTv;
    @BindView(R.id.findart_wish_work_title_rl)
    RelativeLayout findartWishWorkTitleRl;
    @BindView(R.id.findart_wish_list_tv)
    TextView findartWishListTv;
    @BindView(R.id.findart_wish_list_title_rl)
    RelativeLayout findartWishListTitleRl;
    @BindView(R.id.findart_wish_vp)
    ViewPager findartWishVp;
    @BindView(R.id.ffa_multi_tv)
    TextView ffaMultiTv;
    @BindView(R.id.findadd_want_cancle_rl)
    RelativeLayout findaddWantCancleRl;
    /**
     * Whether page 0 is in selection mode; the cancel/select button toggles it and passes it to
     * reselect.
     */
    private boolean isFilter;
    @BindView(R.id.findart_want_search_et)
    EditText findartWantSearchEt;
    @BindView(R.id.findadd_want_clear_iv)
    ImageView findaddWantClearIv;
    @BindView(R.id.findart_want_search_iv)
    ImageView findartWantSearchIv;
    @BindView(R.id.want_findart_search_layout)
    LinearLayout wantFindartSearchLayout;
    Unbinder unbinder;

    private WangArtWorkFragment wangArtWorkFragment;//想要买的作品
    private WantArtWishFragment wantArtWishFragment;//悬赏许愿

    private List<Fragment> mFragments = new ArrayList<>();
    private CustomFragmentPagerAdapter mPagerAdapter;
    private RelativeLayout[] mArray;//存放tablayout的数组
    private TextView[] mTextArray;//存放文字的数组

    public FindArtFragment() {
        // Required empty public constructor
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only reshowing applies the colours, since a fragment that was hidden and then shown
        // keeps its view and onCreateView does not run again.
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.gray_bg), 0);
            //变为黑色
            StatusBarUtil.setLightMode(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.gray_bg), 0);
        //变为黑色
        StatusBarUtil.setLightMode(getActivity());
        View view = inflater.inflate(R.layout.fragment_find_art, container, false);
        unbinder = ButterKnife.bind(this, view);
        initEdittext();
        initViewPager();
        return view;
    }

    private void initViewPager() {
        mArray = new RelativeLayout[]{findartWishWorkTitleRl, findartWishListTitleRl};
        mTextArray = new TextView[]{findartWishWorkTv, findartWishListTv};

        WangArtWorkFragment.CommitCallback callback = new WangArtWorkFragment.CommitCallback() {
            @Override
            public void callback() {
                findartWishVp.setCurrentItem(1);
            }
        };
        // The fragment can outlive its view, so the page list is built only once. On that first
        // build, pages the child FragmentManager already holds, as after a state restore, are
        // reused instead of being added again.
        if (mFragments.isEmpty()) {
            wangArtWorkFragment = findRestoredPage(WangArtWorkFragment.class);
            if (wangArtWorkFragment == null) {
                wangArtWorkFragment = WangArtWorkFragment.newInstance();
            }
            wantArtWishFragment = findRestoredPage(WantArtWishFragment.class);
            if (wantArtWishFragment == null) {
                wantArtWishFragment = WantArtWishFragment.newInstance();
            }
            mFragments.add(wangArtWorkFragment);
            mFragments.add(wantArtWishFragment);
        }
        // Set on every view creation, including when the pages are reused.
        wangArtWorkFragment.setCallbackListener(callback);
        mPagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        findartWishVp.setAdapter(mPagerAdapter);
        findartWishVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach here as well as taps, so the header and keyboard follow every page
                // change.
                switchTab(position);
                hideSoftInputMethod();
                if (position == 0) {
                    wantFindartSearchLayout.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the search bar's space in the layout.
                    wantFindartSearchLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInputMethod() {
        // Any view in the window gives the token needed to close the keyboard.
        InputMethodManager imm = (InputMethodManager) ffaMultiTv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(ffaMultiTv.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 切换tab
     */
    private void switchTab(int position) {
        // position must be 0 or 1, the indexes of mArray and mTextArray, which initViewPager fills
        // in page order.
        for (RelativeLayout layout : mArray) {
            layout.setVisibility(View.GONE);
        }
        for (TextView textView : mTextArray) {
            textView.setTextColor(getResources().getColor(R.color.gray_666666));
        }
        mArray[position].setVisibility(View.VISIBLE);
        mTextArray[position].setTextColor(Color.WHITE);
    }


    /**
     * 初始化搜索栏
     */
    private void initEdittext() {
        findartWantSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // This check uses the trimmed text, so whitespace-only input is treated as
                    // empty.
                    if (TextUtils.isEmpty(findartWantSearchEt.getText().toString().trim())) {
                        Toast.makeText(getActivity(), "请输入关键字", Toast.LENGTH_SHORT).show();
                    } else {
                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService
                                (Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        // Unlike the search icon, this path also closes the keyboard before
                        // refreshing page 0.
                        wangArtWorkFragment.refreshList(findartWantSearchEt.getText().toString()
                                .trim());
                    }
                    // The search action is consumed whether or not a keyword was given; other
                    // actions return false so they get their default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, including those that hideSoftInputMethod and
        // onViewClicked use.
        unbinder.unbind();
    }

    @OnClick({R.id.findadd_want_cancle_rl, R.id.findadd_want_clear_iv, R.id.findart_want_search_iv,
            R.id.findart_wish_work_tv, R.id.findart_wish_list_tv, R.id.want_findart_search_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.findadd_want_cancle_rl:
                // Flips isFilter, shows 取消 while selection is on and 选择 while it is off, and
                // passes the new state to page 0.
                if (isFilter) {
                    ffaMultiTv.setText("选择");
                    isFilter = false;
                    wangArtWorkFragment.reselect(isFilter);
                } else {
                    ffaMultiTv.setText("取消");
                    isFilter = true;
                    wangArtWorkFragment.reselect(isFilter);
                }
                break;
            case R.id.findadd_want_clear_iv:
                // Clearing the text also reloads page 0 with an empty keyword.
                findartWantSearchEt.setText("");
                refreshWorkList("");
                break;
            case R.id.findart_want_search_iv:
                if (TextUtils.isEmpty(findartWantSearchEt.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    refreshWorkList(findartWantSearchEt.getText().toString().trim());
                }
                break;
            case R.id.findart_wish_list_tv:
                // switchTab is called directly because onPageSelected does not fire when the pager
                // is already on that page.
                switchTab(1);
                findartWishVp.setCurrentItem(1);
                break;
            case R.id.findart_wish_work_tv:
                switchTab(0);
                findartWishVp.setCurrentItem(0);
                break;
        }
    }

    private void refreshWorkList(String keyword) {
        wangArtWorkFragment.refreshList(keyword);
    }

    /**
     * Returns the first child fragment of the given type, or null when there is none or
     * getFragments returns null.
     */
    private <T extends Fragment> T findRestoredPage(Class<T> type) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (type.isInstance(fragment)) {
                    return type.cast(fragment);
                }
            }
        }
        return null;
    }


}

/*
 * Hosts a three-page ViewPager of project, work and wish fragments with a matching row of three
 * tabs, each a text label plus a layout. Page changes and tab taps both go through switchTab,
 * which shows one tab layout and highlights one label; the search bar appears only on the work
 * page, and its text, the clear icon and the filter toggle are all forwarded to the work fragment.
 * The work fragment's commit callback moves the pager to the wish page. The status bar is set to
 * gray light mode when the view is created and again each time the fragment is shown after being
 * hidden.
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

public class ArtFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    @BindView(R.id.art_f_first_tv)
    TextView artFFirstTv;
    @BindView(R.id.art_f_second_tv)
    TextView artFSecondTv;
    @BindView(R.id.art_f_third_tv)
    TextView artFThirdTv;
    Unbinder unbinder;
    @BindView(R.id.want_art_vp)
    ViewPager wantArtVp;
    @BindView(R.id.art_f_rl_first)
    RelativeLayout artFRlFirst;
    @BindView(R.id.art_f_rl_second)
    RelativeLayout artFRlSecond;
    @BindView(R.id.art_f_rl_third)
    RelativeLayout artFRlThird;
    @BindView(R.id.want_art_search_layout)
    LinearLayout wantArtSearchLayout;
    @BindView(R.id.add_want_cancle_rl)
    RelativeLayout addWantCancleRl;
    @BindView(R.id.add_want_clear_iv)
    ImageView addWantClearIv;
    private CustomFragmentPagerAdapter mPagerAdapter;
    /**
     * Order in this list fixes the page indexes: 0 project, 1 work, 2 wish, which switchTab, the
     * search-bar check and the commit callback all rely on.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private WantArtProjectFragment wantArtProjectFragment;
    private WangArtWorkFragment wangArtWorkFragment;
    private WantArtWishFragment wantArtWishFragment;
    @BindView(R.id.art_want_search_et)
    EditText artWantSearchEt;
    @BindView(R.id.art_want_search_iv)
    ImageView artWantSearchIv;
    @BindView(R.id.art_f_title_rl)
    RelativeLayout artFTitleRl;
    /**
     * Current state of the filter toggle; flipped on each tap of add_want_cancle_rl and passed to
     * the work fragment.
     */
    private boolean isFilter;
    /**
     * mArray and mTextArray are parallel arrays indexed by page position, filled in initViewPager.
     */
    private RelativeLayout[] mArray;
    private TextView[] mTextArray;
    @BindView(R.id.fa_menu_tv)
    TextView faMenuTv;


    public ArtFragment() {
    }

    public static ArtFragment newInstance(String param1, String param2) {
        ArtFragment fragment = new ArtFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * Reapplies the gray status bar and light mode from onCreateView, so they hold each time the
     * fragment becomes visible again through show.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.gray_bg), 0);
            StatusBarUtil.setLightMode(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.gray_bg), 0);
        StatusBarUtil.setLightMode(getActivity());
        View inflate = inflater.inflate(R.layout.fragment_art, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initEdittext();
        initViewPager();

        return inflate;
    }

    private void initViewPager() {
        // Built here because the bound views exist only after ButterKnife.bind in onCreateView.
        mArray = new RelativeLayout[]{artFRlFirst, artFRlSecond, artFRlThird};
        mTextArray = new TextView[]{artFFirstTv, artFSecondTv, artFThirdTv};

        wangArtWorkFragment = WangArtWorkFragment.newInstance();

        // When the work page reports a commit, the pager jumps to index 2, the wish page.
        wangArtWorkFragment.setCallbackListener(new WangArtWorkFragment.CommitCallback() {
            @Override
            public void callback() {
                wantArtVp.setCurrentItem(2);
            }
        });
        wantArtProjectFragment = WantArtProjectFragment.newInstance();
        wantArtWishFragment = WantArtWishFragment.newInstance();
        // mFragments is a field that outlives the view, so without this clear a recreated view
        // would add three more pages each time.
        mFragments.clear();
        mFragments.add(wantArtProjectFragment);
        mFragments.add(wangArtWorkFragment);
        mFragments.add(wantArtWishFragment);
        mPagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager(), mFragments);

        wantArtVp.setAdapter(mPagerAdapter);

        // A limit of 3 is more than the two neighbours any page can have, so all three pages stay
        // alive while switching.
        wantArtVp.setOffscreenPageLimit(3);

        wantArtVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTab(position);
                hideSoftInputMethod();
                // Index 1 is the work page; INVISIBLE keeps the search bar's space in the layout
                // on other pages.
                if (1 == position) {
                    // the search bar is shown only on the work page
                    wantArtSearchLayout.setVisibility(View.VISIBLE);

                } else {
                    wantArtSearchLayout.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Any view in the window gives the token needed to hide the keyboard, so the third tab's label
     * is used; called whenever the page changes.
     */
    private void hideSoftInputMethod() {
        InputMethodManager imm = (InputMethodManager) artFThirdTv
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(artFThirdTv.getApplicationWindowToken(),
                    0);
        }
    }

    /**
     * position must be 0, 1 or 2, as the arrays hold three entries; all layouts are hidden and all
     * labels grayed before the selected one is shown in white.
     */
    private void switchTab(int position) {
        for (RelativeLayout layout : mArray) {
            layout.setVisibility(View.GONE);
        }
        for (TextView view : mTextArray) {
            view.setTextColor(getResources().getColor(R.color.gray_666666));
        }
        mArray[position].setVisibility(View.VISIBLE);
        mTextArray[position].setTextColor(Color.WHITE);
    }


    private void initEdittext() {
        artWantSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Unlike the search icon, this check uses untrimmed text, so a run of spaces
                    // passes and reaches refreshList as an empty string.
                    if (TextUtils.isEmpty(artWantSearchEt.getText().toString())) {
                        Toast.makeText(getActivity(), "请输入关键字", Toast.LENGTH_SHORT).show();
                        return true;
                    }

                    InputMethodManager imm = (InputMethodManager) v
                            .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
                                0);
                    }
                    // Searching goes straight to the work fragment, the only page that shows the
                    // search bar.
                    wangArtWorkFragment.refreshList(artWantSearchEt.getText().toString().trim());
                    return true;
                } else {
                    return false;
                }

            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.art_f_first_tv, R.id.art_f_second_tv, R.id.art_f_third_tv, R.id.art_want_search_iv, R.id.add_want_cancle_rl, R.id.add_want_clear_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.art_f_first_tv:
                // onPageSelected also calls switchTab when the page actually changes; the direct
                // call keeps the tabs right when the tapped tab is already current, because
                // ViewPager fires no selection then.
                switchTab(0);
                wantArtVp.setCurrentItem(0);
                break;
            case R.id.art_f_second_tv:
                switchTab(1);
                wantArtVp.setCurrentItem(1);
                break;
            case R.id.art_f_third_tv:
                switchTab(2);
                wantArtVp.setCurrentItem(2);
                break;
            case R.id.art_want_search_iv:
                // Blank or whitespace-only input shows a toast and stops before any request.
                if (TextUtils.isEmpty(artWantSearchEt.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshWorkList(artWantSearchEt.getText().toString().trim());
                break;
            case R.id.add_want_cancle_rl:
                // Each tap flips isFilter, swaps the label text and passes the new state to the
                // work fragment's reselect.
                if (isFilter) {
                    faMenuTv.setText("选择");
                    isFilter = false;
                    wangArtWorkFragment.reselect(isFilter);
                } else {
                    faMenuTv.setText("取消");
                    isFilter = true;
                    wangArtWorkFragment.reselect(true);
                }
                break;
            case R.id.add_want_clear_iv:
                // Clearing the box also reloads the work list with an empty key rather than just
                // emptying the field.
                artWantSearchEt.setText("");
                refreshWorkList("");
                break;
        }
    }

    /**
     * Single route from this fragment's search icon and clear icon to the work fragment's list.
     */
    private void refreshWorkList(String key) {
        wangArtWorkFragment.refreshList(key);
    }
}

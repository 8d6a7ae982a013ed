/*
 * Hosts a three-page search screen with a keyword box and a right-side drawer of tappable filters,
 * and sends the keyword plus the current page's selections to that page's fragment through
 * refreshData. onCreate binds the views, builds the pager, starts two network loads that fill the
 * drawer lists when they return, and wires up the search box. Pages 0 and 1 share one two-level
 * type list, whose check marks are rebuilt from pageOneList or pageTwoList on each page change.
 * Page 2 uses a separate city list, grouped by letter, that feeds pageThreeList. Each filter tap
 * updates the selection list and refreshes the matching fragment at once, so closing the drawer
 * only hides it.
 */
package com.example.lenovo.weart.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.ArtWorkFilterAdapter;
import com.example.lenovo.weart.base.BaseWhiteStatusActivity;
import com.example.lenovo.weart.bean.ArtTypeBean;
import com.example.lenovo.weart.bean.ArtTypeLevelOne;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;
import com.example.lenovo.weart.bean.CityListBean;
import com.example.lenovo.weart.fragment.AcActivityFragment;
import com.example.lenovo.weart.fragment.AcArtWorkFragment;
import com.example.lenovo.weart.fragment.AcArtistFragment;
import com.example.lenovo.weart.fragment.CustomFragmentPagerAdapter;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Sp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import rx.Observable;

/**
 * Selection state lives in three plain lists owned by this activity, and the same list objects are
 * handed to the fragments on every refresh. The drawer item objects carry the checked flag that
 * the adapters draw, so that flag and the lists must be kept in step by hand.
 */
public class FinderCollectActivity extends BaseWhiteStatusActivity {
    @BindView(R.id.acf_back_rl)
    RelativeLayout acfBackRl;
    @BindView(R.id.acf_search_iv)
    ImageView acfSearchIv;
    @BindView(R.id.acf_search_et)
    EditText acfSearchEt;
    @BindView(R.id.acf_clear_iv)
    ImageView acfClearIv;
    @BindView(R.id.acf_filter_iv)
    ImageView acfFilterIv;
    @BindView(R.id.acf_filter_rl)
    RelativeLayout acfFilterRl;
    @BindView(R.id.finder_ac_first_tv)
    TextView finderAcFirstTv;
    @BindView(R.id.finder_collect_first)
    RelativeLayout finderCollectFirst;
    @BindView(R.id.finder_ac_second_tv)
    TextView finderAcSecondTv;
    @BindView(R.id.finder_collect_second)
    RelativeLayout finderCollectSecond;
    @BindView(R.id.finder_ac_third_tv)
    TextView finderAcThirdTv;
    @BindView(R.id.finder_collect_third)
    RelativeLayout finderCollectThird;
    @BindView(R.id.finder_ac_indicator_rl)
    RelativeLayout finderAcIndicatorRl;
    @BindView(R.id.drawer_title)
    TextView drawerTitle;
    @BindView(R.id.finder_ac_filter_reset)
    TextView finderAcFilterReset;
    @BindView(R.id.finder_ac_fitler_complete)
    TextView finderAcFitlerComplete;
    @BindView(R.id.finder_ac_filter_rv)
    RecyclerView finderAcFilterRv;
    @BindView(R.id.finder_ac_vp)
    ViewPager finderAcVp;
    @BindView(R.id.finder_ac_drawer)
    DrawerLayout finderAcDrawer;
    @BindView(R.id.finder_city_filter_rv)
    RecyclerView finderCityFilterRv;
    /**
     * The order of this list fixes the page indices used everywhere through getCurrentItem: 0 is
     * AcArtWorkFragment, 1 is AcArtistFragment, 2 is AcActivityFragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private AcArtWorkFragment acArtWorkFragment;
    private AcArtistFragment acArtistFragment;
    private AcActivityFragment acActivityFragment;
    private CustomFragmentPagerAdapter mPagerAdapter;

    /**
     * Groups of ArtTypeLevelOne with ArtTypeLevelTwo children, built from the art type response.
     * Pages 0 and 1 share this list, so it shows only one page's check marks at a time.
     */
    private List<MultiItemEntity> mSecondList = new ArrayList<>();
    /**
     * Twenty-six letter groups built by handleData from the city response; only the page 2 drawer
     * list uses it.
     */
    private List<MultiItemEntity> mCityList = new ArrayList<>();
    private ArtWorkFilterAdapter mSecondAdapter;
    private ArtWorkFilterAdapter mCityAdapter;
    /**
     * Ids of the type items chosen while page 0 is showing. A tap on a checked item removes its
     * id, and a tap on an unchecked item adds it.
     */
    private List<Integer> pageOneList = new ArrayList<>();
    /**
     * Ids of the type items chosen while page 1 is showing. Checking an item on any page other
     * than 0 also lands here, because the add branch only tests for page 0.
     */
    private List<Integer> pageTwoList = new ArrayList<>();
    /**
     * Content strings of the cities chosen on page 2, built from each city's logogram.
     */
    private List<String> pageThreeList = new ArrayList<>();
    /**
     * Both arrays are indexed like the pager pages and are filled in onCreate after binding, so
     * switchTab must not run before that.
     */
    private TextView[] mTextArray;
    private RelativeLayout[] mArray;
    /**
     * Labels for the city groups. handleData reads indices 0 to 25 only, so the last entry at
     * index 26 is never used in this class.
     */
    private String[] character = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * These three hooks are left empty; all setup runs in onCreate below.
     */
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
        setContentView(R.layout.activity_finder_collect);
        // Binding has to come first, because the arrays built next copy the bound view fields and
        // would otherwise hold nulls.
        ButterKnife.bind(this);
        mArray = new RelativeLayout[]{finderCollectFirst, finderCollectSecond, finderCollectThird};
        mTextArray = new TextView[]{finderAcFirstTv, finderAcSecondTv, finderAcThirdTv};
        // The pager is built before the network loads and the search wiring, so the three fragment
        // fields exist before any listener can call refreshData on them.
        initViewPager();
        initDrawerData();
        initEditText();
    }

    //搜索
    private void initEditText() {
        // Runs a search from the keyboard action key; the search icon does the same through
        // refreshFragments.
        acfSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is handled. Returning false for any other action
                // leaves it to the default editor handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(acfSearchEt.getText().toString())) {
                        Toast.makeText(FinderCollectActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                        // Returning true consumes the action, so an empty search shows the prompt
                        // and goes no further.
                        return true;
                    }
                    InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when the input method reports itself active.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                    }
                    // The trimmed keyword is dispatched by page: page 0 gets pageOneList, page 1
                    // gets pageTwoList, page 2 gets pageThreeList.
                    if (finderAcVp.getCurrentItem() == 0) {
                        acArtWorkFragment.refreshData(acfSearchEt.getText().toString().trim(), pageOneList);
                    } else if (finderAcVp.getCurrentItem() == 1) {
                        acArtistFragment.refreshData(acfSearchEt.getText().toString().trim(), pageTwoList);
                    } else if (finderAcVp.getCurrentItem() == 2) {
                        acActivityFragment.refreshData(acfSearchEt.getText().toString().trim(), pageThreeList);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Starts two independent requests, each with the token read from the "user" preferences. Each
     * response fills its own list and RecyclerView, so they may complete in either order.
     */
    private void initDrawerData() {
        Novate novate = new Novate.NetworkApiBuilder(this).build();
        UserApi userApi = novate.getRetrofit().create(UserApi.class);
        Observable<ResponseEntity<List<ArtTypeBean>>> observable1 = userApi.getArtType(Sp.getSp("user").get("token"));
        // Only this request shows a waiting dialog while it runs.
        RtHttp.with(this).setObservable(observable1).setShowWaitingDialog(true).subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<List<ArtTypeBean>>>() {
            @Override
            public void onNext(ResponseEntity<List<ArtTypeBean>> responseEntity) {
                // Only a response code of 1 fills the type list; any other code leaves the drawer
                // for pages 0 and 1 empty and mSecondAdapter null.
                if (responseEntity.getCode() == 1) {
                    List<ArtTypeBean> list = responseEntity.getData();
                    initFilterData(list);

                }
            }
        }));
        Observable<ResponseEntity<CityListBean>> observable2 = userApi.getCityList(Sp.getSp("user").get("token"));
        RtHttp.with(this).setObservable(observable2).subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<CityListBean>>() {
            @Override
            public void onNext(ResponseEntity<CityListBean> responseEntity) {
                // The city response is not checked for a code; only null data is skipped.
                CityListBean cityListBean = responseEntity.getData();
                if (cityListBean != null) {
                    handleData(cityListBean);
                }
            }
        }));
    }

    /**
     * Builds one unchecked group per letter A to Z, each with id 0, and adds one unchecked child
     * per city in that letter's list, using the city's logogram as content and its id. For
     * example, if getB returns 2 cities, group "B" gets 2 children. A letter with no cities still
     * becomes a header with no children.
     */
    private void handleData(CityListBean cityListBean) {
        ArtTypeLevelOne artTypeLevelOne = new ArtTypeLevelOne(character[0], false, 0);
        for (int i = 0; i < cityListBean.getA().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getA().get(i).getLogogram(), cityListBean.getA().get(i).getId(), false);
            artTypeLevelOne.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne1 = new ArtTypeLevelOne(character[1], false, 0);
        for (int i = 0; i < cityListBean.getB().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getB().get(i).getLogogram(), cityListBean.getB().get(i).getId(), false);
            artTypeLevelOne1.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne2 = new ArtTypeLevelOne(character[2], false, 0);
        for (int i = 0; i < cityListBean.getC().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getC().get(i).getLogogram(), cityListBean.getC().get(i).getId(), false);
            artTypeLevelOne2.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne3 = new ArtTypeLevelOne(character[3], false, 0);
        for (int i = 0; i < cityListBean.getD().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getD().get(i).getLogogram(), cityListBean.getD().get(i).getId(), false);
            artTypeLevelOne3.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne4 = new ArtTypeLevelOne(character[4], false, 0);
        for (int i = 0; i < cityListBean.getE().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getE().get(i).getLogogram(), cityListBean.getE().get(i).getId(), false);
            artTypeLevelOne4.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne5 = new ArtTypeLevelOne(character[5], false, 0);
        for (int i = 0; i < cityListBean.getF().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getF().get(i).getLogogram(), cityListBean.getF().get(i).getId(), false);
            artTypeLevelOne5.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne6 = new ArtTypeLevelOne(character[6], false, 0);
        for (int i = 0; i < cityListBean.getG().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getG().get(i).getLogogram(), cityListBean.getG().get(i).getId(), false);
            artTypeLevelOne6.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne7 = new ArtTypeLevelOne(character[7], false, 0);
        for (int i = 0; i < cityListBean.getH().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getH().get(i).getLogogram(), cityListBean.getH().get(i).getId(), false);
            artTypeLevelOne7.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne8 = new ArtTypeLevelOne(character[8], false, 0);
        for (int i = 0; i < cityListBean.getI().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getI().get(i).getLogogram(), cityListBean.getI().get(i).getId(), false);
            artTypeLevelOne8.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne9 = new ArtTypeLevelOne(character[9], false, 0);
        for (int i = 0; i < cityListBean.getJ().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getJ().get(i).getLogogram(), cityListBean.getJ().get(i).getId(), false);
            artTypeLevelOne9.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne10 = new ArtTypeLevelOne(character[10], false, 0);
        for (int i = 0; i < cityListBean.getK().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getK().get(i).getLogogram(), cityListBean.getK().get(i).getId(), false);
            artTypeLevelOne10.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne11 = new ArtTypeLevelOne(character[11], false, 0);
        for (int i = 0; i < cityListBean.getL().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getL().get(i).getLogogram(), cityListBean.getL().get(i).getId(), false);
            artTypeLevelOne11.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne12 = new ArtTypeLevelOne(character[12], false, 0);
        for (int i = 0; i < cityListBean.getM().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getM().get(i).getLogogram(), cityListBean.getM().get(i).getId(), false);
            artTypeLevelOne12.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne13 = new ArtTypeLevelOne(character[13], false, 0);
        for (int i = 0; i < cityListBean.getN().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getN().get(i).getLogogram(), cityListBean.getN().get(i).getId(), false);
            artTypeLevelOne13.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne14 = new ArtTypeLevelOne(character[14], false, 0);
        for (int i = 0; i < cityListBean.getO().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getO().get(i).getLogogram(), cityListBean.getO().get(i).getId(), false);
            artTypeLevelOne14.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne15 = new ArtTypeLevelOne(character[15], false, 0);
        for (int i = 0; i < cityListBean.getP().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getP().get(i).getLogogram(), cityListBean.getP().get(i).getId(), false);
            artTypeLevelOne15.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne16 = new ArtTypeLevelOne(character[16], false, 0);
        for (int i = 0; i < cityListBean.getQ().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getQ().get(i).getLogogram(), cityListBean.getQ().get(i).getId(), false);
            artTypeLevelOne16.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne17 = new ArtTypeLevelOne(character[17], false, 0);
        for (int i = 0; i < cityListBean.getR().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getR().get(i).getLogogram(), cityListBean.getR().get(i).getId(), false);
            artTypeLevelOne17.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne18 = new ArtTypeLevelOne(character[18], false, 0);
        for (int i = 0; i < cityListBean.getS().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getS().get(i).getLogogram(), cityListBean.getS().get(i).getId(), false);
            artTypeLevelOne18.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne19 = new ArtTypeLevelOne(character[19], false, 0);
        for (int i = 0; i < cityListBean.getT().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getT().get(i).getLogogram(), cityListBean.getT().get(i).getId(), false);
            artTypeLevelOne19.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne20 = new ArtTypeLevelOne(character[20], false, 0);
        for (int i = 0; i < cityListBean.getU().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getU().get(i).getLogogram(), cityListBean.getU().get(i).getId(), false);
            artTypeLevelOne20.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne21 = new ArtTypeLevelOne(character[21], false, 0);
        for (int i = 0; i < cityListBean.getV().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getV().get(i).getLogogram(), cityListBean.getV().get(i).getId(), false);
            artTypeLevelOne21.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne22 = new ArtTypeLevelOne(character[22], false, 0);
        for (int i = 0; i < cityListBean.getW().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getW().get(i).getLogogram(), cityListBean.getW().get(i).getId(), false);
            artTypeLevelOne22.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne23 = new ArtTypeLevelOne(character[23], false, 0);
        for (int i = 0; i < cityListBean.getX().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getX().get(i).getLogogram(), cityListBean.getX().get(i).getId(), false);
            artTypeLevelOne23.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne24 = new ArtTypeLevelOne(character[24], false, 0);
        for (int i = 0; i < cityListBean.getY().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getY().get(i).getLogogram(), cityListBean.getY().get(i).getId(), false);
            artTypeLevelOne24.addSubItem(artTypeLevelTwo);
        }
        ArtTypeLevelOne artTypeLevelOne25 = new ArtTypeLevelOne(character[25], false, 0);
        for (int i = 0; i < cityListBean.getZ().size(); i++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(cityListBean.getZ().get(i).getLogogram(), cityListBean.getZ().get(i).getId(), false);
            artTypeLevelOne25.addSubItem(artTypeLevelTwo);
        }
        // The groups are added in the same A to Z order in which they were built, so the drawer
        // lists the letters alphabetically.
        mCityList.add(artTypeLevelOne);
        mCityList.add(artTypeLevelOne1);
        mCityList.add(artTypeLevelOne2);
        mCityList.add(artTypeLevelOne3);
        mCityList.add(artTypeLevelOne4);
        mCityList.add(artTypeLevelOne5);
        mCityList.add(artTypeLevelOne6);
        mCityList.add(artTypeLevelOne7);
        mCityList.add(artTypeLevelOne8);
        mCityList.add(artTypeLevelOne9);
        mCityList.add(artTypeLevelOne10);
        mCityList.add(artTypeLevelOne11);
        mCityList.add(artTypeLevelOne12);
        mCityList.add(artTypeLevelOne13);
        mCityList.add(artTypeLevelOne14);
        mCityList.add(artTypeLevelOne15);
        mCityList.add(artTypeLevelOne16);
        mCityList.add(artTypeLevelOne17);
        mCityList.add(artTypeLevelOne18);
        mCityList.add(artTypeLevelOne19);
        mCityList.add(artTypeLevelOne20);
        mCityList.add(artTypeLevelOne21);
        mCityList.add(artTypeLevelOne22);
        mCityList.add(artTypeLevelOne23);
        mCityList.add(artTypeLevelOne24);
        mCityList.add(artTypeLevelOne25);
        // This always holds, since twenty-six groups were just added, so the city adapter is
        // created on every non-null response.
        if (mCityList.size() > 0) {
            mCityAdapter = new ArtWorkFilterAdapter(mCityList);
            // The grid has three columns. The lookup gives items of view type 2 one column each,
            // so three of them share a row, and gives any other type the whole row.
            GridLayoutManager manager = new GridLayoutManager(FinderCollectActivity.this, 3);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (mCityAdapter.getItemViewType(position) == 2 ? 1 : manager.getSpanCount());
                }
            });
            mCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only taps on the child view with this id toggle a city; other child clicks
                    // are ignored.
                    if (view.getId() == R.id.item_artwork_level_two) {
                        // The tap position is used directly as an index into mCityList, so the
                        // item there is cast to ArtTypeLevelTwo.
                        ArtTypeLevelTwo entity = (ArtTypeLevelTwo) mCityList.get(position);
                        // A checked city is unchecked and its content is removed from
                        // pageThreeList. Otherwise it is checked and its content is appended.
                        if (entity.isClicked()) {
                            entity.setClicked(false);
                            Iterator<String> iterator = pageThreeList.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next() == entity.getContent()) {
                                    iterator.remove();
                                }
                            }
                        } else {
                            entity.setClicked(true);
                            pageThreeList.add(entity.getContent());
                        }
                        // The whole list is redrawn so the check mark updates. The city filter
                        // then refreshes the activity fragment with the current keyword, whichever
                        // page is showing.
                        mCityAdapter.notifyDataSetChanged();
                        acActivityFragment.refreshData(acfSearchEt.getText().toString().trim(), pageThreeList);
                    }
                }
            });
            finderCityFilterRv.setAdapter(mCityAdapter);
            finderCityFilterRv.setLayoutManager(manager);
            // The groups are expanded after the adapter is attached, so every letter's cities show
            // without a tap on the header.
            mCityAdapter.expandAll();
        }

    }

    /**
     * Each ArtTypeBean becomes an unchecked group with its title and id, and each of its son
     * entries becomes an unchecked child with its title and id. For example, a bean with 3 sons
     * yields one group holding 3 children.
     */
    private void initFilterData(List<ArtTypeBean> list) {
        for (int i = 0; i < list.size(); i++) {
            ArtTypeLevelOne artTypeLevelOne = new ArtTypeLevelOne(list.get(i).getTitle(), false, list.get(i).getId());
            int j = list.get(i).getSon().size();
            if (j > 0) {
                for (int k = 0; k < j; k++) {
                    ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(list.get(i).getSon().get(k).getTitle(), list.get(i).getSon().get(k).getId(), false);
                    artTypeLevelOne.addSubItem(artTypeLevelTwo);
                }
            }
            mSecondList.add(artTypeLevelOne);
        }
        // The adapter is only created when at least one type arrived. With an empty response
        // mSecondAdapter stays null, which is why the reset and page change code checks it for
        // null.
        if (mSecondList.size() > 0) {
            initSecondAdapter();
        }
    }

    private void initSecondAdapter() {
        mSecondAdapter = new ArtWorkFilterAdapter(mSecondList);
        // Uses the same three-column grid as the city list: view type 2 takes one column and every
        // other type takes a full row.
        GridLayoutManager manager = new GridLayoutManager(FinderCollectActivity.this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (mSecondAdapter.getItemViewType(position) == 2 ? 1 : manager.getSpanCount());
            }
        });
        mSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_artwork_level_two) {
                    // The tap position indexes mSecondList, the list shared by pages 0 and 1.
                    ArtTypeLevelTwo entity = (ArtTypeLevelTwo) mSecondList.get(position);
                    if (entity.isClicked()) {
                        entity.setClicked(false);
                        // Unchecking removes every matching id from pageOneList on page 0 or from
                        // pageTwoList on page 1. On page 2 neither list is touched.
                        if (finderAcVp.getCurrentItem() == 0) {
                            ListIterator<Integer> iterator1 = pageOneList.listIterator();
                            while (iterator1.hasNext()) {
                                if (iterator1.next() == entity.getId()) {
                                    iterator1.remove();
                                }
                            }
                        }
                        if (finderAcVp.getCurrentItem() == 1) {
                            ListIterator<Integer> iterator2 = pageTwoList.listIterator();
                            while (iterator2.hasNext()) {
                                if (iterator2.next() == entity.getId()) {
                                    iterator2.remove();
                                }
                            }
                        }
                    } else {
                        // Checking adds the id to pageOneList on page 0; on any other page it goes
                        // to pageTwoList.
                        entity.setClicked(true);
                        if (finderAcVp.getCurrentItem() == 0) {
                            pageOneList.add(entity.getId());
                        } else {
                            pageTwoList.add(entity.getId());
                        }
                    }
                    mSecondAdapter.notifyDataSetChanged();
                    // Page 0 refreshes the artwork fragment with pageOneList; any other page
                    // refreshes the artist fragment with pageTwoList.
                    if (finderAcVp.getCurrentItem() == 0) {
                        acArtWorkFragment.refreshData(acfSearchEt.getText().toString().trim(), pageOneList);
                    } else {
                        acArtistFragment.refreshData(acfSearchEt.getText().toString().trim(), pageTwoList);
                    }
                }
            }
        });
        finderAcFilterRv.setAdapter(mSecondAdapter);
        finderAcFilterRv.setLayoutManager(manager);
        // The type groups are expanded so all their children are visible at once.
        mSecondAdapter.expandAll();
    }

    private void initViewPager() {
        acArtWorkFragment = AcArtWorkFragment.newInstance();
        acArtistFragment = AcArtistFragment.newInstance();
        acActivityFragment = AcActivityFragment.newInstance();
        mFragments.add(acArtWorkFragment);
        mFragments.add(acArtistFragment);
        mFragments.add(acActivityFragment);
        // The pager adapter receives the fragment list in page order, and the three fields keep
        // direct references for refreshData calls.
        mPagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        finderAcVp.setAdapter(mPagerAdapter);
        finderAcVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Fires only on a page change, so nothing here sets the drawer title, the list
            // visibility or the filter icon for the first page shown.
            @Override
            public void onPageSelected(int i) {
                switchTab(i);
                // For pages 0 and 1, all check marks in the shared list are cleared and then
                // re-set from that page's id list. For example, with pageOneList holding 5 and
                // pageTwoList holding 8, moving to page 1 unchecks item 5 and checks item 8.
                if (i == 0) {
                    rvVisible(0);
                    drawerTitle.setText("作品类型");
                    resetWorkTypeFilter();
                    for (MultiItemEntity entity : mSecondList) {
                        if (entity instanceof ArtTypeLevelTwo) {
                            // Each child is compared with every stored id, so the cost grows with
                            // the list size times the number of selections.
                            for (Integer id : pageOneList) {
                                if (((ArtTypeLevelTwo) entity).getId() == id) {
                                    ((ArtTypeLevelTwo) entity).setClicked(true);
                                }
                            }
                        }
                    }
                    // The null check covers the case where the type list has not loaded yet or
                    // came back empty.
                    if (mSecondAdapter != null) {
                        mSecondAdapter.notifyDataSetChanged();
                    }
                } else if (i == 1) {
                    rvVisible(0);
                    drawerTitle.setText("创作领域");
                    resetWorkTypeFilter();
                    for (MultiItemEntity entity : mSecondList) {
                        if (entity instanceof ArtTypeLevelTwo) {
                            for (Integer id : pageTwoList) {
                                if (((ArtTypeLevelTwo) entity).getId() == id) {
                                    ((ArtTypeLevelTwo) entity).setClicked(true);
                                }
                            }
                        }
                    }
                    if (mSecondAdapter != null) {
                        mSecondAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Page 2 switches to the city list. Its marks are left as they are, since no
                    // other page uses that list.
                    rvVisible(1);
                    drawerTitle.setText("选择城市");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Unchecks every child of the shared type list without touching pageOneList or pageTwoList.
     * Callers either clear a list or rebuild marks from one afterwards.
     */
    private void resetWorkTypeFilter() {
        for (MultiItemEntity entity : mSecondList) {
            if (entity instanceof ArtTypeLevelTwo) {
                ((ArtTypeLevelTwo) entity).setClicked(false);
            }
        }
        if (mSecondAdapter != null) {
            mSecondAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides both drawer lists and then shows the one at the given index: 0 for the type list, 1
     * for the city list. Any index other than 0 or 1 would throw on the array. The filter icon is
     * swapped to match.
     */
    private void rvVisible(int position) {
        RecyclerView[] views = {finderAcFilterRv, finderCityFilterRv};
        for (RecyclerView view : views) {
            view.setVisibility(View.GONE);
        }
        views[position].setVisibility(View.VISIBLE);
        if (position == 1) {
            acfFilterIv.setBackgroundResource(R.drawable.icon_position_white);
        } else {
            acfFilterIv.setBackgroundResource(R.drawable.icon_filter);
        }
    }

    /**
     * Does the same steps as the keyboard search action, for a tap on the search icon: it prompts
     * on empty text, hides the keyboard and refreshes the current page's fragment.
     */
    private void refreshFragments() {
        if (TextUtils.isEmpty(acfSearchEt.getText().toString())) {
            Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        InputMethodManager imm = (InputMethodManager) acfSearchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(acfSearchEt.getApplicationWindowToken(), 0);
        }
        if (finderAcVp.getCurrentItem() == 0) {
            acArtWorkFragment.refreshData(acfSearchEt.getText().toString().trim(), pageOneList);
        } else if (finderAcVp.getCurrentItem() == 1) {
            acArtistFragment.refreshData(acfSearchEt.getText().toString().trim(), pageTwoList);
        } else if (finderAcVp.getCurrentItem() == 2) {
            acActivityFragment.refreshData(acfSearchEt.getText().toString().trim(), pageThreeList);
        }
    }

    @OnClick({R.id.acf_back_rl, R.id.acf_filter_rl, R.id.acf_clear_iv, R.id.acf_search_iv, R.id.finder_ac_first_tv, R.id.finder_ac_second_tv, R.id.finder_ac_third_tv, R.id.finder_ac_fitler_complete, R.id.finder_ac_filter_reset})
    public void onViewClicked(View view) {
        // A single handler for every bound click; each case is matched by view id.
        switch (view.getId()) {
            case R.id.acf_back_rl:
                finish();
                break;
            case R.id.acf_filter_rl:
                // Opens the drawer from the end edge with animation and hides the keyboard so it
                // does not cover the filters.
                finderAcDrawer.openDrawer(GravityCompat.END, true);
                hideSoftInputMethod();
                break;
            case R.id.acf_clear_iv:
                acfSearchEt.setText("");
                break;
            case R.id.finder_ac_fitler_complete:
                // Closing is all that happens here, because every filter tap has already refreshed
                // its fragment.
                finderAcDrawer.closeDrawer(GravityCompat.END, true);
                break;
            case R.id.acf_search_iv:
                refreshFragments();
                break;
            case R.id.finder_ac_first_tv:
                // switchTab runs at once for the indicator. When the page actually changes,
                // onPageSelected also runs and calls it again with the same index.
                switchTab(0);
                finderAcVp.setCurrentItem(0);
                break;
            case R.id.finder_ac_second_tv:
                switchTab(1);
                finderAcVp.setCurrentItem(1);
                break;
            case R.id.finder_ac_third_tv:
                switchTab(2);
                finderAcVp.setCurrentItem(2);
                break;
            // Clears only the current page's selection list and its check marks, then refreshes
            // that page's fragment with the current keyword and the now empty list.
            case R.id.finder_ac_filter_reset:
                if (finderAcVp.getCurrentItem() == 0) {
                    pageOneList.clear();
                    resetWorkTypeFilter();
                    acArtWorkFragment.refreshData(acfSearchEt.getText().toString().trim(), pageOneList);
                } else if (finderAcVp.getCurrentItem() == 1) {
                    pageTwoList.clear();
                    resetWorkTypeFilter();
                    acArtistFragment.refreshData(acfSearchEt.getText().toString().trim(), pageTwoList);
                } else if (finderAcVp.getCurrentItem() == 2) {
                    pageThreeList.clear();
                    resetAtyFilter();
                    acActivityFragment.refreshData(acfSearchEt.getText().toString().trim(), pageThreeList);
                }
                break;
        }
    }

    /**
     * Unchecks every city without touching pageThreeList. The null check covers a city response
     * that never arrived.
     */
    private void resetAtyFilter() {
        for (MultiItemEntity entity : mCityList) {
            if (entity instanceof ArtTypeLevelTwo) {
                ((ArtTypeLevelTwo) entity).setClicked(false);
            }
        }
        if (mCityAdapter != null) {
            mCityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the keyboard from the search box's window, but only while the input method is active.
     */
    private void hideSoftInputMethod() {
        InputMethodManager imm = (InputMethodManager) acfSearchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(acfSearchEt.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Hides all three indicators and greys all three labels, then shows indicator i and makes its
     * label white. i must be 0, 1 or 2 to stay inside both arrays.
     */
    private void switchTab(int i) {
        for (View v : mArray) {
            v.setVisibility(View.GONE);
        }
        for (TextView tv : mTextArray) {
            tv.setTextColor(getResources().getColor(R.color.gray_666666));
        }
        mArray[i].setVisibility(View.VISIBLE);
        mTextArray[i].setTextColor(Color.WHITE);
    }


}

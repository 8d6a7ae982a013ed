/*
 * Hosts a four-page search screen for art works, artists, activities and projects. The pages are
 * fragments in a ViewPager, with a tab strip above them and an end-side drawer of filter grids. On
 * creation it builds the pages and then requests the art type list and the city list. The art type
 * response fills one grid shared by the first two pages plus the project grid, and the city
 * response fills the grid for the third page. Each grid tap toggles an item's clicked flag,
 * updates a per-page selection list, and at once calls the current fragment's refreshData with the
 * trimmed search text and that page's selections. Keyboard search, the search icon and the
 * drawer's reset button use the same per-page dispatch, so the selection lists are the state
 * shared by the drawer, the search box and the fragments.
 */
package com.example.lenovo.weart.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.ArtTypeBean;
import com.example.lenovo.weart.bean.ArtTypeLevelOne;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;
import com.example.lenovo.weart.bean.CityListBean;
import com.example.lenovo.weart.fragment.AcActivityFragment;
import com.example.lenovo.weart.fragment.AcArtWorkFragment;
import com.example.lenovo.weart.fragment.AcArtistFragment;
import com.example.lenovo.weart.fragment.AcProjectFragment;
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
 * The page index keys all per-page state: 0 art works, 1 artists, 2 activities (city filter), 3
 * projects. The tab arrays, the fragment list and the selection lists all follow this order.
 */
public class ArtistCollectActivity extends BaseGrayStatusActivity {

    @BindView(R.id.ac_back_rl)
    RelativeLayout acBackRl;
    @BindView(R.id.ac_clear_iv)
    ImageView acClearIv;
    @BindView(R.id.ac_filter_iv)
    ImageView acFilterIv;
    @BindView(R.id.ac_filter_rl)
    RelativeLayout acFilterRl;
    @BindView(R.id.ac_first_tv)
    TextView acFirstTv;
    @BindView(R.id.ac_second_tv)
    TextView acSecondTv;
    @BindView(R.id.ac_third_tv)
    TextView acThirdTv;
    @BindView(R.id.ac_forth_tv)
    TextView acForthTv;
    @BindView(R.id.ac_vp)
    ViewPager acVp;
    @BindView(R.id.artist_ac_indicator_rl)
    RelativeLayout artistAcIndicatorRl;
    @BindView(R.id.artist_collect_first)
    RelativeLayout artistCollectFirst;
    @BindView(R.id.artist_collect_second)
    RelativeLayout artistCollectSecond;
    @BindView(R.id.artist_collect_third)
    RelativeLayout artistCollectThird;
    @BindView(R.id.artist_collect_four)
    RelativeLayout artistCollectFour;
    @BindView(R.id.ac_search_iv)
    ImageView acSearchIv;
    @BindView(R.id.ac_search_et)
    EditText acSearchEt;
    @BindView(R.id.ac_filter_rv)
    RecyclerView acFilterRv;
    @BindView(R.id.ac_city_filter_rv)
    RecyclerView acCityFilterRv;
    @BindView(R.id.ac_activity_filter_rv)
    RecyclerView acActivityFilterRv;
    /**
     * Indicator layouts, one per tab in page order; switchTab shows only the one at the selected
     * index.
     */
    private RelativeLayout[] mArray;
    /**
     * Tab labels in page order; the selected one is painted white and the others gray.
     */
    private TextView[] mTextArray;
    /**
     * Pages in ViewPager order; initViewPager fills it once and the pager adapter reads it.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private CustomFragmentPagerAdapter mPagerAdapter;
    /**
     * Direct references to the four page fragments, so filter taps and searches can call
     * refreshData on them without going through the pager adapter.
     */
    private AcArtWorkFragment acArtWorkFragment;
    private AcArtistFragment acArtistFragment;
    private AcActivityFragment acActivityFragment;
    private AcProjectFragment acProjectFragment;
    /**
     * Adapter for the art type grid. It is shared by pages 0 and 1, which is why its clicked flags
     * are cleared and reapplied from pageOneList or pageTwoList whenever the pager selects one of
     * those pages.
     */
    private ArtWorkFilterAdapter mSecondAdapter;
    /**
     * Flat list behind mSecondAdapter: headers for the top-level art types, each followed by its
     * sub types once expanded.
     */
    private List<MultiItemEntity> mSecondList = new ArrayList<>();
    /**
     * Flat list behind the project grid: three headers (collected work type, project type, project
     * size) and their choices.
     */
    private List<MultiItemEntity> mProList = new ArrayList<>();
    private List<MultiItemEntity> mCityList = new ArrayList<>();//城市列表
    /**
     * Adapter for the project grid, built in initProFilterAdapter only after an art type response
     * with code 1.
     */
    private ArtWorkFilterAdapter mProAdapter;
    /**
     * Adapter for the city grid, created only when the city response arrives; until then it is
     * null, which resetAtyFilter checks for.
     */
    private ArtWorkFilterAdapter mCityAdapter;
    @BindView(R.id.drawer_title)
    TextView drawerTitle;
    @BindView(R.id.ac_filter_reset)
    TextView acFilterReset;
    @BindView(R.id.ac_fitler_complete)
    TextView acFitlerComplete;
    @BindView(R.id.artist_collect_drawer)
    DrawerLayout artistCollectDrawer;

    /**
     * Letter titles for the city group headers; handleData reads indices 0 to 25 in order, so the
     * k-th header gets the k-th letter.
     */
    private String[] character = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    //第一个柱页选中的项
    private List<Integer> pageOneList = new ArrayList<>();
    //第二个柱页选中的项
    private List<Integer> pageTwoList = new ArrayList<>();
    //第三个柱页选中的项
    private List<String> pageThreeList = new ArrayList<>();
    //第四个柱页选中的项
    private List<Integer> item_pidList = new ArrayList<>();
    /**
     * Selected project type ids (flag 2 items, ids 0 to 5).
     */
    private List<Integer> item_typeList = new ArrayList<>();
    /**
     * Selected project size ids (flag 3 items, ids 0 to 4). This list is kept apart from
     * item_typeList because both id ranges start at 0, so an id alone cannot tell a type from a
     * size.
     */
    private List<Integer> item_styleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_collect);
        // Binding must happen before the arrays below are built, since they capture the bound view
        // fields; built earlier they would hold nulls.
        ButterKnife.bind(this);
        mArray = new RelativeLayout[]{artistCollectFirst, artistCollectSecond, artistCollectThird, artistCollectFour};
        mTextArray = new TextView[]{acFirstTv, acSecondTv, acThirdTv, acForthTv};
        // The fragments are created before the drawer requests go out, so the grid click handlers
        // set up when the responses arrive can reach acArtWorkFragment and the others.
        initViewPager();
        initDrawerData();
        initEditText();
    }

    private void initDrawerData() {
        // Both filter requests run asynchronously and may complete in either order. That is
        // harmless because each one fills its own list and its own grid.
        monitorData();
        //城市
        Observable<ResponseEntity<CityListBean>> cityList = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .getCityList(Sp.getSp("user").get("token"));
        // Unlike the art type request, this one runs without the waiting dialog.
        RtHttp.with(this)
                .setObservable(cityList)
                .subscriber(new ApiSubscriber<ResponseEntity<CityListBean>>(
                        new SubscriberOnNextListener<ResponseEntity<CityListBean>>() {
                            @Override
                            public void onNext(ResponseEntity<CityListBean> cityListBean) {
                                CityListBean data = cityListBean.getData();
                                // The city response goes to handleData when it carries data. Unlike
                                // the art type response, its code is not checked first.
                                if (data != null) {
                                    handleData(data);
                                }
                            }
                        }));
    }

    /**
     * Turns the city response into 26 letter headers, A to Z. Each header holds that letter's
     * cities as unclicked level-two items carrying the logogram text and city id. A header is
     * added even when its letter has no cities, leaving it with no children. Each data.getX() list
     * is read with size(), so every letter's list must be non-null.
     */
    private void handleData(CityListBean data) {
        ArtTypeLevelOne levelA = new ArtTypeLevelOne(character[0], false, 0);
        for (int i = 0; i < data.getA().size(); i++) {
            levelA.addSubItem(new ArtTypeLevelTwo(data.getA().get(i).getLogogram(), data.getA().get(i).getId(), false));
        }
        ArtTypeLevelOne levelB = new ArtTypeLevelOne(character[1], false, 0);
        for (int i = 0; i < data.getB().size(); i++) {
            levelB.addSubItem(new ArtTypeLevelTwo(data.getB().get(i).getLogogram(), data.getB().get(i).getId(), false));
        }
        ArtTypeLevelOne levelC = new ArtTypeLevelOne(character[2], false, 0);
        for (int i = 0; i < data.getC().size(); i++) {
            levelC.addSubItem(new ArtTypeLevelTwo(data.getC().get(i).getLogogram(), data.getC().get(i).getId(), false));
        }
        ArtTypeLevelOne levelD = new ArtTypeLevelOne(character[3], false, 0);
        for (int i = 0; i < data.getD().size(); i++) {
            levelD.addSubItem(new ArtTypeLevelTwo(data.getD().get(i).getLogogram(), data.getD().get(i).getId(), false));
        }
        ArtTypeLevelOne levelE = new ArtTypeLevelOne(character[4], false, 0);
        for (int i = 0; i < data.getE().size(); i++) {
            levelE.addSubItem(new ArtTypeLevelTwo(data.getE().get(i).getLogogram(), data.getE().get(i).getId(), false));
        }
        ArtTypeLevelOne levelF = new ArtTypeLevelOne(character[5], false, 0);
        for (int i = 0; i < data.getF().size(); i++) {
            levelF.addSubItem(new ArtTypeLevelTwo(data.getF().get(i).getLogogram(), data.getF().get(i).getId(), false));
        }
        ArtTypeLevelOne levelG = new ArtTypeLevelOne(character[6], false, 0);
        for (int i = 0; i < data.getG().size(); i++) {
            levelG.addSubItem(new ArtTypeLevelTwo(data.getG().get(i).getLogogram(), data.getG().get(i).getId(), false));
        }
        ArtTypeLevelOne levelH = new ArtTypeLevelOne(character[7], false, 0);
        for (int i = 0; i < data.getH().size(); i++) {
            levelH.addSubItem(new ArtTypeLevelTwo(data.getH().get(i).getLogogram(), data.getH().get(i).getId(), false));
        }
        ArtTypeLevelOne levelI = new ArtTypeLevelOne(character[8], false, 0);
        for (int i = 0; i < data.getI().size(); i++) {
            levelI.addSubItem(new ArtTypeLevelTwo(data.getI().get(i).getLogogram(), data.getI().get(i).getId(), false));
        }
        ArtTypeLevelOne levelJ = new ArtTypeLevelOne(character[9], false, 0);
        for (int i = 0; i < data.getJ().size(); i++) {
            levelJ.addSubItem(new ArtTypeLevelTwo(data.getJ().get(i).getLogogram(), data.getJ().get(i).getId(), false));
        }
        ArtTypeLevelOne levelK = new ArtTypeLevelOne(character[10], false, 0);
        for (int i = 0; i < data.getK().size(); i++) {
            levelK.addSubItem(new ArtTypeLevelTwo(data.getK().get(i).getLogogram(), data.getK().get(i).getId(), false));
        }
        ArtTypeLevelOne levelL = new ArtTypeLevelOne(character[11], false, 0);
        for (int i = 0; i < data.getL().size(); i++) {
            levelL.addSubItem(new ArtTypeLevelTwo(data.getL().get(i).getLogogram(), data.getL().get(i).getId(), false));
        }
        ArtTypeLevelOne levelM = new ArtTypeLevelOne(character[12], false, 0);
        for (int i = 0; i < data.getM().size(); i++) {
            levelM.addSubItem(new ArtTypeLevelTwo(data.getM().get(i).getLogogram(), data.getM().get(i).getId(), false));
        }
        ArtTypeLevelOne levelN = new ArtTypeLevelOne(character[13], false, 0);
        for (int i = 0; i < data.getN().size(); i++) {
            levelN.addSubItem(new ArtTypeLevelTwo(data.getN().get(i).getLogogram(), data.getN().get(i).getId(), false));
        }
        ArtTypeLevelOne levelO = new ArtTypeLevelOne(character[14], false, 0);
        for (int i = 0; i < data.getO().size(); i++) {
            levelO.addSubItem(new ArtTypeLevelTwo(data.getO().get(i).getLogogram(), data.getO().get(i).getId(), false));
        }
        ArtTypeLevelOne levelP = new ArtTypeLevelOne(character[15], false, 0);
        for (int i = 0; i < data.getP().size(); i++) {
            levelP.addSubItem(new ArtTypeLevelTwo(data.getP().get(i).getLogogram(), data.getP().get(i).getId(), false));
        }
        ArtTypeLevelOne levelQ = new ArtTypeLevelOne(character[16], false, 0);
        for (int i = 0; i < data.getQ().size(); i++) {
            levelQ.addSubItem(new ArtTypeLevelTwo(data.getQ().get(i).getLogogram(), data.getQ().get(i).getId(), false));
        }
        ArtTypeLevelOne levelR = new ArtTypeLevelOne(character[17], false, 0);
        for (int i = 0; i < data.getR().size(); i++) {
            levelR.addSubItem(new ArtTypeLevelTwo(data.getR().get(i).getLogogram(), data.getR().get(i).getId(), false));
        }
        ArtTypeLevelOne levelS = new ArtTypeLevelOne(character[18], false, 0);
        for (int i = 0; i < data.getS().size(); i++) {
            levelS.addSubItem(new ArtTypeLevelTwo(data.getS().get(i).getLogogram(), data.getS().get(i).getId(), false));
        }
        ArtTypeLevelOne levelT = new ArtTypeLevelOne(character[19], false, 0);
        for (int i = 0; i < data.getT().size(); i++) {
            levelT.addSubItem(new ArtTypeLevelTwo(data.getT().get(i).getLogogram(), data.getT().get(i).getId(), false));
        }
        ArtTypeLevelOne levelU = new ArtTypeLevelOne(character[20], false, 0);
        for (int i = 0; i < data.getU().size(); i++) {
            levelU.addSubItem(new ArtTypeLevelTwo(data.getU().get(i).getLogogram(), data.getU().get(i).getId(), false));
        }
        ArtTypeLevelOne levelV = new ArtTypeLevelOne(character[21], false, 0);
        for (int i = 0; i < data.getV().size(); i++) {
            levelV.addSubItem(new ArtTypeLevelTwo(data.getV().get(i).getLogogram(), data.getV().get(i).getId(), false));
        }
        ArtTypeLevelOne levelW = new ArtTypeLevelOne(character[22], false, 0);
        for (int i = 0; i < data.getW().size(); i++) {
            levelW.addSubItem(new ArtTypeLevelTwo(data.getW().get(i).getLogogram(), data.getW().get(i).getId(), false));
        }
        ArtTypeLevelOne levelX = new ArtTypeLevelOne(character[23], false, 0);
        for (int i = 0; i < data.getX().size(); i++) {
            levelX.addSubItem(new ArtTypeLevelTwo(data.getX().get(i).getLogogram(), data.getX().get(i).getId(), false));
        }
        ArtTypeLevelOne levelY = new ArtTypeLevelOne(character[24], false, 0);
        for (int i = 0; i < data.getY().size(); i++) {
            levelY.addSubItem(new ArtTypeLevelTwo(data.getY().get(i).getLogogram(), data.getY().get(i).getId(), false));
        }
        ArtTypeLevelOne levelZ = new ArtTypeLevelOne(character[25], false, 0);
        for (int i = 0; i < data.getZ().size(); i++) {
            levelZ.addSubItem(new ArtTypeLevelTwo(data.getZ().get(i).getLogogram(), data.getZ().get(i).getId(), false));
        }

        // Adding in alphabetical order puts the headers A to Z in the grid.
        mCityList.add(levelA);
        mCityList.add(levelB);
        mCityList.add(levelC);
        mCityList.add(levelD);
        mCityList.add(levelE);
        mCityList.add(levelF);
        mCityList.add(levelG);
        mCityList.add(levelH);
        mCityList.add(levelI);
        mCityList.add(levelJ);
        mCityList.add(levelK);
        mCityList.add(levelL);
        mCityList.add(levelM);
        mCityList.add(levelN);
        mCityList.add(levelO);
        mCityList.add(levelP);
        mCityList.add(levelQ);
        mCityList.add(levelR);
        mCityList.add(levelS);
        mCityList.add(levelT);
        mCityList.add(levelU);
        mCityList.add(levelV);
        mCityList.add(levelW);
        mCityList.add(levelX);
        mCityList.add(levelY);
        mCityList.add(levelZ);

        if (mCityList.size() > 0) {
            // The adapter works on mCityList itself. expandAll at the end inserts each header's
            // cities into that list right after the header, so an adapter position later indexes
            // mCityList directly, as the click handler assumes.
            mCityAdapter = new ArtWorkFilterAdapter(mCityList);
            final GridLayoutManager manager = new GridLayoutManager(this, 3);
            // level-two items take one column, headers the whole row
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // With 3 columns, three cities share a row, while a letter header spans all 3
                    // columns and starts a new row. For example, a letter with 4 cities takes a
                    // header row plus two city rows (3 + 1).
                    return mCityAdapter.getItemViewType(position) == 2 ? 1 : manager.getSpanCount();
                }
            });
            mCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.item_artwork_level_two:
                            // The cast relies on this child view belonging to level-two rows, so
                            // the tapped position holds an ArtTypeLevelTwo.
                            ArtTypeLevelTwo item = (ArtTypeLevelTwo) mCityList.get(position);
                            // Tapping toggles. A clicked city is unchecked and its text removed
                            // from pageThreeList; an unclicked one is checked and its text
                            // appended.
                            if (item.isClicked()) {
                                item.setClicked(false);
                                // Iterator.remove lets entries be dropped while walking the list
                                // without a ConcurrentModificationException.
                                for (Iterator<String> it = pageThreeList.iterator(); it.hasNext(); ) {
                                    String currentItem = it.next();
                                    if (currentItem == item.getContent()) {
                                        it.remove();
                                    }
                                }
                            } else {
                                item.setClicked(true);
                                pageThreeList.add(item.getContent());
                            }
                            mCityAdapter.notifyDataSetChanged();
                            // The activity page is refreshed at once with the current search text,
                            // which may be empty here; only the search paths insist on a keyword.
                            acActivityFragment.refreshData(acSearchEt.getText().toString().trim(), pageThreeList);
                            break;
                    }
                }
            });
            acCityFilterRv.setAdapter(mCityAdapter);
            acCityFilterRv.setLayoutManager(manager);
            mCityAdapter.expandAll();
        }

    }

    private void monitorData() {
        // Both requests send the token stored under the "user" preferences.
        Observable<ResponseEntity<List<ArtTypeBean>>> artType = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .getArtType(Sp.getSp("user").get("token"));
        RtHttp.with(this)
                .setObservable(artType)
                .setShowWaitingDialog(true)
                .subscriber(new ApiSubscriber<ResponseEntity<List<ArtTypeBean>>>(
                        new SubscriberOnNextListener<ResponseEntity<List<ArtTypeBean>>>() {
                            @Override
                            public void onNext(ResponseEntity<List<ArtTypeBean>> artTypeEntity) {
                                // Only a response with code 1 is used, and it builds both the art
                                // type grid and the project grid through initFilterData.
                                if (artTypeEntity.getCode() == 1) {
                                    // getData is passed on unchecked, so a code-1 response must
                                    // carry a non-null list; initFilterData reads its size at
                                    // once.
                                    initFilterData(artTypeEntity.getData());
                                }
                            }
                        }));
    }

    /**
     * Builds two lists from the same art type data. mSecondList mirrors the tree, with each
     * top-level type as a header and its sons as choices, all ids taken from the response.
     * mProList reuses the top-level types as flag 1 choices beside two fixed groups.
     */
    private void initFilterData(List<ArtTypeBean> data) {
        for (int i = 0; i < data.size(); i++) {
            ArtTypeLevelOne one = new ArtTypeLevelOne(data.get(i).getTitle(), false, data.get(i).getId());
            // getSon() is read with size(), so each type must carry a non-null son list; an empty
            // one leaves a header with no choices.
            int size = data.get(i).getSon().size();
            if (size > 0) {
                for (int j = 0; j < size; j++) {
                    ArtTypeBean.SonBean sonBean = data.get(i).getSon().get(j);
                    one.addSubItem(new ArtTypeLevelTwo(sonBean.getTitle(), sonBean.getId(), false));
                }
            }
            mSecondList.add(one);
        }
        if (mSecondList.size() > 0) {
            initSecondAdapter();
        }
        //初始化筛选项目项数据
        ArtTypeLevelOne typeOne = new ArtTypeLevelOne("征集作品类型", false, 0);
        for (int i = 0; i < data.size(); i++) {
            // The last argument is the flag the project click handler uses to pick a selection
            // list: 1 for these art types, 2 for project types, 3 for sizes.
            typeOne.addSubItem(new ArtTypeLevelTwo(data.get(i).getTitle(), data.get(i).getId(), false, false, 1));
        }
        String[] itemTypes = new String[]{"酒店", "住宅", "办公", "商业", "公共空间", "其他"};
        ArtTypeLevelOne proOneItem2 = new ArtTypeLevelOne("项目类型", false, 0);
        for (int i = 0; i < itemTypes.length; i++) {
            // Project type ids are the array positions, 0 for the first label through 5 for the
            // last, so an id sent on is an index into itemTypes.
            proOneItem2.addSubItem(new ArtTypeLevelTwo(itemTypes[i], i, true, false, 2));
        }
        String[] itemSizes = new String[]{"0-500㎡", "501-3000㎡", "3001-10000㎡", "10001-100000㎡", "100001㎡以上"};
        ArtTypeLevelOne proOneItem3 = new ArtTypeLevelOne("项目规模", false, 0);
        for (int i = 0; i < itemSizes.length; i++) {
            // Size ids likewise run 0 to 4 in itemSizes order and overlap the type ids, which is
            // why the flag, not the id, decides the target list.
            proOneItem3.addSubItem(new ArtTypeLevelTwo(itemSizes[i], i, true, false, 3));
        }

        mProList.add(typeOne);
        mProList.add(proOneItem2);
        mProList.add(proOneItem3);
        if (mProList.size() > 0) {
            initProFilterAdapter();
        }
    }

    /**
     * Shows mProList in the project RecyclerView and routes each choice tap into one of three
     * selection lists by the item's flag.
     */
    private void initProFilterAdapter() {
        mProAdapter = new ArtWorkFilterAdapter(mProList);
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Same layout rule as the city grid: the six project types fill two full rows of
                // three under their header, and the five sizes fill one row of three and one of
                // two.
                return mProAdapter.getItemViewType(position) == 2 ? 1 : manager.getSpanCount();
            }
        });
        mProAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_artwork_level_two:
                        ArtTypeLevelTwo item = (ArtTypeLevelTwo) mProList.get(position);
                        if (item.isClicked()) {
                            item.setClicked(false);
                            // The three flag checks are separate ifs, but every item built in
                            // initFilterData has flag 1, 2 or 3, so each tap touches one list.
                            if (1 == item.getFlag()) {
                                for (ListIterator<Integer> it = item_pidList.listIterator(); it.hasNext(); ) {
                                    Integer current = it.next();
                                    if (current == item.getId()) {
                                        it.remove();
                                    }
                                }
                            }
                            if (2 == item.getFlag()) {
                                for (Iterator<Integer> it = item_typeList.iterator(); it.hasNext(); ) {
                                    Integer current = it.next();
                                    if (current == item.getId()) {
                                        it.remove();
                                    }
                                }
                            }
                            if (3 == item.getFlag()) {
                                for (Iterator<Integer> it = item_styleList.iterator(); it.hasNext(); ) {
                                    Integer current = it.next();
                                    if (current == item.getId()) {
                                        it.remove();
                                    }
                                }
                            }


                        } else {
                            item.setClicked(true);
                            if (1 == item.getFlag()) {
                                item_pidList.add(item.getId());
                            }
                            if (2 == item.getFlag()) {
                                item_typeList.add(item.getId());
                            }
                            if (3 == item.getFlag()) {
                                item_styleList.add(item.getId());
                            }
                        }
                        mProAdapter.notifyDataSetChanged();
                        // All three lists are sent together, so the project page gets the whole
                        // current selection after every tap.
                        acProjectFragment.refreshData(acSearchEt.getText().toString().trim(), item_pidList, item_typeList, item_styleList);
                        break;
                }
            }
        });
        acActivityFilterRv.setAdapter(mProAdapter);
        acActivityFilterRv.setLayoutManager(manager);
        mProAdapter.expandAll();
    }


    /**
     * Shows the art type grid for pages 0 and 1 and records each tap against whichever of those
     * pages the pager shows at that moment.
     */
    private void initSecondAdapter() {
        mSecondAdapter = new ArtWorkFilterAdapter(mSecondList);
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                return mSecondAdapter.getItemViewType(position) == 2 ? 1 : manager.getSpanCount();
            }
        });
        mSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_artwork_level_two:
                        ArtTypeLevelTwo item = (ArtTypeLevelTwo) mSecondList.get(position);
                        if (item.isClicked()) {
                            item.setClicked(false);
                            // Unchecking removes the id only from the current page's list; the
                            // other page's list keeps its own copy if it also selected that id.
                            if (acVp.getCurrentItem() == 0) {
                                for (ListIterator<Integer> it = pageOneList.listIterator(); it.hasNext(); ) {
                                    Integer current = it.next();
                                    if (current == item.getId()) {
                                        it.remove();
                                    }
                                }
                            }
                            if (acVp.getCurrentItem() == 1) {
                                for (ListIterator<Integer> it = pageTwoList.listIterator(); it.hasNext(); ) {
                                    Integer current = it.next();
                                    if (current == item.getId()) {
                                        it.remove();
                                    }
                                }
                            }
                        } else {
                            item.setClicked(true);
                            // Checking adds to pageOneList on page 0 and to pageTwoList on any
                            // other page; rvVisible shows this grid only for pages 0 and 1.
                            if (acVp.getCurrentItem() == 0) {
                                pageOneList.add(item.getId());
                            } else {
                                pageTwoList.add(item.getId());
                            }
                        }
                        // notifyDataSetChanged redraws the whole grid so the toggled flag shows on
                        // the tapped cell.
                        mSecondAdapter.notifyDataSetChanged();
                        // The refresh goes to the art work page on page 0 and to the artist page
                        // otherwise, each with its own selections.
                        if (acVp.getCurrentItem() == 0) {
                            acArtWorkFragment.refreshData(acSearchEt.getText().toString().trim(), pageOneList);
                        } else {
                            acArtistFragment.refreshData(acSearchEt.getText().toString().trim(), pageTwoList);
                        }
                        break;
                }
            }
        });
        acFilterRv.setAdapter(mSecondAdapter);
        acFilterRv.setLayoutManager(manager);
        mSecondAdapter.expandAll();
    }

    /**
     * Handles the keyboard's search action. An empty box shows a toast and keeps the keyboard up.
     * Otherwise the keyboard is hidden and the visible page is refreshed with the trimmed text and
     * that page's selections.
     */
    private void initEditText() {
        acSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The emptiness check runs on the untrimmed text, so a query of only spaces
                    // passes and reaches the fragment trimmed to an empty string.
                    if (TextUtils.isEmpty(acSearchEt.getText().toString())) {
                        Toast.makeText(ArtistCollectActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    InputMethodManager inputMethodManager= (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(inputMethodManager.isActive()){
                        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    if (acVp.getCurrentItem() == 0) {
                        acArtWorkFragment.refreshData(acSearchEt.getText().toString().trim(), pageOneList);
                    } else if (acVp.getCurrentItem() == 1) {
                        acArtistFragment.refreshData(acSearchEt.getText().toString().trim(), pageTwoList);
                    } else if (acVp.getCurrentItem() == 2) {
                        acActivityFragment.refreshData(acSearchEt.getText().toString().trim(), pageThreeList);
                    } else {
                        acProjectFragment.refreshData(acSearchEt.getText().toString().trim(), item_pidList, item_typeList, item_styleList);
                    }
                    // Returning true consumes the search action; other actions return false and
                    // keep their default handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shows one of the three drawer grids by index: 0 is the art type grid (pages 0 and 1), 1 the
     * city grid (page 2), 2 the project grid (page 3). All three are hidden first so only one
     * stays visible, and the filter icon becomes the position icon only while the city grid is
     * shown.
     */
    private void rvVisible(int currentPage) {
        RecyclerView[] array = {acFilterRv, acCityFilterRv, acActivityFilterRv};
        for (RecyclerView rv : array) {
            rv.setVisibility(View.GONE);
        }
        // currentPage must be 0, 1 or 2; onPageSelected maps the four pages onto these.
        RecyclerView currentRv = array[currentPage];
        currentRv.setVisibility(View.VISIBLE);
        if (currentPage == 1) {
            acFilterIv.setBackgroundResource(R.drawable.icon_position_white);
        } else {
            acFilterIv.setBackgroundResource(R.drawable.icon_filter);
        }
    }


    private void initViewPager() {
        acArtWorkFragment = AcArtWorkFragment.newInstance();
        acArtistFragment = AcArtistFragment.newInstance();
        acActivityFragment = AcActivityFragment.newInstance();
        acProjectFragment = AcProjectFragment.newInstance();

        mFragments.add(acArtWorkFragment);
        mFragments.add(acArtistFragment);
        mFragments.add(acActivityFragment);
        mFragments.add(acProjectFragment);

        mPagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        // A limit equal to the page count (4) keeps all four pages retained rather than torn down
        // when they go off screen.
        acVp.setOffscreenPageLimit(mFragments.size());
        acVp.setAdapter(mPagerAdapter);
        acVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switchTab(position);
                switch (position) {
                    case 0:
                        rvVisible(0);
                        drawerTitle.setText("作品类型");
                        // Pages 0 and 1 share mSecondList, so its flags are first cleared and then
                        // set again from this page's saved ids. The grid then shows this page's
                        // picks and not the other page's.
                        resetWorkTypeFilter();
                        for (MultiItemEntity item : mSecondList) {
                            if (item instanceof ArtTypeLevelTwo) {
                                for (Integer id : pageOneList) {
                                    if (((ArtTypeLevelTwo) item).getId() == id) {
                                        ((ArtTypeLevelTwo) item).setClicked(true);
                                    }
                                }
                            }
                        }
                        // The null check covers switching pages before the art type response has
                        // created the adapter.
                        if (mSecondAdapter != null) {
                            mSecondAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 1:
                        rvVisible(0);
                        drawerTitle.setText("创作领域");
                        resetWorkTypeFilter();
                        for (MultiItemEntity item : mSecondList) {
                            if (item instanceof ArtTypeLevelTwo) {
                                for (Integer id : pageTwoList) {
                                    if (((ArtTypeLevelTwo) item).getId() == id) {
                                        ((ArtTypeLevelTwo) item).setClicked(true);
                                    }
                                }

                            }
                        }
                        if (mSecondAdapter != null) {
                            mSecondAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 2:
                        // Pages 2 and 3 need no restore step, because their grids are not shared
                        // and their flags already match pageThreeList or the project lists.
                        rvVisible(1);
                        drawerTitle.setText("选择城市");
                        break;
                    case 3:
                        rvVisible(2);
                        drawerTitle.setText("筛选项目");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Unchecks every art type choice in the shared grid without touching pageOneList or
     * pageTwoList. Callers either refill the flags from one of those lists or clear the list
     * themselves.
     */
    private void resetWorkTypeFilter() {
        for (MultiItemEntity item : mSecondList) {
            if (item instanceof ArtTypeLevelTwo) {
                ((ArtTypeLevelTwo) item).setClicked(false);
            }
        }
        // The adapter exists only after the art type response arrives, hence the check.
        if (mSecondAdapter != null) {
            mSecondAdapter.notifyDataSetChanged();
        }


    }

    /**
     * One ButterKnife handler for the back button, search controls, tabs and drawer buttons,
     * switching on the clicked view's id.
     */
    @OnClick({R.id.ac_back_rl, R.id.ac_clear_iv, R.id.ac_filter_rl, R.id.ac_first_tv, R.id.ac_second_tv, R.id.ac_third_tv, R.id.ac_forth_tv, R.id.ac_search_iv, R.id.ac_filter_reset, R.id.ac_fitler_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_back_rl:
                finish();
                break;
            case R.id.ac_clear_iv:
                acSearchEt.setText("");
                break;
            case R.id.ac_filter_rl:
                // Opens the drawer from the end edge and hides the keyboard.
                artistCollectDrawer.openDrawer(Gravity.END,true);
                hideSoftInputMethod();
                break;
            case R.id.ac_first_tv:
                // switchTab updates the strip at once. setCurrentItem then fires onPageSelected
                // when the page actually changes, which also swaps the drawer grid and title.
                switchTab(0);
                acVp.setCurrentItem(0);
                break;
            case R.id.ac_search_iv:
                refreshFragments();
                break;
            case R.id.ac_second_tv:
                switchTab(1);
                acVp.setCurrentItem(1);
                break;
            case R.id.ac_third_tv:
                switchTab(2);
                acVp.setCurrentItem(2);
                break;
            case R.id.ac_forth_tv:
                switchTab(3);
                acVp.setCurrentItem(3);
                break;

            case R.id.ac_filter_reset:
                // Reset acts only on the visible page: it empties that page's selection lists,
                // unchecks its grid, and refreshes its fragment with no filters but the current
                // search text.
                if (acVp.getCurrentItem() == 0) {
                    pageOneList.clear();
                    resetWorkTypeFilter();
                    acArtWorkFragment.refreshData(acSearchEt.getText().toString().trim(), pageOneList);
                } else if (acVp.getCurrentItem() == 1) {
                    pageTwoList.clear();
                    resetWorkTypeFilter();
                    acArtistFragment.refreshData(acSearchEt.getText().toString().trim(), pageTwoList);
                } else if (acVp.getCurrentItem() == 2) {
                    pageThreeList.clear();
                    resetAtyFilter();
                    acActivityFragment.refreshData(acSearchEt.getText().toString().trim(), pageThreeList);
                } else {
                    item_pidList.clear();
                    item_typeList.clear();
                    item_styleList.clear();
                    resetProFilter();
                    acProjectFragment.refreshData(acSearchEt.getText().toString().trim(), item_pidList, item_typeList, item_styleList);
                }

                break;
            case R.id.ac_fitler_complete:
                // Done only closes the drawer, because each tap has already applied its selection.
                artistCollectDrawer.closeDrawer(Gravity.END,true);
                break;
        }
    }

    /**
     * Unchecks every project choice; the caller clears the three id lists.
     */
    private void resetProFilter() {
        for (MultiItemEntity item : mProList) {
            if (item instanceof ArtTypeLevelTwo) {
                ((ArtTypeLevelTwo) item).setClicked(false);
            }
        }
        if (mProAdapter != null) {
            mProAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Unchecks every city in the city grid; the caller clears pageThreeList.
     */
    private void resetAtyFilter() {
        for (MultiItemEntity item : mCityList) {
            if (item instanceof ArtTypeLevelTwo) {
                ((ArtTypeLevelTwo) item).setClicked(false);
            }
        }
        if (mCityAdapter != null) {
            mCityAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Search icon path, matching the keyboard search action: it needs a non-empty box, hides the
     * keyboard, then refreshes only the visible page.
     */
    private void refreshFragments() {
        if (TextUtils.isEmpty(acSearchEt.getText().toString())){
            Toast.makeText(ArtistCollectActivity.this,"请输入关键字",Toast.LENGTH_SHORT).show();
            return;
        }
        InputMethodManager inputMethodManager= (InputMethodManager) acSearchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager.isActive()){
            inputMethodManager.hideSoftInputFromWindow(acSearchEt.getApplicationWindowToken(), 0);
        }
        if (acVp.getCurrentItem() == 0) {
            acArtWorkFragment.refreshData(acSearchEt.getText().toString().trim(), pageOneList);
        } else if (acVp.getCurrentItem() == 1) {
            acArtistFragment.refreshData(acSearchEt.getText().toString().trim(), pageTwoList);
        } else if (acVp.getCurrentItem() == 2) {
            acActivityFragment.refreshData(acSearchEt.getText().toString().trim(), pageThreeList);
        } else {
            acProjectFragment.refreshData(acSearchEt.getText().toString().trim(), item_pidList, item_typeList, item_styleList);
        }
    }

    /**
     * Hides the keyboard when the input method is active, using the search box's window token.
     */
    private void hideSoftInputMethod() {
        InputMethodManager inputMethodManager= (InputMethodManager) acSearchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager.isActive()){
            inputMethodManager.hideSoftInputFromWindow(acSearchEt.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Shows only the indicator under the tab at position and paints that label white and the
     * others gray. position must be 0 to 3, the length of both arrays.
     */
    private void switchTab(int position) {
        for (RelativeLayout layout : mArray) {
            layout.setVisibility(View.GONE);
        }
        for (TextView tv : mTextArray) {
            tv.setTextColor(getResources().getColor(R.color.gray_666666));
        }
        mArray[position].setVisibility(View.VISIBLE);
        mTextArray[position].setTextColor(Color.WHITE);
    }

    /**
     * These base class hooks are left empty; all setup happens in onCreate.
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
}

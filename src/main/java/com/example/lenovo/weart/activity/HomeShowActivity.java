/*
 * Shows exhibitions as swipeable pages, one HomeShowFragment per HomeShowBean, fetched from the
 * server ten at a time. A right-hand drawer lists cities under letter headers, and tapping cities
 * there filters the pages. Three lists are kept parallel by index: mList (beans), fragmentList
 * (pages) and panelStateList (panel state). getNetData fills them, using page and pageThreeList as
 * its request state; the pager listener and each fragment's panel callback then set the arrows,
 * right icon, drawer lock and service bar. The right button shares the page through QQ or WeChat
 * when its panel is slid up, and opens the filter drawer otherwise.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.example.lenovo.weart.adapter.HomeShowPagerAdapter;
import com.example.lenovo.weart.base.BaseImageInFragmentActivity;
import com.example.lenovo.weart.bean.ArtTypeLevelOne;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;
import com.example.lenovo.weart.bean.CityListBean;
import com.example.lenovo.weart.bean.HomeShowBean;
import com.example.lenovo.weart.fragment.HomeShowFragment;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.MQGlideImageLoader4;
import com.example.lenovo.weart.utils.Sp;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

/**
 * The base class's initViews, initVariables and loadData hooks are left empty; all setup runs from
 * onCreate.
 */
public class HomeShowActivity extends BaseImageInFragmentActivity {

    @BindView(R.id.homeshow_right_arrow)
    ImageView homeshowRightArrow;
    @BindView(R.id.homeshow_left_arrow)
    ImageView homeshowLeftArrow;
    @BindView(R.id.homeshow_vp)
    ViewPager homeshowVp;
    @BindView(R.id.homeshow_right_iv)
    ImageView homeshowRightIv;
    @BindView(R.id.home_show_drawer)
    DrawerLayout homeShowDrawer;
    /**
     * Builds pager pages from fragmentList; it must be notified after every change to that list.
     */
    private HomeShowPagerAdapter mAdapter;
    /**
     * True while the current page's panel is slid up past half. It decides whether the right
     * button shares or opens the filter drawer.
     */
    private boolean slideup;
    /**
     * Zero-based index of the next server page. It goes up when the last loaded page is selected,
     * goes back down on a failed load, and returns to 0 on every filter change or reset.
     */
    int page = 0;
    /**
     * Page size sent with every list request, so one server page adds up to ten pages to the
     * pager.
     */
    int count = 10;
    /**
     * Kept index-aligned with mList: fragment i shows bean i.
     */
    private List<HomeShowFragment> fragmentList = new ArrayList<>();
    private List<HomeShowBean> mList = new ArrayList<>();
    /**
     * Panel state per page, aligned with mList. 0 means collapsed and 1 means slid up; it is
     * written by the fragment callbacks and read in onPageSelected.
     */
    private List<Integer> panelStateList = new ArrayList<>();
    private int id;
    private Tencent mTencent;//分享
    private boolean firstInit;//第一次加载
    /**
     * Letter labels for the city groups. Entry i labels the group built from the i-th letter
     * getter in handleData, so entry 0 heads the getA cities.
     */
    private String[] character = {"A", "B", "C", "D",
            "E", "F", "G", "H", "I",
            "J", "K", "L", "M",
            "N", "O", "P", "Q",
            "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "#"};
    //筛选侧边栏变量
    @BindView(R.id.drawer_title)
    TextView drawerTitle;
    @BindView(R.id.hs_fitler_complete)
    TextView hsFitlerComplete;
    @BindView(R.id.hs_filter_reset)
    TextView hsFilterReset;
    @BindView(R.id.hs_city_filter_rv)
    RecyclerView hsCityFilterRv;
    private ArtWorkFilterAdapter mCityAdapter;
    /**
     * Content strings of the currently selected cities, sent as the list filter. When it is
     * non-empty, loads run in search mode.
     */
    private List<String> pageThreeList = new ArrayList<>();
    /**
     * Flat list for the city adapter: one level-one header per letter, with its level-two cities
     * as sub-items that expandAll lays out below it.
     */
    private List<MultiItemEntity> mCityList = new ArrayList<>();

    //底部客服栏
    @BindView(R.id.ahs_customservice_layout)
    RelativeLayout ahsCustomserviceLayout;


    @Override
    protected void initViews() {

    }

    //分享回调
    private IUiListener baseUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            Toast.makeText(HomeShowActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError uiError) {

            Toast.makeText(HomeShowActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {

            Toast.makeText(HomeShowActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void initVariables() {
    }

    @Override
    protected void loadData() {

    }

    /**
     * Views must be bound before initViewPager, because its listener and the load callbacks touch
     * bound views. The first page is requested unfiltered, and the city list request runs
     * independently of it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_show);
        ButterKnife.bind(this);
        initViewPager();
        getNetData(false);
        initDrawerData();
    }

    /**
     * Requests the city list with the stored token. On success handleData builds the drawer
     * contents.
     */
    private void initDrawerData() {
        //观展筛选栏数据
        rx.Observable<ResponseEntity<CityListBean>> observable = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(UserApi.class).getCityList(Sp.getSp("user").get("token"));
        RtHttp.with(this).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<CityListBean>>(new SubscriberOnNextListener<ResponseEntity<CityListBean>>() {
            @Override
            public void onNext(ResponseEntity<CityListBean> data) {
                CityListBean cityListBean = data.getData();
                handleData(cityListBean);
            }
        }));
    }


    /**
     * Builds 26 letter headers in order, one for each getter from getA to getZ, all starting
     * unselected. Each city under a letter becomes a level-two child holding its logogram as
     * content and its id. For example, if getA returns two cities, header "A" gets two children. A
     * letter with no cities still gets an empty header.
     */
    private void handleData(CityListBean data) {
        ArtTypeLevelOne artATLO = new ArtTypeLevelOne(character[0], false, 0);
        for (int i = 0; i < data.getA().size(); i++) {
            artATLO.addSubItem(new ArtTypeLevelTwo(data.getA().get(i).getLogogram(), data.getA().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLT = new ArtTypeLevelOne(character[1], false, 0);
        for (int i = 0; i < data.getB().size(); i++) {
            artATLT.addSubItem(new ArtTypeLevelTwo(data.getB().get(i).getLogogram(), data.getB().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLTh = new ArtTypeLevelOne(character[2], false, 0);
        for (int i = 0; i < data.getC().size(); i++) {
            artATLTh.addSubItem(new ArtTypeLevelTwo(data.getC().get(i).getLogogram(), data.getC().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLF = new ArtTypeLevelOne(character[3], false, 0);
        for (int i = 0; i < data.getD().size(); i++) {
            artATLF.addSubItem(new ArtTypeLevelTwo(data.getD().get(i).getLogogram(), data.getD().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLFi = new ArtTypeLevelOne(character[4], false, 0);
        for (int i = 0; i < data.getE().size(); i++) {
            artATLFi.addSubItem(new ArtTypeLevelTwo(data.getE().get(i).getLogogram(), data.getE().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLFs = new ArtTypeLevelOne(character[5], false, 0);
        for (int i = 0; i < data.getF().size(); i++) {
            artATLFs.addSubItem(new ArtTypeLevelTwo(data.getF().get(i).getLogogram(), data.getF().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLS = new ArtTypeLevelOne(character[6], false, 0);
        for (int i = 0; i < data.getG().size(); i++) {
            artATLS.addSubItem(new ArtTypeLevelTwo(data.getG().get(i).getLogogram(), data.getG().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLSe = new ArtTypeLevelOne(character[7], false, 0);
        for (int i = 0; i < data.getH().size(); i++) {
            artATLSe.addSubItem(new ArtTypeLevelTwo(data.getH().get(i).getLogogram(), data.getH().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLE = new ArtTypeLevelOne(character[8], false, 0);
        for (int i = 0; i < data.getI().size(); i++) {
            artATLE.addSubItem(new ArtTypeLevelTwo(data.getI().get(i).getLogogram(), data.getI().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLN = new ArtTypeLevelOne(character[9], false, 0);
        for (int i = 0; i < data.getJ().size(); i++) {
            artATLN.addSubItem(new ArtTypeLevelTwo(data.getJ().get(i).getLogogram(), data.getJ().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLNi = new ArtTypeLevelOne(character[10], false, 0);
        for (int i = 0; i < data.getK().size(); i++) {
            artATLNi.addSubItem(new ArtTypeLevelTwo(data.getK().get(i).getLogogram(), data.getK().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLNe = new ArtTypeLevelOne(character[11], false, 0);
        for (int i = 0; i < data.getL().size(); i++) {
            artATLNe.addSubItem(new ArtTypeLevelTwo(data.getL().get(i).getLogogram(), data.getL().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLW = new ArtTypeLevelOne(character[12], false, 0);
        for (int i = 0; i < data.getM().size(); i++) {
            artATLW.addSubItem(new ArtTypeLevelTwo(data.getM().get(i).getLogogram(), data.getM().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLWu = new ArtTypeLevelOne(character[13], false, 0);
        for (int i = 0; i < data.getN().size(); i++) {
            artATLWu.addSubItem(new ArtTypeLevelTwo(data.getN().get(i).getLogogram(), data.getN().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLWa = new ArtTypeLevelOne(character[14], false, 0);
        for (int i = 0; i < data.getO().size(); i++) {
            artATLWa.addSubItem(new ArtTypeLevelTwo(data.getO().get(i).getLogogram(), data.getO().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLX = new ArtTypeLevelOne(character[15], false, 0);
        for (int i = 0; i < data.getP().size(); i++) {
            artATLX.addSubItem(new ArtTypeLevelTwo(data.getP().get(i).getLogogram(), data.getP().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLXi = new ArtTypeLevelOne(character[16], false, 0);
        for (int i = 0; i < data.getQ().size(); i++) {
            artATLXi.addSubItem(new ArtTypeLevelTwo(data.getQ().get(i).getLogogram(), data.getQ().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLY = new ArtTypeLevelOne(character[17], false, 0);
        for (int i = 0; i < data.getR().size(); i++) {
            artATLY.addSubItem(new ArtTypeLevelTwo(data.getR().get(i).getLogogram(), data.getR().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLYu = new ArtTypeLevelOne(character[18], false, 0);
        for (int i = 0; i < data.getS().size(); i++) {
            artATLYu.addSubItem(new ArtTypeLevelTwo(data.getS().get(i).getLogogram(), data.getS().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLCha = new ArtTypeLevelOne(character[19], false, 0);
        for (int i = 0; i < data.getT().size(); i++) {
            artATLCha.addSubItem(new ArtTypeLevelTwo(data.getT().get(i).getLogogram(), data.getT().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLCho = new ArtTypeLevelOne(character[20], false, 0);
        for (int i = 0; i < data.getU().size(); i++) {
            artATLCho.addSubItem(new ArtTypeLevelTwo(data.getU().get(i).getLogogram(), data.getU().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLSh = new ArtTypeLevelOne(character[21], false, 0);
        for (int i = 0; i < data.getV().size(); i++) {
            artATLSh.addSubItem(new ArtTypeLevelTwo(data.getV().get(i).getLogogram(), data.getV().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLZ = new ArtTypeLevelOne(character[22], false, 0);
        for (int i = 0; i < data.getW().size(); i++) {
            artATLZ.addSubItem(new ArtTypeLevelTwo(data.getW().get(i).getLogogram(), data.getW().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLZh = new ArtTypeLevelOne(character[23], false, 0);
        for (int i = 0; i < data.getX().size(); i++) {
            artATLZh.addSubItem(new ArtTypeLevelTwo(data.getX().get(i).getLogogram(), data.getX().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLAN = new ArtTypeLevelOne(character[24], false, 0);
        for (int i = 0; i < data.getY().size(); i++) {
            artATLAN.addSubItem(new ArtTypeLevelTwo(data.getY().get(i).getLogogram(), data.getY().get(i).getId(), false));
        }
        ArtTypeLevelOne artATLAO = new ArtTypeLevelOne(character[25], false, 0);
        for (int i = 0; i < data.getZ().size(); i++) {
            artATLAO.addSubItem(new ArtTypeLevelTwo(data.getZ().get(i).getLogogram(), data.getZ().get(i).getId(), false));
        }


        // Headers are added in letter order, so the drawer reads from A down to Z.
        mCityList.add(artATLO);
        mCityList.add(artATLT);
        mCityList.add(artATLTh);
        mCityList.add(artATLF);
        mCityList.add(artATLFi);
        mCityList.add(artATLFs);
        mCityList.add(artATLS);
        mCityList.add(artATLSe);
        mCityList.add(artATLE);
        mCityList.add(artATLN);
        mCityList.add(artATLNi);
        mCityList.add(artATLNe);
        mCityList.add(artATLW);
        mCityList.add(artATLWu);
        mCityList.add(artATLWa);
        mCityList.add(artATLX);
        mCityList.add(artATLXi);
        mCityList.add(artATLY);
        mCityList.add(artATLYu);
        mCityList.add(artATLCha);
        mCityList.add(artATLCho);
        mCityList.add(artATLSh);
        mCityList.add(artATLZ);
        mCityList.add(artATLZh);
        mCityList.add(artATLAN);
        mCityList.add(artATLAO);


        if (mCityList.size() > 0) {
            // The adapter is built on mCityList itself, so the click handler below reads entries
            // from that same list by position.
            mCityAdapter = new ArtWorkFilterAdapter(mCityList);
            // Three columns. The lookup gives each city (view type 2) one column and each header
            // the full row, so cities sit three per row under their letter.
            final GridLayoutManager manager = new GridLayoutManager(this, 3);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 二级条目占一格，其余占满整行
                    return mCityAdapter.getItemViewType(position) == 2 ? 1 : manager.getSpanCount();
                }
            });
            // Tapping a city toggles its selection and reloads the pages with the new filter.
            mCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int i = view.getId();
                    if (i == R.id.item_artwork_level_two) {
                        //设置选中状态
                        ArtTypeLevelTwo type_second = (ArtTypeLevelTwo) mCityList.get(position);
                        if (type_second.isClicked()) {
                            type_second.setClicked(false);

                            // Deselecting removes matching entries through the iterator, because
                            // removing from the list directly inside this loop would throw
                            // ConcurrentModificationException.
                            for (Iterator<String> iterator = pageThreeList.iterator(); iterator.hasNext(); ) {
                                String id = iterator.next();
                                if (id == type_second.getContent()) {
                                    iterator.remove();
                                }
                            }
                        } else {
                            type_second.setClicked(true);
                            pageThreeList.add(type_second.getContent());
                        }
                        // Redraws every item so the toggled city shows its new state.
                        mCityAdapter.notifyDataSetChanged();


                        // A filter change always restarts at page 0. With any city selected the
                        // load runs as a search, so an empty result keeps the current pages and
                        // shows a toast. With none selected it reloads the full unfiltered list.
                        page = 0;
                        if (pageThreeList.size() > 0) {
                            getNetData(true);
                        } else {
                            getNetData(false);
                        }

                    }
                }
            });
            hsCityFilterRv.setAdapter(mCityAdapter);
            hsCityFilterRv.setLayoutManager(manager);
            // Expands all headers so the cities are laid out under them and can be clicked at
            // once.
            mCityAdapter.expandAll();
        }
    }

    /**
     * Binds the pager to fragmentList and updates the chrome on each page change. It must run
     * before any load result arrives, because the load callback notifies mAdapter.
     */
    private void initViewPager() {
        mAdapter = new HomeShowPagerAdapter(fragmentList, this, getSupportFragmentManager());
        homeshowVp.setAdapter(mAdapter);
        homeshowVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The left arrow shows only when a previous page exists and the current panel is
                // collapsed.
                if (position != 0 && panelStateList.get(position) == 0) {
                    homeshowLeftArrow.setVisibility(View.VISIBLE);
                } else {
                    homeshowLeftArrow.setVisibility(View.GONE);
                }

                // A collapsed panel shows the locate icon, lets the drawer open and shows the
                // service bar. An expanded panel shows the share icon, locks the drawer closed and
                // hides the bar.
                if (panelStateList.get(position) == 0) {
                    homeshowRightIv.setImageResource(R.drawable.icon_locate_big);
                    homeShowDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
                    ahsCustomserviceLayout.setVisibility(View.VISIBLE);
                    slideup = false;

                } else {
                    homeshowRightIv.setImageResource(R.drawable.icon_share);
                    homeShowDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    ahsCustomserviceLayout.setVisibility(View.GONE);
                    slideup = true;
                }

                // Selecting the last loaded page fetches the next server page with the same filter
                // mode. With 10 pages loaded, selecting position 9 raises page from 0 to 1 and
                // requests that page.
                if (position == mList.size() - 1) {
                    page++;
                    if (pageThreeList.size() > 0) {
                        getNetData(true);
                    } else {
                        getNetData(false);
                    }
                }
                // The right arrow is hidden on the last page and whenever the panel is slid up.
                if (position != mList.size() - 1 && panelStateList.get(position) == 0) {
                    homeshowRightArrow.setVisibility(View.VISIBLE);
                } else {
                    homeshowRightArrow.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Fetches server page `page` with the current city filter and merges the result into the three
     * parallel lists. isSearch changes only how a first-page result replaces the existing pages.
     */
    private void getNetData(final boolean isSearch) {
        Observable<ResponseEntity<List<HomeShowBean>>> observable = new Novate.NetworkApiBuilder(this).build()
                .getRetrofit().create(UserApi.class)
                .getHomeShowList(Sp.getSp("user").get("token"),
                        Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT),
                        pageThreeList, page, count);

        // Captures the page this request asked for, so the callbacks can compare it with the live
        // page value.
        final int requestPage = page;
        ApiSubscriber<ResponseEntity<List<HomeShowBean>>> apiSubscriber = new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<List<HomeShowBean>>>() {
            @Override
            public void onNext(ResponseEntity<List<HomeShowBean>> data) {

                List<HomeShowBean> list = data.getData();
                // Drops responses that are out of date. If a filter change resets page to 0 while
                // a request for page 2 is in flight, that response has requestPage 2 > 0 and is
                // ignored. A null data list is dropped too.
                if (requestPage > page || list == null) {
                    return;
                }
                // An unfiltered first page replaces everything loaded so far.
                if (requestPage == 0 && !isSearch) {
                    mList.clear();
                    fragmentList.clear();
                    panelStateList.clear();
                }

                // A filtered first page replaces the old pages only when it found something. An
                // empty search leaves the previous pages in place.
                if (requestPage == 0 && isSearch && list.size() > 0) {
                    mList.clear();
                    fragmentList.clear();
                    panelStateList.clear();
                }

                // An empty first page shows a toast in search mode. Unfiltered, it clears all
                // lists and hides the pager and service bar. Both cases return before anything is
                // appended.
                if(list!=null && list.size()==0 && requestPage == 0){
                    if (isSearch){
                        Toast.makeText(HomeShowActivity.this,"没有活动在此城市举办",Toast.LENGTH_SHORT).show();
                    }else {
                        mList.clear();
                        fragmentList.clear();
                        panelStateList.clear();
                        mAdapter.notifyDataSetChanged();
                        homeshowVp.setVisibility(View.GONE);
                        ahsCustomserviceLayout.setVisibility(View.GONE);
                    }

                    return;


                }else {
                    //给vp赋值
                    homeshowVp.setVisibility(View.VISIBLE);
                    ahsCustomserviceLayout.setVisibility(View.VISIBLE);
                }

                // New beans are appended after the old ones. An empty later page appends nothing
                // and adds no fragments.
                mList.addAll(list);

                id = mList.get(0).getId();
                // Hides the left arrow on the first successful load, since onPageSelected is not
                // called for the initial page 0.
                if (mList.size() > 0 && !firstInit) {
                    homeshowLeftArrow.setVisibility(View.GONE);
                    firstInit = true;
                }

                // One fragment per new bean. Each starts collapsed, so a 0 is appended to keep
                // panelStateList aligned with mList.
                for (int i = 0; i < list.size(); i++) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", list.get(i));
                    HomeShowFragment homeShowFragment = HomeShowFragment.newInstance(bundle);
                    panelStateList.add(0);
                    // 该页在整个列表中的位置
                    final int index = mList.size() - list.size() + i;
                    homeShowFragment.setChildFragPanelListener(new HomeShowFragment.ChildFragPanelStateListener() {
                        @Override
                        public void stateChange(float slideOffset) {
                            // A slide offset past 0.5 counts as expanded. It hides both arrows,
                            // locks the drawer, switches to the share icon and hides the service
                            // bar.
                            if (slideOffset > 0.5) {
                                panelStateList.set(index, 1);
                                homeshowLeftArrow.setVisibility(View.GONE);
                                homeshowRightArrow.setVisibility(View.GONE);
                                homeShowDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                                homeshowRightIv.setImageResource(R.drawable.icon_share);
                                ahsCustomserviceLayout.setVisibility(View.GONE);
                                slideup = true;
                            } else {
                                homeShowDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
                                homeshowRightIv.setImageResource(R.drawable.icon_locate_big);
                                ahsCustomserviceLayout.setVisibility(View.VISIBLE);
                                // Marks the page collapsed again. The arrows are then restored
                                // from the page's bounds.
                                panelStateList.set(index, 0);

                                if (index != 0) {
                                    homeshowLeftArrow.setVisibility(View.VISIBLE);
                                }

                                // mList.size() is read when the callback fires, so after more
                                // pages load, a page that used to be last gets its right arrow
                                // back.
                                if (index != mList.size() - 1) {
                                    homeshowRightArrow.setVisibility(View.VISIBLE);
                                }
                                slideup = false;
                            }
                        }
                    });

                    fragmentList.add(homeShowFragment);

                }

                // Tells the pager about the added or cleared fragments.
                mAdapter.notifyDataSetChanged();

            }
        }, new ApiSubscriber.SubscriberCustomHandler() {
            // Steps page back only if it still equals the failed request. A reset or filter change
            // made in the meantime is not undone. For example, a failed page 1 with page still 1
            // goes back to 0.
            @Override
            public void customHandler() {
                // A next page that did not come is asked for again when the last page is shown again.
                if (requestPage > 0 && requestPage == page) {
                    page--;
                }
            }
        });


        RtHttp.with(this).setObservable(observable)
                .subscriber(apiSubscriber);
    }

    /**
     * Handles every clickable control on the screen and in the drawer in one switch on the view
     * id.
     */
    @OnClick({R.id.homeshow_back, R.id.homeshow_left_arrow, R.id.homeshow_right_arrow, R.id.homeshow_right_button, R.id.hs_fitler_complete, R.id.hs_filter_reset, R.id.ahs_customservice_layout})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.homeshow_back:
                finish();
                break;
            case R.id.homeshow_left_arrow:
                // Steps back one page with animation, but not past the first page.
                if (homeshowVp.getCurrentItem() != 0) {
                    homeshowVp.setCurrentItem(homeshowVp.getCurrentItem() - 1, true);
                }
                break;
            case R.id.homeshow_right_arrow:
                // Steps forward one page, but not past the last loaded fragment.
                if (homeshowVp.getCurrentItem() != fragmentList.size() - 1) {
                    homeshowVp.setCurrentItem(homeshowVp.getCurrentItem() + 1, true);
                }

                break;
            case R.id.homeshow_right_button:
                // When the panel is slid up, sharing needs a token. Without one, the login screen
                // opens and the flags clear the current task.
                if (slideup) {
                    if (TextUtils.isEmpty(Sp.getSp("user").get("token"))) {
                        startActivity(new Intent(HomeShowActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        getShareUrl();
                    }
                } else {
                    // When the panel is collapsed, the button opens the city filter drawer from
                    // the end edge.
                    homeShowDrawer.openDrawer(GravityCompat.END, true);
                }
                break;
            case R.id.hs_filter_reset:
                resetCityAdapter();
                break;
            case R.id.hs_fitler_complete:
                // Only closes the drawer. The filter was already applied on each city tap.
                homeShowDrawer.closeDrawer(GravityCompat.END, true);
                break;
            case R.id.ahs_customservice_layout:
                //客服接入
                if (TextUtils.isEmpty(Sp.getSp("user").get("token"))){
                    startActivity(new Intent(HomeShowActivity.this,LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }else {
                    //客户id标识
                    MQImage.setImageLoader(new MQGlideImageLoader4());
                    Intent intent = new MQIntentBuilder(this).setCustomizedId(String.valueOf(Sp.getSp("user").getInt("id"))).build();
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Clears all city selections and reloads page 0 unfiltered. Every city's clicked flag is reset
     * and the drawer is redrawn; the null check covers a reset before the city list has arrived.
     */
    private void resetCityAdapter() {
        page=0;
        pageThreeList.clear();
        getNetData(false);
        for (MultiItemEntity entity : mCityList) {
            if (entity instanceof ArtTypeLevelOne) {
                List<ArtTypeLevelTwo> typeTwoList = ((ArtTypeLevelOne) entity).getSubItems();
                if (typeTwoList != null && typeTwoList.size() > 0) {
                    for (ArtTypeLevelTwo typeTwo : typeTwoList) {
                        typeTwo.setClicked(false);
                    }
                }
            }
        }
        if (mCityAdapter != null) {
            mCityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests a share address for the bean on the current page. On success it opens the share
     * popup with that address.
     */
    private void getShareUrl() {
        Observable<ResponseEntity<String>> observable = new Novate.NetworkApiBuilder(this).build()
                .getRetrofit().create(UserApi.class).getShareAddr(Sp.getSp("user").get("token"), mList.get(homeshowVp.getCurrentItem()).getId(), 3);

        ApiSubscriber<ResponseEntity<String>> apiSubscriber = new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<String>>() {
            @Override
            public void onNext(ResponseEntity<String> data) {

                // With no address returned, no popup is shown.
                if (data.getData() != null) {
                    showSharePopupWindow(data.getData());
                }
            }
        });

        RtHttp.with(this)
                .setObservable(observable)
                .subscriber(apiSubscriber);
    }

    /**
     * Builds a request tag from the type plus the current millisecond clock, so "webpage" yields
     * "webpage" followed by the clock digits. A null type gives the clock digits alone.
     */
    private String buildTransaction(final String type) {

        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as PNG (lossless, so the quality argument has no effect). It may recycle
     * the bitmap only after compress has written its bytes. The array is taken before close;
     * closing a ByteArrayOutputStream has no effect on the bytes already collected.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Shows a bottom popup with QQ zone, WeChat chat and WeChat moments targets, all sharing the
     * address in data. The window behind it is dimmed while the popup is open.
     */
    private void showSharePopupWindow(final String data) {

        View popupWindow_view = LayoutInflater.from(HomeShowActivity.this).inflate(R.layout.window_artwork_share_layout, null, false);
        final PopupWindow mPopupWindow = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView share_wx = popupWindow_view.findViewById(R.id.share_wechat);
        ImageView share_wx_friends = popupWindow_view.findViewById(R.id.share_wechat_friends);
        ImageView share_qq = popupWindow_view.findViewById(R.id.share_qzone);
        // Captures the bean when the popup opens, so the title and detail stay tied to the page on
        // screen at that moment.
        final HomeShowBean bean = mList.get(homeshowVp.getCurrentItem());

        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creates the QQ client on each tap and shares the current title, detail and
                // address. The result goes to baseUiListener.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                final Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", bean.getTitle());
                params.putString("summary", bean.getDetail());
                params.putString("targetUrl", data);
                params.putStringArrayList("imageUrl", new ArrayList<String>());
                mTencent.shareToQzone(HomeShowActivity.this, params, baseUiListener);
                mPopupWindow.dismiss();
            }
        });
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(HomeShowActivity.this, "YOUR_WECHAT_APP_ID", true);
                WXWebpageObject webPage = new WXWebpageObject();
                webPage.webpageUrl = data;
                WXMediaMessage msg = new WXMediaMessage(webPage);
                msg.title = bean.getTitle();
                msg.description = bean.getDetail();
                // Decodes the logo and scales it to a 60x60 thumbnail. The original is recycled
                // once scaled, and the thumbnail is recycled inside bmpToByteArray after encoding.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 60, 60, true);
                bmp.recycle();
                msg.thumbData = bmpToByteArray(thumbBmp, true);  // 设置缩略图

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession; // 发送的目标场景， 可以选择发送到会话 (WXSceneSession) 或者朋友圈 (WXSceneTimeline)。 默认发送到会话。
                msgApi.sendReq(req);
                mPopupWindow.dismiss();
            }
        });
        share_wx_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same message as the chat share, sent to the moments scene instead.
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(HomeShowActivity.this, "YOUR_WECHAT_APP_ID", true);

                WXWebpageObject webPage = new WXWebpageObject();
                webPage.webpageUrl = data;
                WXMediaMessage msg = new WXMediaMessage(webPage);
                msg.title = bean.getTitle();
                msg.description = bean.getDetail();
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 60, 60, true);
                bmp.recycle();
                msg.thumbData = bmpToByteArray(thumbBmp, true);  // 设置缩略图

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline; // 发送的目标场景， 可以选择发送到会话 (WXSceneSession) 或者朋友圈 (WXSceneTimeline)。 默认发送到会话。
                msgApi.sendReq(req);
                mPopupWindow.dismiss();
            }
        });
        // The popup takes focus so it receives key input, while touches outside it are not treated
        // as outside touches.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        //设置动画效果
        mPopupWindow.setAnimationStyle(R.style.PopupWindow);
        // Pins the popup to the bottom-left of the window, using the service bar only as a view to
        // reach the window.
        mPopupWindow.showAtLocation(ahsCustomserviceLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);

        // Dims the activity window to 60% while the popup is shown. The dismiss listener below
        // sets it back to full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //此处设置背景恢复
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }
}

package com.example.lenovo.weart.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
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
import com.example.lenovo.weart.adapter.SimpleFilterTextAdapter;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.ArtTypeBean;
import com.example.lenovo.weart.bean.ArtTypeLevelOne;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;
import com.example.lenovo.weart.bean.SimpleFilterTextBean;
import com.example.lenovo.weart.fragment.CustomFragmentPagerAdapter;
import com.example.lenovo.weart.fragment.WMDraftFragment;
import com.example.lenovo.weart.fragment.WMPublishedFragment;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Sp;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import rx.Observable;

public class WorkManageActivity extends BaseGrayStatusActivity {

    /**
     * Bottom indicator of the published tab; switchTab shows it only while that page is current.
     */
    @BindView(R.id.workmanage_back_rl)
    RelativeLayout workmanageBackRl;
    @BindView(R.id.published_work_tv)
    TextView publishedWorkTv;
    @BindView(R.id.published_work_tab)
    RelativeLayout publishedWorkTab;
    @BindView(R.id.draft_work_tv)
    TextView draftWorkTv;
    @BindView(R.id.draft_work_tab)
    RelativeLayout draftWorkTab;
    @BindView(R.id.work_manage_vp)
    ViewPager workManageVp;
    /**
     * Kept so filter and search handlers can call refreshData and resetSelect directly on the page
     * they target.
     */
    private WMPublishedFragment publishedFragment;
    private WMDraftFragment draftFragment;
    @BindView(R.id.workmanage_filter_rl)
    RelativeLayout workmanageFilterRl;
    @BindView(R.id.wm_filter_reset)
    TextView wmFilterReset;
    @BindView(R.id.wm_fitler_complete)
    TextView wmFitlerComplete;
    @BindView(R.id.wm_status_filter)
    RecyclerView wmStatusFilter;
    @BindView(R.id.wm_linkpro_filter)
    RecyclerView wmLinkproFilter;
    @BindView(R.id.wm_worktype_filter)
    RecyclerView wmWorktypeFilter;
    @BindView(R.id.wm_drawer)
    DrawerLayout wmDrawer;
    @BindView(R.id.workmanage_search_iv)
    ImageView workmanageSearchIv;
    @BindView(R.id.workmanage_search_et)
    EditText workmanageSearchEt;
    @BindView(R.id.workmanage_clear_iv)
    ImageView workmanageClearIv;
    @BindView(R.id.statusfilter_rv_parent)
    RelativeLayout statusfilterRvParent;

    /**
     * Pager pages in index order: 0 is the published fragment and 1 is the draft fragment,
     * matching mArray and mTextArray.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private CustomFragmentPagerAdapter mPagerAdapter;
    /**
     * Parallel arrays indexed by pager position; switchTab shows one indicator and whitens one
     * label for the given index.
     */
    private RelativeLayout[] mArray;
    private TextView[] mTextArray;
    @BindView(R.id.filter_status_rl)
    RelativeLayout filterStatusRl;

    /**
     * Two-entry lists whose bean ids 0 and 1 are mapped to filter codes in the click handlers;
     * page switches rewrite their checked flags.
     */
    private List<SimpleFilterTextBean> statusList = new ArrayList<>();
    private List<SimpleFilterTextBean> addProList = new ArrayList<>();
    /**
     * Level-one type rows and, once expanded, their level-two rows; the click handler reads
     * level-two entries from this list at the positions the adapter reports.
     */
    private List<MultiItemEntity> typeList = new ArrayList<>();
    private SimpleFilterTextAdapter statusAdapter;
    private SimpleFilterTextAdapter addProAdapter;
    private ArtWorkFilterAdapter typeAdapter;

    /**
     * Last value chosen in the project/ordinary filter: 2 means no filter, the first option gives
     * 1 and the second gives 0. status uses the same coding for the display-status filter.
     */
    private int item = 2;
    private int status = 2;
    /**
     * Filter state saved for the published page, restored into the shared lists when that page is
     * selected again.
     */
    private int pageOneItem = 2;
    private int pageOneStatus = 2;
    /**
     * Positions in typeList of the checked level-two types on the published page, not type ids.
     */
    private List<Integer> pageOneTypeList = new ArrayList<>();
    /**
     * Draft-page state: drafts have no status filter, and their type filter is sent as titles in
     * pageTwoTypeStringList, rebuilt from pageTwoTypeList positions.
     */
    private int pageTwoItem = 2;
    private List<Integer> pageTwoTypeList = new ArrayList<>();
    private List<String> pageTwoTypeStringList = new ArrayList<>();
    /**
     * Raw list of the ids of the checked level-two types for the current page; it is cleared and
     * rebuilt whenever the page changes, and the published page sends it with refreshData.
     */
    private List workTypeList = new ArrayList();
    /**
     * Intent extras "type" and "id", passed to both fragments when they are created.
     */
    private String preType;
    private String preProId;

    /**
     * Per-page multi-select flags toggled by the popup menu; any refresh sets the flag for that
     * page back to false.
     */
    private boolean publisMulti;
    private boolean draftMulti;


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
        // ButterKnife must bind before initViewPager, which puts the bound tab views into mArray
        // and mTextArray.
        setContentView(R.layout.activity_work_manage);
        ButterKnife.bind(this);
        preType = getIntent().getStringExtra("type");
        preProId = getIntent().getStringExtra("id");
        initViewPager();
        getFilterData();
        initEditText();
    }

    private void getFilterData() {
        // Requests the art-type tree with the stored user token; a blocking waiting dialog is
        // shown while it loads.
        Novate getArtType = new Novate.NetworkApiBuilder(this).build();
        Observable<ResponseEntity<List<ArtTypeBean>>> observable = getArtType.getRetrofit().create(UserApi.class)
                .getArtType(Sp.getSp("user").get("token"));
        RtHttp.with(this).setObservable(observable).setShowWaitingDialog(true)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<List<ArtTypeBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<ArtTypeBean>> r) {
                        // Only a response code of 1 builds the drawer. On any other code, both
                        // simple filter lists stay empty and typeAdapter stays null, which
                        // onPageSelected checks for.
                        if (r.getCode() == 1) {
                            initFilterData(r.getData());
                        }
                    }
                }));
    }

    /**
     * Builds all three drawer filters: the status and project filters from fixed two-label arrays,
     * and the type grid from the server tree. Each filter works as a single-choice or multi-choice
     * toggle whose click updates the current page's state and refreshes that page.
     */
    private void initFilterData(List<ArtTypeBean> data) {
        //---------------两个简单筛选框适配-----------------------
        String[] statusListContent = {"展示中", "未展示"};
        for (int i = 0; i < statusListContent.length; i++) {
            // Bean id is the array index (0 or 1); the click handlers turn that id into the 1/0
            // filter code.
            SimpleFilterTextBean simpleFilterTextBean = new SimpleFilterTextBean(i, true, false, statusListContent[i]);
            statusList.add(simpleFilterTextBean);
        }
        statusAdapter = new SimpleFilterTextAdapter(statusList);
        wmStatusFilter.setLayoutManager(new GridLayoutManager(this, 3));
        statusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SimpleFilterTextBean simpleFilterTextBean = statusList.get(position);
                // Tapping the checked option clears it and sets status back to 2 (no filter);
                // tapping another option first unchecks all, so at most one stays checked.
                // Example: tap the first label, so id 0 gives status 1.
                if (simpleFilterTextBean.isChecked()) {
                    simpleFilterTextBean.setChecked(false);
                    status = 2;
                } else {
                    for (SimpleFilterTextBean s : statusList) {
                        s.setChecked(false);
                    }
                    simpleFilterTextBean.setChecked(true);

                    status = simpleFilterTextBean.getId() == 0 ? 1 : 0;
                }
                statusAdapter.notifyDataSetChanged();
                // Only the published page uses the status filter; on the draft page its row is
                // hidden, so nothing is refreshed.
                if (workManageVp.getCurrentItem() == 0) {
                    pageOneStatus = status;
                    publisMulti = false;
                    publishedFragment.refreshData(workmanageSearchEt.getText().toString(), pageOneStatus, pageOneItem, workTypeList);
                }
            }
        });
        wmStatusFilter.setAdapter(statusAdapter);

        String[] addProListContent = {"项目作品", "普通作品"};
        for (int i = 0; i < addProListContent.length; i++) {
            SimpleFilterTextBean simpleFilterTextBean = new SimpleFilterTextBean(i, true, false, addProListContent[i]);
            addProList.add(simpleFilterTextBean);
        }
        addProAdapter = new SimpleFilterTextAdapter(addProList);
        wmLinkproFilter.setLayoutManager(new GridLayoutManager(this, 3));
        addProAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SimpleFilterTextBean simpleFilterTextBean = addProList.get(position);
                // Same single-choice toggle as the status filter, but it applies to either page:
                // pageOneItem or pageTwoItem receives the new code before that page is refreshed.
                if (simpleFilterTextBean.isChecked()) {
                    simpleFilterTextBean.setChecked(false);
                    item = 2;
                } else {
                    for (SimpleFilterTextBean s : addProList) {
                        s.setChecked(false);
                    }
                    simpleFilterTextBean.setChecked(true);

                    item = simpleFilterTextBean.getId() == 0 ? 1 : 0;
                }
                addProAdapter.notifyDataSetChanged();
                if (workManageVp.getCurrentItem() == 0) {
                    pageOneItem = item;
                    publisMulti = false;
                    publishedFragment.refreshData(workmanageSearchEt.getText().toString(), pageOneStatus, pageOneItem, workTypeList);
                } else {
                    pageTwoItem = item;
                    draftMulti = false;
                    draftFragment.refreshData(workmanageSearchEt.getText().toString(), pageTwoItem, pageTwoTypeStringList, true);
                }
            }
        });
        wmLinkproFilter.setAdapter(addProAdapter);
        //----------------两个简单筛选框适配结束------------------

        for (int i = 0; i < data.size(); i++) {
            // Each server type becomes a level-one row with its children attached as unclicked
            // level-two rows; a type with no children is still added as a header row.
            ArtTypeLevelOne item = new ArtTypeLevelOne(data.get(i).getTitle(), false, data.get(i).getId());
            int subSize = data.get(i).getSon().size();
            if (subSize > 0) {
                for (int j = 0; j < subSize; j++) {
                    ArtTypeBean.SonBean sonBean = data.get(i).getSon().get(j);
                    item.addSubItem(new ArtTypeLevelTwo(sonBean.getTitle(), sonBean.getId(),false));
                }
            }
            typeList.add(item);
        }
        typeAdapter = new ArtWorkFilterAdapter(typeList);
        //先定一个manager，然后让返回值和manager的SpanSize一致
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        // The lookup reads the adapter's view type so that level-two rows (view type 2) take one
        // of the three columns and any other row fills the whole width. For example, five children
        // fill two rows: three cells, then two.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            //SpanSize 单个条目占网格的比重
            @Override
            public int getSpanSize(int position) {
                return typeAdapter.getItemViewType(position) == 2 ? 1 : manager.getSpanCount();
            }
        });
        typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // Only taps on a level-two cell change the filter; header taps are ignored here.
                if (view.getId() == R.id.item_artwork_level_two) {
                    ArtTypeLevelTwo emotion = (ArtTypeLevelTwo) typeList.get(position);
                    // Unchecking removes this position from the current page's position list and
                    // the type id from workTypeList; the Integer comparisons unbox, so the check
                    // matches values rather than objects.
                    if (emotion.isClicked()) {
                        emotion.setClicked(false);
                        if (workManageVp.getCurrentItem() == 0) {
                            for (ListIterator<Integer> iter = pageOneTypeList.listIterator(); iter.hasNext(); ) {
                                if(iter.next()==position){
                                    iter.remove();
                                }
                            }
                        }
                        if (workManageVp.getCurrentItem() == 1) {
                            for (ListIterator<Integer> iter = pageTwoTypeList.listIterator(); iter.hasNext(); ) {
                                if(iter.next()==position){
                                    iter.remove();
                                }
                            }
                        }
                        for (ListIterator<Integer> iter = workTypeList.listIterator(); iter.hasNext(); ) {
                            if(iter.next()== emotion.getId()){
                                iter.remove();
                            }
                        }
                        for(Integer test:pageOneTypeList){
                            Log.e("test--pos", "page-0:"+test);
                        }
                    } else {
                        // Checking records the position for the current page and the type id in
                        // workTypeList, so both lists grow together.
                        emotion.setClicked(true);
                        if (workManageVp.getCurrentItem() == 0) {
                            pageOneTypeList.add(position);
                        } else {
                            pageTwoTypeList.add(position);
                        }
                        workTypeList.add(emotion.getId());
                    }
                    typeAdapter.notifyDataSetChanged();
                    if (workManageVp.getCurrentItem() == 0) {
                        publisMulti = false;
                        publishedFragment.refreshData(workmanageSearchEt.getText().toString(), pageOneStatus, pageOneItem, workTypeList);
                    } else {
                        // The draft page is filtered by type titles, so the title list is rebuilt
                        // from the saved positions on each change; any position that is not a
                        // level-two row is skipped.
                        pageTwoTypeStringList.clear();
                        for (int i = 0; i < pageTwoTypeList.size(); i++) {
                            MultiItemEntity multiItemEntity = typeList.get(pageTwoTypeList.get(i));
                            if (multiItemEntity instanceof ArtTypeLevelTwo) {
                                pageTwoTypeStringList.add(((ArtTypeLevelTwo) multiItemEntity).getContent());
                            }
                        }
                        draftMulti = false;
                        draftFragment.refreshData(workmanageSearchEt.getText().toString(), pageTwoItem, pageTwoTypeStringList, true);
                    }
                }
            }
        });
        wmWorktypeFilter.setAdapter(typeAdapter);
        // expandAll runs after the adapter is attached, so the level-two cells appear and the
        // adapter positions seen by the click handler point at them.
        wmWorktypeFilter.setLayoutManager(manager);
        typeAdapter.expandAll();
    }


    private void initViewPager() {
        mArray = new RelativeLayout[]{
                publishedWorkTab, draftWorkTab};
        mTextArray = new TextView[]{
                publishedWorkTv, draftWorkTv};

        // Both fragments get the same intent extras; their creation order must match the pager
        // indices that getCurrentItem checks elsewhere.
        publishedFragment = WMPublishedFragment.newInstance(preType, preProId);
        draftFragment = WMDraftFragment.newInstance(preType, preProId);
        mFragments.add(publishedFragment);
        mFragments.add(draftFragment);
        mPagerAdapter =  new CustomFragmentPagerAdapter(getSupportFragmentManager(),mFragments);
        workManageVp.setAdapter(mPagerAdapter);
        workManageVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Also runs after a tab tap, because setCurrentItem fires this callback when the
                // page changes.
                switchTab(position);
                if (position == 0) {
                    filterStatusRl.setVisibility(View.VISIBLE);
                    statusfilterRvParent.setVisibility(View.VISIBLE);
                    // The type filter loads asynchronously, so a page swipe before the server
                    // answers only changes visibility and skips restoring state.
                    if (typeAdapter == null) {
                        return;
                    }
                    for (SimpleFilterTextBean s : statusList) {
                        s.setChecked(false);
                    }
                    // Maps the saved code back to a bean: 0 checks the second option, 1 checks the
                    // first, and 2 leaves both unchecked, the reverse of the mapping in the click
                    // handlers.
                    if (pageOneStatus == 0) {
                        statusList.get(1).setChecked(true);
                    }
                    if (pageOneStatus == 1) {
                        statusList.get(0).setChecked(true);
                    }
                    statusAdapter.notifyDataSetChanged();

                    for (SimpleFilterTextBean s : addProList) {
                        s.setChecked(false);
                    }
                    if (pageOneItem == 0) {
                        addProList.get(1).setChecked(true);
                    }
                    if (pageOneItem == 1) {
                        addProList.get(0).setChecked(true);
                    }
                    addProAdapter.notifyDataSetChanged();
                    // The shared type beans still carry the other page's checks, so all are
                    // cleared, and then only this page's saved positions are checked again and
                    // their ids are collected into workTypeList.
                    resetFilterView();
                    workTypeList.clear();
                    for (int i = 0; i < pageOneTypeList.size(); i++) {
                        Log.e("test-classtype", typeList.get(i).getClass().toString());
                        MultiItemEntity multiItemEntity = typeList.get(pageOneTypeList.get(i));
                        if (multiItemEntity instanceof ArtTypeLevelTwo) {
                            ArtTypeLevelTwo artTypeLevelTwo = (ArtTypeLevelTwo) multiItemEntity;
                            artTypeLevelTwo.setClicked(true);
                            workTypeList.add(artTypeLevelTwo.getId());
                        }
                    }
                    typeAdapter.notifyDataSetChanged();
                } else {
                    // Drafts have no status filter, so its header and list are hidden; the status
                    // beans keep the published page's checks for when it returns.
                    filterStatusRl.setVisibility(View.GONE);
                    statusfilterRvParent.setVisibility(View.GONE);
                    if (typeAdapter == null) {
                        return;
                    }
                    for (SimpleFilterTextBean s : addProList) {
                        s.setChecked(false);
                    }
                    if (pageTwoItem == 0) {
                        addProList.get(1).setChecked(true);
                    }
                    if (pageTwoItem == 1) {
                        addProList.get(0).setChecked(true);
                    }
                    addProAdapter.notifyDataSetChanged();

                    resetFilterView();
                    workTypeList.clear();

                    for (int i = 0; i < pageTwoTypeList.size(); i++) {
                        MultiItemEntity multiItemEntity = typeList.get(pageTwoTypeList.get(i));
                        if (multiItemEntity instanceof ArtTypeLevelTwo) {
                            ArtTypeLevelTwo artTypeLevelTwo = (ArtTypeLevelTwo) multiItemEntity;
                            artTypeLevelTwo.setClicked(true);
                            workTypeList.add(artTypeLevelTwo.getId());
                        }
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // When the screen is opened with both a type and an id, both multi-select flags start
        // true, so the first multi-select menu tap on either page switches it off.
        if (!TextUtils.isEmpty(preType)&&!TextUtils.isEmpty(preProId)){
            publisMulti=true;
            draftMulti=true;
        }

    }


    /**
     * Unchecks every level-two type under each level-one row without touching the saved position
     * lists; callers decide which state to restore afterwards.
     */
    private void resetFilterView() {
        for (MultiItemEntity multiItemEntity : typeList) {
            if (multiItemEntity instanceof ArtTypeLevelOne) {
                List<ArtTypeLevelTwo> subItems = ((ArtTypeLevelOne) multiItemEntity).getSubItems();
                if (subItems != null && subItems.size() > 0) {
                    for (ArtTypeLevelTwo artTypeLevelTwo : subItems) {
                        artTypeLevelTwo.setClicked(false);
                    }
                }
            }
        }
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }
    }

    private void initEditText() {
        workmanageSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false so the
                // editor keeps its default behaviour. An empty query shows a prompt and consumes
                // the action without refreshing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(workmanageSearchEt.getText().toString())) {
                        Toast.makeText(WorkManageActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // The search uses the current page's saved filters, so a keyword search
                    // narrows the filtered list instead of replacing it.
                    if (workManageVp.getCurrentItem() == 0) {
                        publisMulti = false;
                        publishedFragment.refreshData(workmanageSearchEt.getText().toString(), pageOneStatus, pageOneItem, workTypeList);
                    } else {
                        draftMulti = false;
                        draftFragment.refreshData(workmanageSearchEt.getText().toString(), pageTwoItem, pageTwoTypeStringList, true);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick({R.id.workmanage_back_rl, R.id.workmanage_filter_rl
            , R.id.wm_filter_reset, R.id.wm_fitler_complete, R.id.workmanage_search_iv, R.id.published_work_tv
            , R.id.draft_work_tv, R.id.workmanage_clear_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.workmanage_back_rl:
                finish();
                break;
            case R.id.published_work_tv:
                switchTab(0);
                workManageVp.setCurrentItem(0);
                break;
            case R.id.draft_work_tv:
                switchTab(1);
                workManageVp.setCurrentItem(1);
                break;
            case R.id.workmanage_filter_rl:
                showPoupMenu(view);
                break;
            // The search text is cleared first, so the refresh below is sent with an empty string.
            // Only the current page's saved state goes back to 2 and empty lists; the other page
            // keeps its filters, although all shared bean checks are cleared.
            case R.id.wm_filter_reset:
                workmanageSearchEt.setText("");
                if (workManageVp.getCurrentItem() == 0) {
                    pageOneTypeList.clear();
                    workTypeList.clear();
                    pageOneItem = 2;
                    pageOneStatus = 2;
                    resetFilterView();
                    resetStatusFilter();
                    resetAddProFilter();
                    publisMulti=false;
                    publishedFragment.refreshData(workmanageSearchEt.getText().toString(), pageOneStatus, pageOneItem, workTypeList);
                } else {
                    pageTwoTypeList.clear();
                    workTypeList.clear();
                    resetFilterView();
                    resetStatusFilter();
                    resetAddProFilter();
                    pageTwoItem = 2;
                    pageTwoTypeStringList.clear();
                    draftMulti=false;
                    draftFragment.refreshData(workmanageSearchEt.getText().toString(), pageTwoItem, pageTwoTypeStringList, true);
                }
                break;
            case R.id.wm_fitler_complete:
                // Closing the drawer does not trigger a refresh, because each filter tap already
                // refreshed the page.
                wmDrawer.closeDrawer(Gravity.END, true);
                break;
            case R.id.workmanage_search_iv:
                refreshList();
                break;
            case R.id.workmanage_clear_iv:
                workmanageSearchEt.setText("");
                break;
        }
    }

    /**
     * Same path as the keyboard search action, started by the search icon: an empty query shows a
     * prompt, otherwise the keyboard is hidden and the current page is refreshed.
     */
    private void refreshList() {
        if (TextUtils.isEmpty(workmanageSearchEt.getText().toString())) {
            Toast.makeText(WorkManageActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
        } else {
            InputMethodManager imm = (InputMethodManager) workmanageSearchEt.getContext().getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(workmanageSearchEt.getApplicationWindowToken(), 0);
            }
            if (workManageVp.getCurrentItem() == 0) {
                publisMulti = false;
                publishedFragment.refreshData(workmanageSearchEt.getText().toString(), pageOneStatus, pageOneItem,
                        workTypeList);
            } else {
                draftMulti = false;
                draftFragment.refreshData(workmanageSearchEt.getText().toString(), pageTwoItem, pageTwoTypeStringList,
                        true);
            }
        }
    }

    /**
     * Adapters are null until the type request succeeds, so the list is still unchecked but the
     * redraw is skipped.
     */
    private void resetAddProFilter() {
        for (SimpleFilterTextBean addProTextBean : addProList) {
            addProTextBean.setChecked(false);
        }
        if (addProAdapter != null) {
            addProAdapter.notifyDataSetChanged();
        }
    }

    private void resetStatusFilter() {
        for (SimpleFilterTextBean statusTextBean : statusList) {
            statusTextBean.setChecked(false);
        }
        if (statusAdapter != null) {
            statusAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the popup from menu_wm each time it is shown. The multi-select entry flips the flag
     * for the current page only and passes the new value to that fragment's resetSelect.
     */
    private void showPoupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_wm, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_wm_filter:
                        wmDrawer.openDrawer(Gravity.END, true);
                        break;
                    case R.id.menu_wm_add:
                        startActivity(new Intent(WorkManageActivity.this, PublishWorkActivity.class));
                        break;
                    case R.id.menu_wm_multi:
                        if (workManageVp.getCurrentItem() == 0) {
                            if (publisMulti) {
                                publisMulti=false;
                            } else {
                                publisMulti=true;
                            }
                            publishedFragment.resetSelect(publisMulti);
                        } else {
                            if (draftMulti) {
                                draftMulti=false;
                            } else {
                                draftMulti=true;
                            }
                            draftFragment.resetSelect(draftMulti);
                        }
                        break;
                }
                // Returning false leaves the click unconsumed by this listener; every action has
                // already run by then.
                return false;
            }
        });
        popupMenu.show();
    }

    private void hideSoftInputMethod() {
        // Hides the soft keyboard for the search field if the input method is active.
        InputMethodManager imm = (InputMethodManager) workmanageSearchEt.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(workmanageSearchEt.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Expects 0 or 1, the bounds of mArray and mTextArray. All indicators are hidden and all
     * labels greyed before the selected one is shown and turned white.
     */
    private void switchTab(int position) {
        // 让所有Tab的颜色都变成灰色
        for (RelativeLayout linearLayout : mArray) {
            linearLayout.setVisibility(View.GONE);
        }
        for (TextView textView : mTextArray) {
            textView.setTextColor(getResources().getColor(R.color.gray_666666));
        }
        // 页面切换到哪个页面，就让那个Tab的颜色改变
        mArray[position].setVisibility(View.VISIBLE);
        mTextArray[position].setTextColor(Color.WHITE);
    }
}

/*
 * Shows customer projects one per pager page and lets the user narrow them with a filter list in
 * an end-side drawer. onCreate binds the views, hooks the page listener and attaches the pager
 * adapter. It then asks for page 0 with no filters and, on its own, fetches art types to build the
 * filter tree. Filter clicks and the reset button change the shared pidList, type, style and page
 * fields and call initData again, and reaching the last page asks for the next page. mList,
 * fragmentList and panelStateList are added to and cleared together, so index i in each refers to
 * the same project.
 */
package com.example.lenovo.weart.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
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
import com.example.lenovo.weart.adapter.ProjectPagerAdapter;
import com.example.lenovo.weart.base.BaseImageInFragmentActivity;
import com.example.lenovo.weart.bean.ArtTypeBean;
import com.example.lenovo.weart.bean.ArtTypeLevelOne;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;
import com.example.lenovo.weart.bean.CustomerProjectBean;
import com.example.lenovo.weart.fragment.ProjectFragment;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.view.GradientTrapezoid;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import rx.Observable;

public class CustomerProjectPreviewActivity extends BaseImageInFragmentActivity {

    @BindView(R.id.preview_vp)
    ViewPager previewVp;
    @BindView(R.id.preview_filter)
    RelativeLayout previewFilter;
    @BindView(R.id.preview_left_arrow)
    ImageView previewLeftArrow;
    @BindView(R.id.preview_right_arrow)
    ImageView previewRightArrow;
    @BindView(R.id.project_filter_rv)
    RecyclerView projectFilterRv;
    @BindView(R.id.artist_filter_reset)
    TextView artistFilterReset;
    @BindView(R.id.artist_fitler_complete)
    TextView artistFitlerComplete;
    @BindView(R.id.project_preview_drawer)
    DrawerLayout projectPreviewDrawer;
    @BindView(R.id.preview_back)
    GradientTrapezoid previewBack;
    @BindView(R.id.filter_layout)
    GradientTrapezoid filterLayout;

    /**
     * Projects loaded so far across all fetched pages, in pager order; its size decides which
     * position counts as the last page in onPageSelected and in the panel callbacks.
     */
    private List<CustomerProjectBean> mList = new ArrayList<>();
    private ProjectPagerAdapter mAdapter;
    /**
     * One ProjectFragment per entry of mList at the same index, handed to the pager adapter, which
     * is notified after each change.
     */
    private List<ProjectFragment> fragmentList = new ArrayList<>();
    /**
     * Page size sent with every request; page is the zero-based index of the most recently
     * requested page, where page 0 replaces the list and later pages append to it.
     */
    private int count = 10;
    private int page = 0;
    /**
     * Set the first time any project arrives, so the left arrow is hidden only once for the
     * opening page at position 0.
     */
    private boolean firstInit;
    /**
     * Server ids of the chosen art types; unlike type and style, several may be chosen at once and
     * all are sent in the request.
     */
    private List<Integer> pidList = new ArrayList<>();
    private ArtWorkFilterAdapter mSecondAdapter;
    /**
     * The three level-one filter groups (art type, project type, project size) that back the
     * drawer's list.
     */
    private List<MultiItemEntity> mSecondList = new ArrayList<>();
    /**
     * Index of the chosen project type, and of the chosen size; -2 (as a project's unset type) while
     * none is chosen. Deselecting or resetting sets them back to -2.
     */
    private int type = -2;
    private int style = -2;
    /**
     * Per page, 1 while that page's panel is slid more than halfway open, else 0; onPageSelected
     * reads it to decide whether the arrows and filter button show.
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
        setContentView(R.layout.activity_customer_project_preview);
        ButterKnife.bind(this);
        // The listener and adapter must exist before initData, whose callback calls
        // mAdapter.notifyDataSetChanged and the arrow views.
        initViewPagerListener();
        initMainAdapter();
        initData(pidList, type, style, false);
        getFilterData();

    }

    /**
     * Fetches the art types with the stored user token; the drawer's list is only built when this
     * answer arrives.
     */
    private void getFilterData() {
        Observable<ResponseEntity<List<ArtTypeBean>>> artType =
                new Novate.NetworkApiBuilder(CustomerProjectPreviewActivity.this)
                        .build().getRetrofit().create(UserApi.class).
                        getArtType(Sp.getSp("user").get("token"));
        RtHttp httpManager = RtHttp.with(CustomerProjectPreviewActivity.this);
        httpManager.setObservable(artType).setShowWaitingDialog(true).
                subscriber(new ApiSubscriber<ResponseEntity<List<ArtTypeBean>>>(new SubscriberOnNextListener<ResponseEntity<List<ArtTypeBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<ArtTypeBean>> result) {
                        // Only code 1 builds the filter list; any other answer leaves the drawer
                        // empty.
                        if (result.getCode() == 1) {
                            initFilterData(result.getData());
                        }
                    }
                }));
    }

    /**
     * Builds three groups whose children carry flag 1, 2 or 3, and the click handler uses that
     * flag to tell which filter a child belongs to.
     */
    private void initFilterData(List<ArtTypeBean> data) {
        //艺术类型
        ArtTypeLevelOne firstLevel = new ArtTypeLevelOne("征集作品类型", false, 0);
        for (int j = 0; j < data.size(); j++) {
            // Art type children keep the server id, which is what goes into pidList.
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(data.get(j).getTitle(), data.get(j).getId(), false, false, 1);
            firstLevel.addSubItem(artTypeLevelTwo);
        }

        //项目类型
        String[] projectType = new String[]{"酒店", "住宅", "办公", "商业", "公共空间", "其他"};
        ArtTypeLevelOne projectTypeLevel = new ArtTypeLevelOne("项目类型", false, 0);
        for (int j = 0; j < projectType.length; j++) {
            // Project type children use their array index as id, so type ends up between 0 and 5;
            // size children below do the same for style, 0 to 4.
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(projectType[j], j, true, false, 2);
            projectTypeLevel.addSubItem(artTypeLevelTwo);
        }

        //项目规模

        String[] projectSize = new String[]{"0-500㎡", "501-3000㎡", "3001-10000㎡", "10001-100000㎡", "100001㎡以上"};
        ArtTypeLevelOne projectSizeLevel = new ArtTypeLevelOne("项目规模", false, 0);
        for (int j = 0; j < projectSize.length; j++) {
            ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(projectSize[j], j, true, false, 3);
            projectSizeLevel.addSubItem(artTypeLevelTwo);
        }

        mSecondList.add(firstLevel);
        mSecondList.add(projectTypeLevel);
        mSecondList.add(projectSizeLevel);
        mSecondAdapter = new ArtWorkFilterAdapter(mSecondList);
        GridLayoutManager manager = new GridLayoutManager(CustomerProjectPreviewActivity.this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 2 take one of the three columns, so three sit side by side;
                // every other row spans the full width.
                return mSecondAdapter.getItemViewType(position) == 2 ? 1 : manager.getSpanCount();
            }
        });
        mSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.item_artwork_level_two) {
                    // The position is looked up in mSecondList, so this relies on the expanded
                    // rows being held in that same list.
                    ArtTypeLevelTwo itemChooseStatus = (ArtTypeLevelTwo) mSecondList.get(position);
                    if (itemChooseStatus.isClicked()) {//已选，再点取消
                        itemChooseStatus.setClicked(false);
                        if (1 == itemChooseStatus.getFlag()) {
                            // Removes every pidList entry equal to the id, so a duplicate entry
                            // would also go.
                            ListIterator<Integer> listIterator = pidList.listIterator();
                            while (listIterator.hasNext()) {
                                Integer next = listIterator.next();
                                if (next == itemChooseStatus.getId()) {
                                    listIterator.remove();
                                }
                            }
                        }
                        if (2 == itemChooseStatus.getFlag()) {
                            type = -2;
                        }
                        if (3 == itemChooseStatus.getFlag()) {
                            style = -2;
                        }
                    } else {//未选点击选中
                        itemChooseStatus.setClicked(true);
                        if (1 == itemChooseStatus.getFlag()) {
                            pidList.add(itemChooseStatus.getId());
                        }
                        if (2 == itemChooseStatus.getFlag()) {
                            type = itemChooseStatus.getId();
                            //为了让项目类型选中一个，其他的都为未选中
                            for (int j = 0; j < projectTypeLevel.getSubItems().size(); j++) {
                                if (projectTypeLevel.getSubItems().get(j).getId() != itemChooseStatus.getId()) {
                                    projectTypeLevel.getSubItems().get(j).setClicked(false);
                                }
                            }
                        }
                        if (3 == itemChooseStatus.getFlag()) {
                            style = itemChooseStatus.getId();
                            //为了让项目规模选中一个，其他的都为未选中
                            for (int j = 0; j < projectSizeLevel.getSubItems().size(); j++) {
                                if (projectSizeLevel.getSubItems().get(j).getId() != itemChooseStatus.getId()) {
                                    projectSizeLevel.getSubItems().get(j).setClicked(false);
                                }
                            }
                        }
                    }
                    mSecondAdapter.notifyDataSetChanged();
                }
                // Any child click goes back to the first page and runs a search query; with
                // isSearch true, an empty result keeps the current pages and only shows a toast.
                page = 0;
                initData(pidList, type, style, true);
            }
        });
        projectFilterRv.setAdapter(mSecondAdapter);
        projectFilterRv.setLayoutManager(manager);
        // Expands all three groups so every option is visible without tapping a header.
        mSecondAdapter.expandAll();
    }

    private void initMainAdapter() {
        mAdapter = new ProjectPagerAdapter(fragmentList, this, getSupportFragmentManager());
        previewVp.setAdapter(mAdapter);
    }

    private void initViewPagerListener() {
        previewVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The left arrow hides on the first page or while that page's panel is open.
                if (position == 0 || panelStateList.get(position) == 1){
                    previewLeftArrow.setVisibility(View.GONE);
                }else{
                    previewLeftArrow.setVisibility(View.VISIBLE);
                }
                if (panelStateList.get(position) == 0){
                    previewFilter.setVisibility(View.VISIBLE);
                }else{
                    previewFilter.setVisibility(View.GONE);
                }
                // On reaching the last loaded page the next one is fetched and appended; with 10
                // projects loaded, selecting position 9 requests page 1.
                if (position == mList.size() - 1 ) {
                    page++;
                    initData(pidList, type, style, true);
                }
                if (position == mList.size()-1 || panelStateList.get(position) == 1){
                    previewRightArrow.setVisibility(View.GONE);
                }else{
                    previewRightArrow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Builds the project request from the given filters and the current page, then fills the pager
     * from the answer. The isSearch flag decides whether an empty first page keeps the old list.
     */
    private void initData(List<Integer> pidList, int type, int style, boolean isSearch) {
        // Captured because page can change before the answer comes back, so the callback works
        // with the page this request asked for.
        final int requestPage = page;
        Observable<ResponseEntity<List<CustomerProjectBean>>> observable =
                new Novate.NetworkApiBuilder(CustomerProjectPreviewActivity.this)
                        .build()
                        .getRetrofit()
                        .create(UserApi.class)
                        .artistGetProjectList(page, count, pidList, type, style, Sp.getSp("user").get("token"),Sp.getSp("user").getInt("id"));
        RtHttp.with(CustomerProjectPreviewActivity.this).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<List<CustomerProjectBean>>>(new SubscriberOnNextListener<ResponseEntity<List<CustomerProjectBean>>>() {
            @Override
            public void onNext(ResponseEntity<List<CustomerProjectBean>> result) {
                List<CustomerProjectBean> data = result.getData();
                if (data == null) {
                    return;
                }

                // A plain load of page 0 replaces everything loaded so far.
                if (requestPage == 0 && !isSearch) {
                    mList.clear();
                    fragmentList.clear();
                    panelStateList.clear();
                }

                //当筛选时并且筛选有内容时先将原来已有数据清零
                if (requestPage == 0 && isSearch) {
                    if (data.size() > 0) {
                        mList.clear();
                        fragmentList.clear();
                        panelStateList.clear();
                    }
                }
                //清空以后单独处理长度为0时的状况
                if (data != null && data.size() == 0 && requestPage == 0) {
                    if (isSearch) {
                        Toast.makeText(CustomerProjectPreviewActivity.this, "没有此类项目", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mList.clear();
                    fragmentList.clear();
                    mAdapter.notifyDataSetChanged();
                    previewVp.setVisibility(View.GONE);
                    return;
                } else {
                    previewVp.setVisibility(View.VISIBLE);
                }
                mList.addAll(data);

                // The pager starts at position 0, which has no page to its left.
                if (mList.size() > 0 && !firstInit) {
                    previewLeftArrow.setVisibility(View.GONE);
                    firstInit = true;
                }

                for (int i = 0; i < data.size(); i++) {
                    Bundle args = new Bundle();
                    args.putSerializable("data", data.get(i));
                    ProjectFragment fragment = ProjectFragment.newInstance(args);
                    // Each new page starts with its panel closed.
                    panelStateList.add(0);
                    // position of this fragment in the whole pager
                    int j = mList.size() - data.size() + i;
                    fragment.setChildFragPanelListener(new ProjectFragment.ChildFragPanelStateListener() {
                        @Override
                        public void stateChange(float slideOffset) {
                            // Past halfway open, all navigation hides so it does not cover the
                            // panel; otherwise the filter shows again, and each arrow shows unless
                            // the page sits at that edge.
                            if (slideOffset > 0.5 ){
                                panelStateList.set(j,1);
                                previewLeftArrow.setVisibility(View.GONE);
                                previewRightArrow.setVisibility(View.GONE);
                                previewFilter.setVisibility(View.GONE);
                            }else{
                                previewFilter.setVisibility(View.VISIBLE);
                                panelStateList.set(j,0);
                                if (j != 0){
                                    previewLeftArrow.setVisibility(View.VISIBLE);
                                }
                                // mList.size is read when the panel moves, so once a further page
                                // has loaded, the former last page shows its right arrow too.
                                if (j != mList.size()-1){
                                    previewRightArrow.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    fragmentList.add(fragment);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, new ApiSubscriber.SubscriberCustomHandler() {
            @Override
            public void customHandler() {
                // A next page that did not come is asked for again when the last page is shown again.
                if (requestPage > 0 && requestPage == page) {
                    page--;
                }
            }
        }));
    }

    @OnClick({R.id.preview_back, R.id.preview_left_arrow, R.id.preview_right_arrow, R.id.filter_layout, R.id.artist_filter_reset, R.id.artist_fitler_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.preview_back:
                finish();
                break;
            case R.id.preview_left_arrow:
                // setCurrentItem fires onPageSelected, which updates the arrows and may load the
                // next page.
                previewVp.setCurrentItem(previewVp.getCurrentItem() - 1, true);

                break;
            case R.id.preview_right_arrow:
                previewVp.setCurrentItem(previewVp.getCurrentItem() + 1, true);
                break;
            case R.id.filter_layout:
                projectPreviewDrawer.openDrawer(Gravity.END);
                break;
            // Clears every filter and reloads page 0 as a plain load, then clears the marks in the
            // drawer.
            case R.id.artist_filter_reset:
                //将所有的条件还原成默认，重新刷新数据
                pidList.clear();
                type = -2;
                style = -2;
                page = 0;
                ressetFilterDataStatus();
                initData(pidList, type, style, false);
                break;
            case R.id.artist_fitler_complete:
                // Closing is all this does, because every filter click has already reloaded the
                // data.
                projectPreviewDrawer.closeDrawer(Gravity.END, true);

                break;
        }
    }

    /**
     * 重置筛选数据为默认
     */
    private void ressetFilterDataStatus() {
        //将所有的条件还原成默认，重新刷新数据
        pidList.clear();
        type = -2;
        style = -2;
        page = 0;
        // mSecondAdapter can still be null here if the art types have not arrived, hence the check
        // before notifying.
        initData(pidList, type, style, false);
        //将所有二级条目刷新为默认
        for (MultiItemEntity item : mSecondList) {
            if (item instanceof ArtTypeLevelOne) {
                ArtTypeLevelOne artTypeLevelOne = (ArtTypeLevelOne) item;
                List<ArtTypeLevelTwo> subItems = artTypeLevelOne.getSubItems();
                if (subItems != null && subItems.size() > 0) {
                    for (ArtTypeLevelTwo artTypeLevelTwo : subItems) {
                        artTypeLevelTwo.setClicked(false);
                    }
                }
            }
        }
        if (mSecondAdapter != null) {
            mSecondAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Shows a two-column staggered grid of artworks fetched page by page from
 * UserApi.artworkListandSearch, filtered by the search box keyword and by the ids of second-level
 * types ticked in a side drawer. onCreate builds the grid and sends the first list request, then
 * requests the type tree for the drawer, then wires the keyboard search action. All entry points
 * share page, isLoadMore, filterList and mSimpleList. A new search, clear, reset or filter toggle
 * sets page to 0 and isLoadMore to false so the response replaces the grid, while the adapter's
 * load-more callback advances page and sets isLoadMore so the response is appended.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.example.lenovo.weart.adapter.ArtWorkAdapter;
import com.example.lenovo.weart.adapter.ArtWorkFilterAdapter;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.ArtTypeBean;
import com.example.lenovo.weart.bean.ArtTypeLevelOne;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;
import com.example.lenovo.weart.bean.ArtWorkBean;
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

/**
 * Intro: 作品Activity
 */

public class ArtWorkActivity extends BaseGrayStatusActivity {

    @BindView(R.id.artwork_rv)
    RecyclerView artworkRv;
    @BindView(R.id.filter_rv)
    RecyclerView filterRv;
    @BindView(R.id.artwork_search_iv)
    ImageView artworkSearchIv;
    @BindView(R.id.artwork_search_et)
    EditText artworkSearchEt;
    @BindView(R.id.artwork_clear_iv)
    ImageView artworkClearIv;
    @BindView(R.id.artwork_back_rl)
    RelativeLayout artworkBackRl;
    @BindView(R.id.artwork_filter_rl)
    RelativeLayout artworkFilterRl;
    @BindView(R.id.artwork_drawer)
    DrawerLayout artworkDrawer;
    @BindView(R.id.artwork_filter_reset)
    TextView artworkFilterReset;
    @BindView(R.id.artwork_fitler_complete)
    TextView artworkFitlerComplete;


    private ArtWorkFilterAdapter mAdapter;
    /**
     * Drawer rows for ArtWorkFilterAdapter, filled by initFilterData with level-one entries
     * carrying their level-two children; onItemChildClick reads it by adapter position, so it
     * relies on the expanded child rows living in this same list.
     */
    private List<MultiItemEntity> mList = new ArrayList<>();
    private ArtWorkAdapter mSimpleAdapter;
    /**
     * Every artwork loaded so far across pages; the adapter is handed this same list, so item
     * clicks index it directly.
     */
    private List<ArtWorkBean> mSimpleList = new ArrayList<>();
    /**
     * Zero-based page index sent with each request: reset to 0 for a new query, raised by one per
     * load-more, and lowered by one again when a load-more fails.
     */
    private int page = 0;
    /**
     * Page size; a page that returns fewer items than this is treated as the last one.
     */
    private int count = 10;
    /**
     * Ids of the ticked level-two types, sent as the filter of every list request; emptied by
     * reset.
     */
    private List<Integer> filterList = new ArrayList<>();
    /**
     * True while the pending request is a load-more, so onNext appends instead of replacing and
     * the failure handler knows to roll page back.
     */
    private boolean isLoadMore = false;


    @Override
    protected void initVariables() {}

    @Override
    protected void initViews() {}

    @Override
    protected void loadData() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_work);
        // Binding must come first because the three init methods below all use the bound views.
        ButterKnife.bind(this);
        initArtWork();
        monitorData();
        initEditText();
    }

    private void initEditText() {
        artworkSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action leaves the EditText's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank keyword shows a toast and consumes the action without sending a
                    // request; the search icon path has no such check.
                    if (TextUtils.isEmpty(artworkSearchEt.getText().toString().trim())) {
                        Toast.makeText(ArtWorkActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()){
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // Resetting page and isLoadMore makes the response replace the grid rather
                    // than add to it.
                    page = 0;
                    isLoadMore = false;
                    getData(artworkSearchEt.getText().toString().trim(), filterList);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the list request from the stored user token (empty string when there is none), the
     * keyword, page, count and filter ids, and runs it without a waiting dialog; results land in
     * mSimpleList according to isLoadMore.
     */
    private void getData(String keyword, List<Integer> filter) {
        Observable<ResponseEntity<List<ArtWorkBean>>> observable = new Novate.NetworkApiBuilder(ArtWorkActivity.this)
                .build().getRetrofit().create(UserApi.class).artworkListandSearch(
                        TextUtils.isEmpty(Sp.getSp("user").get("token")) ? "" : Sp.getSp("user").get("token"),
                        keyword,
                        page,
                        count,
                        filter);
        RtHttp.with(ArtWorkActivity.this).setShowWaitingDialog(false).setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<List<ArtWorkBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<ArtWorkBean>> response) {
                        // Non-empty page: a fresh query clears first, then appends. Example with
                        // count 10: a load-more returning 4 items grows the list by 4 and calls
                        // loadMoreEnd to stop further paging, while one returning 10 calls
                        // loadMoreComplete so the next page can be requested.
                        if(response.getData() != null && response.getData().size() > 0) {
                            if (!isLoadMore) {
                                mSimpleList.clear();
                            }
                            mSimpleList.addAll(response.getData());
                            mSimpleAdapter.setNewData(mSimpleList);
                            if (response.getData().size() < count) {
                                mSimpleAdapter.loadMoreEnd();
                            } else {
                                mSimpleAdapter.loadMoreComplete();
                            }
                        }else {
                            // Empty page: if earlier items exist and this was a later page, paging
                            // simply ends; otherwise the query matched nothing, so the grid is
                            // emptied and the empty view shows.
                            if (mSimpleList.size() > 0 && page > 0) {
                                mSimpleAdapter.loadMoreEnd();
                            } else {
                                mSimpleList.clear();
                                mSimpleAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new ApiSubscriber.SubscriberCustomHandler() {
                    @Override
                    public void customHandler() {
                        // A page that did not come is asked for again at the same offset.
                        if (isLoadMore) {
                            page -= 1;
                            mSimpleAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Sets up the artwork grid, its spacing, item clicks and load-more paging, then sends the
     * first request with the current (normally empty) keyword and no filters.
     */
    private void initArtWork() {
        mSimpleAdapter = new ArtWorkAdapter(mSimpleList);
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager does not rearrange items between columns on its own;
        // spans are recomputed on each scroll state change below instead.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        artworkRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);
                // Each cell gets 5 pixels left, right and bottom, and no top offset.
                outRect.left = 5;
                outRect.right = 5;
                outRect.bottom = 5;
            }
        });

        artworkRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                manager.invalidateSpanAssignments();//防止第一行到顶部有空白区域
            }
        });

        artworkRv.setLayoutManager(manager);
        artworkRv.setHasFixedSize(true);
        mSimpleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives the tapped artwork's id under the extra key "id".
                startActivity(new Intent(ArtWorkActivity.this, ArtWorkDetailActivity.class)
                        .putExtra("id", mSimpleList.get(position).getId()));
            }
        });
        mSimpleAdapter.bindToRecyclerView(artworkRv);
        mSimpleAdapter.setEmptyView(R.layout.item_empty_view);
        // Load-more is tied to artworkRv, so the adapter triggers it as the end of the grid comes
        // into view.
        mSimpleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Flag appending and advance the page before the request; the current keyword and
                // ticked filters are reused so the next page matches the grid.
                isLoadMore = true;
                page += 1;
                getData(TextUtils.isEmpty(artworkSearchEt.getText().toString().trim()) ? "" : artworkSearchEt.getText().toString().trim(), filterList);
            }
        }, artworkRv);
        artworkRv.setAdapter(mSimpleAdapter);
        //刚进入页面时加载数据
        getData(TextUtils.isEmpty(artworkSearchEt.getText().toString().trim()) ? "" : artworkSearchEt.getText().toString().trim(), filterList);
    }

    /**
     * Fetches the art type tree with a waiting dialog; only a response code of 1 builds the
     * drawer, otherwise the drawer stays empty and mAdapter stays null.
     */
    private void monitorData() {
        Observable<ResponseEntity<List<ArtTypeBean>>> observable = new Novate.NetworkApiBuilder(this)
                .build().getRetrofit().create(UserApi.class)
                .getArtType(TextUtils.isEmpty(Sp.getSp("user").get("token")) ? "" : Sp.getSp("user").get("token"));
        RtHttp.with(ArtWorkActivity.this).setObservable(observable).setShowWaitingDialog(true)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<List<ArtTypeBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<ArtTypeBean>> response) {
                        if (response.getCode() == 1) {
                            initFilterData(response.getData());
                        }
                    }
                }));
    }

    /**
     * Turns each top-level type into an unticked level-one entry holding an unticked level-two
     * entry per child, then shows the whole tree expanded in a three-column grid.
     */
    private void initFilterData(List<ArtTypeBean> data) {
        for (int i = 0; i < data.size(); i++) {
            ArtTypeLevelOne artTypeLevelOne = new ArtTypeLevelOne(data.get(i).getTitle(), false, data.get(i).getId());
            int size = data.get(i).getSon().size();
            if (size > 0) {
                for (int j = 0; j < size; j++) {
                    ArtTypeBean.SonBean bean = data.get(i).getSon().get(j);
                    artTypeLevelOne.addSubItem(new ArtTypeLevelTwo(bean.getTitle(), bean.getId(), false));
                }
            }
            mList.add(artTypeLevelOne);
        }
        mAdapter = new ArtWorkFilterAdapter(mList);
        // Three columns: rows of view type 2 (level-two entries) take one column and every other
        // row takes all three, so headings span the width and children sit three per row.
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        //设置列表的不用布局
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.getItemViewType(position);
                return type == 2 ? 1 : manager.getSpanCount();//如果是二级节点占一行一列
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggling a child flips its ticked flag and adds or removes its id in filterList;
                // unticking removes every copy of the id, using the iterator so removal during the
                // loop is allowed.
                if (view.getId() == R.id.item_artwork_level_two) {
                    ArtTypeLevelTwo levelTwo = (ArtTypeLevelTwo) mList.get(position);
                    if (levelTwo.isClicked()) {
                        levelTwo.setClicked(false);
                        //remove
                        ListIterator<Integer> iterator = filterList.listIterator();
                        while (iterator.hasNext()) {
                            int value = iterator.next();
                            if (value == levelTwo.getId()) {
                                iterator.remove();
                            }
                        }
                    } else {
                        levelTwo.setClicked(true);
                        //add
                        filterList.add(levelTwo.getId());
                    }
                    // Redraws the drawer so the changed tick state shows.
                    mAdapter.notifyDataSetChanged();
                }
                // Any child click restarts from page 0 with the current keyword and filters.
                page = 0;
                isLoadMore = false;
                getData(TextUtils.isEmpty(artworkSearchEt.getText().toString().trim()) ? "" : artworkSearchEt.getText().toString().trim(), filterList);
            }
        });
        filterRv.setAdapter(mAdapter);
        filterRv.setLayoutManager(manager);
        // Expanding after the adapter is set shows every child row from the start.
        mAdapter.expandAll();
    }

    /**
     * Search icon reloads with the current keyword (blank allowed), clear empties the box then
     * reloads, filter opens the end-edge drawer and hides the keyboard, reset unticks everything
     * and reloads, and complete only closes the drawer because each tick has already reloaded the
     * grid.
     */
    @OnClick({R.id.artwork_search_iv, R.id.artwork_clear_iv, R.id.artwork_back_rl, R.id.artwork_filter_rl, R.id.artwork_filter_reset, R.id.artwork_fitler_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.artwork_search_iv:
                page = 0;
                isLoadMore = false;
                getData(TextUtils.isEmpty(artworkSearchEt.getText().toString().trim()) ? "" : artworkSearchEt.getText().toString().trim(), filterList);
                break;
            case R.id.artwork_clear_iv:
                artworkSearchEt.setText("");
                page = 0;
                isLoadMore = false;
                getData(TextUtils.isEmpty(artworkSearchEt.getText().toString().trim()) ? "" : artworkSearchEt.getText().toString().trim(), filterList);
                break;
            case R.id.artwork_back_rl:
                finish();
                break;
            case R.id.artwork_filter_rl:
                artworkDrawer.openDrawer(Gravity.END, true);
                hideSoftInputMethod();
                break;
            case R.id.artwork_filter_reset:
                resetDataStatus();
                page = 0;
                isLoadMore = false;
                getData(TextUtils.isEmpty(artworkSearchEt.getText().toString().trim()) ? "" : artworkSearchEt.getText().toString().trim(), filterList);
                break;
            case R.id.artwork_fitler_complete:
                artworkDrawer.closeDrawer(Gravity.END, true);
                break;
            default:
                break;
        }
    }

    /**
     * Empties filterList and unticks every child reachable through the level-one entries; the null
     * check covers a type list that never loaded.
     */
    private void resetDataStatus() {
        filterList.clear();
        for (MultiItemEntity entity : mList) {
            if (entity instanceof ArtTypeLevelOne) {
                List<ArtTypeLevelTwo> subItems = ((ArtTypeLevelOne) entity).getSubItems();
                if (subItems != null && subItems.size() > 0) {
                    for (ArtTypeLevelTwo item : subItems) {
                        item.setClicked(false);
                    }
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void hideSoftInputMethod() {
        // The keyboard is hidden only when the input method manager reports it active.
        InputMethodManager imm = (InputMethodManager)artworkSearchEt.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()){
            imm.hideSoftInputFromWindow(artworkSearchEt.getApplicationWindowToken(), 0);
        }
    }
}

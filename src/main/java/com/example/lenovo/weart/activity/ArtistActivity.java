/*
 * Shows a two-column grid of artists fetched page by page from the server, filtered by a search
 * keyword and by style ids picked in a side drawer. onCreate builds the list and requests the
 * first page, fetches the style categories that fill the drawer, and hooks up the keyboard search
 * action. Each new query (search, clear, filter toggle or reset) sets page to 0 and isLoadMore to
 * false before calling getArtistData, which then replaces the list. The adapter's load-more
 * callback instead increments page and sets isLoadMore, so results are appended. artistFilterList
 * is the shared set of chosen style ids sent with every request.
 */
package com.example.lenovo.weart.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.example.lenovo.weart.adapter.ArtistAdapter;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.ArtTypeBean;
import com.example.lenovo.weart.bean.ArtTypeLevelOne;
import com.example.lenovo.weart.bean.ArtTypeLevelTwo;
import com.example.lenovo.weart.bean.ArtistBean;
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

public class ArtistActivity extends BaseGrayStatusActivity {

    @BindView(R.id.artist_back_rl)
    RelativeLayout artistBackRl;
    @BindView(R.id.artist_clear_iv)
    ImageView artistClearIv;
    @BindView(R.id.artist_search_iv)
    ImageView artistSearchIv;
    @BindView(R.id.artist_search_et)
    EditText artistSearchEt;
    @BindView(R.id.artist_rv)
    RecyclerView artistRv;
    @BindView(R.id.artist_filter_rv)
    RecyclerView artistFilterRv;
    @BindView(R.id.artist_filter_rl)
    RelativeLayout artistFilterRl;
    @BindView(R.id.artist_drawer)
    DrawerLayout artistDrawer;
    @BindView(R.id.artist_filter_reset)
    TextView artistFilterReset;
    @BindView(R.id.artist_fitler_complete)
    TextView artistFitlerComplete;

    /**
     * The artists shown in the grid; the adapter is built over this same list, so the list is
     * cleared and appended to rather than replaced.
     */
    private List<ArtistBean> mFirstList = new ArrayList<>();
    /**
     * Drawer entries: the top-level style categories, each carrying its sub-styles as sub-items.
     */
    private List<MultiItemEntity> mSecondList = new ArrayList<>();
    private ArtistAdapter mFirstAdapter;
    /**
     * Zero-based page index sent with each request; page 0 means a fresh query.
     */
    private int page = 0;
    /**
     * Page size; a page with fewer than this many artists is taken as the last one.
     */
    private int count = 10;
    private ArtWorkFilterAdapter mSecondAdapter;
    /**
     * Ids of the sub-styles selected in the drawer, sent as cate_type; an id is added when its
     * item is selected, and every copy is removed when it is deselected.
     */
    private List<Integer> artistFilterList = new ArrayList<>();
    /**
     * True after a load-more request; it decides whether results are appended or replace the list,
     * and whether a failure rolls page back.
     */
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist);
        ButterKnife.bind(this);
        // initFirstAdapter sends the first artist request with an empty keyword and no filters;
        // monitorData then fetches the styles that fill the drawer.
        initFirstAdapter();
        monitorData();
        initEditText();

    }

    @Override
    protected void initVariables() { }

    @Override
    protected void initViews() { }

    @Override
    protected void loadData() { }

    private void initFirstAdapter() {
        mFirstAdapter = new ArtistAdapter(mFirstList);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        artistRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //设置瀑布流间隔，偶数位置左接近,奇数位置右接近
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = 5;
                } else {
                    outRect.left = 5;

                }
                outRect.bottom = 5;

            }
        });
        artistRv.setLayoutManager(manager);
        mFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from mFirstList by position, which matches the grid because the adapter
                // was built over this list; the artist id goes to ArtistDetailActivity with type
                // "normal".
                final ArtistBean artistBean = mFirstList.get(position);
                startActivity(new Intent(ArtistActivity.this,ArtistDetailActivity.class).putExtra("type", "normal").putExtra("id",artistBean.getId()));
            }
        });
        // Binding to the RecyclerView comes before setEmptyView, because the empty layout is
        // inflated against the bound RecyclerView.
        mFirstAdapter.bindToRecyclerView(artistRv);
        mFirstAdapter.setEmptyView(R.layout.item_empty_view);
        mFirstAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page is advanced before the request; on failure, customHandler steps it back.
                isLoadMore = true;
                page++;
                // The keyword is the trimmed search text, which is empty when the box holds only
                // whitespace.
                getArtistData(TextUtils.isEmpty(artistSearchEt.getText().toString().trim())?"":artistSearchEt.getText().toString().trim(),artistFilterList);
            }
        }, artistRv);
        artistRv.setAdapter(mFirstAdapter);

        // First load: page is 0 and isLoadMore is false, so the reply fills an empty list.
        getArtistData(TextUtils.isEmpty(artistSearchEt.getText().toString().trim())?"":artistSearchEt.getText().toString().trim(),artistFilterList);
    }

    /**
     * 艺创人列表及搜索接口
     */
    private void getArtistData(String keyword, List<Integer> cate_type){
        Novate novate = new Novate.NetworkApiBuilder(this).build();
        UserApi userApi = novate.getRetrofit().create(UserApi.class);
        // The saved user token is sent, or an empty string when none is stored; the keyword, page,
        // count and selected style ids follow it.
        Observable<ResponseEntity<List<ArtistBean>>> observable = userApi.getArtistandSearch(TextUtils.isEmpty(Sp.getSp("user").get("token"))?"":Sp.getSp("user").get("token")
                ,keyword,page, count,cate_type );
        RtHttp.with(this).setShowWaitingDialog(true).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<List<ArtistBean>>>(new SubscriberOnNextListener<ResponseEntity<List<ArtistBean>>>() {
            @Override
            public void onNext(ResponseEntity<List<ArtistBean>> listResponseEntity) {
                // Example with count 10: a fresh query returning 10 artists replaces the list and
                // leaves load-more open; a later page of 4 is appended and ends load-more.
                if(null != listResponseEntity.getData() && listResponseEntity.getData().size()>0){
                    if(!isLoadMore){
                        mFirstList.clear();
                    }
                    mFirstList.addAll(listResponseEntity.getData());
                    mFirstAdapter.setNewData(mFirstList);
                    if(listResponseEntity.getData().size()<count){
                        mFirstAdapter.loadMoreEnd();
                    }else {
                        mFirstAdapter.loadMoreComplete();
                    }
                }else {
                    // An empty reply to a later page of a non-empty list only ends paging, while
                    // an empty reply to a fresh query clears the grid so the empty view shows.
                    if(mFirstList.size()>0 && page>0){
                        mFirstAdapter.loadMoreEnd();
                    } else {
                        mFirstList.clear();
                        mFirstAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new ApiSubscriber.SubscriberCustomHandler() {
            @Override
            public void customHandler() {
                // A page that did not come is asked for again at the same offset.
                if (isLoadMore) {
                    page--;
                    // Only a load-more failure is rolled back; a failed fresh query leaves page at
                    // 0 and the old list on screen.
                    mFirstAdapter.loadMoreFail();
                }
            }
        }));
    }

    /**
     * 点击键盘搜索按钮
     */
    private void initEditText(){
        artistSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //判断输入框内容
                    if (TextUtils.isEmpty(artistSearchEt.getText().toString())) {
                        Toast.makeText(ArtistActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                        return true;
                    } else {
                        //隐藏键盘
                        InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (manager.isActive()) {
                            manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        // A new search restarts from page 0 and replaces the list instead of
                        // appending to it.
                        page = 0;
                        isLoadMore =false;
                        getArtistData(TextUtils.isEmpty(artistSearchEt.getText().toString().trim())?"":artistSearchEt.getText().toString().trim(),artistFilterList);
                        return true;
                    }
                }
                return false;
            }
        });
    }


    /**
     * 获取作品风格分类接口
     */
    private void monitorData(){
        Novate novate = new Novate.NetworkApiBuilder(this).build();
        UserApi userApi = novate.getRetrofit().create(UserApi.class);
        Observable<ResponseEntity<List<ArtTypeBean>>> observable = userApi.getArtType(TextUtils.isEmpty(Sp.getSp("user").get("token"))?"":Sp.getSp("user").get("token") );
        RtHttp.with(this).setObservable(observable).setShowWaitingDialog(true).subscriber(new ApiSubscriber<ResponseEntity<List<ArtTypeBean>>>(new SubscriberOnNextListener<ResponseEntity<List<ArtTypeBean>>>() {
            @Override
            public void onNext(ResponseEntity<List<ArtTypeBean>> listResponseEntity) {
                // Only a reply with code 1 fills the drawer; otherwise mSecondAdapter stays null
                // and the drawer stays empty.
                if(listResponseEntity.getCode() == 1){
                    initFilterData(listResponseEntity.getData());
                }

            }
        }));
    }

    /**
     * 处理作品风格分类过滤数据
     */
    private void initFilterData(List<ArtTypeBean> data){
        // Each top-level style becomes an unselected ArtTypeLevelOne, and its sub-styles are added
        // to it as unselected ArtTypeLevelTwo children; only the top-level items go into
        // mSecondList here.
        for (int i = 0; i < data.size(); i++) {
            ArtTypeLevelOne artTypeLevelOne = new ArtTypeLevelOne(data.get(i).getTitle(), false, data.get(i).getId());
            int size = data.get(i).getSon().size();
            if(size>0){
                for (int j = 0; j < size; j++) {
                    ArtTypeBean.SonBean sonBean = (ArtTypeBean.SonBean) data.get(i).getSon().get(j);
                    ArtTypeLevelTwo artTypeLevelTwo = new ArtTypeLevelTwo(sonBean.getTitle(),sonBean.getId(),false);
                    artTypeLevelOne.addSubItem(artTypeLevelTwo);
                }
            }
            mSecondList.add(artTypeLevelOne);
        }
        mSecondAdapter = new ArtWorkFilterAdapter(mSecondList);
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // second-level items take one cell, others span the whole row
                return mSecondAdapter.getItemViewType(position) == 2 ? 1 : manager.getSpanCount();
            }
        });
        mSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_artwork_level_two:
                        // When a sub-style is clicked, its selected flag flips and its id is added
                        // to or removed from artistFilterList to match.
                        ArtTypeLevelTwo level_two = (ArtTypeLevelTwo) mSecondList.get(position);
                        if (level_two.isClicked()) {
                            level_two.setClicked(false);
                            // Removing through the iterator allows removal during the loop, and it
                            // drops every matching copy of the id.
                            ListIterator<Integer> iterator = artistFilterList.listIterator();
                            while (iterator.hasNext()) {
                                if (iterator.next() == level_two.getId()) {
                                    iterator.remove();
                                }
                            }
                        } else {
                            level_two.setClicked(true);
                            artistFilterList.add(level_two.getId());
                        }
                        // Redraws all items so the changed selection shows.
                        mSecondAdapter.notifyDataSetChanged();
                        break;
                }

                // A child click in the drawer then reruns the query from page 0 with the current
                // keyword and filters, so results follow each toggle without pressing complete.
                page = 0;
                isLoadMore = false;
                getArtistData(TextUtils.isEmpty(artistSearchEt.getText().toString().trim())?"":artistSearchEt.getText().toString().trim(),artistFilterList);

            }
        });
        artistFilterRv.setAdapter(mSecondAdapter);
        artistFilterRv.setLayoutManager(manager);
        // Shows every category's sub-styles from the start, so the whole tree can be picked
        // without expanding headers.
        mSecondAdapter.expandAll();
    }

    @OnClick({R.id.artist_filter_reset, R.id.artist_fitler_complete, R.id.artist_back_rl, R.id.artist_clear_iv, R.id.artist_filter_rl, R.id.artist_search_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.artist_filter_reset:
                // Reset clears the selection, then reloads from page 0 with the current keyword
                // and no style filter.
                resetDataStatus();
                page = 0;
                isLoadMore = false;
                getArtistData(TextUtils.isEmpty(artistSearchEt.getText().toString().trim())?"":artistSearchEt.getText().toString().trim(),artistFilterList);
                break;
            case R.id.artist_fitler_complete:
                // Complete only closes the drawer, because the results were already reloaded on
                // each toggle.
                artistDrawer.closeDrawer(Gravity.END,true);
                break;
            case R.id.artist_back_rl:
                finish();
                break;
            case R.id.artist_clear_iv:
                // Clearing the box means the reload below uses an empty keyword.
                artistSearchEt.setText("");
                page = 0;
                isLoadMore =false;
                getArtistData(TextUtils.isEmpty(artistSearchEt.getText().toString().trim())?"":artistSearchEt.getText().toString().trim(),artistFilterList);
                break;
            case R.id.artist_search_iv:
                page = 0;
                isLoadMore =false;
                getArtistData(TextUtils.isEmpty(artistSearchEt.getText().toString().trim())?"":artistSearchEt.getText().toString().trim(),artistFilterList);
                break;
            case R.id.artist_filter_rl:
                // The drawer opens from the end edge, and the keyboard is hidden so it does not
                // cover the drawer.
                artistDrawer.openDrawer(Gravity.END,true);
                hideSoftInputMethod();
                break;
        }
    }

    /**
     * 重置过滤状态
     */
    private void resetDataStatus() {
        // Clears the chosen ids and each sub-style's selected flag, so the drawer and the next
        // request agree.
        artistFilterList.clear();
        for (MultiItemEntity entity : mSecondList) {
            if (entity instanceof ArtTypeLevelOne) {
                List<ArtTypeLevelTwo> list_two = ((ArtTypeLevelOne) entity).getSubItems();
                if (null != list_two && list_two.size() > 0) {
                    for (ArtTypeLevelTwo two : list_two) {
                        two.setClicked(false);
                    }
                }
            }
        }
        // mSecondAdapter is null until the style list has loaded, so a reset before then only
        // clears the ids.
        if (null != mSecondAdapter) {
            mSecondAdapter.notifyDataSetChanged();
        }
    }

    //隐藏键盘
    private void hideSoftInputMethod() {
        InputMethodManager manager = (InputMethodManager) artistSearchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active, using the search box's window
        // token.
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(artistSearchEt.getApplicationWindowToken(), 0);
        }
    }

}

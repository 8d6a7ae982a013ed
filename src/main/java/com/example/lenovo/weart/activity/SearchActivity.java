/*
 * A search screen: the user types a keyword and picks one of four filter tabs, and the code sends
 * the keyword and the tab's type code to the search API. The results fill a list whose rows open
 * an artwork, artist or activity detail screen. searchType is shared state: onCreate seeds it from
 * the "type" extra, the filter clicks overwrite it and every query reads it. tabSwitch both
 * recolors the tabs and, when the box holds text, reruns the query, so changing the filter
 * refreshes the results.
 */
package com.example.lenovo.weart.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.SearchSimpleAdapter;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.HomeSearchBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Sp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class SearchActivity extends BaseGrayStatusActivity {
    @BindView(R.id.search_back_rl)
    RelativeLayout searchBackRl;
    @BindView(R.id.search_search_iv)
    ImageView searchSearchIv;
    @BindView(R.id.search_search_et)
    EditText searchSearchEt;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.search_all_filter)
    TextView searchAllFilter;
    @BindView(R.id.search_artwork_filter)
    TextView searchArtworkFilter;
    @BindView(R.id.search_artist_filter)
    TextView searchArtistFilter;
    @BindView(R.id.search_aty_filter)
    TextView searchAtyFilter;
    @BindView(R.id.search_result_rv)
    RecyclerView searchResultRv;
    /**
     * Backed by mList. The response handler changes that list in place and never replaces it, so
     * the adapter keeps seeing the current data.
     */
    private SearchSimpleAdapter mAdapter;
    /**
     * The raw "type" extra, which may be null when the caller sets none.
     */
    private String type;
    /**
     * Sent with each query: 0 is all, 1 is artwork, 2 is artist, 3 is aty. The "type" extra sets
     * it on create, and the filter clicks change it afterwards.
     */
    private int searchType = 0;
    /**
     * Shared by reference with mAdapter. The item click handler indexes it by adapter position.
     */
    private List<HomeSearchBean> mList = new ArrayList<>();
    /**
     * Ordered to match searchType 0 to 3: all, artwork, artist, aty.
     */
    private TextView[] arrayText;
    @BindView(R.id.search_clear_iv)
    ImageView searchClearIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // The extra is mapped by its position in the list. For example, "artist" gives 2. A null
        // or unknown value gives -1, which Math.max turns into 0, meaning all.
        searchType = Math.max(0, Arrays.asList("home", "artwork", "artist", "aty").indexOf(type));
        // Built after ButterKnife.bind, because the filter fields are still null before it.
        arrayText = new TextView[]{searchAllFilter, searchArtworkFilter, searchArtistFilter, searchAtyFilter};
        // This runs before initAdapter, so it must not start a search here. It only searches when
        // the box already holds text.
        tabSwitch(type);
        initAdapter();
        initEditText();
    }

    private void initAdapter() {
        mAdapter = new SearchSimpleAdapter(mList);
        searchResultRv.setLayoutManager(new LinearLayoutManager(this));
        searchResultRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10-pixel top and left gap to every row. These are raw pixels, not dp.
                outRect.top = 10;
                outRect.left = 10;
            }
        });
        // setEmptyView with a layout id inflates against the bound RecyclerView, so binding has to
        // come first. The empty layout shows whenever mList is empty.
        mAdapter.bindToRecyclerView(searchResultRv);
        mAdapter.setEmptyView(R.layout.item_empty_view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList directly because the adapter adds no header rows.
                // Item types other than 1, 2 and 3 are ignored.
                HomeSearchBean bean = mList.get(position);
                switch (bean.getType()) {
                    //艺术品
                    case 1:
                        startActivity(new Intent(SearchActivity.this, ArtWorkDetailActivity.class)
                                .putExtra("id", bean.getId()));
                        break;
                    //艺术家
                    case 2:
                        startActivity(new Intent(SearchActivity.this, ArtistDetailActivity.class)
                                .putExtra("id", bean.getId()));
                        break;
                    //活动
                    case 3:
                        startActivity(new Intent(SearchActivity.this, ShowDetailActivity.class)
                                .putExtra("id", bean.getId()));
                        break;
                }
            }
        });
        searchResultRv.setAdapter(mAdapter);
    }

    /**
     * Left empty; all setup happens in onCreate instead.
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

    private void initEditText() {
        searchSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it, and
                // any other action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming makes a whitespace-only entry count as empty, so "  " shows the
                    // keyword prompt and sends no request.
                    if (TextUtils.isEmpty(searchSearchEt.getText().toString().trim())) {
                        Toast.makeText(SearchActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                        return true;
                    } else {
                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden before the query so the results list is not
                        // covered.
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        searchData(searchSearchEt.getText().toString().trim(), searchType);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * The parameter shadows the field. Each caller passes the current field value.
     */
    private void searchData(String text, int searchType) {
        Novate novate = new Novate.NetworkApiBuilder(this).build();
        // A new client is built for each query. The request carries the token from the "user"
        // preferences, the type code and the trimmed keyword.
        Observable<ResponseEntity<List<HomeSearchBean>>> observable = novate.getRetrofit().create(UserApi.class).homeSearch(Sp.getSp("user").get("token"), searchType, text);
        // No waiting dialog is shown; the result arrives through onNext below.
        RtHttp.with(this).setShowWaitingDialog(false).setObservable(observable).subscriber(
                new ApiSubscriber<ResponseEntity<List<HomeSearchBean>>>(new SubscriberOnNextListener<ResponseEntity<List<HomeSearchBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<HomeSearchBean>> response) {
                        // Null or empty data clears the list, so results from an earlier query
                        // never stay on screen and the empty view appears.
                        if (response.getData() != null && response.getData().size() > 0) {
                            mList.clear();
                            mList.addAll(response.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    private void hideSoftInputMethod() {
        InputMethodManager imm = (InputMethodManager) searchSearchEt.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(searchSearchEt.getApplicationWindowToken(), 0);
        }
    }

    /**
     * A null or empty name skips the recoloring, but the search below can still run.
     */
    private void tabSwitch(String name) {
        if (!TextUtils.isEmpty(name)) {
            for (TextView textView : arrayText) {
                // Every tab is reset to the hint gray first, then only the tab matching name is
                // highlighted. The names are the same strings accepted by the "type" extra.
                textView.setTextColor(getResources().getColor(R.color.gray_hint_text));
            }
            if ("home".equals(name)) {
                searchAllFilter.setTextColor(getResources().getColor(R.color.gray_666666));
            }
            if ("artwork".equals(name)) {
                searchArtworkFilter.setTextColor(getResources().getColor(R.color.gray_666666));
            }
            if ("artist".equals(name)) {
                searchArtistFilter.setTextColor(getResources().getColor(R.color.gray_666666));
            }
            if ("aty".equals(name)) {
                searchAtyFilter.setTextColor(getResources().getColor(R.color.gray_666666));
            }
        }
        // Re-queries with the current searchType. Callers therefore have to update searchType
        // before calling tabSwitch, as the filter cases below do.
        if (!TextUtils.isEmpty(searchSearchEt.getText().toString().trim())) {
            searchData(searchSearchEt.getText().toString().trim(), searchType);
        }
    }

    @OnClick({R.id.search_search_iv, R.id.search_rl, R.id.search_back_rl, R.id.search_clear_iv
            , R.id.search_all_filter, R.id.search_artwork_filter, R.id.search_artist_filter, R.id.search_aty_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the search icon or the whole search bar both trigger a search, with the same
            // empty-keyword check as the keyboard action.
            case R.id.search_search_iv:
            case R.id.search_rl:
                if (TextUtils.isEmpty(searchSearchEt.getText().toString().trim())) {
                    Toast.makeText(SearchActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                } else {
                    searchData(searchSearchEt.getText().toString().trim(), searchType);
                }
                break;
            case R.id.search_back_rl:
                finish();
                break;
            case R.id.search_clear_iv:
                // Only the text is cleared. The current results stay in the list until the next
                // query.
                searchSearchEt.setText("");
                break;
            case R.id.search_all_filter:
                // The type is set before tabSwitch so any re-query it starts already uses the new
                // filter.
                searchType = 0;
                tabSwitch("home");
                break;
            case R.id.search_artwork_filter:
                searchType = 1;
                tabSwitch("artwork");
                break;
            case R.id.search_artist_filter:
                searchType = 2;
                tabSwitch("artist");
                break;
            case R.id.search_aty_filter:
                searchType = 3;
                tabSwitch("aty");
                break;
        }
    }
}

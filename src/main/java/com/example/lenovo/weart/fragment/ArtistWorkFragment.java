/*
 * Shows one artist's works as a two-column grid loaded ten at a time from UserApi.getArtistWork.
 * onCreate reads the artist as a serializable ArtistDetailBean, and each new view rebuilds the
 * adapter over the shared mSimpleList and asks for page 0. The adapter's load-more callback
 * advances page before calling getData. The response handler appends to mSimpleList and tells the
 * adapter whether more may follow, while the error handler rolls page back. Tapping a tile opens
 * ArtWorkDetailActivity with that work's id.
 */
package com.example.lenovo.weart.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.activity.ArtWorkDetailActivity;
import com.example.lenovo.weart.adapter.ArtWorkFixHAdapter;
import com.example.lenovo.weart.bean.ArtWorkBean;
import com.example.lenovo.weart.bean.ArtistDetailBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ArtistWorkFragment extends Fragment {
    @BindView(R.id.artist_work_rv)
    RecyclerView artistWorkRv;
    Unbinder unbinder;
    private Bundle bundle;
    private ArtistDetailBean data;
    private ArtWorkFixHAdapter mSimpleAdapter;
    /**
     * Backing list for the adapter; responses append to it, and initData or an empty first page
     * clears it.
     */
    private List<ArtWorkBean> mSimpleList = new ArrayList<>();
    /**
     * Zero-based page index sent with each request; count is the page size, and a response shorter
     * than count ends paging.
     */
    private int page = 0;
    private int count = 10;
    private boolean isLoadMore = false;

    public ArtistWorkFragment() {
        // Required empty public constructor
    }

    /**
     * Wraps the caller's bundle under the key "bundle"; onCreate reads it back and expects a
     * serializable ArtistDetailBean under "data" inside it, so the fragment must be created here
     * rather than with the bare constructor.
     */
    public static ArtistWorkFragment newInstance(Bundle bundle) {
        ArtistWorkFragment fragment = new ArtistWorkFragment();
        Bundle args = new Bundle(1);
        args.putBundle("bundle", bundle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments().getBundle("bundle");
        data = (ArtistDetailBean) bundle.getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The parent passed in must be a CustomViewPager, because the registration below casts
        // container to it.
        View view = inflater.inflate(R.layout.fragment_artist_work, container, false);
        // Registers this page's root view at position 1 with the pager that holds the page.
        ((CustomViewPager) container).setObjectForPosition(view, 1);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // Runs on every onCreateView, so it resets the list, page and load-more flag before
        // building a new adapter for the new RecyclerView.
        mSimpleList.clear();
        page = 0;
        isLoadMore = false;
        mSimpleAdapter = new ArtWorkFixHAdapter(mSimpleList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        artistWorkRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Even adapter positions get 10 on the left and 5 on the right, odd ones 10 on the
                // right, and every item 5 at the bottom; across two columns that gives 10 at both
                // outer edges and a 5 gap between tiles.
                int position = parent.getChildAdapterPosition(view);
                if (position % 2 == 0) {
                    outRect.left = 10;
                    outRect.right = 5;
                } else {
                    outRect.right = 10;
                }
                outRect.bottom = 5;
            }
        });
        artistWorkRv.setLayoutManager(gridLayoutManager);
        // bindToRecyclerView must come before setEmptyView, which inflates the empty layout into
        // the bound RecyclerView.
        mSimpleAdapter.bindToRecyclerView(artistWorkRv);
        mSimpleAdapter.setEmptyView(R.layout.item_empty_view);

        mSimpleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                // The page is advanced before the request, so getData sends the next index.
                page++;
                getData(data.getId());
            }
        }, artistWorkRv);
        mSimpleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setNewData is handed mSimpleList itself, so the adapter holds that same list and
                // the click position indexes it directly.
                startActivity(new Intent(getActivity(), ArtWorkDetailActivity.class)
                        .putExtra("id",mSimpleList.get(position).getId()));
            }
        });
        artistWorkRv.setAdapter(mSimpleAdapter);
        getData(data.getId());
    }

    private void getData(int artist_id) {
        // Builds a fresh Novate and UserApi proxy per request and sends the saved user token with
        // the artist id, page and count.
        Novate novate = new Novate.NetworkApiBuilder(getActivity())
                .build();
        Observable<ResponseEntity<List<ArtWorkBean>>> observable = novate.getRetrofit().create(UserApi.class).getArtistWork
                (Sp.getSp("user").get("token"), artist_id, page, count);
        RtHttp.with(getActivity())
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<List<ArtWorkBean>>>
                        () {
                    @Override
                    public void onNext(ResponseEntity<List<ArtWorkBean>> model) {
                        if (model.getData() != null && model.getData().size() > 0) {
                            mSimpleList.addAll(model.getData());
                            mSimpleAdapter.setNewData(mSimpleList);
                            // With count 10, a full page of 10 keeps load-more open through
                            // loadMoreComplete, while 7 items marks the last page through
                            // loadMoreEnd.
                            if (model.getData().size() < count) {
                                mSimpleAdapter.loadMoreEnd();
                            } else {
                                mSimpleAdapter.loadMoreComplete();
                            }
                        } else {
                            // With no items on the first page, or with nothing loaded yet, the
                            // list is cleared so the empty view shows; on a later page the adapter
                            // only marks the end of paging.
                            if (mSimpleList.size() <= 0 || page <= 0) {
                                mSimpleList.clear();
                                mSimpleAdapter.notifyDataSetChanged();
                            } else {
                                mSimpleAdapter.loadMoreEnd();
                            }
                        }
                    }
                }, new ApiSubscriber.SubscriberCustomHandler() {
                    @Override
                    public void customHandler() {
                        // A page that did not come is asked for again at the same offset.
                        if (isLoadMore) {
                            page--;
                            // Puts the adapter's load-more footer into its failed state instead of
                            // leaving it loading.
                            mSimpleAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls artistWorkRv through the binding, which throws if unbind runs a second time.
        unbinder.unbind();
    }
}

/*
 * A list of the user's orders that fills one page at a time and can be pulled down to reload. Each
 * request sends the stored token, user id, page index and page size, and its reply either replaces
 * the rows (page 0) or adds to them. page is the only paging state: a load-more request raises it
 * before the request, a refresh sets it to 0, and a failed load-more lowers it again. The list
 * holds the fragment as its PtrHandler, which decides when a pull may start and reloads after a
 * delay. onDestroyView must unbind, which nulls the views that the delayed refresh checks.
 */
package com.example.lenovo.weart.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.activity.OrderDetailActivity;
import com.example.lenovo.weart.adapter.MyOrderListAdapter;
import com.example.lenovo.weart.bean.MyOrderListBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.Sp;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import rx.Observable;

/**
 * Shows the user's orders page by page, with pull-to-refresh. A row, or its pay button, opens
 * OrderDetailActivity with the order's id.
 */
public class MyOrderListFragment extends Fragment implements PtrHandler {
    /**
     * Filled in by ButterKnife.bind in onCreateView and nulled by unbind, so it is null before the
     * view exists and after it is destroyed.
     */
    @BindView(R.id.my_orderlist_rv)
    RecyclerView myOrderlistRv;
    @BindView(R.id.fmorder_ptrlayout)
    PtrFrameLayout fmorderPtrlayout;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls it once.
     */
    Unbinder unbinder;
    private MyOrderListAdapter mAdapter;
    /**
     * The rows on screen; the adapter is built on this list, and replies clear it or add to it.
     */
    private List<MyOrderListBean> mList = new ArrayList<>();
    /**
     * Zero-based page index sent with each request, and the page size.
     */
    private int page = 0;
    private int count = 10;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * newInstance uses it too.
     */
    public MyOrderListFragment() {
    }

    public static MyOrderListFragment newInstance() {
        return new MyOrderListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        // Binding must come first, since every line below uses myOrderlistRv or fmorderPtrlayout.
        unbinder = ButterKnife.bind(this, view);
        initPtrLayout();
        mAdapter = new MyOrderListAdapter(mList);
        myOrderlistRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        myOrderlistRv.setAdapter(mAdapter);
        // The layout-id form of setEmptyView inflates against the bound RecyclerView, so
        // bindToRecyclerView has to come before it.
        mAdapter.bindToRecyclerView(myOrderlistRv);
        mAdapter.setEmptyView(R.layout.item_empty_view);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request so that it names the page being fetched, e.g.
                // 0 to 1 asks for rows 10 to 19; the custom handler lowers it again if the request
                // fails.
                page++;
                getNetData();
            }
        }, myOrderlistRv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, and the detail screen receives the order's id
                // under the extra key "id".
                startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("id", mList.get(position).getId()));
            }
        });
        // The only child click is the pay button of an unpaid order (status 0 or 1).
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("id", mList.get(position).getId()));
            }
        });
        myOrderlistRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves 10 pixels, not dp, below every row.
                outRect.bottom = 10;
            }
        });
        // The first load asks for page 0, which is also what a refresh sends.
        getNetData();
        return view;
    }

    /**
     * 初始化下拉刷新
     */
    private void initPtrLayout() {
        MaterialHeader header = new MaterialHeader(getContext());
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header spans the width and is as tall
        // as its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, 10, 0, 10);
        // The spinner shows for at least 1000 ms, and the header takes 1500 ms to close.
        fmorderPtrlayout.setLoadingMinTime(1000);
        fmorderPtrlayout.setDurationToCloseHeader(1500);
        fmorderPtrlayout.setHeaderView(header);
        // The fragment decides when a pull can start (checkCanDoRefresh) and what it does
        // (onRefreshBegin); registering the header as a UI handler lets it follow the pull.
        fmorderPtrlayout.setPtrHandler(this);
        fmorderPtrlayout.addPtrUIHandler(header);
    }

    private void getNetData() {
        // The token and user id come from the stored user preferences, with page and count sent as
        // they stand when this is called.
        Observable<ResponseEntity<List<MyOrderListBean>>> observable = new Novate.NetworkApiBuilder(getActivity())
                .build().getRetrofit().create(UserApi.class)
                .getOrderFlow(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN), Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), page, count);
        // No waiting dialog is shown, because the pull header or the load-more footer already
        // shows progress.
        RtHttp.with(getActivity())
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<List<MyOrderListBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<MyOrderListBean>> entity) {
                        // An empty page after earlier pages ends paging; an empty first page
                        // clears the list so the empty view shows.
                        if (entity == null || entity.getData() == null || entity.getData().size() <= 0) {
                            // Both must hold: there are rows already and this was a load-more. An
                            // empty reply to a refresh (page 0) falls to the else branch and
                            // empties the list.
                            if (mList.size() > 0 && page > 0) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        // Page 0 is a first load or a refresh, so old rows are dropped.
                        if (page == 0) {
                            mList.clear();
                        }
                        mList.addAll(entity.getData());
                        // Hands the grown list back to the adapter so that it redraws every row.
                        mAdapter.setNewData(mList);
                        // A short page is the last one.
                        if (entity.getData().size() < count) {
                            // E.g. with count 10 a reply of 7 rows marks the end, so no further
                            // load-more is asked for; exactly 10 keeps paging open, even when the
                            // next page turns out empty.
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                }, new ApiSubscriber.SubscriberCustomHandler() {
                    // ApiSubscriber runs this after it has shown the message, both for an error
                    // code (the -1 token case included) and for a failed request.
                    @Override
                    public void customHandler() {
                        // A page that did not come is asked for again at the same offset.
                        if (page > 0) {
                            // Only a load-more is undone; a failed first load or refresh leaves
                            // page at 0 and the old rows as they were.
                            page--;
                            mAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Refresh is allowed only when the list is scrolled to the very top.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // canScrollVertically(-1) asks whether the list can still scroll up, so a pull while
        // scrolled down moves the list, not the header.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
                && !myOrderlistRv.canScrollVertically(-1);
    }

    /**
     * 下拉刷新: reloads from page 0.
     */
    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // The reload starts 1800 ms after the pull, on the frame's message queue.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // By then the view may have been destroyed; unbind has nulled the field, and the
                // reload is skipped.
                if (fmorderPtrlayout == null) {
                    return;
                }
                page = 0;
                getNetData();
                // The header closes as soon as the request is sent, without waiting for the reply.
                fmorderPtrlayout.refreshComplete();
            }
        }, 1800);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the pending refresh Runnable relies on this to see that the view
        // is gone.
        unbinder.unbind();
    }
}

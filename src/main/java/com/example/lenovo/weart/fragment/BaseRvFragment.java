/*
 * Abstract base for list fragments that place a RecyclerView inside a pull-to-refresh frame with a
 * material header. Subclasses set mAdapter in initAdapter and fetch data in getNetData, reading
 * and updating the public paging fields. onCreateView wires load-more only when mAdapter was set,
 * then makes the first request. Pulling down at the top of the list waits 1800 ms, resets the page
 * to 0 and calls getNetData again.
 */
package com.example.lenovo.weart.fragment;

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

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * 概述:所有fragment父类
 */
public abstract class BaseRvFragment extends Fragment implements PtrHandler {
    @BindView(R.id.base_fragment_rv)
    RecyclerView baseFragmentRv;
    Unbinder unbinder;
    public BaseQuickAdapter mAdapter;
    /**
     * Page index starting at 0; load-more increments it and a pull-down refresh sets it back to 0,
     * while mPAGE_COUNT is the page size.
     */
    public int mPATE_START = 0;
    public int mPAGE_COUNT = 10;
    public boolean mIS_LOADMORE = false;
    @BindView(R.id.base_ptr_refresh_layout)
    PtrFrameLayout basePtrRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_rv, container, false);
        unbinder = ButterKnife.bind(this, view);
        initPtrLayout();
        initAdapter();
        // initAdapter must set mAdapter before this check; if it leaves mAdapter null, no layout
        // manager, adapter or load-more listener is installed.
        if (mAdapter != null) {
            baseFragmentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            baseFragmentRv.setAdapter(mAdapter);
            // bindToRecyclerView must precede setEmptyView, which inflates the empty layout into
            // the bound RecyclerView.
            mAdapter.bindToRecyclerView(baseFragmentRv);
            mAdapter.setEmptyView(R.layout.item_empty_view);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mIS_LOADMORE = true;
                    mPATE_START++;
                    getNetData();
                }
            }, baseFragmentRv);
        }
        baseFragmentRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = 10;
            }
        });
        getNetData();
        return view;
    }

    /**
     * 初始化下拉刷新加载更多
     */
    private void initPtrLayout() {
        final MaterialHeader ptrClassicHeader = new MaterialHeader(this.getContext());
        int[] colors = this.getResources().getIntArray(R.array.google_colors);
        ptrClassicHeader.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width at its
        // own height.
        ptrClassicHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        ptrClassicHeader.setPadding(0, 10, 0, 10);
        basePtrRefreshLayout.setLoadingMinTime(1000);
        basePtrRefreshLayout.setDurationToCloseHeader(1500);
        basePtrRefreshLayout.setHeaderView(ptrClassicHeader);
        basePtrRefreshLayout.setPtrHandler(this);
        // Registered as a UI handler so the header follows the pull and refresh states.
        basePtrRefreshLayout.addPtrUIHandler(ptrClassicHeader);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 初始化adapter
     */
    protected abstract void initAdapter();

    /**
     * 获取数据
     */
    protected abstract void getNetData();

    /**
     * 检测是否可以下拉刷新
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A refresh starts only when the list is at its top, that is, when it cannot scroll
        // further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
                && !baseFragmentRv.canScrollVertically(-1);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delay can outlast the view; unbind nulls basePtrRefreshLayout, and this
                // check then skips the reload.
                if (basePtrRefreshLayout == null) {
                    return;
                }
                mPATE_START = 0;
                getNetData();
                // The header is closed right after getNetData returns.
                basePtrRefreshLayout.refreshComplete();
            }
        }, 1800);

    }
}

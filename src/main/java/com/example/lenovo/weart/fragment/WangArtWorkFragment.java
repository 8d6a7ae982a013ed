/*
 * Shows the user's wished artworks in a two-column grid, loads them from the server ten at a time,
 * and lets the user tick items to delete them from the wish list or submit them as a wish order.
 * refreshList resets paging and selection. It runs on every resume, after a delete or submit, and
 * when outside callers pass a name filter. Load-more adds count to start and calls getNetData,
 * whose response replaces or appends to mList depending on isLoadMore. Ticking an item stores it
 * in both selection maps under its id; delete sends those ids, submit sends each bean's wid, and a
 * registered CommitCallback hears about each successful submit.
 */
package com.example.lenovo.weart.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.activity.ArtWorkDetailActivity;
import com.example.lenovo.weart.adapter.ArtWishWorkAdapter;
import com.example.lenovo.weart.bean.ArtWishWorkBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.Sp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class WangArtWorkFragment extends Fragment {
    /**
     * Sent as the "type" parameter of every list request made by this screen.
     */
    private static final int TYPE_WORK = 2;
    @BindView(R.id.fragment_art_wish_work)
    RecyclerView fragmentArtWishWork;
    @BindView(R.id.fragment_waw_delete_order_tv)
    TextView fragmentWawDeleteOrderTv;
    @BindView(R.id.fragment_waw_commit_tv)
    TextView fragmentWawCommitTv;
    Unbinder unbinder;
    private ArtWishWorkAdapter mAdapter;
    /**
     * The same instance is handed to the adapter and to setNewData, so clearing or adding here
     * changes what the grid shows once the adapter is notified.
     */
    private List<ArtWishWorkBean> mList = new ArrayList<>();
    /**
     * Page size and the offset of the next page: start grows by count on each load-more (0, 10,
     * 20, ...) and drops back by count when a load-more request fails.
     */
    private int count = 10;
    private int start = 0;
    /**
     * Last filter given to refreshList; resume and load-more reuse it.
     */
    private String name = "";
    /**
     * Set by load-more and cleared only by refreshList; while true a response is appended to mList
     * rather than replacing it, and a failure rolls start back.
     */
    private boolean isLoadMore;
    private CommitCallback callback;
    @BindView(R.id.waw_menu_layout)
    RelativeLayout wawMenuLayout;
    /**
     * Both maps hold the ticked beans keyed by id and are filled and emptied together; deleteWorks
     * reads the keys of the first, commitWorkToWish reads the wid of each value in the second, and
     * a repeated id is stored once.
     */
    private HashMap<Integer, ArtWishWorkBean> selectMap = new HashMap<>();
    private HashMap<Integer, ArtWishWorkBean> widSelectMap = new HashMap<>();

    public static WangArtWorkFragment newInstance() {
        return new WangArtWorkFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list reloads from offset 0 with the current
        // filter and any ticked items are dropped.
        refreshList(name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wang_art_work, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mAdapter = new ArtWishWorkAdapter(mList);
        fragmentArtWishWork.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        fragmentArtWishWork.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With one-column items in a two-column grid, even positions (0, 2, 4, ...) form
                // the left column, so only they get 5 px on the right, leaving a 5 px gap between
                // columns; every item gets 5 px below it.
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.right += 5;
                }
                outRect.bottom += 5;
            }
        });
        mAdapter.bindToRecyclerView(fragmentArtWishWork);
        mAdapter.setEmptyView(R.layout.item_empty_view);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The offset advances before the call, e.g. from 0 to 10 after the first page, so
                // the request asks for items 10 to 19; the failure handler undoes this.
                isLoadMore = true;
                start += count;
                getNetData(name);
            }
        }, fragmentArtWishWork);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the item's child view toggles its tick: the bean's checked flag and both
                // maps change together, then the whole grid redraws.
                ArtWishWorkBean bean = mList.get(position);
                if (bean.isChecked()) {
                    bean.setChecked(false);
                    selectMap.remove(bean.getId());
                    widSelectMap.remove(bean.getId());
                } else {
                    bean.setChecked(true);
                    selectMap.put(bean.getId(), bean);
                    widSelectMap.put(bean.getId(), bean);
                }

                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped bean's id as the "id" extra.
                startActivity(new Intent(getActivity(), ArtWorkDetailActivity.class).putExtra("id", mList.get(position).getId()));
            }
        });
        fragmentArtWishWork.setAdapter(mAdapter);

        return rootView;
    }

    private void getNetData(String name) {
        // With no stored token no request is sent and the list keeps what it holds.
        if (!TextUtils.isEmpty((String) (Sp.getSp("user").get("token")))) {
            Map<String, Object> datas = new HashMap<String, Object>();
            datas.put("token", Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
            datas.put("uid", Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT));
            datas.put("start", start);
            datas.put("count", count);
            datas.put("type", TYPE_WORK);
            datas.put("name", name);
            Observable<ResponseEntity<List<ArtWishWorkBean>>> ob = new Novate.NetworkApiBuilder(getActivity())
                    .build().getRetrofit().create(UserApi.class).getWishList(datas);
            RtHttp.with(getActivity()).setObservable(ob).subscriber(
                    new ApiSubscriber<ResponseEntity<List<ArtWishWorkBean>>>(new SubscriberOnNextListener<ResponseEntity<List<ArtWishWorkBean>>>() {
                        @Override
                        public void onNext(ResponseEntity<List<ArtWishWorkBean>> entity) {
                            // A non-empty page makes the grid visible; a first page replaces
                            // mList, a later page is appended.
                            if (entity.getData() != null && entity.getData().size() > 0) {
                                fragmentArtWishWork.setVisibility(View.VISIBLE);
                                if (!isLoadMore) {
                                    mList.clear();
                                }
                                for (ArtWishWorkBean bean : entity.getData()) {
                                    // New items start unticked and follow the adapter's current
                                    // select mode, so a page loaded while ticking is on shows tick
                                    // boxes like the rest.
                                    bean.setChecked(false);
                                    bean.setShowSelect(mAdapter.isShowCheck());
                                }
                                mList.addAll(entity.getData());
                                mAdapter.setNewData(mList);
                                // A short page means there is no more: with count 10, a page of 3
                                // ends loading, while a full page of 10 lets the next scroll ask
                                // for offset start + 10.
                                if (entity.getData().size() < count) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }
                            } else {
                                // An empty reply after earlier pages only ends load-more; an empty
                                // first page clears the list and hides the grid.
                                if (mList.size() > 0 && start > 0) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    fragmentArtWishWork.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }, new ApiSubscriber.SubscriberCustomHandler() {
                        @Override
                        public void customHandler() {
                            // A page that did not come is asked for again at the same offset.
                            if (isLoadMore) {
                                start -= count;
                                mAdapter.loadMoreFail();
                            }
                        }
                    })
            );
        }
    }

    public void reselect(boolean isShowCheck) {
        // The menu's current visibility, not the argument, decides the toggle: a hidden menu is
        // shown and every loaded bean shows its tick box, a shown menu is hidden and the tick
        // boxes go away. isShowCheck only sets the adapter's mode, which getNetData copies onto
        // beans of later pages.
        if (wawMenuLayout.getVisibility() == View.GONE) {
            wawMenuLayout.setVisibility(View.VISIBLE);
            for (ArtWishWorkBean bean : mList) {
                bean.setShowSelect(true);
            }
        } else {
            wawMenuLayout.setVisibility(View.GONE);
            for (ArtWishWorkBean bean : mList) {
                bean.setShowSelect(false);
            }
        }
        mAdapter.setShowCheck(isShowCheck);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The name is kept so later resumes and load-more use the same filter. Selections are cleared
     * because the old items may not come back, and paging starts again from the first page.
     */
    public void refreshList(String name) {
        this.name = name;
        start = 0;
        isLoadMore = false;
        mList.clear();
        // mAdapter is created in onCreateView; the check lets refreshList run before the view
        // exists.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        selectMap.clear();
        widSelectMap.clear();
        getNetData(name);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and click listeners; the view fields are null afterwards.
        unbinder.unbind();
    }

    @OnClick({R.id.fragment_waw_delete_order_tv, R.id.fragment_waw_commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_waw_delete_order_tv:
                deleteWorks();
                break;
            case R.id.fragment_waw_commit_tv:
                commitWorkToWish();
                break;
        }
    }

    /**
     * 删除心愿作品
     */
    private void deleteWorks() {
        // Collects the selected ids from the keys of selectMap; with none selected a toast asks
        // the user to choose items and no request is sent.
        List list = new ArrayList<>();
        for (Object k : selectMap.keySet()) {
            list.add(k);
        }
        if (list.size() == 0) {
            Toast.makeText(getActivity(), "请选择要删除的内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the stored token, the user's id and the id list; on success the maps are emptied
        // and the list reloads from the first page with the name filter reset to empty.
        Observable<ResponseEntity<Object>> ob = new Novate.NetworkApiBuilder(getActivity())
                .build().getRetrofit().create(UserApi.class).deleteWishWork(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),
                        Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), list);
        RtHttp.with(getActivity()).setObservable(ob).subscriber(
                new ApiSubscriber<ResponseEntity<Object>>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> data) {
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        selectMap.clear();
                        widSelectMap.clear();
                        refreshList("");
                    }
                })
        );

    }

    private void commitWorkToWish() {
        List<Integer> list = new ArrayList<>();
        for (Map.Entry<Integer, ArtWishWorkBean> entry : widSelectMap.entrySet()) {
            // Submits the wid of each ticked bean, not the id used as the map key and sent by
            // deleteWorks.
            list.add(entry.getValue().getWid());
        }
        if(list.size() == 0){
            Toast.makeText(getActivity(), "请选择要提交的内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Observable<ResponseEntity<Object>> ob = new Novate.NetworkApiBuilder(getActivity())
                .build().getRetrofit().create(UserApi.class).addWishOrder(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),
                        Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), list);
        RtHttp.with(getActivity()).setObservable(ob).subscriber(
                new ApiSubscriber<ResponseEntity<Object>>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> data) {
                        Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
                        selectMap.clear();
                        widSelectMap.clear();
                        refreshList("");
                        // The listener is optional and is told only after the request succeeds and
                        // the reload has been started.
                        if(callback != null){
                            callback.callback();
                        }
                    }
                })
        );
    }

    /**
     * Registered through setCallbackListener, which keeps one listener; a later call replaces the
     * earlier one.
     */
    interface CommitCallback{
        void callback();
    }
    public void setCallbackListener(CommitCallback commitCallback){
        this.callback = commitCallback;
    }
}

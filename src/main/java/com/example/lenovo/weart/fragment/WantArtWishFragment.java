/*
 * A list of wish orders that is fetched by item offset, count items per request, and reloaded from
 * offset 0 whenever the page is resumed or shown again. start and isLoadMore are the shared paging
 * state: refreshList sets them to 0 and false, load-more raises start and sets the flag, and a
 * failed load-more lowers start again. Each request is a parameter map with the token, user id,
 * offset, count and type 3. Replies come through ApiSubscriber into onNext, which replaces or
 * appends rows. Deleting a row calls the server and then refreshes the list. onDestroyView nulls
 * unbinder, and setUserVisibleHint treats that null as no view.
 */
package com.example.lenovo.weart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.ArtWishListAdapter;
import com.example.lenovo.weart.bean.ArtWishListBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Single-column list of wish orders (type 3), the works committed from the wished works page.
 * Each row can be deleted or start the customer chat. The list is fetched again on every resume
 * and whenever the page becomes visible in its pager.
 */
public class WantArtWishFragment extends Fragment {
    /**
     * Sent as "type" in every list request; this page shows only this order type.
     */
    private static final int TYPE_WISH = 3;
    @BindView(R.id.fragment_art_wish_rv)
    RecyclerView fragmentArtWishRv;
    Unbinder unbinder;
    private ArtWishListAdapter mAdapter;
    /**
     * Items asked for per request; a reply shorter than this ends paging.
     */
    private int count = 10;
    /**
     * An item offset, not a page index: 0, then 10, 20 and so on.
     */
    private int start = 0;
    /**
     * Set by load-more and cleared only by refreshList, so it decides whether a reply replaces the
     * rows or is appended.
     */
    private boolean isLoadMore;
    /**
     * The rows on screen; the adapter is built on this list.
     */
    private List<ArtWishListBean> mList = new ArrayList<>();

    public static WantArtWishFragment newInstance() {
        return new WantArtWishFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_want_art_wish, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mAdapter = new ArtWishListAdapter(mList, getActivity());
        fragmentArtWishRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Bound before setEmptyView, whose layout-id form inflates against the bound RecyclerView.
        mAdapter.bindToRecyclerView(fragmentArtWishRv);
        mAdapter.setEmptyView(R.layout.item_empty_view);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The offset grows by count, e.g. 0, 10, 20, and the flag makes the reply append.
                isLoadMore = true;
                start += count;
                getNetData();
            }
        }, fragmentArtWishRv);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete and ask views of a row reach here; other ids are ignored.
                switch (view.getId()) {
                    case R.id.item_faww_delete_tv:
                        // Sends the row's own order id to the server; the row stays until the
                        // refreshed list comes back.
                        deleteWish(mList.get(position).getId());
                        break;
                    case R.id.item_faww_ask_tv:
                        // The image loader is set before the chat screen is built, on every tap.
                        MQImage.setImageLoader(new MQGlideImageLoader4());
                        Intent intent = new MQIntentBuilder(getActivity())
                                .setCustomizedId(String.valueOf(Sp.getSp("user").getInt("id")))
                                .build();
                        startActivity(intent);
                        break;
                }
            }
        });
        fragmentArtWishRv.setAdapter(mAdapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from offset 0, throwing away any pages loaded before.
        refreshList();
    }

    /**
     * The pager keeps this page alive, so a commit on the works page reaches this list only when
     * it is shown again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // unbinder is non-null only between onCreateView and onDestroyView, and a page that is not
        // yet resumed will load in onResume, so this avoids both a missing view and a double load.
        if (isVisibleToUser && unbinder != null && isResumed()) {
            refreshList();
        }
    }

    private void refreshList() {
        // Both are reset so that the reply replaces the rows instead of being appended at an old
        // offset.
        start = 0;
        isLoadMore = false;
        getNetData();
    }

    private void getNetData() {
        // No request is made without a non-empty token.
        if (!TextUtils.isEmpty(Sp.getSp("user").get("token"))) {
            // The server reads these keys by name: token, uid, start, count, type and name.
            Map<String, Object> datas = new HashMap<String, Object>();
            datas.put("token", Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
            datas.put("uid", Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT));
            datas.put("start", start);
            datas.put("count", count);
            datas.put("type", TYPE_WISH);
            datas.put("name", "");
            Observable<ResponseEntity<List<ArtWishListBean>>> ob = new Novate.NetworkApiBuilder(getActivity())
                    .build().getRetrofit().create(UserApi.class).getWishwishList(datas);
            // Unlike the order list, this request leaves RtHttp's waiting-dialog setting as it is.
            RtHttp.with(getActivity()).setObservable(ob).subscriber(
                    new ApiSubscriber<ResponseEntity<List<ArtWishListBean>>>(new SubscriberOnNextListener<ResponseEntity<List<ArtWishListBean>>>() {
                        @Override
                        public void onNext(ResponseEntity<List<ArtWishListBean>> entity) {
                            // Reached only for codes 1 and 2, which ApiSubscriber passes on; other
                            // codes never get here.
                            List<ArtWishListBean> list = entity.getData();
                            if (list != null && list.size() > 0) {
                                // A refresh drops the old rows first; a load-more keeps them and
                                // adds the new ones after.
                                if (!isLoadMore) {
                                    mList.clear();
                                }
                                mList.addAll(list);
                                mAdapter.setNewData(mList);
                                // Fewer than count items means there is no further page.
                                if (list.size() < count) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }
                            } else {
                                // An empty reply after earlier pages only ends paging; an empty
                                // first page clears the list.
                                if (mList.size() > 0 && start > 0) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }, new ApiSubscriber.SubscriberCustomHandler() {
                        @Override
                        public void customHandler() {
                            // A page that did not come is asked for again at the same offset.
                            if (isLoadMore) {
                                // E.g. a failed request at offset 20 goes back to 10, so the next
                                // load-more asks for 20 again; a failed refresh changes nothing.
                                start -= count;
                                mAdapter.loadMoreFail();
                            }
                        }
                    })
            );
        }
    }

    /**
     * 删除八宝阁订单, then reloads the list from the first page.
     */
    private void deleteWish(int id) {
        // Token and user id go with the order id; the list is not touched until the server
        // answers.
        Observable<ResponseEntity<Object>> ob = new Novate.NetworkApiBuilder(getActivity())
                .build().getRetrofit().create(UserApi.class).deleteWish(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),
                        Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), id);
        RtHttp.with(getActivity()).setObservable(ob).subscriber(
                new ApiSubscriber<ResponseEntity<Object>>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> data) {
                        // Runs only for codes 1 and 2; for any other code ApiSubscriber shows its
                        // message and the list stays as it was.
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        // Reloads from offset 0 so that the deleted row is gone and paging starts
                        // over.
                        refreshList();
                    }
                })
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cleared so that setUserVisibleHint sees that there is no view and makes no request.
        unbinder = null;
    }
}

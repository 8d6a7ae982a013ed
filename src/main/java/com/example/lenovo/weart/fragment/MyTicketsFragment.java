/*
 * Shows the user's tickets as a paged list on top of BaseRvFragment, through the overridden
 * initAdapter and getNetData hooks. initAdapter wires the adapter over mList and its two click
 * handlers. getNetData requests one page at offset mPATE_START with size mPAGE_COUNT. The response
 * handler merges that page into mList and tells the adapter whether more pages remain.
 */
package com.example.lenovo.weart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.activity.OrderDetailActivity;
import com.example.lenovo.weart.activity.TicketInfoActivity;
import com.example.lenovo.weart.adapter.MyTradeTicketAdapter;
import com.example.lenovo.weart.bean.MyTradeTicketBean;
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

import rx.Observable;

public class MyTicketsFragment extends BaseRvFragment {

    /**
     * Backs the adapter and is passed back to it by setNewData, so click positions index straight
     * into this list.
     */
    private List<MyTradeTicketBean> mList = new ArrayList<>();

    public MyTicketsFragment() {
    }

    public static MyTicketsFragment newInstance() {
        MyTicketsFragment fragment = new MyTicketsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initAdapter() {
        mAdapter = new MyTradeTicketAdapter(getActivity(), mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row click opens the ticket screen with the bean's id as the "id" extra.
                MyTradeTicketBean mBean = mList.get(position);
                startActivity(new Intent(getActivity(), TicketInfoActivity.class).putExtra("id", mBean.getId()));
            }
        });
        // A tap on a child view inside a row opens the order detail screen for the same id
        // instead.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("id", mList.get(position).getId()));
            }
        });
    }

    @Override
    protected void getNetData() {
        initNetData();
    }

    private void initNetData() {
        // The token comes from the "user" preferences and the user id from Contasts.SP_USER;
        // mPATE_START and mPAGE_COUNT choose the page.
        Observable<ResponseEntity<List<MyTradeTicketBean>>> observable = new Novate.NetworkApiBuilder(getActivity())
                .build().getRetrofit().create(UserApi.class)
                .getMyTickets(Sp.getSp("user").get("token"), Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), mPATE_START, mPAGE_COUNT);
        RtHttp.with(getActivity())
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<List<MyTradeTicketBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<MyTradeTicketBean>> entity) {
                        // An empty page after earlier rows means the list is finished: with 10
                        // rows shown and mPATE_START 1, loadMoreEnd runs. On the first load it
                        // means there are no tickets, so the list is emptied and redrawn.
                        if (entity == null || entity.getData().size() <= 0) {
                            if (mList.size() > 0 && mPATE_START > 0) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        // Offset 0 is a fresh load or refresh, so old rows are dropped before the
                        // page is appended.
                        if (mPATE_START == 0) {
                            mList.clear();
                        }
                        mList.addAll(entity.getData());
                        mAdapter.setNewData(mList);
                        // A short page is the last one: with mPAGE_COUNT 10, a page of 7 calls
                        // loadMoreEnd, while a full page of 10 keeps loading enabled.
                        if (entity.getData().size() < mPAGE_COUNT) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                }, new ApiSubscriber.SubscriberCustomHandler() {
                    @Override
                    public void customHandler() {
                        // A page that did not come is asked for again at the same offset.
                        if (mPATE_START > 0) {
                            mPATE_START--;
                            // This shows the failed load-more state. A failure on the first page
                            // changes neither the offset nor the adapter.
                            mAdapter.loadMoreFail();
                        }
                    }
                }));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

package com.example.lenovo.weart.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.example.lenovo.weart.activity.ShowDetailActivity;
import com.example.lenovo.weart.adapter.AcActivityAdapter;
import com.example.lenovo.weart.bean.AcActivityBean;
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

/**
 * Lists the activities (shows) the current user follows, one per row, fetched ten at a time and
 * filtered by city. Tapping a row opens the show detail screen. Tapping the collect icon cancels
 * the follow and reloads the list.
 */
public class AcActivityFragment extends Fragment {


    @BindView(R.id.ac_activity_rv)
    RecyclerView acActivityRv;
    Unbinder unbinder;
    private AcActivityAdapter mAdapter;
    private List<AcActivityBean> mList = new ArrayList<>();
    /**
     * start is the request offset and count the page size; a page shorter than count ends
     * load-more.
     */
    private int start = 0;
    private int count = 10;
    private boolean isLoadMore;
    private String name = "";
    /**
     * Sent unchanged to both getUserAtyAttention and cancleFollow: activities are type 3.
     */
    private int type = 3;
    private List<String> cityList = new ArrayList<>();

    public AcActivityFragment() {
        // Required empty public constructor
    }

    public static AcActivityFragment newInstance() {
        AcActivityFragment fragment = new AcActivityFragment();
        return fragment;
    }

    /**
     * Keeps the name and the chosen cities for onResume, resets the offset to 0 and empties the
     * list before fetching, so the result replaces the rows.
     */
    public void refreshData(String name, List<String> cityList) {
        this.name = name;
        this.cityList = cityList;
        start = 0;
        isLoadMore = false;
        mList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getNetData();
    }

    /**
     * Repeats the last filter on every resume, for example after returning from
     * ShowDetailActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData(name, cityList);
    }

    private void getNetData() {
        Observable<ResponseEntity<List<AcActivityBean>>> atyAttention = new Novate
                .NetworkApiBuilder(getActivity())
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .getUserAtyAttention(Sp.getSp("user").get("token"), Sp.getSp("user").getInt("id"), name, type, start, count, null, null, null, null, null, cityList);
        RtHttp.with(getActivity())
                .setObservable(atyAttention)
                .subscriber(new ApiSubscriber(new SubscriberOnNextListener<ResponseEntity<List<AcActivityBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<AcActivityBean>> listResponseEntity) {
                        // A non-empty page is appended, or replaces the list when isLoadMore is
                        // false; a page shorter than count ends load-more. An empty page past
                        // offset 0 only ends load-more; otherwise the list is cleared.
                        List<AcActivityBean> data = listResponseEntity.getData();
                        if (data != null && data.size() > 0) {
                            if (!isLoadMore) {
                                mList.clear();
                            }
                            mList.addAll(data);
                            mAdapter.setNewData(mList);
                            if (data.size() < count) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                        } else {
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
                            start -= count;
                            mAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_ac_activity, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        getNetData();
        mAdapter = new AcActivityAdapter(mList);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next ten from the offset, appended to the rows.
                isLoadMore = true;
                start += count;
                getNetData();
            }
        }, acActivityRv);
        acActivityRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        acActivityRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Fixed 10 px gap below each row.
                outRect.bottom = 10;
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), ShowDetailActivity.class).putExtra("id", mList.get(position).getAid()));
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_ac_aty_collect) {
                    Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(getActivity())
                            .build()
                            .getRetrofit()
                            .create(UserApi.class)
                            .cancleFollow(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN), Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), mList.get(position).getAid(), type);
                    RtHttp.with(getActivity()).setObservable(observable)
                            .subscriber(new ApiSubscriber(new SubscriberOnNextListener() {
                                @Override
                                public void onNext(Object o) {
                                    // Refetching from offset 0 removes the unfollowed activity.
                                    refreshData(name, cityList);
                                }
                            }));
                }
            }
        });

        acActivityRv.setAdapter(mAdapter);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

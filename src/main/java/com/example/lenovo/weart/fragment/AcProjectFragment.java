/*
 * Shows a paged single-column list of followed projects from UserApi.getUserProAttention, ten rows
 * per request, filtered by a name and three id lists. refreshData and onResume clear mList and
 * fetch from offset 0, the adapter's load-more callback advances start and fetches the next page,
 * and getNetData's handler replaces or appends rows according to isLoadMore. mList is shared with
 * AcProjectAdapter, so each change is followed by an adapter notification. Tapping a row opens
 * ProjectGenalDetailActivity with its iid, and the follow icon sends cancleFollow and then reloads
 * from the top.
 */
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
import com.example.lenovo.weart.activity.ProjectGenalDetailActivity;
import com.example.lenovo.weart.adapter.AcProjectAdapter;
import com.example.lenovo.weart.bean.AcProjectBean;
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

public class AcProjectFragment extends Fragment {


    @BindView(R.id.ac_project_rv)
    RecyclerView acProjectRv;
    Unbinder unbinder;
    private AcProjectAdapter mAdapter;
    /**
     * Backing list handed to the adapter; getNetData and refreshData change it in place and then
     * notify.
     */
    private List<AcProjectBean> mList = new ArrayList<>();
    /**
     * Offset of the next request, stepping by count: 0, 10, 20 with the default page size.
     */
    private int start = 0;
    private int count = 10;
    /**
     * Marks the pending request as an appended page; read by onNext to keep old rows and by the
     * custom handler to roll start back.
     */
    private boolean isLoadMore;
    private String name = "";
    /**
     * Used as the list type and as the cancleFollow type, so both calls send 1 here.
     */
    private int type = 1;
    /**
     * The filter lists start empty, so a load before any refreshData sends empty lists;
     * refreshData stores the caller's list references in their place.
     */
    private List<Integer> pidList = new ArrayList<>();
    private List<Integer> typeList = new ArrayList<>();
    private List<Integer> sizeList = new ArrayList<>();

    public AcProjectFragment() {
        // Required empty public constructor
    }

    public static AcProjectFragment newInstance() {
        AcProjectFragment fragment = new AcProjectFragment();
        return fragment;
    }

    /**
     * Keeps every filter list for onResume, resets the offset to 0 and empties the list before
     * fetching, so the result replaces the rows.
     */
    public void refreshData(String name, List<Integer> pidList, List<Integer> typeList, List<Integer> sizeList) {
        this.name = name;
        this.pidList = pidList;
        this.typeList = typeList;
        this.sizeList = sizeList;
        start = 0;
        isLoadMore = false;
        mList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getNetData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches from offset 0 with the last stored name and three lists.
        refreshData(name, pidList, typeList, sizeList);
    }

    /**
     * Asks for count rows from start with the stored name, type and the pid, type and size lists,
     * reading token and user id from the "user" preferences; the other positional arguments are
     * null.
     */
    private void getNetData() {

        Observable<ResponseEntity<List<AcProjectBean>>> userProAttention = new Novate
                .NetworkApiBuilder(getActivity())
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .getUserProAttention(Sp.getSp("user").get("token"), Sp.getSp("user").getInt("id"), name, type, start, count, null, null, pidList, typeList, sizeList, null);
        RtHttp.with(getActivity())
                .setObservable(userProAttention)
                .subscriber(new ApiSubscriber(new SubscriberOnNextListener<ResponseEntity<List<AcProjectBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<AcProjectBean>> listResponseEntity) {
                        List<AcProjectBean> data = listResponseEntity.getData();
                        if (data != null) {
                            if (data.size() > 0) {
                                // A refresh replaces the earlier rows; a load-more page is added
                                // after them.
                                if (!isLoadMore) {
                                    mList.clear();
                                }
                                mList.addAll(data);
                                mAdapter.setNewData(mList);
                                // Fewer rows than count ends paging: 4 rows of 10 calls
                                // loadMoreEnd, while a full 10 keeps load-more on, so a total of
                                // exactly 20 ends only when the third request comes back empty.
                                if (data.size() < count) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }

                            } else {
                                // An empty page after earlier pages just ends paging; on the first
                                // page the list is cleared and shown empty.
                                if (mList.size() > 0 && start > 0) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }

                            }
                        } else {
                            // A reply whose data is missing is treated the same as an empty page.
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
                            // start was raised before the request, so a failed second page takes
                            // it from 10 back to 0, and the next load-more requests 10 again.
                            start -= count;
                            mAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_ac_project, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        getNetData();
        mAdapter = new AcProjectAdapter(mList);
        // Attached to acProjectRv so the adapter calls this when the list reaches its end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next ten from the offset, appended to the rows.
                isLoadMore = true;
                start += count;
                getNetData();
            }
        }, acProjectRv);
        acProjectRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        acProjectRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int childAdapterPosition = parent.getChildAdapterPosition(view);

                // Every row, whatever its position, gets 10 px of space below it.
                outRect.bottom = 10;

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's iid is sent as the "id" extra; position indexes mList, which is
                // the list the adapter shows.
                startActivity(new Intent(getActivity(), ProjectGenalDetailActivity.class).putExtra("id", mList.get(position).getIid()));
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow icon reacts; on success the list is reloaded from offset 0 with
                // all current filters instead of removing the row locally.
                if (view.getId() == R.id.acproject_follow_iv) {
                    Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(getActivity())
                            .build()
                            .getRetrofit()
                            .create(UserApi.class)
                            .cancleFollow(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN), Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), mList.get(position).getIid(), type);
                    RtHttp.with(getActivity()).setObservable(observable)
                            .subscriber(new ApiSubscriber(new SubscriberOnNextListener() {
                                @Override
                                public void onNext(Object o) {

                                    refreshData(name, pidList, typeList, sizeList);
                                }
                            }));
                }
            }
        });

        acProjectRv.setAdapter(mAdapter);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // acProjectRv is null after this, so code must not touch it once the view is destroyed.
        unbinder.unbind();
    }
}

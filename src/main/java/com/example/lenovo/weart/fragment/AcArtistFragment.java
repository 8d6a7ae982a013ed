/*
 * Shows a paged two-column grid of followed artists from UserApi.getUserAttention, ten rows per
 * request. refreshData and onResume reset the offset and reload from the top, while the adapter's
 * load-more callback advances start and appends; both paths go through getNetData, whose response
 * handler uses isLoadMore to decide whether to replace or extend mList. mList is the one list
 * shared with AcArtistWorkAdapter, so each change to it is followed by an adapter notification.
 * Tapping a card opens ArtistDetailActivity with the row's aid, and tapping its collect icon sends
 * cancleFollow and then reloads the first page.
 */
package com.example.lenovo.weart.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.example.lenovo.weart.activity.ArtistDetailActivity;
import com.example.lenovo.weart.adapter.AcArtistWorkAdapter;
import com.example.lenovo.weart.bean.AcArtistBean;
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

public class AcArtistFragment extends Fragment {


    @BindView(R.id.ac_artist_rv)
    RecyclerView acArtistRv;
    Unbinder unbinder;
    private AcArtistWorkAdapter mAdapter;
    /**
     * Backing list given to the adapter at construction; refreshData and getNetData change it in
     * place and then tell the adapter.
     */
    private List<AcArtistBean> mList = new ArrayList<>();
    /**
     * Offset of the next page request; it moves in steps of count, so with the default it goes 0,
     * 10, 20.
     */
    private int start = 0;
    private int count = 10;
    /**
     * True while the pending request is a load-more page; it decides in onNext whether old rows
     * stay and in the custom handler whether start is rolled back.
     */
    private boolean isLoadMore;
    /**
     * Filters sent with every list request; refreshData replaces name and artistPid, and onResume
     * resends the last stored values, so a load before any refreshData uses an empty name and an
     * empty id list.
     */
    private String name = "";
    /**
     * Sent both as the list query's type and as the cancleFollow type, so the two calls always use
     * the same value.
     */
    private int type = 0;
    private List<Integer> artistPid=new ArrayList<>();

    public AcArtistFragment() {
        // Required empty public constructor
    }

    public static AcArtistFragment newInstance() {
        AcArtistFragment fragment = new AcArtistFragment();
        return fragment;
    }

    /**
     * Restarts the list with new filters: the offset returns to 0 and the rows are cleared before
     * the fetch, so an empty reply leaves an empty grid instead of the old rows. mAdapter is still
     * null if this runs before onCreateView, hence the check.
     */
    public void refreshData(String name,List<Integer> artistPid) {
        this.name = name;
        this.artistPid=artistPid;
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
        // Reloads from offset 0 each time the fragment resumes, reusing the last stored name and
        // id list.
        refreshData(name,artistPid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_ac_artist, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        getNetData();


        mAdapter = new AcArtistWorkAdapter(mList);
        // Registered with acArtistRv, so the adapter calls this when the list is scrolled to its
        // end; failures are rolled back in getNetData's custom handler.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next ten from the offset, appended to the rows.
                isLoadMore = true;
                start += count;
                getNetData();
            }
        }, acArtistRv);

        acArtistRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        acArtistRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Even adapter positions are the left column of the two-span grid, so positions 0,
                // 2 and 4 get a 5 px right gap that separates the columns; every item also gets 10
                // px below it.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = 5;

                }
                outRect.bottom = 10;

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the collect icon inside a card reacts here. On success the grid is reloaded
                // from offset 0 with the current filters rather than edited locally.
                if(view.getId()==R.id.item_ac_artist_collect_iv){
                    Observable<ResponseEntity<Object>> observable = new Novate
                            .NetworkApiBuilder(getActivity())
                            .build()
                            .getRetrofit()
                            .create(UserApi.class)
                            .cancleFollow(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT),mList.get(position).getAid(),type);
                    RtHttp.with(getActivity())
                            .setObservable(observable)
                            .subscriber(new ApiSubscriber(new SubscriberOnNextListener() {
                                @Override
                                public void onNext(Object o) {
                                    refreshData(name,artistPid);
                                }
                            }));
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes mList directly because the adapter shows that same list; the
                // artist's aid travels as the "id" extra.
                startActivity(new Intent(getActivity(), ArtistDetailActivity.class).putExtra("id",mList.get(position).getAid()));
            }
        });
        acArtistRv.setAdapter(mAdapter);
        return inflate;
    }

    /**
     * Requests count rows from start with the stored name, type and artistPid, reading token and
     * user id from the "user" preferences; the remaining positional arguments are passed as null.
     */
    private void getNetData() {
        Observable<ResponseEntity<List<AcArtistBean>>> userAttention = new Novate
                .NetworkApiBuilder(getActivity())
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .getUserAttention(Sp.getSp("user").get("token"),Sp.getSp("user").getInt("id"),name,type,start,count,null,artistPid,null,null,null,null);
        RtHttp.with(getActivity())
                .setObservable(userAttention)
                .subscriber(new ApiSubscriber(new SubscriberOnNextListener<ResponseEntity<List<AcArtistBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<AcArtistBean>> listResponseEntity) {
                        List<AcArtistBean> data = listResponseEntity.getData();
                        if (data != null) {
                            if (data.size() > 0) {
                                // A first page or refresh replaces earlier rows; a load-more page
                                // is appended to them.
                                if (!isLoadMore) {
                                    mList.clear();
                                }
                                mList.addAll(data);
                                mAdapter.setNewData(mList);
                                // A short page means no more data: with count 10, a reply of 7
                                // rows ends loading, while exactly 10 keeps load-more enabled, so
                                // a total that is a multiple of 10 ends only on the next, empty
                                // reply.
                                if (data.size() < count) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mAdapter.loadMoreComplete();
                                }

                            } else {
                                // An empty reply after earlier pages only ends paging and keeps
                                // the rows; on the first page it shows an empty grid.
                                if (mList.size() > 0 && start > 0) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }

                            }
                        } else {
                            // A reply without data is handled exactly like an empty page.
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
                            // start was raised by 10 before the request, so it goes from 10 back
                            // to 0 here and the next load-more asks for offset 10 again;
                            // loadMoreFail lets the adapter show its failed footer.
                            start -= count;
                            mAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, acArtistRv is null, so nothing may touch it once the view is destroyed.
        unbinder.unbind();
    }
}

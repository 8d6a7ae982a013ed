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
import com.example.lenovo.weart.activity.ArtWorkDetailActivity;
import com.example.lenovo.weart.adapter.AcArtworkAdapter;
import com.example.lenovo.weart.bean.AcArtworkBean;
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
 * Shows the artworks the current user collects in a two-column grid, fetched ten at a time.
 * Tapping an item opens the artwork's detail screen. Tapping the follow icon cancels the collect
 * and reloads the list.
 */
public class AcArtWorkFragment extends Fragment {


    @BindView(R.id.ac_artwork_rv)
    RecyclerView acArtworkRv;
    Unbinder unbinder;
    private AcArtworkAdapter mAdapter;
    private List<AcArtworkBean> mList = new ArrayList<>();
    /**
     * start is the offset sent with each request and count the page size: a page shorter than
     * count means nothing more is left to load.
     */
    private int start = 0;
    private int count = 10;
    private boolean isLoadMore;
    private String name = "";
    /**
     * Sent unchanged to both getUserWorkAttention and cancleFollow: artworks are type 2.
     */
    private int type = 2;
    private List<Integer> vertuPid = new ArrayList<>();

    public AcArtWorkFragment() {
        // Required empty public constructor
    }

    public static AcArtWorkFragment newInstance() {
        AcArtWorkFragment fragment = new AcArtWorkFragment();
        return fragment;
    }

    /**
     * Stores the filter so onResume can repeat it, then resets to offset 0 and empties the list,
     * so the next response replaces the rows.
     */
    public void refreshData(String name, List<Integer> vertuPid) {
        this.name = name;
        this.vertuPid = vertuPid;
        start = 0;
        isLoadMore = false;
        mList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        getNetData();
    }

    /**
     * Reloads with the last filter every time the fragment resumes, for example after returning
     * from ArtWorkDetailActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData(name, vertuPid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_ac_art_work, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        getNetData();


        mAdapter = new AcArtworkAdapter(mList);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next ten from the offset, appended to the rows.
                isLoadMore = true;
                start += count;
                getNetData();
            }
        }, acArtworkRv);

        acArtworkRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        acArtworkRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Even positions are the left column; only they get a 5 px right gap.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = 5;

                }
                outRect.bottom = 10;

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.acartwork_follow_iv) {
                    Observable<ResponseEntity<Object>> observable = new Novate
                            .NetworkApiBuilder(getActivity())
                            .build()
                            .getRetrofit()
                            .create(UserApi.class)
                            .cancleFollow(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN), Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), mList.get(position).getVid(), type);
                    RtHttp.with(getActivity())
                            .setObservable(observable)
                            .subscriber(new ApiSubscriber(new SubscriberOnNextListener() {
                                @Override
                                public void onNext(Object o) {
                                    // Reloading from offset 0 drops the removed artwork.
                                    refreshData(name, vertuPid);
                                }
                            }));
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), ArtWorkDetailActivity.class).putExtra("id", mList.get(position).getVid()));
            }
        });
        acArtworkRv.setAdapter(mAdapter);
        return inflate;
    }

    private void getNetData() {
        Observable<ResponseEntity<List<AcArtworkBean>>> workAttention = new Novate
                .NetworkApiBuilder(getActivity())
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .getUserWorkAttention(Sp.getSp("user").get("token"), Sp.getSp("user").getInt("id"), name, type, start, count, vertuPid, null, null, null, null, null);
        RtHttp.with(getActivity())
                .setObservable(workAttention)
                .subscriber(new ApiSubscriber(new SubscriberOnNextListener<ResponseEntity<List<AcArtworkBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<AcArtworkBean>> listResponseEntity) {
                        // A non-empty page is appended, or replaces the list when isLoadMore is
                        // false; a page shorter than count ends load-more. An empty page past
                        // offset 0 only ends load-more; otherwise the list is cleared.
                        List<AcArtworkBean> data = listResponseEntity.getData();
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
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

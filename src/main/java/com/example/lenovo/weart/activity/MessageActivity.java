/*
 * Shows a paged list of notices of one kind, chosen by the "messageType" intent extra: "sys"
 * selects system notices and their title, and any other value selects the other kind. onCreate
 * binds the views, sets the header, spaces the rows, sends the first request and then sets up the
 * adapter with load-more. Every request goes through initDataFromNet, which picks the API call by
 * messageType and sends the stored token, user id, page and count. Its result handler replaces or
 * extends the shared mList and tells the adapter whether more pages may follow. page and
 * isLoadMore are shared by the load-more listener, the result handler and the failure handler.
 */
package com.example.lenovo.weart.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.MessageAdapter;
import com.example.lenovo.weart.base.BaseImageStatusActivity;
import com.example.lenovo.weart.bean.PreviewMsgBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.view.GradientTrapezoid;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MessageActivity extends BaseImageStatusActivity {

    @BindView(R.id.message_rv)
    RecyclerView messageRv;
    private MessageAdapter mAdapter;
    /**
     * The adapter is built on this list and setNewData passes the same list back, so the handlers
     * change it in place.
     */
    private List<PreviewMsgBean.SystemNoticeBean> mList = new ArrayList<>();
    /**
     * The first request is page 0, and each load-more adds one. A load-more that fails takes it
     * back.
     */
    private int page = 0;
    /**
     * Page size sent with each request; a response shorter than this is treated as the last page.
     */
    private int count = 10;
    /**
     * Only the load-more listener sets this, and nothing here resets it, so after the first
     * load-more every later success appends.
     */
    private boolean isLoadMore;
    @BindView(R.id.am_sm_title)
    GradientTrapezoid amSmTitle;
    @BindView(R.id.am_an_title)
    GradientTrapezoid amAnTitle;
    @BindView(R.id.am_sm_title_tv)
    TextView amSmTitleTv;
    @BindView(R.id.am_an_title_tv)
    TextView amAnTitleTv;
    /**
     * "sys" means system notices; any other value, including a missing extra, selects the other
     * kind.
     */
    private String messageType;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        messageType = getIntent().getStringExtra("messageType");

        // Calling equals on the literal keeps a null extra from throwing and sends it to the else
        // branch.
        if ("sys".equals(messageType)) {
            amSmTitle.setVisibility(View.VISIBLE);
            amSmTitleTv.setVisibility(View.VISIBLE);
            amAnTitle.setVisibility(View.GONE);
            amAnTitleTv.setVisibility(View.GONE);
        } else {
            amSmTitle.setVisibility(View.GONE);
            amSmTitleTv.setVisibility(View.GONE);
            amAnTitle.setVisibility(View.VISIBLE);
            amAnTitleTv.setVisibility(View.VISIBLE);
        }
        messageRv.setLayoutManager(new LinearLayoutManager(this));
        // Every row except the first gets 2px of space above it, and rows at even positions are
        // indented 10px. So position 0 gets left 10 and top 0, position 1 gets top 2 only, and
        // position 2 gets both.
        messageRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition != 0) {
                    outRect.top += 2;
                }
                if (childAdapterPosition % 2 == 0) {
                    outRect.left += 10;
                }
            }
        });

        initDataFromNet();

        mAdapter = new MessageAdapter(mList);
        //开启上拉加载更多功能
        mAdapter.bindToRecyclerView(messageRv);
        mAdapter.setEmptyView(R.layout.item_empty_view);
        // Each load-more marks the request as appending and moves to the next page before
        // fetching, so page 0 is followed by 1, then 2.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                page++;
                initDataFromNet();
            }
        }, messageRv);
        messageRv.setAdapter(mAdapter);

    }

    private void initDataFromNet() {
        Novate build = new Novate.NetworkApiBuilder(this)
                .build();
        UserApi api = build.getRetrofit().create(UserApi.class);

        //type:sys表示系统消息
        Observable<ResponseEntity<List<PreviewMsgBean.SystemNoticeBean>>> observable;
        // Token and user id are read from the user preferences again on every request.
        if ("sys".equals(messageType))
            observable = api.getSysMsg(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),
                    Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), page, count);
        else
            observable = api.getANMsg(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),
                    Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), page, count);
        RtHttp.with(this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<List<PreviewMsgBean.SystemNoticeBean>>>() {

                    @Override
                    public void onNext(ResponseEntity<List<PreviewMsgBean.SystemNoticeBean>> objectResponseEntity) {
                        // With null or empty data, if rows are already shown and this was a later
                        // page, loading just ends. Otherwise the list is cleared so the empty view
                        // shows. For example, page 3 returning nothing while 25 rows are shown
                        // calls loadMoreEnd.
                        if (objectResponseEntity.getData() == null || objectResponseEntity.getData().size() <= 0) {
                            if (mList.size() > 0 && page > 0) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (!isLoadMore) {
                                //若是刷新，则需要先移除之前的数据，再添加
                                mList.clear();
                            }
                            mList.addAll(objectResponseEntity.getData());
                            mAdapter.setNewData(mList);
                            // With count 10, a page of 7 ends loading. A page of exactly 10 allows
                            // one more request, which may come back empty and take the branch
                            // above.
                            if (objectResponseEntity.getData().size() < count) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }

                        }
                    }

                }, new ApiSubscriber.SubscriberCustomHandler() {
                    @Override
                    public void customHandler() {
                        // A page that did not come is asked for again at the same offset.
                        if (isLoadMore) {
                            // Only load-more failures are rolled back; a failed first request
                            // leaves page at 0. For example, a failed page 2 returns page to 1, so
                            // the next load-more asks for page 2 again.
                            page--;
                            mAdapter.loadMoreFail();
                        }
                    }
                }));


    }

    @OnClick(R.id.message_rl)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData() {
    }
}

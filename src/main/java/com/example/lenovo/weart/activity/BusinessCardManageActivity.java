/*
 * Lists the user's business cards page by page. The user can delete a card by swiping it and
 * confirming, add a new card, or, when the screen is opened with "isShowSelect", pick a card and
 * return its id. onResume reloads from offset 0, while the adapter's load-more callback moves
 * start forward by count and fetches the next page. getDataFromNet reads start and isLoadMore to
 * decide whether the reply replaces mList or extends it. A confirmed delete calls the server and
 * then reloads from the first page, and a failed load-more rolls start back.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.BusinessCardAdapter;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.BusinessCardBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.view.CustomDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class BusinessCardManageActivity extends BaseGrayStatusActivity {
    @BindView(R.id.businesscard_rv)
    SwipeMenuRecyclerView businesscardRv;

    /**
     * The adapter is given mList itself, and getDataFromNet changes that same list in place.
     */
    private BusinessCardAdapter mAdapter;
    private List<BusinessCardBean> mList = new ArrayList<>();
    /**
     * Offset of the page to request, moving in steps of count: 0, 10, 20 and so on.
     */
    private int start = 0;
    private int count = 10;
    /**
     * True when the current request came from load-more. Its reply is then appended to mList;
     * otherwise the reply replaces mList.
     */
    private boolean isLoadMore;
    private boolean isShowSelect;//是否是用于选择名片（默认false）
    @BindView(R.id.businesscard_add_rl)
    RelativeLayout businesscardAddRl;
    /**
     * Id of the card the caller had already chosen, read from the "data" key of the "bundle"
     * extra. It stays 0 when that extra is absent.
     */
    private int selectedId;//已选择的id

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_card_manage);
        ButterKnife.bind(this);
        // When this is false, cards are shown without a selector, and tapping the check area does
        // not return anything to a caller.
        isShowSelect = getIntent().getBooleanExtra("isShowSelect", false);
        Bundle bundle1 = getIntent().getBundleExtra("bundle");
        if (bundle1!=null){
            selectedId = bundle1.getInt("data");
        }
        mAdapter = new BusinessCardAdapter(mList);
        businesscardRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the check area picks a card. Its id is returned under "bundle"/"data", the
                // same keys used to receive selectedId, and then the screen closes.
                if (view.getId() == R.id.item_bc_checked_layout) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("data", mList.get(position).getId());
                    setResult(RESULT_OK, new Intent().putExtra("bundle", bundle));
                    finish();
                }
            }
        });
        businesscardRv.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = getResources().getDimensionPixelSize(R.dimen.dp_80);
                // MATCH_PARENT 自适应高度，保持和Item一样高
                rightMenu.addMenuItem(new SwipeMenuItem(BusinessCardManageActivity.this)
                        .setBackground(R.color.gray_separate_line)
                        .setText("删除")
                        .setTextColor(getResources().getColor(R.color.red_ff2b8b))
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        businesscardRv.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

                // -1: 右侧菜单
                if (direction == -1) {
                    // Only the card's id is passed on. The row leaves mList only when the list is
                    // reloaded after the server confirms the delete.
                    showTipDialog(mList.get(adapterPosition).getId());
                }
            }
        });
        businesscardRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Even layout positions (0, 2, 4 …) get 5 extra pixels on the right, and every
                // item gets 5 extra pixels at the bottom.
                int itemPosition = parent.getChildLayoutPosition(view);// item position
                if (itemPosition % 2 == 0) {
                    outRect.right += 5;
                }
                outRect.bottom += 5;
            }
        });
        //添加适配器
        mAdapter.bindToRecyclerView(businesscardRv);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                // For example, with start at 0 after the first page, the first load-more sets
                // start to 10 and asks for items 10 to 19.
                start = start + count;
                getDataFromNet();
            }
        }, businesscardRv);
        businesscardRv.setAdapter(mAdapter);
    }

    /**
     * The card id is captured by the sure listener, so the delete runs only after confirmation.
     * Both buttons dismiss the dialog.
     */
    private void showTipDialog(int id) {
        CustomDialog customDialog = new CustomDialog(this, 1);
        customDialog.setContentImg(R.drawable.dialog_bg_shanchubukehuifu);
        customDialog.setIconResource(R.drawable.icon_dialog_succ);
        customDialog.setOnSureClickedListener(new CustomDialog.OnSureClickedListener() {
            @Override
            public void onSureClicked() {
                deleteBusinessCard(id);
                customDialog.dismiss();
            }
        });
        customDialog.setOnCancleClickedListener(new CustomDialog.OnCancleClickedListener() {
            @Override
            public void onCancleClicked() {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    private void deleteBusinessCard(int id) {
        // The token and uid come from the stored user data; the id of the card to delete is sent
        // with them.
        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .deleteBusinessCard(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),
                        Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT),
                        id);
        RtHttp.with(this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> data) {
                        Toast.makeText(BusinessCardManageActivity.this, "删除成功!", Toast.LENGTH_SHORT).show();
                        // Resetting start and isLoadMore makes the reply replace the whole list,
                        // so the deleted card disappears and paging restarts at 0.
                        start = 0;
                        isLoadMore = false;
                        getDataFromNet();
                    }
                }));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on returning from AddBusinessCardActivity, so a new card
        // appears without a manual refresh. It starts again from the first page.
        start = 0;
        isLoadMore = false;
        getDataFromNet();
    }

    /*
       <字段名><类型/范围> <描述>
        token string 用户凭证
        uid int 用户id
        start int 起始位置
        count int 返回个数
    */

    private void getDataFromNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
        map.put("uid", Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT));
        map.put("start", start);
        map.put("count", count);
        Observable<ResponseEntity<List<BusinessCardBean>>> observable = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .getBusinessCardList(map);
        // The waiting dialog is shown for every list request, including load-more pages.
        RtHttp.with(this).setShowWaitingDialog(true)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<List<BusinessCardBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<BusinessCardBean>> entity) {
                        // With count 10, a reply of 10 items keeps load-more open. A reply of 7
                        // items is treated as the last page, and loadMoreEnd stops further
                        // requests.
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            if (!isLoadMore) {
                                mList.clear();
                            }
                            // In select mode, every card is flagged to show its selector, and the
                            // card whose id matches selectedId is also marked checked before it is
                            // added.
                            if (isShowSelect) {
                                for (BusinessCardBean data : entity.getData()) {
                                    data.setShowSelect(true);
                                    if (data.getId() == selectedId) {
                                        data.setChecked(true);
                                    }
                                    mList.add(data);
                                }
                            } else {
                                mList.addAll(entity.getData());
                            }
                            // The adapter is handed the same mList object again so that it redraws
                            // with the new contents.
                            mAdapter.setNewData(mList);
                            if (entity.getData().size() < count) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                        } else {
                            //如果没有了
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
                            // For example, if the request for start 20 fails, start goes back to
                            // 10, and the next load-more adds count and asks for 20 again. A
                            // failed first-page request leaves start unchanged.
                            start = start - count;
                            mAdapter.loadMoreFail();
                        }
                    }
                }));
    }


    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

    }

    /**
     * A card added in AddBusinessCardActivity shows up on return because onResume reloads the
     * list. businesscard_manage_rl closes this screen.
     */
    @OnClick({R.id.businesscard_add_rl, R.id.businesscard_manage_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.businesscard_add_rl:
                startActivity(new Intent(this, AddBusinessCardActivity.class));
                break;
            case R.id.businesscard_manage_rl:
                finish();
                break;
        }
    }
}

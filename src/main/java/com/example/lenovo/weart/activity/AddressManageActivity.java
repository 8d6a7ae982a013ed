/*
 * Lists the user's saved addresses in a swipeable list and lets the user add, edit, delete, or
 * pick one. onCreate wires the adapter over mList, a right swipe menu with one delete item, and
 * the row click handlers. onResume reloads the whole list from the server each time the screen
 * shows, so edits made in AddAddressActivity appear on return. A delete calls the server and then
 * reloads the list rather than removing the row locally. A picked address is returned to the
 * caller with RESULT_OK as a Serializable "data" entry inside a "bundle" extra.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.AddressAdapter;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.AddressBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.view.CustomItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class AddressManageActivity extends BaseGrayStatusActivity {


    @BindView(R.id.address_rv)
    SwipeMenuRecyclerView addressRv;
    @BindView(R.id.add_addr_rl)
    RelativeLayout addAddrRl;
    /**
     * Backing list shared with the adapter; it is refilled in place so the adapter keeps reading
     * the same object.
     */
    private List<AddressBean> mList=new ArrayList<>();
    private AddressAdapter mAdapter;
    /**
     * Read once in onCreate; it is false when the caller sends no "isShowSelect" extra.
     */
    private boolean isShowSelect;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        ButterKnife.bind(this);
        //是否需要显示选择地址按钮  如果是true 就显示 否则不显示
        isShowSelect = getIntent().getBooleanExtra("isShowSelect",false);
        mAdapter = new AddressAdapter(mList);
        addressRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the enter area opens the editor with the row's address. Tapping the
                // select area returns that address to the caller and closes this screen.
                switch (view.getId()) {
                    case R.id.item_addr_enter_rl:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", (Serializable) mList.get(position));
                        startActivity(new Intent(AddressManageActivity.this, AddAddressActivity.class).putExtra("bundle", bundle));
                        break;
                    case R.id.item_address_select_layout:
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("data", (Serializable) mList.get(position));
                        // The result is set before finish so the caller receives it in
                        // onActivityResult.
                        setResult(RESULT_OK,new Intent().putExtra("bundle",bundle2));
                        finish();
                        break;
                }
            }
        });
        addressRv.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // dp_80 is resolved to device pixels, so the delete button has the same physical
                // width on every screen density.
                int width = getResources().getDimensionPixelSize(R.dimen.dp_80);
                SwipeMenuItem item = new SwipeMenuItem(AddressManageActivity.this)
                        .setBackground(R.color.gray_button_bg)
                        .setText("删除")
                        .setTextColor(getResources().getColor(R.color.red_ff2b8b))
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // Only the right menu receives an item, so every swipe menu click comes from this
                // delete button.
                rightMenu.addMenuItem(item);
            }
        });
        addressRv.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed first so the row is not left open while the list reloads.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                int adapterPosition = menuBridge.getAdapterPosition();
                menuBridge.getPosition();

                if(direction==SwipeMenuRecyclerView.RIGHT_DIRECTION){
                    //需要删除该数据

                        deleteAddress(adapterPosition);


                }
            }
        });
        addressRv.addItemDecoration(new CustomItemDecoration(this,1));
        addressRv.setAdapter(mAdapter);
    }

    private void deleteAddress(int position) {
            Novate novate = new Novate.NetworkApiBuilder(this).build();
          // The request sends the stored token and the id of the address at the swiped position,
          // so that position must still index into mList.
          Observable<ResponseEntity<Object>>  observable =novate.getRetrofit().create(UserApi.class).deleteAddress(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),mList.get(position).getId());
          RtHttp.with(this)
                            .setShowWaitingDialog(true)
                            .setObservable(observable)
                            .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                                @Override
                                public void onNext(ResponseEntity<Object> entity) {
                                //删除成功 ，家再一次数据
                                    getDataFromNet();
                                }


                            }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this call is the first load as well as the
        // refresh after returning.
        getDataFromNet();
    }

    @OnClick({R.id.aam_back,R.id.add_addr_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aam_back:
                finish();
                break;
            case R.id.add_addr_rl:
                startActivity(new Intent(AddressManageActivity.this, AddAddressActivity.class));
                break;
        }
    }
    private void getDataFromNet() {
        Novate novate = new Novate.NetworkApiBuilder(this).build();
        // The request sends the token and the numeric user id, both read from the same user
        // preferences.
        Observable<ResponseEntity<List<AddressBean>>>  observable =novate.getRetrofit().create(UserApi.class).getAllAddress( Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT));


        RtHttp.with(this)
                .setShowWaitingDialog(true)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<List<AddressBean>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<AddressBean>> entity) {
                        // A null payload leaves the current rows unchanged, while an empty list
                        // clears them.
                        if(entity.getData()!=null){
                            mList.clear();
                            // In pick mode every bean is flagged to show its select control; for
                            // example, three addresses give three flagged rows.
                            if(isShowSelect){
                                for (AddressBean addressBean : entity.getData()) {
                                    addressBean.setShowSelect(true);
                                    mList.add(addressBean);
                                }
                            }else{
                                mList.addAll(entity.getData());
                            }
                            // The adapter is refreshed in full because the list was rebuilt from
                            // scratch.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * These base-class hooks are empty; all setup happens in onCreate and onResume.
     */
    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }
}

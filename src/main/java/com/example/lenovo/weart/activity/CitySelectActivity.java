/*
 * Shows a city picker with a three-column grid of hot cities and an alphabetical list grouped
 * under letter headers. Both are filled by network calls that use the token from the "user"
 * preference store. Tapping a city name returns it to the caller as the "city" extra with
 * RESULT_OK and closes the screen. The side bar letter callback shows an overlay of the letter,
 * scrolls the list to that letter's header, and posts message 1002 to myHandler, which hides the
 * overlay. dataList is shared by handleData, CityAdapter, the row click handler and the side bar
 * scroll, so its indices must match adapter positions.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.CityAdapter;
import com.example.lenovo.weart.adapter.HotCityAdapter;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.CityHeadBean;
import com.example.lenovo.weart.bean.CityListBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.view.CustomSideBar;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class CitySelectActivity extends BaseGrayStatusActivity {


    @BindView(R.id.city_search_iv)
    ImageView citySearchIv;
    @BindView(R.id.city_search_et)
    EditText citySearchEt;
    @BindView(R.id.city_clear_iv)
    ImageView cityClearIv;
    @BindView(R.id.city_back_rl)
    RelativeLayout cityBackRl;
    @BindView(R.id.locate_city_tv)
    TextView locateCityTv;
    @BindView(R.id.locate_refresh_iv)
    ImageView locateRefreshIv;
    @BindView(R.id.hot_city_rv)
    RecyclerView hotCityRv;
    @BindView(R.id.city_list)
    RecyclerView cityList;
    @BindView(R.id.custom_side_bar)
    CustomSideBar customSideBar;
    @BindView(R.id.select_char_tv)
    TextView selectCharTv;
    /**
     * Backing list of hotCityAdapter, which holds this same instance, so it is filled in place and
     * the adapter is then notified rather than given a new list.
     */
    private List<String> hotList = new ArrayList<>();
    /**
     * Flat sequence of header rows and city rows in letter order; an index here is also the
     * adapter position, which both the row click handler and the side bar scroll depend on.
     */
    private List<CityHeadBean> dataList = new ArrayList<>();
    private HotCityAdapter hotCityAdapter;
    private CityAdapter cityAdapter;

    /**
     * Header labels; handleData reads indices 0 to 25, one per letter from A to Z, in the same
     * order as the CityListBean getters it pairs them with.
     */
    private String[] character = new String[] {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "#"
    };

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        ButterKnife.bind(this);
        locate();
        // The token is read from the "user" preference store under the key "token".
        String token = Sp.getSp("user").get("token");
        // Must run before the two requests, because their callbacks call notifyDataSetChanged on
        // the adapters that initRv creates.
        initRv();
        getHotCityList(token);
        getAllCityList(token);
        customSideBar.setRefreshListener(new CustomSideBar.RefreshCenterText() {
            @Override
            public void renewText(String text) {
                selectCharTv.setVisibility(View.VISIBLE);
                selectCharTv.setText(text);
                // The overlay stays up for 500 ms after a touch, then myHandler hides it when
                // message 1002 arrives.
                myHandler.sendEmptyMessageDelayed(1002, 500);
                // Scroll the city list to the header of the touched letter
                int i = 0;
                // i is incremented before the test, so at a match i - 1 is the header's index; for
                // rows [A, a1, a2, B], touching "B" stops with i = 4 and scrolls to 3. If no
                // header matches, for example before the list has loaded, nothing scrolls.
                for (CityHeadBean cityBean : dataList) {
                    i++;
                    if (cityBean.isHeader && cityBean.header.equals(text)) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) cityList.getLayoutManager();
                        // An offset of 0 pins the header to the top of the list instead of only
                        // bringing it into view.
                        linearLayoutManager.scrollToPositionWithOffset(i - 1, 0);
                        break;
                    }
                }
            }
        });
    }

    private void locate() {

    }

    /**
     * Creates both adapters around the field lists and sets up the layout managers and click
     * handlers; the lists are still empty at this point.
     */
    private void initRv() {
        hotCityAdapter = new HotCityAdapter(hotList);
        // Three cells per row for the hot city names.
        hotCityRv.setLayoutManager(new GridLayoutManager(this, 3));
        hotCityRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 pixel gap to the right and above every cell; the values are raw
                // pixels, not dp.
                outRect.right = 10;
                outRect.top = 10;
            }
        });
        hotCityRv.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes hotList directly because the adapter shows that same list; the
                // city name string is returned.
                setResult(RESULT_OK, new Intent().putExtra("city", hotList.get(position)));
                finish();
            }
        });
        // CityAdapter is given one layout for city rows and another for header rows.
        cityAdapter = new CityAdapter(R.layout.item_city_item_layout, R.layout.item_city_header_layout, dataList);
        cityList.setLayoutManager(new LinearLayoutManager(this));
        cityList.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on header rows are ignored; only a city row ends the screen, returning
                // getLogogram() of its wrapped bean t.
                if (!dataList.get(position).isHeader) {
                    setResult(RESULT_OK,
                            new Intent().putExtra("city", dataList.get(position).t.getLogogram()));
                    finish();
                }
            }
        });
    }

    // Hides the selected letter again after the side bar delay
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1002 has an effect; the handler is created with the activity, so it
            // runs on the main thread, where changing view visibility is allowed.
            if (msg.what == 1002) {
                // INVISIBLE keeps the overlay's layout space, so the surrounding views do not
                // shift when it hides.
                selectCharTv.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    protected void initViews() {

    }

    /**
     * Builds a Retrofit-backed UserApi from Novate, requests the full city list with the stored
     * token, and passes the response data to handleData from onNext.
     */
    private void getAllCityList(String token) {
        Novate novate = new Novate.NetworkApiBuilder(this).build();
        Observable<ResponseEntity<CityListBean>> observable = novate.getRetrofit().create(UserApi.class)
                .getCityList(Sp.getSp("user").get("token"));
        RtHttp.with(this).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<CityListBean>>(
                new SubscriberOnNextListener<ResponseEntity<CityListBean>>() {
                    @Override
                    public void onNext(ResponseEntity<CityListBean> entity) {
                        CityListBean data = entity.getData();
                        handleData(data);
                    }
                }));
    }

    /**
     * For each letter A to Z in order, appends a header row and then that letter's cities, so
     * every letter has a header even when it has no cities; if A holds two cities and B none, the
     * list begins [A, a1, a2, B, C, ...]. Rows are appended to whatever dataList already holds.
     */
    private void handleData(CityListBean data) {
        dataList.add(new CityHeadBean(true, character[0]));
        for (CityListBean.CityBean cityBean : data.getA()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[1]));
        for (CityListBean.CityBean cityBean : data.getB()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[2]));
        for (CityListBean.CityBean cityBean : data.getC()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[3]));
        for (CityListBean.CityBean cityBean : data.getD()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[4]));
        for (CityListBean.CityBean cityBean : data.getE()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[5]));
        for (CityListBean.CityBean cityBean : data.getF()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[6]));
        for (CityListBean.CityBean cityBean : data.getG()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[7]));
        for (CityListBean.CityBean cityBean : data.getH()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[8]));
        for (CityListBean.CityBean cityBean : data.getI()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[9]));
        for (CityListBean.CityBean cityBean : data.getJ()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[10]));
        for (CityListBean.CityBean cityBean : data.getK()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[11]));
        for (CityListBean.CityBean cityBean : data.getL()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[12]));
        for (CityListBean.CityBean cityBean : data.getM()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[13]));
        for (CityListBean.CityBean cityBean : data.getN()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[14]));
        for (CityListBean.CityBean cityBean : data.getO()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[15]));
        for (CityListBean.CityBean cityBean : data.getP()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[16]));
        for (CityListBean.CityBean cityBean : data.getQ()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[17]));
        for (CityListBean.CityBean cityBean : data.getR()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[18]));
        for (CityListBean.CityBean cityBean : data.getS()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[19]));
        for (CityListBean.CityBean cityBean : data.getT()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[20]));
        for (CityListBean.CityBean cityBean : data.getU()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[21]));
        for (CityListBean.CityBean cityBean : data.getV()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[22]));
        for (CityListBean.CityBean cityBean : data.getW()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[23]));
        for (CityListBean.CityBean cityBean : data.getX()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[24]));
        for (CityListBean.CityBean cityBean : data.getY()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        dataList.add(new CityHeadBean(true, character[25]));
        for (CityListBean.CityBean cityBean : data.getZ()) {
            dataList.add(new CityHeadBean(cityBean));
        }
        // One full refresh after every row has been added, instead of a notify per row.
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Same request pattern as getAllCityList, but the response is a plain list of city name
     * strings for the grid.
     */
    private void getHotCityList(String token) {
        Novate novate = new Novate.NetworkApiBuilder(this).build();
        Observable<ResponseEntity<List<String>>> observable = novate.getRetrofit().create(UserApi.class)
                .getHotCity(Sp.getSp("user").get("token"));
        RtHttp.with(this).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<List<String>>>(
                new SubscriberOnNextListener<ResponseEntity<List<String>>>() {
                    @Override
                    public void onNext(ResponseEntity<List<String>> entity) {
                        // When the data is null the grid stays empty and the adapter is not
                        // notified.
                        if (entity.getData() != null) {
                            hotList.addAll(entity.getData());
                            hotCityAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * All four views send their clicks to onViewClicked, which tells them apart by id.
     */
    @OnClick({
            R.id.city_search_iv,
            R.id.city_clear_iv,
            R.id.city_back_rl,
            R.id.locate_refresh_iv
    })
    public void onViewClicked(View view) {
        // Ids without a case do nothing. Going back finishes without setting a result, so the
        // caller receives RESULT_CANCELED and no "city" extra.
        switch (view.getId()) {
        case R.id.city_back_rl:
            finish();
            break;
        case R.id.city_search_iv:

            break;
        }
    }
}

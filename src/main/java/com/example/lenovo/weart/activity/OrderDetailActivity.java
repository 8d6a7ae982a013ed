/*
 * Shows one order's details, whose id comes from the Intent extra "id". When the id is positive,
 * onCreate calls initNetData, which requests the order from UserApi using a stored token and user
 * id. The response data is handed to refreshView, which formats the times, count, price and coded
 * fields into labels. Invoice rows are hidden when their text is empty. The back control finishes
 * the activity.
 */
package com.example.lenovo.weart.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.OrderDetailBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.view.GradientTrapezoid;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseGrayStatusActivity {
    /**
     * ButterKnife.bind in onCreate fills these fields from the layout. They are null before that
     * call.
     */
    @BindView(R.id.order_detail_back)
    GradientTrapezoid orderDetailBack;
    @BindView(R.id.orderd_title_tv)
    TextView orderdTitleTv;
    @BindView(R.id.orderd_time_tv)
    TextView orderdTimeTv;
    @BindView(R.id.orderd_addr_tv)
    TextView orderdAddrTv;
    @BindView(R.id.orderd_changci_tv)
    TextView orderdChangciTv;
    @BindView(R.id.orderd_no_tv)
    TextView orderdNoTv;
    @BindView(R.id.orderd_money_tv)
    TextView orderdMoneyTv;
    @BindView(R.id.orderd_qupiao_tv)
    TextView orderdQupiaoTv;
    @BindView(R.id.orderd_payway_tv)
    TextView orderdPaywayTv;
    @BindView(R.id.orderd_mobile_tv)
    TextView orderdMobileTv;
    @BindView(R.id.orderd_person_tv)
    TextView orderdPersonTv;
    @BindView(R.id.orderd_receiveaddr_tv)
    TextView orderdReceiveaddrTv;
    @BindView(R.id.orderd_invoce_tv)
    TextView orderdInvoceTv;
    @BindView(R.id.orderd_invocehead_tv)
    TextView orderdInvoceheadTv;
    @BindView(R.id.orderd_taxno_tv)
    TextView orderdTaxnoTv;
    @BindView(R.id.orderd_person_phone_tv)
    TextView orderdPersonPhoneTv;
    @BindView(R.id.aod_invocehead_layout)
    LinearLayout aodInvoceheadLayout;
    @BindView(R.id.aod_taxno_layout)
    LinearLayout aodTaxnoLayout;

    /**
     * Order id read from the Intent. It is -1 when the extra is missing, and only a value above 0
     * triggers a request.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must follow setContentView, because the view lookups search the inflated layout.
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", -1);
        // An id of 0 or below, including the missing-extra default of -1, skips the request and
        // leaves the layout's default texts on screen.
        if (id > 0) {
            initNetData();
        }
    }

    /**
     * Builds a Retrofit client through Novate and calls getOrderDetail with three values: a token
     * read from the "user" preferences, an int read under Contasts.SP_ID_INT from the
     * Contasts.SP_USER preferences, and the order id.
     */
    private void initNetData() {
        Observable<ResponseEntity<OrderDetailBean>> observable =
                new Novate.NetworkApiBuilder(this)
                        .build()
                        .getRetrofit()
                        .create(UserApi.class)
                        .getOrderDetail(
                                Sp.getSp("user").get("token"),
                                Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT),
                                id
                        );
        // RtHttp subscribes to the observable and wraps the listener in an ApiSubscriber. A
        // response whose data is null is ignored, so the views keep their defaults.
        RtHttp.with(this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<OrderDetailBean>>() {
                    @Override
                    public void onNext(ResponseEntity<OrderDetailBean> entity) {
                        if (entity.getData() != null) {
                            refreshView(entity.getData());
                        }
                    }
                }));
    }

    /**
     * start_time and end_time are strings holding seconds. They are parsed and multiplied by 1000
     * to get the milliseconds that Date expects; for example, "1500000000" becomes 1500000000000.
     * A null or non-numeric value makes Long.parseLong throw.
     */
    private void refreshView(OrderDetailBean item) {
        orderdTitleTv.setText(item.getTitle());
        // SimpleDateFormat uses the device's default time zone and locale. The label becomes two
        // "yyyy.MM.dd HH:mm" values joined by "-".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        orderdTimeTv.setText(simpleDateFormat
                .format(new Date(
                        Long.parseLong(item.getStart_time()) * 1000
                )) + "-" +
                simpleDateFormat.format(new Date(
                        Long.parseLong(item.getEnd_time()) * 1000)

                )
        );
        orderdAddrTv.setText(item.getAddress());
        orderdChangciTv.setText(item.getName());
        // The count is shown with an "X" prefix, so a count of 3 reads "X3".
        orderdNoTv.setText("X" + item.getCount());
        orderdMoneyTv.setText("RMB " + item.getPrice());
        // A take_ticket_way of 2 shows the physical-ticket label. Every other value shows the
        // electronic-ticket label.
        orderdQupiaoTv.setText(item.getTake_ticket_way() == 2 ? "实体票" : "电子票");
        // A type of 1 shows WeChat, and every other value shows Alipay.
        orderdPaywayTv.setText(item.getType() == 1 ? "微信" : "支付宝");
        orderdMobileTv.setText(item.getMobile());
        orderdPersonTv.setText(item.getReceiver());
        orderdPersonPhoneTv.setText(item.getUser_add_mobile());
        orderdReceiveaddrTv.setText(item.getUser_address());
        // invoice_type uses the same mapping as the ticket way: 2 gives the physical label,
        // anything else the electronic one.
        orderdInvoceTv.setText(item.getInvoice_type() == 2 ? "实体票" : "电子票");

        // A null or empty invoice name hides the whole invoice-title row. Otherwise the row shows
        // the name.
        if (TextUtils.isEmpty(item.getInvoice_name())) {
            aodInvoceheadLayout.setVisibility(View.GONE);
        } else {
            orderdInvoceheadTv.setText(TextUtils.isEmpty(item.getInvoice_name()) ? "未填写" : item.getInvoice_name());
        }

        // The duty (tax number) row follows the same rule: it is hidden when the text is null or
        // empty and shown otherwise.
        if (TextUtils.isEmpty(item.getDuty())) {
            aodTaxnoLayout.setVisibility(View.GONE);
        } else {
            orderdTaxnoTv.setText(TextUtils.isEmpty(item.getDuty()) ? "未填写" : item.getDuty());
        }

    }

    /**
     * Setup is done directly in onCreate, so these hooks from BaseGrayStatusActivity do nothing
     * here.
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

    /**
     * The binding class calls this with no arguments when the back trapezoid is clicked. It simply
     * closes the screen.
     */
    @OnClick(R.id.order_detail_back)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Builds the confirm-and-pay screen for a ticket order: show details arrive in the launching
 * intent's "bundle" extra, the user picks a ticket delivery way, an invoice type and a delivery
 * address, and the order is posted to the server before payment through Alipay or WeChat. Click
 * handlers and the address result only change shared fields (default_get_ticket,
 * default_invoice_type, addressBeanId), and requestOrderId reads them all when the pay button is
 * pressed. The order is fixed: checkParams must pass, then the order response opens showPayWindow,
 * then its confirm button fetches a payment string for the chosen SDK. The Alipay result comes
 * back on a worker thread and is posted to mHandler so the outcome is shown on the main thread.
 */
package com.example.lenovo.weart.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseImageStatusActivity;
import com.example.lenovo.weart.bean.AddressBean;
import com.example.lenovo.weart.bean.WechatPayBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.GlideHelper;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.utils.Utils;
import com.example.lenovo.weart.view.GradientTrapezoid;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zcw.togglebutton.ToggleButton;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 订单确认页面
 */
public class OrderConfirmActivity extends BaseImageStatusActivity {

    //默认电子票
    private int default_get_ticket = 1;
    //默认不开发票
    private int default_invoice_type = 0;

    /**
     * Every view field below is filled by ButterKnife.bind in onCreate, so no handler or setup
     * method may touch them before that call has run.
     */
    @BindView(R.id.aoc_back)
    GradientTrapezoid aocBack;
    @BindView(R.id.aoc_name_mobile_tv)
    TextView aocNameMobileTv;
    @BindView(R.id.aoc_locate_iv)
    ImageView aocLocateIv;
    @BindView(R.id.aoc_position_tv)
    TextView aocPositionTv;
    @BindView(R.id.aoc_address_tip_tv)
    TextView aocAddressTipTv;
    @BindView(R.id.aoc_enter_rl)
    RelativeLayout aocEnterRl;
    @BindView(R.id.aoc_showshow_pic_iv)
    ImageView aocShowshowPicIv;
    @BindView(R.id.aoc_show_title_tv)
    TextView aocShowTitleTv;
    @BindView(R.id.aoc_show_title_en_tv)
    TextView aocShowTitleEnTv;
    @BindView(R.id.aoc_show_address_tv)
    TextView aocShowAddressTv;
    @BindView(R.id.aoc_show_timeline_tv)
    TextView aocShowTimelineTv;
    @BindView(R.id.aoc_price_tv)
    TextView aocPriceTv;
    @BindView(R.id.aoc_ticket_no_tv)
    TextView aocTicketNoTv;
    @BindView(R.id.aoc_elec_ticket_tv)
    TextView aocElecTicketTv;
    @BindView(R.id.aoc_paper_ticket_tv)
    TextView aocPaperTicketTv;
    @BindView(R.id.aoc_contact_phone_et)
    EditText aocContactPhoneEt;
    @BindView(R.id.aoc_company_select_iv)
    ImageView aocCompanySelectIv;
    @BindView(R.id.aoc_person_select_iv)
    ImageView aocPersonSelectIv;
    @BindView(R.id.togglebutton)
    ToggleButton togglebutton;
    @BindView(R.id.aco_company_taxno_et)
    EditText acoCompanyTaxnoEt;
    @BindView(R.id.aoc_company_name_et)
    EditText aocCompanyNameEt;
    @BindView(R.id.aoc_company_input_ll)
    LinearLayout aocCompanyInputLl;
    @BindView(R.id.aoc_person_input_et)
    EditText aocPersonInputEt;
    @BindView(R.id.aoc_person_input_ll)
    LinearLayout aocPersonInputLl;
    @BindView(R.id.aoc_pay_rightnow_tv)
    TextView aocPayRightnowTv;
    @BindView(R.id.aoc_address_layout)
    LinearLayout aocAddressLayout;
    @BindView(R.id.aoc_rmb_tv)
    TextView aocRmbTv;
    @BindView(R.id.aoc_toggle_open_ll)
    LinearLayout aocToggleOpenLl;
    /**
     * Filled only by onActivityResult when the address screen returns a choice; stays null until
     * then.
     */
    private AddressBean addressBean;
    private Bundle bundle;
    /**
     * count, showId and changciId are copied from the bundle in initDefaultStatus and sent
     * unchanged in the order request.
     */
    private int count;
    private int showId;
    private int changciId;
    /**
     * Ticket price times count, for example 80.0 times 3 gives 240.0, which is shown both on this
     * screen and in the pay window.
     */
    private double totalPrice;
    /**
     * Zero means no address has been picked yet; checkParams rejects paper tickets or invoices
     * while it is still zero.
     */
    private int addressBeanId;
    /**
     * 1 selects Alipay and 2 selects WeChat; showPayWindow resets it to 1 each time so a new
     * window always starts on Alipay.
     */
    private int pay_way=1;
    /**
     * Which delivery ways the show offers: 0 none, 1 paper only, 2 electronic only; any other
     * value lets the user pick either way in onViewClicked.
     */
    private int offeredTicketType=0;
    /**
     * Zero until the first order response with code 1; it is then sent as "id" in any later order
     * request from this screen.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        // The bundle must be read before initDefaultStatus, which fills the views and order fields
        // from it.
        bundle = getIntent().getBundleExtra("bundle");
        initDefaultStatus();
    }

    /**
     * The base-class hooks are left empty here; all setup runs from onCreate.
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
     * Copies the show details into the views and fields, and sets the start state of the ticket
     * buttons and invoice toggle; when the bundle is missing, only the toggle is set up and count
     * stays 0.
     */
    private void initDefaultStatus() {
        if (bundle != null) {
            GlideHelper.setImage(bundle.getString("pic"), aocShowshowPicIv);
            aocShowTitleTv.setText(bundle.getString("name"));
            aocShowTitleEnTv.setText(bundle.getString("name_en"));
            // Shows the single-ticket price; the total for all tickets is shown separately in
            // aocRmbTv.
            aocPriceTv.setText(String.valueOf(bundle.getDouble("price")));
            aocShowAddressTv.setText(bundle.getString("address"));
            aocShowTimelineTv.setText(bundle.getString("time"));
            count = bundle.getInt("count");
            showId = bundle.getInt("id");
            changciId = bundle.getInt("changciId");
            aocTicketNoTv.setText(String.valueOf("X" + count));
            totalPrice = bundle.getDouble("price") * count;
            offeredTicketType=bundle.getInt("ticketType",0);
            // With nothing offered the electronic button is greyed out, but default_get_ticket
            // keeps its start value of 1; checkParams later blocks payment for this case.
            if (offeredTicketType==0){
                aocElecTicketTv.setTextColor(getResources().getColor(R.color.gray_666666));
                aocElecTicketTv.setBackgroundColor(getResources().getColor(R.color.gray_bg));
            }else if (1==offeredTicketType){
                // Paper only: the choice is forced to paper and the buttons are styled so paper
                // looks selected.
                default_get_ticket = 2;
                aocElecTicketTv.setTextColor(getResources().getColor(R.color.gray_666666));
                aocElecTicketTv.setBackgroundColor(getResources().getColor(R.color.gray_bg));
                aocPaperTicketTv.setTextColor(getResources().getColor(R.color.bg_white));
                aocPaperTicketTv.setBackgroundColor(getResources().getColor(R.color.gray_hint_text));
            }else if (2==offeredTicketType){
                // Electronic only keeps the default of 1 and the layout's start styling.
                default_get_ticket = 1;
            }
            aocRmbTv.setText(String.valueOf(totalPrice));
        }
        // Starts off so the view matches default_invoice_type 0, meaning no invoice.
        togglebutton.setToggleOff();
        togglebutton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    aocToggleOpenLl.setVisibility(View.VISIBLE);
                    // Switching on means a company invoice (type 2) is assumed until the person
                    // option is tapped.
                    default_invoice_type = 2;
                } else {
                    aocToggleOpenLl.setVisibility(View.GONE);
                    // Switching off also restores the company option as the checked one, so the
                    // next switch-on shows the company inputs in line with type 2.
                    default_invoice_type = 0;
                    aocCompanySelectIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
                    aocPersonSelectIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
                    aocCompanyInputLl.setVisibility(View.VISIBLE);
                    aocPersonInputLl.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10023 matches the request code used when the address screen is opened from
        // onViewClicked; other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 10023) {
            if (data != null) {
                aocAddressTipTv.setVisibility(View.GONE);
                aocAddressLayout.setVisibility(View.VISIBLE);
                Bundle bundle = data.getBundleExtra("bundle");
                // The chosen address comes back as a Serializable under "data" inside the result's
                // own "bundle" extra.
                addressBean = (AddressBean) bundle.getSerializable("data");
                aocPositionTv.setText(addressBean.getAddress());
                aocNameMobileTv.setText(addressBean.getReceiver() + " " + addressBean.getMobile());
                // Once set, this id is sent as delivery_id and lets checkParams pass for paper
                // tickets and invoices.
                addressBeanId = addressBean.getId();
            }
        }
    }

    @OnClick({R.id.aoc_address_tip_tv, R.id.aoc_enter_rl, R.id.aoc_company_select_iv, R.id.aoc_elec_ticket_tv,
            R.id.aoc_paper_ticket_tv, R.id.aoc_person_select_iv,R.id.aoc_pay_rightnow_tv,R.id.aoc_back,
            R.id.aoc_locate_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aoc_address_tip_tv:
            case R.id.aoc_enter_rl:
                // isShowSelect asks the address screen to let the user pick an entry and return it
                // here.
                startActivityForResult(new Intent(this, AddressManageActivity.class).putExtra("isShowSelect", true), 10023);
                break;
            case R.id.aoc_company_select_iv:
                // Invoice type 2 is a company invoice and 1 a personal one; only the matching
                // input block stays visible.
                default_invoice_type = 2;
                aocCompanySelectIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
                aocPersonSelectIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
                aocCompanyInputLl.setVisibility(View.VISIBLE);
                aocPersonInputLl.setVisibility(View.GONE);
                break;
            case R.id.aoc_elec_ticket_tv:
                // The offered ticket type decides whether the electronic choice can be taken; when
                // it cannot, a toast explains why and the choice is not changed.
                if (offeredTicketType==0){
                    Toast.makeText(this, "无可用取票方式,请联系客服", Toast.LENGTH_SHORT).show();
                }else if (offeredTicketType==1){
                    Toast.makeText(this, "该订单只支持纸质票", Toast.LENGTH_SHORT).show();
                }else {
                    aocElecTicketTv.setTextColor(getResources().getColor(R.color.bg_white));
                    aocElecTicketTv.setBackgroundColor(getResources().getColor(R.color.gray_hint_text));
                    aocPaperTicketTv.setTextColor(getResources().getColor(R.color.gray_666666));
                    aocPaperTicketTv.setBackgroundColor(getResources().getColor(R.color.gray_bg));
                    default_get_ticket = 1;
                }
                break;
            case R.id.aoc_paper_ticket_tv:
                // Mirror of the electronic case: paper is refused when nothing is offered or only
                // electronic tickets are.
                if (offeredTicketType==0){
                    Toast.makeText(this, "无可用取票方式,请联系客服", Toast.LENGTH_SHORT).show();
                }else if (offeredTicketType==2){
                    Toast.makeText(this, "该订单只支持电子票", Toast.LENGTH_SHORT).show();
                }else {
                    aocPaperTicketTv.setTextColor(getResources().getColor(R.color.bg_white));
                    aocPaperTicketTv.setBackgroundColor(getResources().getColor(R.color.gray_hint_text));
                    aocElecTicketTv.setTextColor(getResources().getColor(R.color.gray_666666));
                    aocElecTicketTv.setBackgroundColor(getResources().getColor(R.color.gray_bg));
                    default_get_ticket = 2;
                }
                break;
            case R.id.aoc_person_select_iv:
                default_invoice_type = 1;
                aocPersonSelectIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
                aocCompanySelectIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
                aocCompanyInputLl.setVisibility(View.GONE);
                aocPersonInputLl.setVisibility(View.VISIBLE);
                break;
            case R.id.aoc_pay_rightnow_tv:
                // The order is only sent after every input check passes; checkParams shows its own
                // toast on failure.
                if (checkParams()){
                    requestOrderId();
                }
                break;
            case R.id.aoc_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: phone empty, phone not matching
     * Utils.isLikePhoe, no delivery way offered, then a missing address. An address is needed only
     * for paper tickets or any invoice; for example an electronic ticket with the invoice switch
     * off passes with addressBeanId still 0.
     */
    private boolean checkParams() {
        if (!TextUtils.isEmpty(aocContactPhoneEt.getText().toString())) {
            if (Utils.isLikePhoe(aocContactPhoneEt.getText().toString().trim())) {
                if (offeredTicketType==0) {
                    Toast.makeText(this, "无可用取票方式,请联系客服", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (addressBeanId == 0) {
                    if (2 == default_get_ticket || 0 != default_invoice_type) {
                        Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            } else {
                Toast.makeText(this, "请输入完整手机号码", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(this, "请输入完整手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void requestOrderId() {
        // Every order field is gathered from the shared state at the moment of the tap, so later
        // changes on screen take effect on the next tap.
        Map<String,Object> map = new HashMap<>();
        // Token and user id are read from the user preferences store each time rather than cached
        // on the screen.
        map.put("token",Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
        map.put("uid",Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT));
        map.put("delivery_id",addressBeanId);
        map.put("take_ticket_way",default_get_ticket);
        map.put("count",count);
        map.put("aid",showId);
        map.put("invoice_type",default_invoice_type);
        map.put("mobile",aocContactPhoneEt.getText().toString());
        map.put("cid",changciId);
        String invoiceName;
        // A personal invoice sends only the name; every other type, including 0 for no invoice,
        // sends the company name and the tax number under "duty", which may be empty.
        if (1 == default_invoice_type) {
            invoiceName = aocPersonInputEt.getText().toString();
        } else {
            invoiceName = aocCompanyNameEt.getText().toString();
            map.put("duty",acoCompanyTaxnoEt.getText().toString());
        }
        map.put("invoice_name",invoiceName);
        // Zero on the first request; after a code 1 reply it carries the order id from that reply.
        map.put("id",orderId);
        // A new Retrofit client is built for each request and the order call is made through the
        // UserApi interface.
        Observable<ResponseEntity<String>> observable = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .generateOrderId(map);
        // RtHttp shows a waiting dialog while the request runs and passes the response to the
        // listener below.
        RtHttp.with(this)
                .setShowWaitingDialog(true)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>("activity_order", new SubscriberOnNextListener<ResponseEntity<String>>() {
                    @Override
                    public void onNext(ResponseEntity<String> entity) {
                        // Code 1 carries the order id, which is kept for the next confirm and passed on to the pay window.
                        // Code 2 means no payment is needed. Any other code does nothing here.
                        if (1==entity.getCode()){
                            // Integer.parseInt throws NumberFormatException if the returned data
                            // is not a whole number.
                            orderId = Integer.parseInt(entity.getData());
                            showPayWindow(entity.getData());
                        }else if (2==entity.getCode()){
                            Toast.makeText(OrderConfirmActivity.this, "该门票无需支付", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
    /**
     * This orderId is the server's response string, the same id as the int field of that name.
     */
    private void showPayWindow(String orderId) {
        // Inflated with no parent, so the popup's own width and height below set its size: full
        // screen width and content height.
        View view = LayoutInflater.from(this).inflate(R.layout.window_pay_layout, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Reset here so a window reopened after a WeChat choice starts again on Alipay, matching
        // the layout's default check marks.
        pay_way=1;
        view.findViewById(R.id.wpl_close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView moneyTv=view.findViewById(R.id.wpl_money_tv);
        // Shows the same total computed in initDefaultStatus, not an amount from the server.
        moneyTv.setText(String.valueOf(totalPrice));
        RelativeLayout aliSelectLayout = view.findViewById(R.id.wpl_ali_select_layout);
        RelativeLayout wechatSelectLayout = view.findViewById(R.id.wpl_wechat_select_layout);
        ImageView wechatIv = view.findViewById(R.id.wpl_wechat_select_iv);
        ImageView aliIv =view.findViewById(R.id.wpl_ali_select_iv);
        // Each option swaps the two check images and records its pay_way, which the confirm button
        // reads.
        aliSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
                aliIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
                pay_way=1;
            }
        });
        wechatSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aliIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked));
                wechatIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked));
                pay_way=2;
            }
        });
        view.findViewById(R.id.wpl_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is dismissed right after the request starts; the payment itself
                // continues through the chosen SDK.
                if (1==pay_way){
                    getAliPayString(orderId);
                    popupWindow.dismiss();
                }else {
                    getWechatString(orderId);
                    popupWindow.dismiss();
                }
            }
        });
        // Focusable lets the popup take key and touch focus; outside touches do not dismiss it, so
        // the close area or the confirm button must be used.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        // The anchor view only supplies the window token; the popup sits at the bottom-left of the
        // screen.
        popupWindow.showAtLocation(aocElecTicketTv, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Dims the screen behind the popup to half opacity; the dismiss listener below restores it
        // to full opacity.
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
            }
        });
    }
    /**
     * Sends the token, the order id parsed back to an int, and the user id to get WeChat payment
     * parameters for this order.
     */
    private void getWechatString(String orderId) {
      Observable<ResponseEntity<WechatPayBean>> observable=new Novate.NetworkApiBuilder(this)
              .build()
              .getRetrofit()
              .create(UserApi.class)
              .getWXPay(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),Integer.parseInt(orderId),Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT));
        RtHttp.with(this)
                .setShowWaitingDialog(true)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<WechatPayBean>>() {
                    @Override
                    public void onNext(ResponseEntity<WechatPayBean> entity) {
                        wechatPay(entity.getData());
                    }
                }));
    }
    /**
     * Copies the server's signed payment fields into a WeChat PayReq; the timestamp becomes a
     * string because PayReq holds it as text. Nothing here waits for the payment outcome.
     */
    private void wechatPay(WechatPayBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId= bean.getPrepayid();
        request.packageValue = bean.getPackageX();
        request.nonceStr= bean.getNoncestr();
        request.timeStamp= String.valueOf(bean.getTimestamp());
        request.sign= bean.getSign();
       api.sendReq(request);
    }
    /**
     * Tags the Alipay result message so mHandler can tell it apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Same request shape as the WeChat one; the returned data is the order string passed to the
     * Alipay SDK.
     */
    private void getAliPayString(String orderId) {
        Observable<ResponseEntity<Object>> observable=new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .getAliPay(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),Integer.parseInt(orderId),Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT));
        RtHttp.with(this)
                .setShowWaitingDialog(true)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<String>>() {
                    @Override
                    public void onNext(ResponseEntity<String> entity) {
                        aliPay(entity.getData());
                    }
                }));
    }
    /**
     * PayTask.payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread
     * and its result map is posted to mHandler instead of touching views here.
     */
    private void aliPay(final String data) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderConfirmActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sending through the handler moves the result back to the thread that created
                // mHandler, so the Toasts and startActivity below run on the main thread.
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    String resultInfo;// 同步返回需要验证的信息
                    String resultStatus = "";
                    // Only resultStatus decides the outcome; it stays empty if the SDK returns no
                    // such key, which counts as a failure below.
                    for (String key : payResult.keySet()) {


                        //获取具体的值
                        if (TextUtils.equals(key, "resultStatus")) {
                            resultStatus = payResult.get(key);
                        } else if (TextUtils.equals(key, "result")) {
                            resultInfo = payResult.get(key);
                        } else if (TextUtils.equals(key, "memo")) {
                            String memo = payResult.get(key);
                        }
                    }

                    // "9000" is Alipay's success status; the user is sent to MyTradeActivity,
                    // while every other status, including a cancel, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功时跳转到我的交易订单
                        Toast.makeText(OrderConfirmActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(OrderConfirmActivity.this, MyTradeActivity.class));
                    } else{
                        // resultStatus 不为"9000"时提示支付失败
                        Toast.makeText(OrderConfirmActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}

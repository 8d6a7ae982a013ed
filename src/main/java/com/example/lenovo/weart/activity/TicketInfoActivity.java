/*
 * Shows one ticket order, fetched by the id passed in the launching intent, and lets the user ask
 * for a refund or open a share sheet. onCreate binds the views and, for a non-negative id, calls
 * initNetData. The response fills the title and price, shows either a QR image or the
 * physical-ticket panel, and stores the bean in mBean. mBean is the state that the click handler
 * reads, so the refund path can only start after that fetch has returned. Paid refunds go through
 * a confirm dialog and then showMoitorDialog, which sends the refund and updates the label when it
 * succeeds.
 */
package com.example.lenovo.weart.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseActivity;
import com.example.lenovo.weart.bean.TicketBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.GlideHelper;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.view.CustomDialog;
import com.example.lenovo.weart.view.CustomImgBgDialog;
import com.jaeger.library.StatusBarUtil;

import rx.Observable;

/**
 * The three hooks BaseActivity requires are left empty; all setup happens in onCreate and the
 * network callbacks.
 */
public class TicketInfoActivity extends BaseActivity {
    @BindView(R.id.transparent_parent_layout)
    RelativeLayout transparentParentLayout;
    @BindView(R.id.ticket_info_back)
    RelativeLayout ticketInfoBack;
    @BindView(R.id.ticket_info_share)
    RelativeLayout ticketInfoShare;
    @BindView(R.id.ticket_title_tv)
    TextView ticketTitleTv;
    @BindView(R.id.ticket_qrcode_iv)
    ImageView ticketQrcodeIv;
    @BindView(R.id.ati_money_tv)
    TextView atiMoneyTv;
    @BindView(R.id.ati_shadow_layout)
    RelativeLayout atiShadowLayout;
    @BindView(R.id.aci_shiti_tip_iv)
    ImageView aciShitiTipIv;
    @BindView(R.id.ati_shiti_layout)
    LinearLayout atiShitiLayout;
    @BindView(R.id.ati_seperate_view)
    View atiSeperateView;
    @BindView(R.id.ticket_quit_tv)
    TextView ticketQuitTv;
    /**
     * Last ticket loaded by initNetData. It stays null until the response arrives, which is why
     * the refund click checks it before use.
     */
    private TicketBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_info);
        ButterKnife.bind(this);

        // Sets the status bar translucent with alpha 0 and passes transparentParentLayout as the
        // view the library adjusts for it.
        StatusBarUtil.setTranslucentForImageView(this, 0, transparentParentLayout);
        // -1 is the fallback when the extra is absent, so a launch without an id skips the fetch
        // and the screen keeps the layout's default content.
        int id = getIntent().getIntExtra("id", -1);
        if (id >= 0) {
            initNetData(id);
        }
    }

    private void initNetData(int id) {
        Novate novate = new Novate.NetworkApiBuilder(this).build();
        UserApi userApi = novate.getRetrofit().create(UserApi.class);
        // The request carries the token from the "user" preferences, the user id stored under
        // Contasts.SP_ID_INT, and the ticket id.
        Observable<ResponseEntity<TicketBean>> info = userApi.getTicketInfo(Sp.getSp("user").get("token"), Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), id);
        // No waiting dialog is shown for this load.
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(info)
                .subscriber(new ApiSubscriber<ResponseEntity<TicketBean>>(new SubscriberOnNextListener<ResponseEntity<TicketBean>>() {
                    @Override
                    public void onNext(ResponseEntity<TicketBean> entity) {
                        if(entity != null ){
                            TicketBean data = entity.getData();
                            mBean = data;
                            ticketTitleTv.setText(data.getTitle());
                            // take_ticket_way 2: physical ticket delivered instead of a QR code
                            if(2 == data.getTake_ticket_way()){
                                ticketQrcodeIv.setVisibility(View.GONE);
                                atiShitiLayout.setVisibility(View.VISIBLE);
                                // For physical tickets, status 2 reveals the refund label and its
                                // separator, while statuses 3 and 4 hide both and switch the tip
                                // icon. Any other status keeps the layout's defaults.
                                if(2==data.getStatus()){
                                    ticketQuitTv.setVisibility(View.VISIBLE);
                                    atiSeperateView.setVisibility(View.VISIBLE);
                                }
                                if(3==data.getStatus()){
                                    ticketQuitTv.setVisibility(View.GONE);
                                    atiSeperateView.setVisibility(View.GONE);
                                    aciShitiTipIv.setImageResource(R.drawable.icon_shiti_delieved);
                                }
                                if(4==data.getStatus()){
                                    ticketQuitTv.setVisibility(View.GONE);
                                    atiSeperateView.setVisibility(View.GONE);
                                    aciShitiTipIv.setImageResource(R.drawable.icon_shiti_delieved);
                                }
                            }else{
                                // For any other take_ticket_way value, the image at data.getUrl()
                                // is loaded into the QR view.
                                GlideHelper.setImage(data.getUrl(), ticketQrcodeIv);
                            }



                            atiMoneyTv.setText(data.getPay_money());
                            data.getPast_due();
                            // Sets the label text by status. For example, status 5 shows 退票中
                            // (refund in progress), and status 2 shows 退票, the only state the
                            // click handler treats as refundable. Values not listed leave the text
                            // unchanged.
                            switch (data.getStatus()) {
                                case 2:
                                    ticketQuitTv.setText("退票");
                                    break;
                                case 3:
                                    ticketQuitTv.setText("配送中");
                                    break;
                                case 4:
                                    ticketQuitTv.setText("已完成");
                                    break;
                                case 5:
                                    ticketQuitTv.setText("退票中");
                                    break;
                                case 6:
                                    ticketQuitTv.setText("已退票");
                                    break;
                                case 7:
                                    ticketQuitTv.setText("交易关闭");
                                    break;
                                default:
                                    break;
                            }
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

    @Override
    protected void loadData() {

    }


    /**
     * Uses one handler for all four bound click targets and dispatches on the view id.
     */
    @OnClick({ R.id.ticket_qrcode_iv, R.id.ticket_quit_tv, R.id.ticket_info_back, R.id.ticket_info_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ticket_quit_tv:
                // A refund only starts when the ticket has loaded and its status is 2. A tap
                // before the fetch returns, or in any other status, does nothing.
                if(mBean != null && 2==mBean.getStatus()){
                    String pay_money = mBean.getPay_money();
                    // pay_money arrives as a string. An amount that parses to zero, such as
                    // "0.00", gets the free-ticket notice; anything else asks for confirmation
                    // first.
                    double price = Double.parseDouble(pay_money);
                    if(price==0){
                        showFreeDialog();
                    }else{
                        showConfirmDialog();
                    }

                }
                break;
            case R.id.ticket_info_back:
                finish();
                break;
            case R.id.ticket_info_share:
                showSharePopupWindow();
                break;
        }
    }

    /**
     * Confirm step for paid refunds. Confirming starts the refund request and closes the dialog;
     * cancelling only closes it.
     */
    private void showConfirmDialog() {
        CustomDialog dialog = new CustomDialog(this, 1);
        dialog.setIconResource(R.drawable.icon_tip);
        dialog.setContentImg(R.drawable.dialog_bg_isquitmoney);
        dialog.setOnSureClickedListener(new CustomDialog.OnSureClickedListener() {
            @Override
            public void onSureClicked() {
                showMoitorDialog();
                dialog.dismiss();
            }
        });
        dialog.setOnCancleClickedListener(new CustomDialog.OnCancleClickedListener() {
            @Override
            public void onCancleClicked() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Free tickets only get an informational image dialog. No refund request is sent from this
     * path.
     */
    private void showFreeDialog() {
        CustomImgBgDialog dialog = new CustomImgBgDialog(this, 0);
        dialog.setContentImg(R.drawable.dialog_bg_mianfeitixing);
        dialog.setIconResource(R.drawable.icon_tip);
        dialog.show();
    }

    /**
     * Sends the refund for mBean's id, so it must only be reached after the ticket has loaded. On
     * a response it shows the success dialog and changes the label.
     */
    private void showMoitorDialog() {
        Novate novate = new Novate.NetworkApiBuilder(this).build();
        UserApi userApi = novate.getRetrofit().create(UserApi.class);
        Observable<ResponseEntity<Object>> observable = userApi.quitTicket(Sp.getSp("user").get("token"), Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), mBean.getId());

        RtHttp.with(this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<ResponseEntity<Object>>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> entity) {
                        CustomImgBgDialog dialog = new CustomImgBgDialog(TicketInfoActivity.this, 0);
                        dialog.setContentImg(R.drawable.dialog_bg_tuipiaochenggong);
                        dialog.setIconResource(R.drawable.icon_dialog_succ);

                        // Sets the label to 已退票 (refunded) so it matches status 6 without
                        // reloading the ticket.
                        ticketQuitTv.setText("已退票");
                        // A disabled view gets no clicks, so onViewClicked cannot start a second
                        // refund from this label.
                        ticketQuitTv.setEnabled(false);

                        dialog.show();
                    }
                }));
    }

    /**
     * Builds a full-width share popup at the bottom of the screen and dims the activity window
     * while it shows.
     */
    private void showSharePopupWindow() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.window_artwork_share_layout, null);
        PopupWindow popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView share_wechat = (ImageView) rootView.findViewById(R.id.share_wechat);
        ImageView share_wechat_friends = (ImageView) rootView.findViewById(R.id.share_wechat_friends);
        ImageView share_qzone = (ImageView) rootView.findViewById(R.id.share_qzone);

        // Focusable lets the popup take key events, so the back key dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        // ticketQuitTv only supplies the window token. BOTTOM|LEFT with zero offsets pins the
        // popup to the bottom edge.
        popupWindow.showAtLocation(ticketQuitTv, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // At 0.6 the screen behind stays visible but dimmed. The dismiss listener below sets it
        // back to 1 on every dismissal.
        attributes.alpha = 0.6f;
        getWindow().setAttributes(attributes);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
    }

}

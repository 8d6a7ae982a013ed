/*
 * Shows the details of one exhibition, identified by an integer id passed in the launching Intent,
 * and lets the user play its video, follow or unfollow it, share it, contact support and buy
 * tickets. onCreate binds the views and starts getData, whose network response fills the screen
 * and is stored in the data field. Every later action (buy, follow, share, play) reads that stored
 * response, so these actions depend on getData having succeeded first. Buying is a two-step flow:
 * showBuyWindow fetches the ticket plans and then opens a popup, which validates the chosen plan
 * and count on the server before moving to OrderConfirmActivity. Sharing follows the same pattern:
 * getShareUrl fetches a URL and then opens a share popup.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.ImgVPAdapter;
import com.example.lenovo.weart.adapter.WindowBuyticketChangciAdapter;
import com.example.lenovo.weart.base.BaseImageInFragmentActivity;
import com.example.lenovo.weart.bean.ExhibitionTicketPlanBean;
import com.example.lenovo.weart.bean.HomeShowBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.CustomPagerTranformer;
import com.example.lenovo.weart.utils.GlideHelper;
import com.example.lenovo.weart.utils.MQGlideImageLoader4;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.view.GradientTrapezoid;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class ShowDetailActivity extends BaseImageInFragmentActivity {
    @BindView(R.id.showdetail_bg_iv)
    ImageView showdetailBgIv;
    @BindView(R.id.homeshow_back)
    GradientTrapezoid homeshowBack;
    @BindView(R.id.homeshow_right_iv)
    ImageView homeshowRightIv;
    @BindView(R.id.homeshow_right_button)
    GradientTrapezoid homeshowRightButton;
    @BindView(R.id.showdetail_title)
    TextView showdetailTitle;
    @BindView(R.id.showdetail_title_en)
    TextView showdetailTitleEn;
    @BindView(R.id.showdetail_address)
    TextView showdetailAddress;
    @BindView(R.id.showdetail_timeline)
    TextView showdetailTimeline;
    @BindView(R.id.showdetail_money_tv)
    TextView showdetailMoneyTv;
    @BindView(R.id.showdetail_add_want)
    ImageView showdetailAddWant;
    @BindView(R.id.showdetail_artist_name)
    TextView showdetailArtistName;
    @BindView(R.id.showdetail_sim_intro)
    TextView showdetailSimIntro;
    @BindView(R.id.showdetail_detail_vp)
    ViewPager showdetailDetailVp;
    @BindView(R.id.showdetail_video_pic)
    ImageView showdetailVideoPic;
    @BindView(R.id.showdetail_play_video)
    ImageView showdetailPlayVideo;
    @BindView(R.id.showdetail_videoview)
    VideoView mVideoview;
    @BindView(R.id.showdetail_buy_tv)
    TextView showdetailBuyTv;
    @BindView(R.id.asd_video_black)
    ImageView asdVideoBlack;
    @BindView(R.id.showdetail_sliding_scrollview)
    ScrollView showdetailSlidingScrollview;
    @BindView(R.id.showdetail_ask)
    TextView showdetailAsk;
    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;
    /**
     * Exhibition id read from the Intent extra "id". It is -1 when the extra is missing, and
     * getShareUrl uses it directly.
     */
    private int id;
    /**
     * Last successful detail response. It stays null until getData's onNext runs, and the click
     * handlers test it before use.
     */
    private HomeShowBean data;
    /**
     * Follow state as a 1/0 flag. It is seeded from the detail response and flipped only inside
     * the success callbacks of followAty and cancleFollowAty, so a failed request leaves the icon
     * and the flag unchanged.
     */
    private int is_attention;
    /**
     * Id of the ticket plan selected in the buy popup. It is sent with checkTicketNumber and
     * passed on to order confirmation.
     */
    private int changciId;
    /**
     * Plans shown in the buy popup. showWindow replaces this with the server list each time the
     * popup opens, so the item click handler indexes the same list the adapter displays.
     */
    private List<ExhibitionTicketPlanBean.PlanBean> changciList = new ArrayList<>();
    /**
     * Ticket count in the buy popup. It is reset to 1 on every open, and the minus button never
     * takes it below 1.
     */
    private int ticketNo = 1;
    /**
     * Per-ticket price of the selected plan, parsed from its price string. formatTotal multiplies
     * it by ticketNo.
     */
    private double currentPrice = 0;
    /**
     * Created again on each QZone share click and kept only so that shareToQzone has an instance
     * to call.
     */
    private Tencent mTencent;
    /**
     * Shared result callback for QZone shares. Each outcome only shows a short toast.
     */
    private IUiListener baseUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            Toast.makeText(ShowDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(ShowDetailActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(ShowDetailActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Left empty. All setup happens in onCreate instead.
     */
    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    /**
     * Binds the views before anything else, so the annotated fields are non-null by the time
     * getData's callback writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", -1);
        // Ids of zero or below, including the -1 default for a missing extra, skip loading, so the
        // screen stays unfilled and data stays null.
        if (id > 0)
            getData();
    }

    /**
     * 获取展览详情
     */
    private void getData() {

        Observable<ResponseEntity<HomeShowBean>> observable = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(UserApi.class).getShowDetail(Sp.getSp("user").get("token"), id, Sp.getSp("user").getInt("id"));
        RtHttp.with(this).setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<HomeShowBean>>() {
                    @Override
                    public void onNext(ResponseEntity<HomeShowBean> response) {
                        data = response.getData();
                        if (data != null) {
                            GlideHelper.setImage(data.getPoster(), showdetailBgIv);
                            showdetailTitle.setText(data.getTitle());
                            showdetailTitleEn.setText(data.getEnglish_title());
                            showdetailAddress.setText(data.getAddress());
                            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                            // Start and end times arrive as strings of epoch seconds and must
                            // parse as int values. They are widened to long so that the later
                            // multiplication by 1000 happens in long arithmetic; int arithmetic
                            // would overflow for current timestamps.
                            long stTime = Integer.parseInt(data.getStart_time());
                            long endTime = Integer.parseInt(data.getEnd_time());
                            // Converts seconds to milliseconds for Date and formats both ends with
                            // the pattern yyyy.MM.dd in the device's default time zone, joined by
                            // a wave dash. The result is later copied into the order bundle as the
                            // "time" value.
                            showdetailTimeline.setText(format.format(new Date(stTime * 1000))
                                    + "～" + format.format(new Date(endTime * 1000)));
                            showdetailMoneyTv.setText(String.valueOf(data.getPrice()));
                            showdetailArtistName.setText(data.getArtists());
                            showdetailSimIntro.setText(data.getDetail());
                            // The image pager is shown only when there is at least one image; a
                            // null or empty list hides it entirely.
                            if (data.getImg() != null && data.getImg().size() > 0) {
                                showdetailDetailVp.setVisibility(View.VISIBLE);
                                // The 80 px page margin and the offscreen limit of 3 (pages kept
                                // alive on each side of the current one) work together with
                                // CustomPagerTranformer when swiping between images.
                                showdetailDetailVp.setPageMargin(80);
                                showdetailDetailVp.setOffscreenPageLimit(3);
                                ImgVPAdapter adapter = new ImgVPAdapter(data.getImg(), ShowDetailActivity.this);
                                showdetailDetailVp.setAdapter(adapter);
                                showdetailDetailVp.setPageTransformer(false, new CustomPagerTranformer());
                            } else {
                                showdetailDetailVp.setVisibility(View.GONE);
                            }
                            // Without a video URL, the whole video block is hidden. The play
                            // handler also checks for an empty URL and shows a toast instead.
                            if (!TextUtils.isEmpty(data.getVideo())) {
                                GlideHelper.setImage(data.getVideo_thumb(), showdetailVideoPic);
                            } else {
                                videoLayout.setVisibility(View.GONE);
                            }

                            // The local flag, not data, is the source of truth after this point,
                            // because the follow callbacks update only is_attention.
                            is_attention = data.getIs_attention();
                            if (data.getIs_attention() == 1) {
                                showdetailAddWant.setBackgroundResource(R.drawable.artwork_collect_pink);
                            } else {
                                showdetailAddWant.setBackgroundResource(R.drawable.icon_unfollow);
                            }
                        } else {
                            // A response without a data payload ends the activity rather than
                            // showing empty fields.
                            finish();
                        }
                    }
                }));
    }


    /**
     * Single click handler for the bound buttons. Most branches require data to be loaded first.
     */
    @OnClick({R.id.homeshow_back, R.id.homeshow_right_button, R.id.showdetail_play_video, R.id.showdetail_buy_tv,
            R.id.showdetail_ask, R.id.showdetail_add_want})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeshow_back:
                finish();
                break;
            case R.id.homeshow_right_button:
                getShareUrl();
                break;
            case R.id.showdetail_play_video:
                // Swaps the thumbnail and play icon for the VideoView plus a black backdrop, then
                // streams from the URL. The completion listener reverses exactly those four
                // visibility changes, so after playback ends the video can be started again.
                if (data != null && !TextUtils.isEmpty(data.getVideo())) {
                    showdetailPlayVideo.setVisibility(View.GONE);
                    showdetailVideoPic.setVisibility(View.GONE);
                    asdVideoBlack.setVisibility(View.VISIBLE);
                    mVideoview.setVisibility(View.VISIBLE);
                    mVideoview.setVideoPath(data.getVideo());
                    mVideoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mVideoview.setVisibility(View.GONE);
                            asdVideoBlack.setVisibility(View.GONE);
                            showdetailPlayVideo.setVisibility(View.VISIBLE);
                            showdetailVideoPic.setVisibility(View.VISIBLE);
                        }
                    });
                    // Focus is requested before start so that the VideoView is the focused view
                    // while it plays.
                    mVideoview.requestFocus();
                    mVideoview.start();
                } else {
                    Toast.makeText(this, "暂无视频可播放", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.showdetail_buy_tv:
                if (data != null)
                    showBuyWindow(data.getId());
                break;
            case R.id.showdetail_ask:
                // The image loader is set globally on MQImage before the chat screen is built,
                // because that screen loads images through it.
                MQImage.setImageLoader(new MQGlideImageLoader4());
                MQIntentBuilder builder = new MQIntentBuilder(this);
                // Identifies the chat user by the stored user id, converted to a string.
                builder.setCustomizedId(String.valueOf(Sp.getSp("user").getInt("id")));
                Intent intent = builder.build();
                startActivity(intent);
                break;
            case R.id.showdetail_add_want:
                if (data == null)
                    break;
                // Chooses the request from the current local flag. For example, a flag of 1 sends
                // cancleFollow, and on success the flag becomes 0.
                if (is_attention == 1)
                    cancleFollowAty(data.getId());
                else
                    followAty(data.getId());
                break;
        }
    }

    /**
     * 购票信息
     *
     * @param showId
     */
    private void showBuyWindow(int showId) {

        Observable<ResponseEntity<ExhibitionTicketPlanBean>> observable = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(UserApi.class).getShowChangciInfo(Sp.getSp("user").get("token"), showId);
        RtHttp.with(this).setShowWaitingDialog(true).setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<ExhibitionTicketPlanBean>>() {
                    @Override
                    public void onNext(ResponseEntity<ExhibitionTicketPlanBean> response) {
                        if (response.getData() != null && response.getData().getPlan() != null
                                && !response.getData().getPlan().isEmpty()) {
                            showWindow(response.getData());
                        }
                    }
                }));
    }

    /**
     * 购票弹窗
     *
     * @param planBean
     */
    private void showWindow(ExhibitionTicketPlanBean planBean) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.window_buy_exhibition_ticket_layout, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.findViewById(R.id.wb_close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //门票金额
        TextView wPriceTv = contentView.findViewById(R.id.ticket_price_tv);
        //场次
        RecyclerView recyclerView = contentView.findViewById(R.id.ticket_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        changciList = planBean.getPlan();
        // Pre-selects the first plan. This relies on the non-empty check in showBuyWindow, because
        // get(0) would throw on an empty list. The plan's price string must parse as a double.
        changciList.get(0).setChecked(true);
        currentPrice = Double.parseDouble(changciList.get(0).getPrice());
        changciId = changciList.get(0).getId();
        wPriceTv.setText(changciList.get(0).getPrice());

        TextView ticketNoTv = contentView.findViewById(R.id.ticket_no_tv);
        TextView totolPrice = contentView.findViewById(R.id.ticket_no_et);
        // The count is reset on every open, so a count left over from an earlier popup is never
        // reused.
        ticketNo = 1;
        ticketNoTv.setText(String.valueOf(ticketNo));
        // The total is the per-ticket price times the count, shown as a decimal string. For
        // example, price "80.5" with 3 tickets gives "241.5".
        totolPrice.setText(formatTotal());

        LinearLayout minusLayout = contentView.findViewById(R.id.ticket_minus_ll);
        LinearLayout addLayout = contentView.findViewById(R.id.ticket_add_ll);

        minusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A guard that keeps the count at least 1. For example, pressing minus at 2 gives
                // 1, and pressing it again at 1 does nothing.
                if (ticketNo >= 2) {
                    ticketNo--;
                    ticketNoTv.setText(String.valueOf(ticketNo));
                    totolPrice.setText(formatTotal());
                }

            }
        });
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no client-side upper limit. The count is checked against availability
                // only when the buy button sends checkTicketNumber.
                ticketNo++;
                ticketNoTv.setText(String.valueOf(ticketNo));
                totolPrice.setText(formatTotal());

            }
        });
        //订单确认
        contentView.findViewById(R.id.ticket_buy_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the server whether ticketNo tickets of the selected plan can be bought.
                // Only a successful response reaches onNext, which opens order confirmation.
                Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(ShowDetailActivity.this).build().getRetrofit().create(UserApi.class).checkTicketNumber(Sp.getSp("user").get("token"), changciId, ticketNo);
                RtHttp.with(ShowDetailActivity.this).setShowWaitingDialog(true).setObservable(observable)
                        .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                            @Override
                            public void onNext(ResponseEntity<Object> response) {
                                //通过购票验证，去订单确认界面
                                Bundle bundle = new Bundle();
                                bundle.putString("name", data.getTitle());
                                bundle.putString("name_en", data.getEnglish_title());
                                // The price passed on is the per-ticket price, not the total. The
                                // receiving screen gets the count separately under "count".
                                bundle.putDouble("price", currentPrice);
                                bundle.putString("address", data.getAddress());
                                // Reuses the already formatted date range from the screen instead
                                // of reformatting the timestamps.
                                bundle.putString("time", showdetailTimeline.getText().toString());
                                bundle.putInt("count", ticketNo);
                                bundle.putString("pic", data.getPoster());
                                bundle.putInt("id", data.getId());
                                bundle.putInt("changciId", changciId);
                                // The ticket type comes from the plan response captured by this
                                // popup, not from the detail data.
                                bundle.putInt("ticketType", planBean.getType());

                                Intent intent = new Intent(ShowDetailActivity.this, OrderConfirmActivity.class);
                                intent.putExtra("bundle", bundle);
                                startActivity(intent);

                            }
                        }));
            }
        });

        WindowBuyticketChangciAdapter adapter = new WindowBuyticketChangciAdapter(changciList, this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Clears every checked flag before setting the tapped one, so exactly one row is
                // marked. notifyDataSetChanged then redraws all rows to reflect this.
                for (ExhibitionTicketPlanBean.PlanBean changci : changciList) {
                    changci.setChecked(false);
                }
                changciList.get(i).setChecked(true);
                adapter.notifyDataSetChanged();
                wPriceTv.setText(changciList.get(i).getPrice());
                // currentPrice is updated before formatTotal runs, so the total reflects the new
                // plan at the current count.
                currentPrice = Double.parseDouble(changciList.get(i).getPrice());
                totolPrice.setText(formatTotal());
                changciId = changciList.get(i).getId();
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10 px below each row, on top of any offset the default implementation sets.
                outRect.bottom += 10;
            }
        });
        recyclerView.setAdapter(adapter);
        // A focusable popup receives touches and key events. Touches outside it are not treated as
        // outside touches.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        popupWindow.showAtLocation(showdetailBuyTv, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        // Dims the whole activity window while the popup is up. The dismiss listener sets alpha
        // back to 1 regardless of how the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //当PopupWindow显示的时候，将背景变成原来的50%
        lp.alpha = .5f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                //当PopupWindow消失的时候，将背景恢复
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * 取关
     *
     * @param showId
     */
    private void cancleFollowAty(int showId) {
        Observable<ResponseEntity<Object>> followAty = new Novate.NetworkApiBuilder(this)
                .build().getRetrofit()
                .create(UserApi.class)
                .cancleFollow(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),
                        Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT),
                        showId, 3);
        RtHttp.with(this)
                .setObservable(followAty)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object response) {
                        showdetailAddWant.setBackgroundResource(R.drawable.icon_unfollow);
                        is_attention = 0;
                    }
                }));
    }


    /**
     * 关注
     *
     * @param showId
     */
    private void followAty(int showId) {
        Observable<ResponseEntity<Object>> followAty = new Novate.NetworkApiBuilder(this)
                .build().getRetrofit()
                .create(UserApi.class)
                .follow(Sp.getSp("user").get("token"), Sp.getSp("user").getInt("id"), showId, 3);
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(followAty)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object response) {
                        showdetailAddWant.setBackgroundResource(R.drawable.artwork_collect_pink);
                        is_attention = 1;
                    }
                }));
    }

    /**
     * 获取分享url
     */
    private void getShareUrl() {
        Observable<ResponseEntity<String>> observable = new Novate.NetworkApiBuilder(this).build()
                .getRetrofit().create(UserApi.class)
                .getShareAddr(Sp.getSp("user").get("token"), id, 3);
        RtHttp.with(this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<String>>() {
                    @Override
                    public void onNext(ResponseEntity<String> response) {
                        if (response.getData() != null) {
                            showSharePopupWindow(response.getData());
                        }
                    }
                }));
    }

    /**
     * Builds the bottom share popup with three targets: WeChat chat, WeChat Moments and QZone.
     * Each target sends the exhibition title, the detail text and the given URL, then dismisses
     * the popup.
     */
    private void showSharePopupWindow(final String url) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.window_artwork_share_layout, null);
        //处理布局
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView shareWechat = contentView.findViewById(R.id.share_wechat);
        ImageView shareWechatFriends = contentView.findViewById(R.id.share_wechat_friends);
        ImageView shareQQZone = contentView.findViewById(R.id.share_qzone);
        shareQQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh Tencent instance is created per click. The request is a QZone share of
                // type 1 with an empty image URL list.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                final Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", data.getTitle());
                params.putString("summary", data.getDetail());
                params.putString("targetUrl", url);
                ArrayList<String> list = new ArrayList<>();
                params.putStringArrayList("imageUrl", list);
                mTencent.shareToQzone(ShowDetailActivity.this, params, baseUiListener);
                popupWindow.dismiss();
            }
        });
        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IWXAPI api = WXAPIFactory.createWXAPI(ShowDetailActivity.this, "YOUR_WECHAT_APP_ID", true);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = data.getTitle();
                msg.description = data.getDetail();
                // The app logo is decoded and scaled to 60x60 for the message thumbnail. The
                // full-size bitmap is recycled right after scaling, and the scaled copy is
                // recycled inside bmpToByteArray after it has been compressed.
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 60, 60, true);
                thumb.recycle();
                msg.thumbData = bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A unique transaction string, "webpage" followed by the current millisecond time,
                // lets the SDK response be matched to this request.
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // WXSceneSession sends to a chat. The next handler is identical except that it
                // uses WXSceneTimeline to post to Moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                popupWindow.dismiss();
            }
        });
        shareWechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IWXAPI api = WXAPIFactory.createWXAPI(ShowDetailActivity.this, "YOUR_WECHAT_APP_ID", true);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = data.getTitle();
                msg.description = data.getDetail();
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 60, 60, true);
                thumb.recycle();
                msg.thumbData = bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        // Anchored to the bottom of the window like the buy popup, but the background is dimmed to
        // 60% instead of 50%.
        popupWindow.showAtLocation(showdetailBuyTv, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //当PopupWindow显示的时候，将背景变成原来的60%
        lp.alpha = .6f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                //当PopupWindow消失的时候，将背景恢复
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * BigDecimal.valueOf takes the double's shortest decimal form, so small totals avoid binary
     * noise and toPlainString avoids exponent notation. For example, a price of 0.1 times 3 gives
     * "0.3" instead of 0.30000000000000004, and 80.0 times 2 gives "160.0".
     */
    private String formatTotal() {
        return BigDecimal.valueOf(currentPrice).multiply(BigDecimal.valueOf(ticketNo)).toPlainString();
    }

    /**
     * Appends the current time in milliseconds to the type, or returns only the millisecond count
     * when the type is null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality value of 100 has no effect.
     * Recycling is safe once compress has written all the bytes to the stream, and closing a
     * ByteArrayOutputStream has no effect on the returned array.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

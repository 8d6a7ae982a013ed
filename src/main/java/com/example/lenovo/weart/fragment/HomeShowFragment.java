/*
 * Shows one exhibition from a HomeShowBean handed in through the fragment arguments, and lets the
 * user follow it, open a customer chat, play its video and buy tickets. onCreate unpacks the bean,
 * and onCreateView binds the views, hooks the sliding panel to the parent's listener and fills the
 * views. Buying runs as a chain: a ticket-plan request, then a popup where session and count
 * choices update the shared fields ticketNo, currentPrice and changciId, then a ticket-count
 * check, and finally OrderConfirmActivity with those values. The follow flag is seeded from the
 * bean and flipped only after a follow or unfollow request succeeds.
 */
package com.example.lenovo.weart.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.activity.LoginActivity;
import com.example.lenovo.weart.activity.OrderConfirmActivity;
import com.example.lenovo.weart.adapter.ImgVPAdapter;
import com.example.lenovo.weart.adapter.WindowBuyticketChangciAdapter;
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
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * The parent must call setChildFragPanelListener before the panel can slide, because onPanelSlide
 * calls the listener with no null check.
 */
public class HomeShowFragment extends Fragment {

    /**
     * Exhibition shown by this fragment, read from the "data" key of the nested bundle; it stays
     * null when no arguments were set, and initDAta then leaves every view as inflated.
     */
    private HomeShowBean data;
    private Bundle bundle;
    /**
     * Exhibition id copied from data in initDAta and sent by the follow and unfollow requests.
     */
    private int id;
    /**
     * Seeded from is_attention in initDAta and changed only inside the success callbacks of
     * followAty and cancleFollowAty, so a failed request leaves it unchanged.
     */
    private boolean isFollow;// 判断用户是否已经收藏

    private ChildFragPanelStateListener listener;

    @BindView(R.id.show_title)
    TextView showTitle;
    @BindView(R.id.show_title_en)
    TextView showTitleEn;
    @BindView(R.id.show_timeline)
    TextView showTimeline;
    @BindView(R.id.show_address)
    TextView showAddress;
    @BindView(R.id.show_money_tv)
    TextView showMoneyTv;
    @BindView(R.id.show_artist_name)
    TextView showArtistName;
    @BindView(R.id.show_sim_intro)
    TextView showSimIntro;
    @BindView(R.id.show_ask)
    TextView showAsk;
    @BindView(R.id.show_buy_tv)
    TextView showBuyTv;
    @BindView(R.id.homeshow_sliding_scrollview)
    ScrollView homeshowSlidingScrollview;
    @BindView(R.id.sliding_panel_layout)
    SlidingUpPanelLayout slidingPanelLayout;
    @BindView(R.id.show_add_want)
    ImageView showAddWant;
    @BindView(R.id.show_collect_star)
    ImageView showCollectStar;
    @BindView(R.id.show_detail_vp)
    ViewPager showDetailVp;
    @BindView(R.id.homeshow_play_video)
    ImageView homeshowPlayVideo;
    @BindView(R.id.project_bg)
    ImageView projectBg;
    @BindView(R.id.homeshow_videoview)
    VideoView homeshowVideoview;
    @BindView(R.id.homeshow_video_pic)
    ImageView homeshowVideoPic;
    @BindView(R.id.fhs_video_layout)
    RelativeLayout fhsVideoLayout;
    @BindView(R.id.homeshow_video_black)
    ImageView homeshowVideoBlack;
    Unbinder unbinder;

    /**
     * Replaced by the plan list of each ticket-plan response; each item's checked flag marks the
     * selected session for the popup's adapter.
     */
    private List<ExhibitionTicketPlanBean.PlanBean> changciList = new ArrayList<>();
    /**
     * Ticket count for the popup, starting at 1; the minus handler keeps it at 1 or more, and it
     * is not reset, so a reopened popup starts at the last count.
     */
    private int ticketNo = 1;
    /**
     * Per-ticket price of the selected session parsed to a double; 0 until a popup has opened.
     */
    private double currentPrice = 0;
    /**
     * Id of the selected session, sent to checkTicketNumber and passed on to the order screen.
     */
    private int changciId;

    /**
     * The caller's bundle is nested under "bundle"; onCreate expects a HomeShowBean stored under
     * "data" inside it.
     */
    public static HomeShowFragment newInstance(Bundle bundle) {
        HomeShowFragment fragment = new HomeShowFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putBundle("bundle", bundle);
        fragment.setArguments(bundle1);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bundle = getArguments().getBundle("bundle");
            // The cast assumes the "data" entry is a HomeShowBean; any other serializable type
            // throws ClassCastException here.
            data = (HomeShowBean) bundle.getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_show, container, false);
        // Binding must come first, because both the panel setup and initDAta use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initPanelListener();
        initDAta();
        return view;
    }

    /**
     * Fills every view from data; does nothing when data is null.
     */
    private void initDAta() {
        if (data != null) {
            id = data.getId();
            GlideHelper.setImage(data.getPoster(), projectBg);
            if (data.getImg() != null && data.getImg().size() > 0) {
                // Pages get an 80 px gap, and up to three pages on each side of the current one
                // stay created, so neighbouring pages are laid out for the page transformer.
                showDetailVp.setPageMargin(80);
                showDetailVp.setOffscreenPageLimit(3);
                ImgVPAdapter imgVPAdapter = new ImgVPAdapter(data.getImg(), getActivity());
                showDetailVp.setAdapter(imgVPAdapter);
                showDetailVp.setPageTransformer(false, new CustomPagerTranformer());
            } else {
                // With no images, the pager is removed from the layout instead of being left
                // empty.
                showDetailVp.setVisibility(View.GONE);
            }
            showTitle.setText(TextUtils.isEmpty(data.getTitle()) ? getResources().getString(R.string.unknow) : data.getTitle());
            showTitleEn.setText(TextUtils.isEmpty(data.getEnglish_title()) ? getResources().getString(R.string.unknow) : data.getEnglish_title());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // start_time and end_time hold seconds since the epoch as strings; multiplying by 1000
            // gives the milliseconds Date needs, so "1500000000" becomes 1500000000000. A
            // non-numeric or null string throws here.
            long startTimeLong = Long.parseLong(data.getStart_time()) * 1000;
            long endTimeLong = Long.parseLong(data.getEnd_time()) * 1000;
            String startTime = format.format(new Date(startTimeLong));
            String endTime = format.format(new Date(endTimeLong));
            // Both ends use the "yyyy-MM-dd HH:mm" pattern in the device time zone, joined by a
            // full-width tilde; the order screen later copies this exact text.
            showTimeline.setText(startTime + "～" + endTime);

            showAddress.setText(TextUtils.isEmpty(data.getAddress()) ? getResources().getString(R.string.unknow) : data.getAddress());
            showMoneyTv.setText(TextUtils.isEmpty(String.valueOf(data.getPrice())) ? getResources().getString(R.string.unknow) : String.valueOf(data.getPrice()));
            showArtistName.setText(data.getArtists());
            showSimIntro.setText(data.getDetail());

            // Only the value 1 counts as followed for the flag, while the icon picks the
            // unfollowed image only for 0.
            isFollow = data.getIs_attention() == 1 ? true : false;
            if (data.getIs_attention() == 0) {
                showAddWant.setBackgroundResource(R.drawable.icon_unfollow);
            } else {
                showAddWant.setBackgroundResource(R.drawable.artwork_collect_pink);
            }
            // Without a video URL the whole video block is hidden, so its play button cannot be
            // tapped.
            if (TextUtils.isEmpty(data.getVideo())) {
                fhsVideoLayout.setVisibility(View.GONE);
            } else {
                GlideHelper.setImage(data.getVideo_thumb(), homeshowVideoPic);
            }
        }
    }

    public void setChildFragPanelListener(ChildFragPanelStateListener listener) {
        this.listener = listener;
    }

    private void initPanelListener() {
        slidingPanelLayout.setFadeOnClickListener(null);
        slidingPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Every slide step forwards the panel offset to the parent listener.
                Log.e("ssss", String.valueOf(slideOffset));
                listener.stateChange(slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState
                    previousState, SlidingUpPanelLayout.PanelState newState) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields must not be used after this
        // point.
        unbinder.unbind();
    }

    /**
     * Every action except playing the video first checks for a stored token; without one it opens
     * LoginActivity with NEW_TASK and CLEAR_TASK, which clears the current task, and returns.
     */
    @OnClick({R.id.show_ask, R.id.show_buy_tv, R.id.homeshow_play_video, R.id.show_add_want})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_add_want:
                if (TextUtils.isEmpty(Sp.getSp("user").get("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    return;
                }
                // The current flag decides the direction, so a tap sends unfollow when already
                // followed and follow otherwise.
                if (isFollow) {
                    cancleFollowAty(id);
                } else {
                    followAty(id);
                }
                break;
            case R.id.show_ask:
                if (TextUtils.isEmpty(Sp.getSp("user").get("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    return;
                }
                // The chat library's image loader is set before the chat intent is built, and the
                // user's stored id becomes its customized id.
                MQImage.setImageLoader(new MQGlideImageLoader4());
                Intent intent = new MQIntentBuilder(getActivity())
                        .setCustomizedId(String.valueOf(Sp.getSp("user").getInt("id")))
                        .build();
                startActivity(intent);
                break;
            case R.id.show_buy_tv:
                if (TextUtils.isEmpty(Sp.getSp("user").get("token"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    return;
                }
                // Uses the id straight from data, the same value initDAta copied into the id
                // field.
                showBuyWindow(data.getId());
                break;
            case R.id.homeshow_play_video:
                if (TextUtils.isEmpty(data.getVideo())) {
                    Toast.makeText(getActivity(), "暂无视频可播放", Toast.LENGTH_SHORT).show();
                } else {
                    // Swaps the thumbnail and play button for the video view and its black
                    // backdrop; the completion listener swaps them back, so the video can be
                    // replayed.
                    homeshowVideoview.setVisibility(View.VISIBLE);
                    homeshowVideoBlack.setVisibility(View.VISIBLE);
                    homeshowPlayVideo.setVisibility(View.GONE);
                    homeshowVideoPic.setVisibility(View.GONE);
                    homeshowVideoview.setVideoPath(data.getVideo());
                    homeshowVideoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            homeshowVideoview.setVisibility(View.GONE);
                            homeshowVideoBlack.setVisibility(View.GONE);
                            homeshowVideoPic.setVisibility(View.VISIBLE);
                            homeshowPlayVideo.setVisibility(View.VISIBLE);
                        }
                    });
                    //视频焦点
                    homeshowVideoview.requestFocus();
                    homeshowVideoview.start();
                }
                break;
        }
    }

    /**
     * Sends token, user id, exhibition id and the constant 3 to the unfollow endpoint, reading the
     * stored values through Contasts keys. The icon and flag change only in onNext, so they follow
     * the server's answer.
     */
    private void cancleFollowAty(int id) {
        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(getActivity())
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .cancleFollow(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),
                        Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), id,
                        3);
        // No waiting-dialog setting is made here, so RtHttp's default applies, whereas followAty
        // turns the dialog off.
        RtHttp.with(getActivity()).setObservable(observable).subscriber(new ApiSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                showAddWant.setBackgroundResource(R.drawable.icon_unfollow);
                isFollow = false;
            }
        }));
    }

    /**
     * Mirror of cancleFollowAty for the follow endpoint with the same argument order, reading the
     * stored user values through literal keys.
     */
    private void followAty(int id) {
        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(getActivity())
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .follow(Sp.getSp("user").get("token"),
                        Sp.getSp("user").getInt("id"),
                        id, 3);
        RtHttp.with(getActivity()).setShowWaitingDialog(false).setObservable(observable).subscriber(new ApiSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                showAddWant.setBackgroundResource(R.drawable.artwork_collect_pink);
                isFollow = true;
            }
        }));
    }

    /**
     * Fetches the ticket plans with a waiting dialog shown; the popup opens only when the response
     * carries data.
     */
    private void showBuyWindow(int id) {
        Observable<ResponseEntity<ExhibitionTicketPlanBean>> observable = new Novate.NetworkApiBuilder(getActivity())
                .build().getRetrofit().create(UserApi.class)
                .getShowChangciInfo(Sp.getSp("user").get("token"), id);
        RtHttp.with(getActivity()).setShowWaitingDialog(true).setObservable(observable).subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<ExhibitionTicketPlanBean>>() {
            @Override
            public void onNext(ResponseEntity<ExhibitionTicketPlanBean> exhibitionTicketPlanBeanResponseEntity) {
                if (exhibitionTicketPlanBeanResponseEntity.getData() != null) {
                    showWindow(exhibitionTicketPlanBeanResponseEntity.getData());
                }
            }
        }));
    }

    /**
     * Builds and shows the ticket popup; every handler inside it reads and writes the shared
     * fields ticketNo, currentPrice and changciId.
     */
    private void showWindow(final ExhibitionTicketPlanBean planBean) {
        View window = LayoutInflater.from(getActivity()).inflate(R.layout.window_buy_exhibition_ticket_layout, null);
        final PopupWindow popupWindow = new PopupWindow(window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.findViewById(R.id.wb_close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        final TextView priceTv = (TextView) window.findViewById(R.id.ticket_price_tv);
        RecyclerView ticketRv = (RecyclerView) window.findViewById(R.id.ticket_rv);
        ticketRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first plan is preselected and seeds the price, total and session id, so the plan
        // list must hold at least one item or get(0) throws.
        changciList = planBean.getPlan();
        changciList.get(0).setChecked(true);
        // The price arrives as a string, for example "80", which becomes 80.0; a non-numeric price
        // throws NumberFormatException.
        currentPrice = Double.parseDouble(changciList.get(0).getPrice());
        changciId = changciList.get(0).getId();
        priceTv.setText(changciList.get(0).getPrice());
        final TextView totolPrice = (TextView) window.findViewById(R.id.ticket_no_et);
        // Total is per-ticket price times count, shown as a decimal string. For example, price
        // "80" with count 3 shows "240.0".
        totolPrice.setText(formatTotal());
        LinearLayout minusLayout = (LinearLayout) window.findViewById(R.id.ticket_minus_ll);
        LinearLayout addLayout = (LinearLayout) window.findViewById(R.id.ticket_add_ll);
        final TextView ticketNoTv = (TextView) window.findViewById(R.id.ticket_no_tv);
        ticketNoTv.setText(String.valueOf(ticketNo));

        // Decrements only from 2 or more, so the count never drops below 1 and a tap at 1 does
        // nothing.
        minusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ticketNo >= 2) {
                    ticketNo -= 1;
                    ticketNoTv.setText(String.valueOf(ticketNo));
                    totolPrice.setText(formatTotal());
                }
            }
        });

        // No upper limit is applied here; the requested count is checked by the server only when
        // Buy is tapped.
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketNo += 1;
                ticketNoTv.setText(String.valueOf(ticketNo));
                totolPrice.setText(formatTotal());
            }
        });

        // Buy checks availability for the selected session and count; only on success does it open
        // OrderConfirmActivity. The popup stays open either way.
        window.findViewById(R.id.ticket_buy_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(getActivity())
                        .build().getRetrofit().create(UserApi.class)
                        .checkTicketNumber(Sp.getSp("user").get("token"), changciId, ticketNo);
                RtHttp.with(getActivity()).setShowWaitingDialog(true).setObservable(observable).subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> objectResponseEntity) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", data.getTitle());
                        bundle.putString("name_en", data.getEnglish_title());
                        // Carries the per-ticket price, not the total; the order screen gets the
                        // count separately under "count".
                        bundle.putDouble("price", currentPrice);
                        bundle.putString("address", data.getAddress());
                        // Takes the formatted time range from the already filled timeline view,
                        // not from the raw timestamps.
                        bundle.putString("time", showTimeline.getText().toString());
                        bundle.putInt("count", ticketNo);
                        bundle.putString("pic", data.getPoster());
                        bundle.putInt("id", data.getId());
                        bundle.putInt("changciId", changciId);
                        // Ticket type comes from the plan response as a whole, not from the
                        // selected session.
                        bundle.putInt("ticketType", planBean.getType());
                        startActivity(new Intent(getActivity(), OrderConfirmActivity.class).putExtra("bundle", bundle));
                    }
                }));

            }
        });

        WindowBuyticketChangciAdapter adapter = new WindowBuyticketChangciAdapter(changciList, getActivity());
        // Keeps a single selection: it clears every item, checks the tapped one and redraws the
        // list, then updates the price, total and session id. The ticket count is kept, so the
        // total becomes the new price times the same count.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (ExhibitionTicketPlanBean.PlanBean bean : changciList) {
                    bean.setChecked(false);
                }
                changciList.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
                priceTv.setText(changciList.get(position).getPrice());
                currentPrice = Double.parseDouble(changciList.get(position).getPrice());
                totolPrice.setText(formatTotal());
                changciId = changciList.get(position).getId();
            }
        });
        ticketRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 20 px gap below each session row.
                outRect.bottom += 20;
            }
        });
        ticketRv.setAdapter(adapter);

        // A focusable popup receives touch and back-key input, and with outside touches off, a tap
        // outside does not dismiss it; the close button or back key dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        // The anchor view only provides a window token; bottom-left gravity with zero offsets pins
        // the popup to the bottom edge of the screen.
        popupWindow.showAtLocation(showBuyTv, Gravity.BOTTOM | Gravity.LEFT, 0, 0);

        WindowManager.LayoutParams lp2 = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is open; the dismiss
        // listener below restores full opacity on every dismissal path.
        lp2.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp2);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * BigDecimal keeps the product free of binary rounding noise, so a price of 0.1 with count 3
     * shows "0.3" rather than "0.30000000000000004", and toPlainString avoids exponent notation.
     */
    private String formatTotal() {
        return BigDecimal.valueOf(currentPrice).multiply(BigDecimal.valueOf(ticketNo)).toPlainString();
    }

    /**
     * Lets the host receive the sliding panel's offset on each slide step.
     */
    public interface ChildFragPanelStateListener {
        void stateChange(float offset);
    }
}

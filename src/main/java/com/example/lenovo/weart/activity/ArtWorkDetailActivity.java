/*
 * Shows one artwork fetched by its intent id and lets the user act on it. onCreate reads the id,
 * and getData fetches the detail into data; refreshView copies it into the views and seeds the
 * cached is_like and is_attention flags. Taps go through onViewClicked: like and collect send the
 * opposite of the cached flag and update flag and view when the answer arrives, addWish posts and
 * toasts, and playVideo swaps in the VideoView. Sharing first fetches a link, then
 * showSharePopupWindow offers QQ Zone or two WeChat scenes, all reading title and detail from
 * data.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.AvatorlikeAdapter;
import com.example.lenovo.weart.base.BaseImageInFragmentActivity;
import com.example.lenovo.weart.bean.ArtWorkDetailBean;
import com.example.lenovo.weart.bean.WorkZanBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.BannerGlideLoader;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.GlideHelper;
import com.example.lenovo.weart.utils.MQGlideImageLoader4;
import com.example.lenovo.weart.utils.Sp;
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
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.Observable;

/**
 * Artwork detail screen. It loads one artwork by the "id" extra and shows its image banner, facts,
 * video, likers and artist. It offers like/unlike, collect (follow type 2), adding the work to the
 * wish list, customer chat and sharing to QQ Zone or WeChat. A banner image opens BigPicActivity.
 */
public class ArtWorkDetailActivity extends BaseImageInFragmentActivity {
    /**
     * The follow and share type of an artwork; artists are 0, projects 1 and shows 3.
     */
    private static final int TYPE_ARTWORK = 2;
    @BindView(R.id.artwork_detail_banner)
    Banner artworkDetailBanner;
    @BindView(R.id.artwork_detail_back)
    RelativeLayout artworkDetailBack;
    @BindView(R.id.artwork_detail_share)
    RelativeLayout artworkDetailShare;
    @BindView(R.id.artwork_name_tv)
    TextView artworkNameTv;
    @BindView(R.id.artwork_style_tv)
    TextView artworkStyleTv;
    @BindView(R.id.artwork_type_tv)
    TextView artworkTypeTv;
    @BindView(R.id.artwork_size_tv)
    TextView artworkSizeTv;
    @BindView(R.id.artwork_createtime_tv)
    TextView artworkCreatetimeTv;
    @BindView(R.id.artwork_intro_tv)
    TextView artworkIntroTv;
    @BindView(R.id.artwork_video_name)
    TextView artworkVideoName;
    @BindView(R.id.artwork_rank_icon)
    ImageView artworkRankIcon;
    @BindView(R.id.artwork_rank_number)
    TextView artworkRankNumber;
    @BindView(R.id.artwork_rank_user)
    RecyclerView artworkRankUser;
    @BindView(R.id.artist_avator)
    CircleImageView artistAvator;
    @BindView(R.id.artwork_artist_nickname)
    TextView artworkArtistNickname;
    @BindView(R.id.artwork_number)
    TextView artworkNumber;
    @BindView(R.id.artwork_readNo)
    TextView artworkReadNo;
    @BindView(R.id.artwork_collect_star)
    ImageView artworkCollectStar;
    @BindView(R.id.artwork_collect_rl)
    RelativeLayout artworkCollectRl;
    @BindView(R.id.artwork_ask_tv)
    TextView artworkAskTv;
    @BindView(R.id.artwork_add_want_tv)
    TextView artworkAddWantTv;
    @BindView(R.id.artwork_id_tv)
    TextView artworkIdTv;
    @BindView(R.id.awork_detail_video_pic)
    ImageView aworkDetailVideoPic;
    @BindView(R.id.awdetail_play_video)
    ImageView awdetailPlayVideo;
    @BindView(R.id.awd_videoview)
    VideoView awdVideoview;
    @BindView(R.id.awd_video_layout)
    RelativeLayout awdVideoLayout;
    @BindView(R.id.awd_video_black)
    ImageView awdVideoBlack;
    @BindView(R.id.artwork_detail_follow_iv)
    ImageView artworkDetailFollowIv;

    /**
     * Artwork id from the launching intent; -1 when the extra is missing.
     */
    private int id;
    /**
     * Null until getData's answer arrives; playVideo and getShareUrl check it before use, and the
     * share paths only run after that check.
     */
    private ArtWorkDetailBean data;
    /**
     * Banner pictures, also handed to BigPicActivity.
     */
    private ArrayList<String> imgUrls = new ArrayList<>();
    /**
     * Cached like and collect states, 1 for on. The clicks read these, not the views, and only a
     * successful request changes them.
     */
    private int is_like;
    private int is_attention;
    /**
     * Created anew on each QQ Zone tap in showSharePopupWindow, so it is null before the first
     * one.
     */
    private Tencent mTencent;
    /**
     * Reports the QQ Zone share outcome as a toast.
     */
    private IUiListener baseUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            Toast.makeText(ArtWorkDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(ArtWorkDetailActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(ArtWorkDetailActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The three base-class hooks are left empty; onCreate does the binding, view setup and loading
     * itself.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_work_detail);
        // Binding must follow setContentView, since the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The likers' avatars scroll in one horizontal row.
        artworkRankUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        artworkDetailBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The whole imgUrls list and the tapped index are passed, so BigPicActivity can
                // open on the same picture.
                startActivity(new Intent(ArtWorkDetailActivity.this, BigPicActivity.class)
                        .putStringArrayListExtra("imgUrl", imgUrls)
                        .putExtra("position", position));
            }
        });
        // Only positive ids start a request; otherwise the screen stays unfilled.
        id = getIntent().getIntExtra("id", -1);
        if (id > 0) {
            getData();
        }
    }

    /**
     * 获取作品详情
     */
    private void getData() {
        // The token and user id come from the stored user prefs and travel with the artwork id.
        Observable<ResponseEntity<ArtWorkDetailBean>> observable = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .getArtWorkDetail(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),
                        Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), id);
        // Unlike like and collect, this request does not turn off the waiting dialog.
        RtHttp.with(this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<ArtWorkDetailBean>>() {
                    @Override
                    public void onNext(ResponseEntity<ArtWorkDetailBean> response) {
                        data = response.getData();
                        // A response with no data closes the screen instead of showing empty
                        // fields.
                        if (data == null) {
                            finish();
                            return;
                        }
                        refreshView();
                    }
                }));
    }

    private void refreshView() {
        // The banner shows the image set, or the main picture alone when the set is empty.
        imgUrls.clear();
        if (data.getImg() != null && data.getImg().size() > 0) {
            imgUrls.addAll(data.getImg());
        } else if (!TextUtils.isEmpty(data.getMaster_pic())) {
            imgUrls.add(data.getMaster_pic());
        }
        artworkDetailBanner.setImages(imgUrls)
                .setImageLoader(new BannerGlideLoader())
                .start()
                .isAutoPlay(false);
        artworkNameTv.setText(data.getTitle());
        artworkStyleTv.setText(data.getWork_style());
        artworkTypeTv.setText(data.getPid_name());
        artworkSizeTv.setText(data.getSize());
        // create_time is a string of seconds; "0" or an empty value means no date was given.
        if (!TextUtils.isEmpty(data.getCreate_time()) && Long.parseLong(data.getCreate_time()) > 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Seconds times 1000 gives the milliseconds Date expects, e.g. "1500000000" becomes
            // 1500000000000 ms, formatted as yyyy-MM-dd in the device's default time zone.
            artworkCreatetimeTv.setText(format.format(new Date(Long.parseLong(data.getCreate_time()) * 1000L)));
        }
        artworkIntroTv.setText(data.getDetail());
        // Shows the id from the response, not the one from the intent.
        artworkIdTv.setText(String.valueOf(data.getId()));
        // With no video URL the whole video block is hidden.
        if (TextUtils.isEmpty(data.getVideo())) {
            awdVideoLayout.setVisibility(View.GONE);
        } else {
            // The video caption reuses the artwork title.
            artworkVideoName.setText(data.getTitle());
            GlideHelper.setImage(data.getVideo_thumb(), aworkDetailVideoPic);
        }
        is_like = data.getIs_like();
        // The icon's selected state marks a like, and is_like is the value the next tap inverts.
        artworkRankIcon.setSelected(is_like == 1);
        // This count comes from the detail; each later like or unlike answer overwrites it with
        // the count returned.
        artworkRankNumber.setText(String.valueOf(data.getLike_number()));
        // Without a liker list no adapter is set and the row stays empty.
        if (data.getLike() != null) {
            artworkRankUser.setAdapter(new AvatorlikeAdapter(data.getLike()));
        }
        if (TextUtils.isEmpty(data.getHead())) {
            artistAvator.setImageResource(R.drawable.default_avator);
        } else {
            GlideHelper.setDefaultAvatorImage(data.getHead(), artistAvator);
        }
        artworkArtistNickname.setText(data.getNickname());
        artworkNumber.setText(String.valueOf(data.getVertu_number()));
        artworkReadNo.setText(String.valueOf(data.getRead_number()));
        is_attention = data.getIs_attention();
        // Pink star means collected, icon_unfollow means not; collect() switches between the same
        // two drawables.
        artworkCollectStar.setImageResource(is_attention == 1 ? R.drawable.artwork_collect_pink : R.drawable.icon_unfollow);
    }

    @OnClick({R.id.artwork_detail_back, R.id.artwork_detail_share, R.id.artwork_rank_icon, R.id.artwork_collect_rl,
            R.id.artwork_ask_tv, R.id.artwork_add_want_tv, R.id.awdetail_play_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.artwork_detail_back:
                finish();
                break;
            case R.id.artwork_detail_share:
                getShareUrl();
                break;
            case R.id.artwork_rank_icon:
                // Sends the inverse of the cached flag: is_like 1 means unlike, any other value
                // means like.
                like(is_like != 1);
                break;
            case R.id.artwork_collect_rl:
                // Same rule as likes: is_attention 1 means uncollect, any other value means
                // collect.
                collect(is_attention != 1);
                break;
            case R.id.artwork_ask_tv:
                // The customized id is the stored user id, so the conversation is tied to this
                // account.
                MQImage.setImageLoader(new MQGlideImageLoader4());
                Intent intent = new MQIntentBuilder(this)
                        .setCustomizedId(String.valueOf(Sp.getSp("user").getInt("id")))
                        .build();
                startActivity(intent);
                break;
            case R.id.artwork_add_want_tv:
                addWish();
                break;
            case R.id.awdetail_play_video:
                playVideo();
                break;
        }
    }

    /**
     * Likes or unlikes the artwork. The answer carries the new like count.
     */
    private void like(final boolean isLike) {
        UserApi api = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(UserApi.class);
        String token = Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN);
        int uid = Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT);
        // Both calls answer with the same bean type, so one subscriber handles either direction.
        Observable<ResponseEntity<WorkZanBean>> observable = isLike
                ? api.artworkLike(token, uid, id)
                : api.artworkCancleLike(token, uid, id);
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<WorkZanBean>>() {
                    @Override
                    public void onNext(ResponseEntity<WorkZanBean> response) {
                        // Flag and icon follow the direction that was sent; only the count is read
                        // from the answer.
                        is_like = isLike ? 1 : 0;
                        artworkRankIcon.setSelected(isLike);
                        if (response.getData() != null) {
                            // When the answer has no data, the old count stays on screen although
                            // flag and icon have changed.
                            artworkRankNumber.setText(String.valueOf(response.getData().getLike_number()));
                        }
                    }
                }));
    }

    /**
     * Collects or uncollects the artwork through the follow calls with type 2.
     */
    private void collect(final boolean isCollect) {
        UserApi api = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(UserApi.class);
        String token = Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN);
        int uid = Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT);
        Observable<ResponseEntity<Object>> observable = isCollect
                ? api.follow(token, uid, id, TYPE_ARTWORK)
                : api.cancleFollow(token, uid, id, TYPE_ARTWORK);
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> response) {
                        // The answer body is ignored here; the direction sent alone decides the
                        // new state.
                        is_attention = isCollect ? 1 : 0;
                        artworkCollectStar.setImageResource(isCollect ? R.drawable.artwork_collect_pink : R.drawable.icon_unfollow);
                    }
                }));
    }

    /**
     * 加入想要: adds the artwork to the wished works.
     */
    private void addWish() {
        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .addWish(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),
                        Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), id);
        RtHttp.with(this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> response) {
                        // The toast is the only feedback; no view or cached state changes, so
                        // tapping again sends another request.
                        Toast.makeText(ArtWorkDetailActivity.this, "已加入想要", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Swaps the thumbnail and play button for the VideoView on a black backdrop; completion swaps
     * them back so the video can be replayed.
     */
    private void playVideo() {
        // Covers taps that come before getData's answer, and works whose video URL is empty.
        if (data == null || TextUtils.isEmpty(data.getVideo())) {
            Toast.makeText(this, "暂无视频可播放", Toast.LENGTH_SHORT).show();
            return;
        }
        awdetailPlayVideo.setVisibility(View.GONE);
        aworkDetailVideoPic.setVisibility(View.GONE);
        awdVideoBlack.setVisibility(View.VISIBLE);
        awdVideoview.setVisibility(View.VISIBLE);
        awdVideoview.setVideoPath(data.getVideo());
        // The completion listener is replaced on each play, so repeated plays never stack
        // listeners.
        awdVideoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                awdVideoview.setVisibility(View.GONE);
                awdVideoBlack.setVisibility(View.GONE);
                awdetailPlayVideo.setVisibility(View.VISIBLE);
                aworkDetailVideoPic.setVisibility(View.VISIBLE);
            }
        });
        awdVideoview.requestFocus();
        awdVideoview.start();
    }

    /**
     * 获取分享url
     */
    private void getShareUrl() {
        // Only the token, artwork id and type are sent; the user id is not.
        Observable<ResponseEntity<String>> observable = new Novate.NetworkApiBuilder(this).build()
                .getRetrofit().create(UserApi.class)
                .getShareAddr(Sp.getSp("user").get("token"), id, TYPE_ARTWORK);
        RtHttp.with(this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<String>>() {
                    @Override
                    public void onNext(ResponseEntity<String> response) {
                        // A popup needs both a link and the loaded detail, because each share
                        // option reads title and detail from data.
                        if (response.getData() != null && data != null) {
                            showSharePopupWindow(response.getData());
                        }
                    }
                }));
    }

    private void showSharePopupWindow(final String url) {
        // Inflated with no parent; its size comes from the PopupWindow below, full width and
        // content height.
        View contentView = LayoutInflater.from(this).inflate(R.layout.window_artwork_share_layout, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        // The three share icons are looked up in the popup's own view, not in the activity layout.
        ImageView shareWechat = contentView.findViewById(R.id.share_wechat);
        ImageView shareWechatFriends = contentView.findViewById(R.id.share_wechat_friends);
        ImageView shareQQZone = contentView.findViewById(R.id.share_qzone);
        shareQQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
                final Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", data.getTitle());
                params.putString("summary", data.getDetail());
                params.putString("targetUrl", url);
                params.putStringArrayList("imageUrl", new ArrayList<String>());
                mTencent.shareToQzone(ArtWorkDetailActivity.this, params, baseUiListener);
                // Dismissing runs the dismiss listener set below, which restores the window alpha.
                popupWindow.dismiss();
            }
        });
        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToWechat(url, SendMessageToWX.Req.WXSceneSession);
                popupWindow.dismiss();
            }
        });
        shareWechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToWechat(url, SendMessageToWX.Req.WXSceneTimeline);
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        // Shown at the bottom-left of the window holding artworkAskTv; that view only supplies the
        // window to show on.
        popupWindow.showAtLocation(artworkAskTv, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        // Dims the screen to 60% while the popup is up; dismissing restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = .6f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Sends the link to a WeChat chat (WXSceneSession) or to the feed (WXSceneTimeline), with the
     * logo as a 60x60 thumbnail.
     */
    private void shareToWechat(String url, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // Title and detail come from data, which was checked before the popup opened.
        msg.title = data.getTitle();
        msg.description = data.getDetail();
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        // The full-size logo is recycled as soon as the 60x60 copy exists; the copy is recycled
        // inside bmpToByteArray after encoding.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 60, 60, true);
        thumb.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is "webpage" followed by the millisecond clock, so successive requests get
        // different tags.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        // The request is handed to the WeChat SDK; its result is not handled in this class.
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type yields only the millisecond value; any other type is put in front of it.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Encodes the bitmap as PNG and recycles it afterwards when asked.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored by the encoder.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress because encoding needs the pixels; with needRecycle true
        // the caller must not use bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        // The bytes are copied out before close, and closing a ByteArrayOutputStream has no effect
        // on them.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

/*
 * Shows the detail page of one project whose positive id arrives as the intent extra "id", and
 * closes at once when the id is missing or not positive. onCreate reads the id, getData fetches
 * the project with the stored token and user id, and initView fills the text fields, image pager,
 * optional video and follow icon from the response. Three fields carry state between these steps
 * and the click handler: id is used by every request and by the join popup, is_attention decides
 * whether a tap follows or unfollows, and item_video is the path the play button loads. The follow
 * flag and icon change only inside the success callbacks of followProject and unFollowProject, so
 * a failed request leaves both as they were.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.ImgVPAdapter;
import com.example.lenovo.weart.base.BaseImageInFragmentActivity;
import com.example.lenovo.weart.bean.ProjectDetailBean;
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

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;

/**
 * The views are bound by ButterKnife in onCreate, so none of these fields may be touched before
 * setContentView and ButterKnife.bind have run.
 */
public class ProjectGenalDetailActivity extends BaseImageInFragmentActivity {

    @BindView(R.id.pgd_project_collect)
    ImageView pgdProjectCollect;
    @BindView(R.id.apgdd_video_black)
    ImageView apgddVideoBlack;
    @BindView(R.id.pgd_vid)
    ImageView pgdVid;
    @BindView(R.id.pgd_videoview)
    VideoView pgdVideoview;
    @BindView(R.id.pgd_play_iv)
    ImageView pgdPlayIv;
    @BindView(R.id.pgd_video_layout)
    RelativeLayout pgdVideoLayout;
    @BindView(R.id.pgd_project_size)
    TextView pgdProjectSize;
    @BindView(R.id.pgd_project_guanli)
    TextView pgdProjectGuanli;
    @BindView(R.id.pgd_project_yezhu)
    TextView pgdProjectYezhu;
    @BindView(R.id.pgd_project_seji)
    TextView pgdProjectSeji;
    @BindView(R.id.pgd_first_gone_ll)
    LinearLayout pgdFirstGoneLl;
    @BindView(R.id.pgd_project_sec_type)
    TextView pgdProjectSecType;
    @BindView(R.id.pgd_project_sec_size)
    TextView pgdProjectSecSize;
    @BindView(R.id.pgd_project_sec_number)
    TextView pgdProjectSecNumber;
    @BindView(R.id.pgd_project_sec_style)
    TextView pgdProjectSecStyle;
    @BindView(R.id.pgd_project_sec_extra)
    TextView pgdProjectSecExtra;
    @BindView(R.id.pgd_second_gone_ll)
    LinearLayout pgdSecondGoneLl;
    @BindView(R.id.pgd_project_thi_artexperience)
    TextView pgdProjectThiArtexperience;
    @BindView(R.id.pgd_project_thi_style)
    TextView pgdProjectThiStyle;
    @BindView(R.id.pgd_pro_thi_extra)
    TextView pgdProThiExtra;
    @BindView(R.id.pgd_project_detail_vp)
    ViewPager pgdProjectDetailVp;
    @BindView(R.id.pgd_project_art_demand_ll)
    LinearLayout pgdProjectArtDemandLl;
    @BindView(R.id.pgd_project_artist_demand_ll)
    LinearLayout pgdProjectArtistDemandLl;
    @BindView(R.id.pgd_project_dtype)
    TextView pgdProjectDtype;
    @BindView(R.id.pgd_bg_iv)
    ImageView pgdBgIv;

    @BindView(R.id.pgd_project_title)
    TextView pgdProjectTitle;
    @BindView(R.id.pgd_project_demand)
    TextView pgdProjectDemand;
    @BindView(R.id.pgd_project_address)
    TextView pgdProjectAddress;
    @BindView(R.id.pgd_project_ask)
    TextView pgdProjectAsk;
    @BindView(R.id.pgd_project_join)
    TextView pgdProjectJoin;
    @BindView(R.id.pgd_follow_icon)
    ImageView pgdFollowIcon;

    @BindView(R.id.pgd_project_artist_demand_arrow)
    ImageView pgdProjectArtistDemandArrow;
    @BindView(R.id.pgd_project_art_demand_arrow)
    ImageView pgdProjectArtDemandArrow;
    /**
     * Set in initView only when the response has a non-empty video; otherwise it stays null and
     * the whole video layout is hidden, so the play button cannot be reached.
     */
    private String item_video;
    @BindView(R.id.pgd_project_id)
    TextView pgdProjectId;
    @BindView(R.id.pgd_art_hide_layout)
    RelativeLayout pgdArtHideLayout;
    @BindView(R.id.pgd_artist_hide_layout)
    RelativeLayout pgdArtistHideLayout;
    @BindView(R.id.pgd_project_timeline)
    TextView pgdProjectTimeline;
    @BindView(R.id.pgd_sliding_scrollview)
    ScrollView pgdSlidingScrollview;
    @BindView(R.id.homeshow_back)
    GradientTrapezoid homeshowBack;
    /**
     * Mirrors the server's follow flag: 0 makes a tap on the collect icon follow, and any other
     * value makes it unfollow, while only 1 shows the pink icon.
     */
    private int is_attention;
    /**
     * Project id taken from the intent; -1 is the default when the extra is absent, and onCreate
     * treats any value of 0 or less as invalid.
     */
    private int id;
    /**
     * Request codes for the two screens started from the join popup, used to tell their results
     * apart.
     */
    private static final int CODE_IMPORT_ARTWORK = 1213;
    private static final int CODE_PUBLISH_ARTWORK = 1234;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_genal_detail);
        ButterKnife.bind(this);
        // An id of 0, a negative id or a missing extra finishes the activity without sending any
        // request, so getData always runs with a positive id.
        id = getIntent().getIntExtra("id", -1);
        if (id > 0) {
            getData();
        } else {
            finish();
        }
    }

    private void getData() {
        // The request carries the stored token, the project id and the current user's id, read
        // from the "user" preferences under the keys "token" and "id".
        Observable<ResponseEntity<ProjectDetailBean>> observable = new Novate.NetworkApiBuilder(ProjectGenalDetailActivity.this).build().getRetrofit().create(UserApi.class).getProjectDetail(Sp.getSp("user").get("token"),
                id,
                Sp.getSp("user").getInt("id"));
        RtHttp.with(ProjectGenalDetailActivity.this).setObservable(observable).subscriber(new ApiSubscriber<ResponseEntity<ProjectDetailBean>>(new SubscriberOnNextListener<ResponseEntity<ProjectDetailBean>>() {
            @Override
            public void onNext(ResponseEntity<ProjectDetailBean> projectDetailBeanResponseEntity) {
                // A null response shows a short failure toast and leaves the layout unfilled;
                // otherwise the payload goes straight to initView.
                if (projectDetailBeanResponseEntity != null) {
                    ProjectDetailBean projectDetailBean = projectDetailBeanResponseEntity.getData();
                    initView(projectDetailBean);
                } else {
                    Toast.makeText(ProjectGenalDetailActivity.this, "项目信息获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * Fills every view from one response; the fields are set in a single pass, and the pager and
     * video blocks hide their views when the response has nothing to show.
     */
    private void initView(ProjectDetailBean projectDetailBean) {
        GlideHelper.setImage(projectDetailBean.getPoster(), pgdBgIv);
        pgdProjectTitle.setText(projectDetailBean.getItem_name());
        pgdProjectId.setText(projectDetailBean.getTypeCode());
        pgdProjectAddress.setText(projectDetailBean.getItem_address());
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy.MM.dd");
        // The times arrive as strings of seconds since the epoch. Integer.parseInt throws on a
        // non-numeric string or one above the int range; the parsed value is widened to long so
        // the multiplication below happens in long arithmetic.
        long startTime = Integer.parseInt(projectDetailBean.getItem_start_time());
        long endTime = Integer.parseInt(projectDetailBean.getItem_end_time());
        // Date expects milliseconds, so each value is multiplied by 1000; for example "1500000000"
        // becomes 1500000000000 ms, and the two dates are joined with a full-width tilde in
        // year.month.day form, using the device's default time zone.
        pgdProjectTimeline.setText(format1.format(new Date(startTime * 1000)) + "～" + format1.format(new Date(endTime * 1000)));
        pgdProjectDemand.setText(projectDetailBean.getType());
        pgdProjectDtype.setText(projectDetailBean.getItem_type());
        pgdProjectSize.setText(projectDetailBean.getItem_style());
        pgdProjectYezhu.setText(projectDetailBean.getItem_owner());
        pgdProjectGuanli.setText(projectDetailBean.getItem_manager());
        pgdProjectSeji.setText(projectDetailBean.getItem_designer());
        pgdProjectSecType.setText(projectDetailBean.getVertu_type());
        pgdProjectSecSize.setText(projectDetailBean.getVertu_scale());
        pgdProjectSecNumber.setText(projectDetailBean.getVertu_num());
        pgdProjectSecStyle.setText(projectDetailBean.getVertu_style());
        pgdProjectSecExtra.setText(projectDetailBean.getVertu_other());
        pgdProjectThiArtexperience.setText(projectDetailBean.getArtist_qualification());
        pgdProjectThiStyle.setText(projectDetailBean.getWriting_style());
        pgdProThiExtra.setText(projectDetailBean.getArtist_other());
        //显示pagerview图片
        if (projectDetailBean.getDesign_img() != null && projectDetailBean.getDesign_img().size() > 0) {
            // An 80-pixel margin between pages, together with the custom transformer, shapes how
            // neighbouring pages look during a swipe, and an offscreen limit of 3 keeps up to
            // three pages on each side alive.
            pgdProjectDetailVp.setPageMargin(80);
            // 设置需要显示到的page数
            pgdProjectDetailVp.setOffscreenPageLimit(3);
            ImgVPAdapter imgVPAdapter = new ImgVPAdapter(projectDetailBean.getDesign_img(), this);
            pgdProjectDetailVp.setAdapter(imgVPAdapter);
            pgdProjectDetailVp.setPageTransformer(false, new CustomPagerTranformer());
        } else if (projectDetailBean.getSite_img() != null && projectDetailBean.getSite_img().size() > 0) {
            pgdProjectDetailVp.setPageMargin(80);
            // 设置需要显示到的page数
            pgdProjectDetailVp.setOffscreenPageLimit(3);
            ImgVPAdapter imgVPAdapter = new ImgVPAdapter(projectDetailBean.getSite_img(), this);
            pgdProjectDetailVp.setAdapter(imgVPAdapter);
            pgdProjectDetailVp.setPageTransformer(false, new CustomPagerTranformer());
        } else {
            pgdProjectDetailVp.setVisibility(View.GONE);
        }
        //显示视频
        if (!TextUtils.isEmpty(projectDetailBean.getItem_video())) {
            // Only the thumbnail is loaded here; the video itself is not fetched until the play
            // button is tapped.
            GlideHelper.setImage(projectDetailBean.getItem_video_thumb(), pgdVid);
            item_video = projectDetailBean.getItem_video();
        } else {
            pgdVideoLayout.setVisibility(View.GONE);
        }

        // The flag is stored before the icon is chosen so that the first tap on the collect icon
        // sends the right request.
        is_attention = projectDetailBean.getIs_attention();
        if (projectDetailBean.getIs_attention() == 1) {
            pgdProjectCollect.setImageResource(R.drawable.artwork_collect_pink);
        } else {
            pgdProjectCollect.setImageResource(R.drawable.icon_unfollow);
        }
    }

    /**
     * These three base-class hooks are left empty; all setup for this screen happens in onCreate,
     * getData and initView.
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

    @OnClick({R.id.homeshow_back, R.id.pgd_project_collect, R.id.pgd_project_ask, R.id.pgd_project_join, R.id.pgd_play_iv, R.id.pgd_artist_hide_layout, R.id.pgd_art_hide_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pgd_project_collect:
                // The toggle relies on is_attention, which changes only when a follow or unfollow
                // request succeeds, so a quick second tap before the reply arrives sends the same
                // request again.
                if (is_attention == 0){
                    followProject();
                }else {
                    unFollowProject();
                }
                break;
            case R.id.pgd_project_ask:
                // The image loader is set on MQImage before the intent is built, and the customer
                // id passed to MQIntentBuilder is the stored user id turned into a string.
                MQImage.setImageLoader(new MQGlideImageLoader4());
                Intent intent = new MQIntentBuilder(ProjectGenalDetailActivity.this).setCustomizedId(String.valueOf(Sp.getSp("user").getInt("id"))).build();
                startActivity(intent);
                break;
            case R.id.pgd_project_join:
                showJoinWindow();
                break;
            case R.id.pgd_play_iv:
                // Hides the thumbnail and play button and shows a black backdrop behind the
                // VideoView; the completion listener reverses exactly these four visibility
                // changes, so the screen returns to its thumbnail state after playback.
                pgdPlayIv.setVisibility(View.GONE);
                pgdVid.setVisibility(View.GONE);
                apgddVideoBlack.setVisibility(View.VISIBLE);
                pgdVideoview.setVisibility(View.VISIBLE);
                pgdVideoview.setVideoPath(item_video);
                pgdVideoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        pgdVideoview.setVisibility(View.GONE);
                        apgddVideoBlack.setVisibility(View.GONE);
                        pgdPlayIv.setVisibility(View.VISIBLE);
                        pgdVid.setVisibility(View.VISIBLE);
                    }
                });
                // Focus is requested before start so the VideoView is the focused view while
                // playback runs.
                pgdVideoview.requestFocus();
                pgdVideoview.start();
                break;
            case R.id.pgd_art_hide_layout:
                // The two foldable sections each switch between VISIBLE and GONE, and the arrow
                // beside the section changes to match: a right arrow when folded, a down arrow
                // when open.
                if (pgdFirstGoneLl.getVisibility() == View.VISIBLE) {
                    pgdFirstGoneLl.setVisibility(View.GONE);
                    pgdProjectArtDemandArrow.setBackgroundResource(R.drawable.icon_arrow_right_white_s);
                } else {
                    pgdFirstGoneLl.setVisibility(View.VISIBLE);
                    pgdProjectArtDemandArrow.setBackgroundResource(R.drawable.icon_down_white);
                }
                break;
            case R.id.pgd_artist_hide_layout:
                if (pgdSecondGoneLl.getVisibility() == View.VISIBLE) {
                    pgdSecondGoneLl.setVisibility(View.GONE);
                    pgdProjectArtistDemandArrow.setBackgroundResource(R.drawable.icon_arrow_right_white_s);
                } else {
                    pgdSecondGoneLl.setVisibility(View.VISIBLE);
                    pgdProjectArtistDemandArrow.setBackgroundResource(R.drawable.icon_down_white);
                }
                break;
            case R.id.homeshow_back:
                finish();
                break;
        }
    }

    /**
     * Builds a bottom popup with two choices, and its dismiss listener is the only place the
     * dimmed window is restored.
     */
    private void showJoinWindow() {
        final PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.window_join_project_layout, null);

        LinearLayout ll_import_artwork = view.findViewById(R.id.import_work_ll);
        LinearLayout ll_publish_new = view.findViewById(R.id.publish_new);
        ll_import_artwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Importing sends the project id as a String under "id" with type "import", while
                // publishing below sends it as an int under "projectId"; each screen reads its own
                // key and type.
                startActivityForResult(new Intent(ProjectGenalDetailActivity.this, WorkManageActivity.class).putExtra("type", "import").putExtra("id", String.valueOf(id)), CODE_IMPORT_ARTWORK);
                popupWindow.dismiss();
            }
        });
        ll_publish_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ProjectGenalDetailActivity.this, PublishWorkActivity.class).putExtra("projectId", id), CODE_PUBLISH_ARTWORK);
                popupWindow.dismiss();
            }
        });
        // A focusable popup takes key and touch input away from the activity while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(view);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // The height is 131 dp turned into pixels with the screen density; for example, a density
        // of 2.0 gives 262 pixels, and the cast to int truncates any fraction.
        float v = getResources().getDisplayMetrics().density * 131;
        popupWindow.setHeight((int) (v));
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        // The anchor view only provides the window token; the popup sits at the bottom-left corner
        // of the screen with no offset.
        popupWindow.showAtLocation(pgdProjectAddress, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        // The whole activity window is dimmed to half opacity while the popup is shown; without
        // the dismiss listener below it would stay dimmed after the popup closes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //popupWindow在弹窗的时候背景半透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    private void unFollowProject() {
        // Sends the token, the user id from the Contasts keys, the project id and the constant 1;
        // followProject sends the same four arguments to the follow call.
        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(UserApi.class).cancleFollow(
                Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),
                Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT),
                id,
                1
        );

        RtHttp.with(this).setObservable(observable).subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // State and icon are updated only on success, so is_attention keeps matching the
                // server when the request fails.
                is_attention = 0;
                pgdProjectCollect.setImageResource(R.drawable.icon_unfollow);
            }
        }));
    }

    private void followProject() {
        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(UserApi.class).follow(
                Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),
                Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT),
                id,
                1
        );

        RtHttp.with(this).setObservable(observable).subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // Setting the flag to 1 makes the next tap take the unfollow branch, and the pink
                // icon matches the one initView shows for 1.
                is_attention = 1;
                pgdProjectCollect.setImageResource(R.drawable.artwork_collect_pink);
            }
        }));
    }
}

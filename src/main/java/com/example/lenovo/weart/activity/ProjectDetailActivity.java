/*
 * Shows the details of one project. onCreate reads an integer "id" extra and, when it is positive,
 * requests the project from UserApi through RtHttp. The response's data goes to initView, which
 * fills the text views, the image pager and the video thumbnail. The view fields are filled by
 * ButterKnife.bind in onCreate, so they are usable only after that call. onViewClicked then
 * handles taps: it expands and collapses two sections, swaps the thumbnail for a VideoView that
 * plays the URL initView stored in item_video, and closes the screen from the back view.
 */
package com.example.lenovo.weart.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.lenovo.weart.utils.CustomPagerTranformer;
import com.example.lenovo.weart.utils.GlideHelper;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.view.GradientTrapezoid;
import com.moxun.tagcloudlib.view.TagCloudView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;

public class ProjectDetailActivity extends BaseImageInFragmentActivity{
    @BindView(R.id.apd_project_bg)
    ImageView apdProjectBg;
    @BindView(R.id.apd_preview_back)
    GradientTrapezoid apdPreviewBack;
    @BindView(R.id.apd_project_title)
    TextView apdProjectTitle;
    @BindView(R.id.apd_project_id)
    TextView apdProjectId;
    @BindView(R.id.apd_project_address)
    TextView apdProjectAddress;
    @BindView(R.id.apd_project_timeline)
    TextView apdProjectTimeline;
    @BindView(R.id.apd_project_demand)
    TextView apdProjectDemand;
    @BindView(R.id.apd_project_dtype)
    TextView apdProjectDtype;
    @BindView(R.id.apd_project_size)
    TextView apdProjectSize;
    @BindView(R.id.apd_project_yezhu)
    TextView apdProjectYezhu;
    @BindView(R.id.apd_project_guanli)
    TextView apdProjectGuanli;
    @BindView(R.id.apd_project_seji)
    TextView apdProjectSeji;
    @BindView(R.id.apd_project_art_demand_arrow)
    ImageView apdProjectArtDemandArrow;
    @BindView(R.id.apd_project_art_demand_ll)
    LinearLayout apdProjectArtDemandLl;
    @BindView(R.id.apd_project_sec_type)
    TextView apdProjectSecType;
    @BindView(R.id.apd_project_sec_size)
    TextView apdProjectSecSize;
    @BindView(R.id.apd_project_sec_number)
    TextView apdProjectSecNumber;
    @BindView(R.id.apd_project_sec_style)
    TextView apdProjectSecStyle;
    @BindView(R.id.apd_project_sec_extra)
    TextView apdProjectSecExtra;
    @BindView(R.id.apd_first_gone_ll)
    LinearLayout apdFirstGoneLl;
    @BindView(R.id.apd_project_artist_demand_arrow)
    ImageView apdProjectArtistDemandArrow;
    @BindView(R.id.apd_project_artist_demand_ll)
    LinearLayout apdProjectArtistDemandLl;
    @BindView(R.id.apd_project_thi_artexperience)
    TextView apdProjectThiArtexperience;
    @BindView(R.id.apd_project_thi_style)
    TextView apdProjectThiStyle;
    @BindView(R.id.apd_pro_thi_extra)
    TextView apdProThiExtra;
    @BindView(R.id.apd_second_gone_ll)
    LinearLayout apdSecondGoneLl;
    @BindView(R.id.apd_project_detail_vp)
    ViewPager apdProjectDetailVp;
    @BindView(R.id.apd_vid)
    ImageView apdVid;
    @BindView(R.id.apd_play_iv)
    ImageView apdPlayIv;
    @BindView(R.id.apd_videoview)
    VideoView apdVideoview;
    @BindView(R.id.apd_tagCloudView)
    TagCloudView apdTagCloudView;
    @BindView(R.id.apd_sliding_scrollview)
    ScrollView apdSlidingScrollview;
    @BindView(R.id.apd_slidinglayout)
    SlidingUpPanelLayout apdSlidinglayout;
    @BindView(R.id.apd_video_layout)
    RelativeLayout apdVideoLayout;
    @BindView(R.id.apd_video_black)
    ImageView apdVideoBlack;
    /**
     * Video URL saved by initView for the play button. It stays null when the response has no
     * video, and in that case the video layout is hidden.
     */
    private String item_video;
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
     * Order matters here. setContentView must come before ButterKnife.bind so the ids resolve, and
     * binding must come before getNetData so initView finds its views. A missing extra gives the
     * default -1. That value, zero, or any negative id shows a toast and finishes the activity
     * without sending a request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        ButterKnife.bind(this);
        int id = getIntent().getIntExtra("id", -1);
        if (id > 0) {
            getNetData(id);
        } else {
            Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Builds a Retrofit service for UserApi. It then asks for the project, passing the values
     * stored under the keys "token" and "id" plus the project id. RtHttp subscribes with an
     * ApiSubscriber whose onNext receives the wrapped response.
     */
    private void getNetData(int id) {
        UserApi userApi = new Novate.NetworkApiBuilder(this).build().getRetrofit().create(UserApi.class);
        Observable<ResponseEntity<ProjectDetailBean>> observable = userApi.getProjectDetail(Sp.getSp("user").get("token"), id, Sp.getSp("user").getInt("id"));
        RtHttp.with(this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<ProjectDetailBean>>() {
                    @Override
                    public void onNext(ResponseEntity<ProjectDetailBean> projectDetailBeanResponseEntity) {
                        // Only the entity itself is checked. getData() is passed on as it is, so
                        // initView expects a non-null project.
                        if (projectDetailBeanResponseEntity != null) {
                            initView(projectDetailBeanResponseEntity.getData());
                        }else {
                            Toast.makeText(ProjectDetailActivity.this, "项目信息获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Copies each text field of data straight into its TextView, then decides which media sections
     * stay visible.
     */
    private void initView(ProjectDetailBean data) {
        GlideHelper.setImage(data.getPoster(),apdProjectBg);
        apdProjectTitle.setText(data.getItem_name());
        apdProjectId.setText(data.getTypeCode());
        apdProjectAddress.setText(data.getItem_address());
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        // Start and end times arrive as strings of whole seconds. Each is parsed as an int,
        // widened to long and multiplied by 1000 to get the milliseconds Date expects, so "86400"
        // becomes 86400000. Because the multiplication is done in long, values near the int limit
        // do not overflow. A null or non-numeric string makes Integer.parseInt throw
        // NumberFormatException.
        long beginTime = Integer.parseInt(data.getItem_start_time());
        long endTime = Integer.parseInt(data.getItem_end_time());
        // Both ends use the pattern yyyy.MM.dd and are joined by a full-width tilde.
        String s = format.format(new Date(beginTime*1000)) + "～" + format.format(new Date(endTime*1000));
        apdProjectTimeline.setText(s);
        apdProjectDemand.setText(data.getType());
        apdProjectDtype.setText(data.getItem_type());
        apdProjectSize.setText(data.getItem_style());
        apdProjectYezhu.setText(data.getItem_owner());
        apdProjectGuanli.setText(data.getItem_manager());
        apdProjectSeji.setText(data.getItem_designer());
        apdProjectSecType.setText(data.getVertu_type());
        apdProjectSecSize.setText(data.getVertu_scale());
        apdProjectSecNumber.setText(data.getVertu_num());
        apdProjectSecStyle.setText(data.getVertu_style());
        apdProjectSecExtra.setText(data.getVertu_other());
        apdProjectThiArtexperience.setText(data.getArtist_qualification());
        apdProjectThiStyle.setText(data.getWriting_style());
        apdProThiExtra.setText(data.getArtist_other());
        // Design images take priority. Site images are used only when the design list is null or
        // empty, and the pager is hidden when both lists are. Both image branches set an 80-pixel
        // gap between pages, keep three pages alive on each side of the current one, and apply
        // CustomPagerTranformer.
        if (data.getDesign_img()!=null&&data.getDesign_img().size()>0) {
            apdProjectDetailVp.setPageMargin(80);
            apdProjectDetailVp.setOffscreenPageLimit(3);
            ImgVPAdapter imgVPAdapter = new ImgVPAdapter(data.getDesign_img(), this);
            apdProjectDetailVp.setAdapter(imgVPAdapter);
            apdProjectDetailVp.setPageTransformer(false, new CustomPagerTranformer());
        } else if (data.getSite_img()!=null&&data.getSite_img().size()>0) {
            apdProjectDetailVp.setPageMargin(80);
            apdProjectDetailVp.setOffscreenPageLimit(3);
            ImgVPAdapter imgVPAdapter = new ImgVPAdapter(data.getSite_img(), this);
            apdProjectDetailVp.setAdapter(imgVPAdapter);
            apdProjectDetailVp.setPageTransformer(false, new CustomPagerTranformer());
        }else {
            apdProjectDetailVp.setVisibility(View.GONE);
        }
        // A null or empty video URL hides the whole video layout and leaves item_video null.
        // Otherwise the thumbnail goes into apdVid and the URL is kept for the play button.
        if (!TextUtils.isEmpty(data.getItem_video())) {
            GlideHelper.setImage(data.getItem_video_thumb(), apdVid);
            item_video = data.getItem_video();
        }else {
            apdVideoLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Each expandable section has two click targets, its header layout and its arrow, and both
     * fall through to one toggle. The toggle reads the hidden block's current visibility and sets
     * the arrow to match: a right arrow when collapsed, a down arrow when expanded.
     */
    @OnClick({R.id.apd_art_hide_layout, R.id.apd_artist_hide_layout, R.id.apd_preview_back, R.id.apd_project_art_demand_arrow, R.id.apd_project_artist_demand_arrow, R.id.apd_play_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apd_art_hide_layout:
            case R.id.apd_project_art_demand_arrow:
                if (apdFirstGoneLl.getVisibility() == View.VISIBLE) {
                    apdFirstGoneLl.setVisibility(View.GONE);
                    apdProjectArtDemandArrow.setBackgroundResource(R.drawable.icon_arrow_right_white_s);
                } else {
                    apdFirstGoneLl.setVisibility(View.VISIBLE);
                    apdProjectArtDemandArrow.setBackgroundResource(R.drawable.icon_down_white);
                }
                break;
            case R.id.apd_artist_hide_layout:
            case R.id.apd_project_artist_demand_arrow:
                if (apdSecondGoneLl.getVisibility() == View.VISIBLE) {
                    apdSecondGoneLl.setVisibility(View.GONE);
                    apdProjectArtistDemandArrow.setBackgroundResource(R.drawable.icon_arrow_right_white_s);
                } else {
                    apdSecondGoneLl.setVisibility(View.VISIBLE);
                    apdProjectArtistDemandArrow.setBackgroundResource(R.drawable.icon_down_white);
                }

                break;
            // Hides the thumbnail and play button, shows the VideoView and apdVideoBlack, then
            // plays item_video. The completion listener reverses all four visibility changes so
            // the video can be played again. The listener is attached before start, so it is in
            // place before playback can end.
            case R.id.apd_play_iv:
                apdPlayIv.setVisibility(View.GONE);
                apdVid.setVisibility(View.GONE);
                apdVideoview.setVisibility(View.VISIBLE);
                apdVideoBlack.setVisibility(View.VISIBLE);
                apdVideoview.setVideoPath(item_video);
                apdVideoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        apdVideoview.setVisibility(View.GONE);
                        apdVideoBlack.setVisibility(View.GONE);
                        apdVid.setVisibility(View.VISIBLE);
                        apdPlayIv.setVisibility(View.VISIBLE);
                    }
                });
                apdVideoview.requestFocus();
                apdVideoview.start();
                break;
            case R.id.apd_preview_back:
                finish();
                break;

        }
    }
}

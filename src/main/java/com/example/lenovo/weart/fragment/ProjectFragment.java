/*
 * Displays the details of one project and handles the user's actions on it. newInstance nests the
 * caller's bundle under "bundle"; onCreate reads a serialized CustomerProjectBean from it under
 * "data", and onCreateView binds the views, attaches the panel listener and fills the views from
 * that bean. Later taps all go through onViewClicked, which can toggle collapsible sections, play
 * the project video, follow or unfollow the project over the network, or open a popup that starts
 * an import or publish screen. The bean is shared state: the follow callbacks rewrite its
 * attention flag, and the collect button's next tap branches on that flag.
 */
package com.example.lenovo.weart.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.activity.PublishWorkActivity;
import com.example.lenovo.weart.activity.WorkManageActivity;
import com.example.lenovo.weart.adapter.ImgVPAdapter;
import com.example.lenovo.weart.bean.CustomerProjectBean;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.Observable;

/**
 * Needs the arguments built by newInstance; created any other way, data stays null and the detail
 * views are never filled.
 */
public class ProjectFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.project_collect)
    ImageView projectCollect;
    @BindView(R.id.project_join)
    TextView projectJoin;
    @BindView(R.id.project_title)
    TextView projectTitle;
    @BindView(R.id.project_id)
    TextView projectId;
    @BindView(R.id.project_timeline)
    TextView projectTimeline;
    @BindView(R.id.project_address)
    TextView projectAddress;
    @BindView(R.id.project_demand)
    TextView projectDemand;
    @BindView(R.id.project_type)
    TextView projectType;
    @BindView(R.id.project_dtype)
    TextView projectDtype;
    @BindView(R.id.project_size)
    TextView projectSize;
    @BindView(R.id.project_yezhu)
    TextView projectYezhu;
    @BindView(R.id.project_guanli)
    TextView projectGuanli;
    @BindView(R.id.project_seji)
    TextView projectSeji;
    @BindView(R.id.project_sec_type)
    TextView projectSecType;
    @BindView(R.id.project_sec_size)
    TextView projectSecSize;
    @BindView(R.id.project_sec_number)
    TextView projectSecNumber;
    @BindView(R.id.project_sec_style)
    TextView projectSecStyle;
    @BindView(R.id.project_sec_extra)
    TextView projectSecExtra;
    @BindView(R.id.project_thi_artexperience)
    TextView projectThiArtexperience;
    @BindView(R.id.project_thi_style)
    TextView projectThiStyle;
    @BindView(R.id.pro_thi_extra)
    TextView proThiExtra;
    @BindView(R.id.project_ask)
    TextView projectAsk;
    @BindView(R.id.project_bg)
    ImageView projectBg;
    @BindView(R.id.project_art_demand_arrow)
    ImageView projectArtDemandArrow;
    @BindView(R.id.project_artist_demand_arrow)
    ImageView projectArtistDemandArrow;
    @BindView(R.id.first_gone_ll)
    LinearLayout firstGoneLl;
    @BindView(R.id.second_gone_ll)
    LinearLayout secondGoneLl;
    @BindView(R.id.project_art_demand_ll)
    LinearLayout projectArtDemandLl;
    @BindView(R.id.project_artist_demand_ll)
    LinearLayout projectArtistDemandLl;
    @BindView(R.id.sliding_panel_layout)
    SlidingUpPanelLayout slidingPanelLayout;
    @BindView(R.id.sliding_scrollview)
    ScrollView slidingScrollview;
    @BindView(R.id.fp_play_video)
    ImageView fpPlayVideo;
    @BindView(R.id.project_detail_vp)
    ViewPager projectDetailVp;
    @BindView(R.id.fp_video_layout)
    RelativeLayout fpVideoLayout;
    @BindView(R.id.fp_videoview)
    VideoView fpVideoview;
    @BindView(R.id.fp_follow_icon)
    ImageView fpFollowIcon;
    @BindView(R.id.fp_video_black)
    ImageView fpVideoBlack;
    /**
     * Nested bundle from the arguments; it is kept only long enough to pull the project bean out
     * of it.
     */
    private Bundle bundle;
    /**
     * Project being shown. Every click branch and network call reads it, so it must be non-null
     * before any bound view can be tapped.
     */
    private CustomerProjectBean data;
    @BindView(R.id.fp_video_pic)
    ImageView fpVideoPic;
    Unbinder unbinder;
    /**
     * Receives panel slide offsets. onPanelSlide calls it without a null check, so it has to be
     * set through setChildFragPanelListener before the panel is first dragged.
     */
    private ChildFragPanelStateListener listener;

    /**
     * Request code for the import flow launched from the join popup.
     */
    private static final int CODE_IMPORT_ARTWORK = 10213;
    /**
     * Request code for the publish flow launched from the join popup.
     */
    private static final int CODE_PUBLISH_ARTWORK = 10234;

    public ProjectFragment() {
        // Required empty public constructor
    }


    /**
     * Wraps the caller's bundle one level deeper under the key "bundle" instead of using it as the
     * arguments directly, and onCreate unwraps it with the same key.
     */
    public static ProjectFragment newInstance(Bundle bundles) {
        ProjectFragment fragment = new ProjectFragment();
        Bundle args = new Bundle();
        args.putBundle("bundle", bundles);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the bare constructor; data then
        // stays null and onCreateView skips filling the views.
        if (getArguments() != null) {
            bundle = getArguments().getBundle("bundle");
            data = (CustomerProjectBean) bundle.getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_project, container, false);
        // Binding has to come before initPanelListener and initView, because both touch the bound
        // fields, which are null until ButterKnife assigns them.
        unbinder = ButterKnife.bind(this, view);
        initPanelListener();
        if (data != null)
            initView(data);
        return view;

    }

    /**
     * Fills every detail view from the bean. The section views are filled here whether or not they
     * are expanded, so toggling them later needs no further data.
     */
    private void initView(CustomerProjectBean data) {

        GlideHelper.setImage(data.getPoster(), projectBg);
        // The image pager appears only when at least one of the two image lists has entries; if
        // both are null or empty it is hidden.
        if ((data.getDesign_img() != null && data.getDesign_img().size() > 0) || (data.getSite_img() != null && data.getSite_img().size() > 0)) {
            // The 80 px page margin and the custom transformer below space out and style the
            // neighbouring pages. An offscreen limit of 3 keeps up to three pages on each side of
            // the current one alive.
            projectDetailVp.setPageMargin(80);
            projectDetailVp.setOffscreenPageLimit(3);
            // Design images come first, then site images. For example, 2 design URLs and 1 site
            // URL give pages 0 and 1 for the design images and page 2 for the site image.
            ArrayList<String> urls = new ArrayList<>();
            if (data.getDesign_img() != null)
                urls.addAll(data.getDesign_img());
            if (data.getSite_img() != null)
                urls.addAll(data.getSite_img());
            ImgVPAdapter vpAdapter = new ImgVPAdapter(urls, getActivity());
            projectDetailVp.setAdapter(vpAdapter);
            projectDetailVp.setPageTransformer(false, new CustomPagerTranformer());
        } else {
            projectDetailVp.setVisibility(View.GONE);
        }
        // An empty or null name or id is shown as the literal text "null" rather than left blank.
        projectTitle.setText(TextUtils.isEmpty(data.getItem_name()) ? "null" : data.getItem_name());
        projectId.setText(TextUtils.isEmpty(data.getId()) ? "null" : data.getId());
        projectType.setText(data.getType());
        projectAddress.setText(data.getItem_address());
        // Start and end times are stored as seconds in strings. Each is parsed as an int and
        // multiplied by 1000L so the product is computed as a long in milliseconds; for example
        // "1500000000" becomes 1500000000000. A value that is not a valid int makes parseInt
        // throw.
        long start = Integer.parseInt(data.getItem_start_time()) * 1000L;
        long end = Integer.parseInt(data.getItem_end_time()) * 1000L;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        projectTimeline.setText(simpleDateFormat.format(new Date(start)) + "～" + simpleDateFormat.format(new Date(end)));
        // projectDemand shows the same type value as projectType.
        projectDemand.setText(data.getType());
        projectDtype.setText(data.getItem_type());
        projectSize.setText(data.getItem_style());
        projectYezhu.setText(data.getItem_owner());
        projectGuanli.setText(data.getItem_manager());
        projectSeji.setText(data.getItem_designer());

        projectSecType.setText(data.getVertu_type());
        projectSecSize.setText(data.getVertu_scale());
        projectSecNumber.setText(data.getVertu_num());
        projectSecStyle.setText(data.getVertu_style());
        projectSecExtra.setText(data.getVertu_other());

        projectThiArtexperience.setText(data.getArtist_qualification());
        projectThiStyle.setText(data.getWriting_style());
        proThiExtra.setText(data.getArtist_other());

        // Only an attention value of exactly 1 shows the collected icon. Any other value shows the
        // unfollowed icon.
        if (data.getIs_attention() == 1)
            projectCollect.setImageResource(R.drawable.artwork_collect_pink);
        else
            projectCollect.setImageResource(R.drawable.icon_unfollow);
        // With no video URL, the whole video block is hidden. Otherwise only the thumbnail is
        // loaded here, and playback waits for the play button.
        if (TextUtils.isEmpty(data.getItem_video())) {
            fpVideoLayout.setVisibility(View.GONE);
        } else {
            GlideHelper.setImage(data.getItem_video_thumb(), fpVideoPic);
        }

    }

    public void setChildFragPanelListener(ChildFragPanelStateListener listener) {
        this.listener = listener;
    }

    /**
     * Lets a host receive the raw panel slide offset on each slide event.
     */
    public interface ChildFragPanelStateListener {
        void stateChange(float offset);
    }

    private void initPanelListener() {
        // Passing null removes the fade click listener, so tapping the faded area does nothing.
        slidingPanelLayout.setFadeOnClickListener(null);
        slidingPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.e("ssss", String.valueOf(slideOffset));
                // Forwards every offset unchanged. The state-change callback below is empty, so
                // the host learns about panel movement only through these offsets.
                listener.stateChange(slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                            SlidingUpPanelLayout.PanelState newState) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references when the view is torn down. After this, the network
        // callbacks below would set images on views that are no longer bound.
        unbinder.unbind();
    }

    @OnClick({R.id.project_art_demand_ll, R.id.project_artist_demand_ll, R.id.project_join, R.id.project_ask, R.id.project_collect, R.id.fp_play_video})
    public void onViewClicked(View view) {
        // One handler serves all six annotated ids and dispatches on the tapped view's id.
        switch (view.getId()) {
            case R.id.fp_play_video:
                // Guards against an empty video URL: it shows a short toast and leaves the views
                // unchanged.
                if (TextUtils.isEmpty(data.getItem_video())) {
                    Toast.makeText(getActivity(), "暂无视频可播放", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Swaps the play button and thumbnail for the video view and the black overlay.
                // The completion listener makes the exact reverse swap, so the block returns to
                // its idle state after each playback.
                fpPlayVideo.setVisibility(View.GONE);
                fpVideoPic.setVisibility(View.GONE);
                fpVideoview.setVisibility(View.VISIBLE);
                fpVideoBlack.setVisibility(View.VISIBLE);
                fpVideoview.setVideoPath(data.getItem_video());
                fpVideoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        fpVideoview.setVisibility(View.GONE);
                        fpVideoBlack.setVisibility(View.GONE);
                        fpVideoPic.setVisibility(View.VISIBLE);
                        fpPlayVideo.setVisibility(View.VISIBLE);


                    }
                });
                fpVideoview.requestFocus();
                fpVideoview.start();
                break;
            case R.id.project_art_demand_ll:
                // Each tap toggles the first hidden section and swaps the arrow image: a right
                // arrow when collapsed, a down arrow when expanded. The next case does the same
                // for the second section.
                if (firstGoneLl.getVisibility() == View.VISIBLE) {
                    firstGoneLl.setVisibility(View.GONE);
                    projectArtDemandArrow.setBackgroundResource(R.drawable.icon_arrow_right_white_s);
                } else {
                    firstGoneLl.setVisibility(View.VISIBLE);
                    projectArtDemandArrow.setBackgroundResource(R.drawable.icon_down_white);

                }
                break;
            case R.id.project_artist_demand_ll:
                if (secondGoneLl.getVisibility() == View.VISIBLE) {
                    secondGoneLl.setVisibility(View.GONE);
                    projectArtistDemandArrow.setBackgroundResource(R.drawable.icon_arrow_right_white_s);
                } else {
                    secondGoneLl.setVisibility(View.VISIBLE);
                    projectArtistDemandArrow.setBackgroundResource(R.drawable.icon_down_white);
                }

                break;

            case R.id.project_ask:

                // The image loader is set on MQImage before the intent is built. The intent's
                // customized id is the stored user's "id" value, converted to a string.
                MQImage.setImageLoader(new MQGlideImageLoader4());
                Intent intent1 = new MQIntentBuilder(getActivity())
                        .setCustomizedId(String.valueOf(Sp.getSp("user").getInt("id")))
                        .build();
                startActivity(intent1);
                break;
            case R.id.project_collect:
                // Branches on the bean's flag rather than on the icon. The flag is updated only in
                // the network success callbacks, so a tap before a request returns resends the
                // same request.
                if (data.getIs_attention() == 0) {
                    followProject();
                } else {
                    unFollowProject();
                }
                break;
            case R.id.project_join:
                showJoinWindow();

                break;
        }
    }

    /**
     * Sends the unfollow request with the stored token, the stored user id and the project id
     * parsed as an int. On success it clears the local flag and shows the unfollowed icon; if the
     * request fails, neither the flag nor the icon changes.
     */
    private void unFollowProject() {
        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(getActivity()).build().getRetrofit().create(UserApi.class).cancleFollow(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN), Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), Integer.parseInt(data.getId()), 1);

        RtHttp.with(getActivity()).setObservable(observable).subscriber(new ApiSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                data.setIs_attention(0);
                projectCollect.setImageResource(R.drawable.icon_unfollow);
            }
        }));
    }

    /**
     * Mirror of unFollowProject that calls follow. On success it sets the flag to 1 and shows the
     * collected icon.
     */
    private void followProject() {
        Observable<ResponseEntity<Object>> observable = new Novate.NetworkApiBuilder(getActivity()).build().getRetrofit().create(UserApi.class).follow(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN), Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT), Integer.parseInt(data.getId()), 1);

        RtHttp.with(getActivity()).setObservable(observable).subscriber(new ApiSubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                data.setIs_attention(1);
                projectCollect.setImageResource(R.drawable.artwork_collect_pink);
            }
        }));
    }

    /**
     * Builds and shows a bottom popup with two actions: the import action passes the project id as
     * a string under "id" along with a type of "import", and the publish action passes it parsed
     * as an int under "projectId". Each action dismisses the popup after starting its activity.
     */
    private void showJoinWindow() {
        PopupWindow popupWindow = new PopupWindow();
        View cv = LayoutInflater.from(getActivity()).inflate(R.layout.window_join_project_layout, null);
        LinearLayout importLayout = (LinearLayout) cv.findViewById(R.id.import_work_ll);
        LinearLayout publisLayout = (LinearLayout) cv.findViewById(R.id.publish_new);

        importLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getActivity(), WorkManageActivity.class).putExtra("type", "import").putExtra("id", data.getId()),
                        CODE_IMPORT_ARTWORK);
                popupWindow.dismiss();
            }
        });

        publisLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getActivity(), PublishWorkActivity.class).putExtra("projectId", Integer.parseInt(data.getId())),
                        CODE_PUBLISH_ARTWORK);
                popupWindow.dismiss();
            }
        });
        // Focusable is set so the popup can take input while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(cv);
        // A width of -1 is the MATCH_PARENT constant, so the popup spans the full width.
        popupWindow.setWidth(-1);
        // Converts 131 dp to pixels; for example, at density 3.0 that is 393 px, and the cast
        // truncates any fraction.
        float h = getResources().getDisplayMetrics().density * 131;
        popupWindow.setHeight((int) h);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        // Anchored to the sliding panel only to get a window token; the gravity and zero offsets
        // place the popup at the bottom-left of the window.
        popupWindow.showAtLocation(slidingPanelLayout, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        WindowManager.LayoutParams params = getActivity().getWindow()

                .getAttributes();

        // Dims the whole activity window to half opacity while the popup is open.
        params.alpha = 0.5f;

        getActivity().getWindow().setAttributes(params);

        // Restores full opacity on every dismissal, whether it comes from an action button or from
        // elsewhere, so the dimming is undone exactly once per popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow()

                        .getAttributes();

                params.alpha = 1f;

                getActivity().getWindow().setAttributes(params);

            }
        });


    }


}

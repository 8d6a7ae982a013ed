/*
 * Shows one project from a HomeProjectBean: poster, titles, type, address, a date range, a
 * description, an image pager and an optional video, and reports the sliding panel's position to a
 * listener. newInstance nests the caller's bundle under "bundle", and onCreate unwraps it and
 * reads the bean stored under "data". onCreateView binds the views, registers the panel listener
 * and fills the views only when the bean is present. The play icon swaps the thumbnail for a
 * VideoView, and finishing playback swaps it back. setChildFragPanelListener must be called before
 * the panel first slides.
 */
package com.example.lenovo.weart.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.adapter.ImgVPAdapter;
import com.example.lenovo.weart.bean.HomeProjectBean;
import com.example.lenovo.weart.utils.CustomPagerTranformer;
import com.example.lenovo.weart.utils.GlideHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeProjectFragment extends Fragment {


    @BindView(R.id.home_project_bg)
    ImageView homeProjectBg;
    @BindView(R.id.home_project_title_tv)
    TextView homeProjectTitleTv;
    @BindView(R.id.home_project_title_en)
    TextView homeProjectTitleEn;
    @BindView(R.id.home_project_type_tv)
    TextView homeProjectTypeTv;
    @BindView(R.id.home_project_address)
    TextView homeProjectAddress;
    @BindView(R.id.home_project_timeline)
    TextView homeProjectTimeline;
    @BindView(R.id.home_project_detail)
    TextView homeProjectDetail;
    @BindView(R.id.home_project_detail_vp)
    ViewPager homeProjectDetailVp;
    @BindView(R.id.fhp_sliding_layout)
    SlidingUpPanelLayout fhpSlidingLayout;

    @BindView(R.id.homepro_video_pic)
    ImageView homeproVideoPic;
    @BindView(R.id.homepro_play_video)
    ImageView homeproPlayVideo;
    @BindView(R.id.homepro_videoview)
    VideoView homeproVideoview;
    @BindView(R.id.fhp_video_layout)
    RelativeLayout fhpVideoLayout;
    @BindView(R.id.homepro_video_black)
    ImageView homeproVideoBlack;

    /**
     * Set in onCreateView and released in onDestroyView. It is valid only while the view exists.
     */
    Unbinder unbinder;

    /**
     * Stays null when the fragment has no arguments. In that case onCreateView leaves the views
     * unfilled.
     */
    private HomeProjectBean data;
    private ChildFragPanelStateListener listener;
    private Bundle bundle;
    /**
     * The caller's bundle is nested, not merged, so onCreate must read it back under the same
     * "bundle" key before reading "data".
     */
    public static HomeProjectFragment newInstance(Bundle bundle){
        HomeProjectFragment fragment = new HomeProjectFragment();
        Bundle b = new Bundle();
        b.putBundle("bundle",bundle);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            bundle = getArguments().getBundle("bundle");
            data = (HomeProjectBean) bundle.getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.fragment_home_project,container,false);
        // Binding must come first, because both initPanelListener and initView dereference the
        // bound fields.
        unbinder = ButterKnife.bind(this,view);
        // Registered whether or not there is data, so slide offsets reach the listener even for an
        // empty fragment.
        initPanelListener();
        if(data != null){
            initView(data);
        }
        return view;
    }

    private void initView(HomeProjectBean data){
        GlideHelper.setImage(data.getPoster(),homeProjectBg);
        homeProjectTitleTv.setText(data.getTitle());
        homeProjectTitleEn.setText(data.getEnglish_title());
        homeProjectTypeTv.setText(data.getType());
        homeProjectAddress.setText(data.getAddress());
        // Formats with the device's default locale and time zone, so the displayed dates depend on
        // where the app runs.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // The times arrive as strings of whole seconds. Parsing as int and multiplying by 1000L
        // yields long milliseconds without int overflow. For example, "86400" gives 86400000 ms,
        // which prints as 1970.01.02 under UTC. A non-numeric value, or one above 2147483647,
        // makes parseInt throw.
        long start = Integer.parseInt(data.getStart_time())*1000L;
        long end = Integer.parseInt(data.getEnd_time())*1000L;
        String timeLine = sdf.format(new Date(start))+"～"+sdf.format(new Date(end));
        homeProjectTimeline.setText( timeLine);
        homeProjectDetail.setText(data.getDetail());
        // A null or empty image list hides the pager entirely instead of showing an empty adapter.
        if(data.getImg() == null || data.getImg().size() == 0){
            homeProjectDetailVp.setVisibility(View.GONE);
        }else {
            initViewpager(data.getImg());
        }

        // Without a video URL the whole video block is hidden, so the play icon cannot be tapped.
        // Otherwise only the thumbnail is loaded here, and playback waits for the click.
        if(TextUtils.isEmpty(data.getVideo())){
            fhpVideoLayout.setVisibility(View.GONE);
        }else {
            GlideHelper.setImage(data.getVideo_thumb(),homeproVideoPic);
        }

    }

    private void initViewpager(List<String> imgList){
        // Pages are spaced 80 px apart, and up to 3 pages on each side stay alive so the
        // transformer can style neighbours that are visible at the edges.
        homeProjectDetailVp.setPageMargin(80);
        homeProjectDetailVp.setOffscreenPageLimit(3);
        ImgVPAdapter adapter = new ImgVPAdapter(imgList,getActivity());
        homeProjectDetailVp.setAdapter(adapter);
        homeProjectDetailVp.setPageTransformer(false,new CustomPagerTranformer());

    }

    /**
     * The binding class attaches this to the play icon.
     */
    @OnClick(R.id.homepro_play_video)
    public void onViewClicked() {
        // The empty-URL case shows a short toast and changes nothing else.
        if(TextUtils.isEmpty(data.getVideo())){
            Toast.makeText(getActivity(),"暂无视频可播放",Toast.LENGTH_SHORT).show();
        }else {
            // Hides the play icon and thumbnail and shows the VideoView over a black backdrop. The
            // completion listener restores exactly these four visibilities in reverse.
            homeproPlayVideo.setVisibility(View.GONE);
            homeproVideoPic.setVisibility(View.GONE);
            homeproVideoview.setVisibility(View.VISIBLE);
            homeproVideoBlack.setVisibility(View.VISIBLE);
            homeproVideoview.setVideoPath(data.getVideo());
            homeproVideoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    homeproVideoview.setVisibility(View.GONE);
                    homeproVideoBlack.setVisibility(View.GONE);
                    homeproPlayVideo.setVisibility(View.VISIBLE);
                    homeproVideoPic.setVisibility(View.VISIBLE);
                }
            });
            // Focus is requested before start so the VideoView can take input while playing.
            homeproVideoview.requestFocus();
            homeproVideoview.start();
        }

    }

    /**
     * Receives the panel's slide offset, passed unchanged as the float argument.
     */
    public interface ChildFragPanelStateListener{
        void stateChange(float index);
    }

    public void setChildFragPanelListener(ChildFragPanelStateListener listener){
        this.listener = listener;
    }

    private void initPanelListener(){
        // Clears any click handler on the fade area.
        fhpSlidingLayout.setFadeOnClickListener(null);
        fhpSlidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.e("ssss", String.valueOf(slideOffset));
                // Called on every slide step with no null check, so the listener must already be
                // set by then.
                listener.stateChange(slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references. The unbinder throws if this runs twice for the same
        // binding.
        unbinder.unbind();
    }
}

/*
 * Builds the home screen: five image banners for artworks, artists, projects, plans and videos,
 * filled from one home-data request, plus captions that follow the selected page and an inline
 * video player. onCreateView binds the views, starts the request and attaches the page-change and
 * click listeners. The request's onNext stores each list in fields that those listeners later
 * read, and each listener returns early while its list is still null. Clicks on the section
 * headers, the search icon and two of the banners open other activities, and the play icon swaps
 * the video banner for a VideoView playing videoUrl. The view bindings are released in
 * onDestroyView.
 */
package com.example.lenovo.weart.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.activity.ArtWorkActivity;
import com.example.lenovo.weart.activity.ArtWorkDetailActivity;
import com.example.lenovo.weart.activity.ArtistActivity;
import com.example.lenovo.weart.activity.ArtistDetailActivity;
import com.example.lenovo.weart.activity.HomeProjectActivity;
import com.example.lenovo.weart.activity.HomeShowActivity;
import com.example.lenovo.weart.activity.SearchActivity;
import com.example.lenovo.weart.bean.HomeBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.BannerGlideLoader;
import com.example.lenovo.weart.utils.Sp;
import com.jaeger.library.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class HomeFragment extends Fragment {
    @BindView(R.id.home_search_iv)
    ImageView homeSearchIv;
    @BindView(R.id.artwork_title_tv)
    TextView artworkTitleTv;
    @BindView(R.id.artwork_type_tv)
    TextView artworkTypeTv;
    @BindView(R.id.artwork_banner)
    Banner artworkBanner;
    @BindView(R.id.artist_name_tv)
    TextView artistNameTv;
    @BindView(R.id.artist_field_tv)
    TextView artistFieldTv;
    @BindView(R.id.artist_banner)
    Banner artistBanner;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.project_type_tv)
    TextView projectTypeTv;
    @BindView(R.id.best_program_banner)
    Banner bestProgramBanner;
    @BindView(R.id.activity_name_tv)
    TextView activityNameTv;
    @BindView(R.id.activity_type_tv)
    TextView activityTypeTv;
    @BindView(R.id.activity_banner)
    Banner activityBanner;
    @BindView(R.id.video_name_tv)
    TextView videoNameTv;
    @BindView(R.id.fh_video_duration_tv)
    TextView fhVideoDurationTv;
    @BindView(R.id.interactive_video_banner)
    Banner interactiveVideoBanner;
    @BindView(R.id.home_videoview)
    VideoView homeVideoview;
    @BindView(R.id.home_video_play_iv)
    ImageView homeVideoPlayIv;
    @BindView(R.id.home_video_black)
    ImageView homeVideoBlack;
    private List<Integer> images = new ArrayList<>();
    private BannerGlideLoader imageLoader = new BannerGlideLoader();
    private List<Banner> mBannerList = new ArrayList<>();
    /**
     * Targets indexed by position: the artwork and artist header clicks use 0 and 1, and the
     * project and plan banners use 2 and 3 through MyBannerListener.
     */
    private Class[] activities = {ArtWorkActivity.class, ArtistActivity.class, HomeProjectActivity.class, HomeShowActivity.class};
    /**
     * Set to the first video's URL when data arrives and replaced whenever a video page is
     * selected; while it is null, the play icon does nothing.
     */
    private String videoUrl;
    /**
     * These five lists come from the latest response and stay null until onNext assigns them;
     * every page and click listener checks them for null first.
     */
    private List<HomeBean.VertuBean> vertuList;
    private List<HomeBean.ArtistBean> artistList;
    private List<HomeBean.PlanBean> planList;
    private List<HomeBean.ProjectBean> projectList;
    private List<HomeBean.VideoBean> videoList;
    /**
     * Each list holds picture URLs taken from master_pic in the same order as its source list, so
     * banner page i matches list item i.
     */
    private List<String> vertuImgs;
    private List<String> artistImgs;
    private List<String> projectImgs;
    private List<String> planImgs;
    private List<String> videoImgs;
    /**
     * Created at the end of onCreateView and used only to format plan start and end times as
     * four-digit year, month, day, then 24-hour time.
     */
    private SimpleDateFormat simpleDateFormat;
    Unbinder unbinder;

    public HomeFragment() {

    }


    /**
     * Looks up the platform's status_bar_height dimension by name and returns it in pixels.
     */
    private static int getStatusBarHeight(Context context) {
        int result;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = context.getResources().getDimensionPixelSize(resId);

        return result;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.bg_white), 0);
            StatusBarUtil.setLightMode(getActivity());
            Log.e("home hidden-sysvisi", "systemvisibility" + getActivity().getWindow().getDecorView().getSystemUiVisibility());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Local pictures that every banner shows when the response entity or its data is null.
        images.clear();
        images.add(R.drawable.pic1);
        images.add(R.drawable.pic2);
        images.add(R.drawable.pic3);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come before any use of the @BindView fields below; the returned unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.bg_white), 0);
        StatusBarUtil.setLightMode(getActivity());

        Log.e("homecreate-sysvisi", "systemvisibility" + getActivity().getWindow().getDecorView().getSystemUiVisibility());

        mBannerList.add(artworkBanner);
        mBannerList.add(artistBanner);
        mBannerList.add(bestProgramBanner);
        mBannerList.add(interactiveVideoBanner);
        mBannerList.add(activityBanner);
        // The listeners attached below read the lists that getHomeData's onNext assigns, and each
        // one checks its list for null before using it.
        getHomeData();
        initBannerPlayListener();
        artworkBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the artwork detail with the clicked item's id; items whose id is zero or
                // below open nothing.
                if (vertuList != null && vertuList.get(position).getId() > 0)
                    startActivity(new Intent(getActivity(), ArtWorkDetailActivity.class).putExtra("id", vertuList.get(position).getId()));
            }
        });
        artistBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Same rule as the artwork banner, but it opens the artist detail screen.
                if (artistList != null && artistList.get(position).getId() > 0)
                    startActivity(new Intent(getActivity(), ArtistDetailActivity.class).putExtra("id", artistList.get(position).getId()));
            }
        });
        // These two banners always open HomeProjectActivity and HomeShowActivity, whichever page
        // is clicked; the video banner gets no click listener.
        bestProgramBanner.setOnBannerListener(new MyBannerListener(2));
        activityBanner.setOnBannerListener(new MyBannerListener(3));
        simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return view;
    }

    /**
     * Gives each banner a page listener that updates the caption texts above it; the selected page
     * index i is used directly as the index into the matching list.
     */
    private void initBannerPlayListener() {
        artworkBanner.setOnPageChangeListener(new CustomPageChangeListener());
        artistBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (artistList == null) return;
                artistNameTv.setText(artistList.get(i).getTitle());
                artistFieldTv.setText(artistList.get(i).getPid());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        bestProgramBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (projectList == null) return;
                projectNameTv.setText(projectList.get(i).getTitle());
                projectTypeTv.setText(projectList.get(i).getPid());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        activityBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (planList == null) return;
                activityNameTv.setText(planList.get(i).getTitle());
                // Start and end times are parsed as strings of epoch seconds and multiplied by
                // 1000 because Date takes milliseconds; the caption becomes start, a dash, then
                // end, both in simpleDateFormat's pattern.
                activityTypeTv.setText(simpleDateFormat.format(new Date(Long.parseLong(planList.get(i).getStart_time()) * 1000)) + "-" + simpleDateFormat.format(new Date(Long.parseLong(planList.get(i).getEnd_time()) * 1000)));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        interactiveVideoBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (videoList == null) return;
                videoNameTv.setText(videoList.get(i).getTitle());
                // Keeps videoUrl in step with the page shown, so the play icon plays the selected
                // video.
                videoUrl = videoList.get(i).getVideo();
                // Duration is read as seconds, and a non-numeric string makes parseDouble throw
                // NumberFormatException. For 3725, h=1, m=125/60=2 and s=125%60=5, so the text is
                // 1h2m5s; 3600 gives 1h, 90 gives 1m30s and 12.5 gives 12.50s.
                double duration = Double.parseDouble(videoList.get(i).getDuration());
                if (duration >= 3600) {
                    int h = (int) (duration / 3600);
                    int m = (int) ((duration % 3600) / 60);
                    int s = (int) ((duration % 3600) % 60);
                    // Zero parts are left out: 3605 gives m=0 and s=5, so the text is 1h5s.
                    if (m != 0 && s != 0) {
                        fhVideoDurationTv.setText(h + "h" + m + "m" + s + "s");
                    } else if (m != 0 && s == 0) {
                        fhVideoDurationTv.setText(h + "h" + m + "m");
                    } else if (m == 0 && s != 0) {
                        fhVideoDurationTv.setText(h + "h" + s + "s");
                    } else {
                        fhVideoDurationTv.setText(h + "h");
                    }
                } else if (duration >= 60) {
                    int m = (int) (duration / 60);
                    int s = (int) (duration % 60);
                    if (s != 0) {
                        fhVideoDurationTv.setText(m + "m" + s + "s");
                    } else {
                        fhVideoDurationTv.setText(m + "m");
                    }
                } else {
                    // Under a minute the fraction is kept to two places, rounded by
                    // DecimalFormat's default half-even mode.
                    DecimalFormat df = new DecimalFormat("0.00");
                    String video_duration = df.format(duration);
                    fhVideoDurationTv.setText(video_duration + "s");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The artwork banner's page listener, written as a named class; it sets the title and pid
     * texts from vertuList.
     */
    class CustomPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            if (vertuList == null) return;
            artworkTitleTv.setText(vertuList.get(i).getTitle());
            artworkTypeTv.setText(vertuList.get(i).getPid());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * Opens activities[position], with the index fixed at construction; the clicked page index
     * passed to OnBannerClick is not used, so every page of a banner opens the same screen.
     */
    class MyBannerListener implements OnBannerListener {
        private int position;

        public MyBannerListener(int position) {
            this.position = position;
        }

        @Override
        public void OnBannerClick(int position) {
            startActivity(new Intent(getActivity(), activities[this.position]));
        }

    }

    /**
     * Creates a UserApi through Novate's Retrofit and requests home data with the token that Sp
     * keeps under user. It then hands the Observable to RtHttp with a waiting dialog, and
     * ApiSubscriber passes each result to the onNext below.
     */
    private void getHomeData() {
        Observable<ResponseEntity<HomeBean>> observable = new Novate.NetworkApiBuilder(getActivity())
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .getHomeData(Sp.getSp("user").get("token"));
        RtHttp.with(getActivity())
                .setShowWaitingDialog(true)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<HomeBean>>() {
                    @Override
                    public void onNext(ResponseEntity<HomeBean> homeBeanResponseEntity) {
                        // A null entity or null data falls back to the local pictures in images,
                        // and the captions are left unset.
                        if (homeBeanResponseEntity != null && homeBeanResponseEntity.getData() != null) {
                            HomeBean bean = homeBeanResponseEntity.getData();
                            if (bean != null) {
                                vertuList = bean.getVertu();
                                artistList = bean.getArtist();
                                projectList = bean.getProject();
                                planList = bean.getPlan();
                                videoList = bean.getVideo();
                                // New URL lists are made for each response, so a second response
                                // does not append to the earlier URLs.
                                vertuImgs = new ArrayList<>();
                                artistImgs = new ArrayList<>();
                                projectImgs = new ArrayList<>();
                                planImgs = new ArrayList<>();
                                videoImgs = new ArrayList<>();
                            }
                            for (HomeBean.VertuBean vertuBean : vertuList) {
                                vertuImgs.add(vertuBean.getMaster_pic());
                            }
                            for (HomeBean.ArtistBean artistBean : artistList) {
                                artistImgs.add(artistBean.getMaster_pic());
                            }
                            for (HomeBean.ProjectBean projectBean : projectList) {
                                projectImgs.add(projectBean.getMaster_pic());
                            }
                            for (HomeBean.PlanBean planBean : planList) {
                                planImgs.add(planBean.getMaster_pic());
                            }
                            for (HomeBean.VideoBean videoBean : videoList) {
                                videoImgs.add(videoBean.getMaster_pic());
                            }
                            // Gives the play icon a target before any video page has been
                            // selected.
                            if (!videoList.isEmpty()) {
                                videoUrl = videoList.get(0).getVideo();
                            }

                            // Each banner is given its URL list and started with autoplay off; the
                            // artwork banner gets its own loader instance while the other four
                            // share imageLoader.
                            artworkBanner.setImages(vertuImgs)
                                    .setImageLoader(new BannerGlideLoader())
                                    .start()
                                    .isAutoPlay(false);
                            artistBanner.setImages(artistImgs)
                                    .setImageLoader(imageLoader)
                                    .start()
                                    .isAutoPlay(false);
                            bestProgramBanner.setImages(projectImgs)
                                    .setImageLoader(imageLoader)
                                    .start()
                                    .isAutoPlay(false);
                            activityBanner.setImages(planImgs)
                                    .setImageLoader(imageLoader)
                                    .start()
                                    .isAutoPlay(false);
                            interactiveVideoBanner.setImages(videoImgs)
                                    .setImageLoader(imageLoader)
                                    .start()
                                    .isAutoPlay(false);
                        } else {
                            // Because the lists stay null on this path, the artwork and artist
                            // banner clicks open nothing and the page listeners return early.
                            artworkBanner.setImages(images)
                                    .setImageLoader(new BannerGlideLoader())
                                    .start()
                                    .isAutoPlay(false);
                            artistBanner.setImages(images)
                                    .setImageLoader(imageLoader)
                                    .start()
                                    .isAutoPlay(false);
                            bestProgramBanner.setImages(images)
                                    .setImageLoader(imageLoader)
                                    .start()
                                    .isAutoPlay(false);
                            interactiveVideoBanner.setImages(images)
                                    .setImageLoader(imageLoader)
                                    .start()
                                    .isAutoPlay(false);
                            activityBanner.setImages(images)
                                    .setImageLoader(imageLoader)
                                    .start()
                                    .isAutoPlay(false);
                        }
                    }
                }));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.home_artwork_layout, R.id.home_artist_layout, R.id.home_search_iv, R.id.home_video_play_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_artwork_layout:
                startActivity(new Intent(getActivity(), activities[0]));
                break;
            case R.id.home_search_iv:
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("type", "home"));
                break;
            case R.id.home_artist_layout:
                startActivity(new Intent(getActivity(), activities[1]));
                break;
            case R.id.home_video_play_iv:
                // With no URL yet, because no response has arrived or the video list was empty,
                // the click is ignored.
                if (null == videoUrl) {
                    break;
                }
                // Hides the banner with INVISIBLE, which keeps its space in the layout, hides the
                // play icon, and shows the VideoView and the black image.
                interactiveVideoBanner.stopAutoPlay();
                interactiveVideoBanner.setVisibility(View.INVISIBLE);
                homeVideoPlayIv.setVisibility(View.GONE);
                homeVideoview.setVisibility(View.VISIBLE);
                homeVideoBlack.setVisibility(View.VISIBLE);
                // videoUrl is set when data arrives and when a video page is selected.
                if (null != videoUrl) {
                    //1.指定VideoView要播放视频路径
                    homeVideoview.setVideoPath(videoUrl);
                    //2.监听视频播放完成
                    homeVideoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // When playback completes, the visibility swap is reversed and the
                            // banner's autoplay is started again.
                            homeVideoview.setVisibility(View.GONE);
                            homeVideoBlack.setVisibility(View.GONE);
                            homeVideoPlayIv.setVisibility(View.VISIBLE);
                            interactiveVideoBanner.setVisibility(View.VISIBLE);
                            interactiveVideoBanner.startAutoPlay();
                        }
                    });

                    //3.让VideoView获取焦点
                    homeVideoview.requestFocus();
                    //4.开始播放
                    homeVideoview.start();
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; if the view is recreated, onCreateView binds it again.
        unbinder.unbind();
    }
}

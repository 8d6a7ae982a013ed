/*
 * Shows an artist's profile page. onCreate reads "type" and "id" from the intent; the "special"
 * type hides the follow button, shows the aptitude entry and switches the id to the signed-in
 * user's. getData then loads the detail from the server. On the first load, initView fills the
 * header and the follow icon, and initFragments builds the intro and works pages inside a pager.
 * Loads triggered after a follow or unfollow only hand the new bean to the intro fragment captured
 * in onAttachFragment. isFollow decides whether a tap on the follow button follows or unfollows.
 * aptitudeList carries the chosen aptitude indices to ArtistAptitudeActivity and back through
 * onActivityResult, which submits them through updateAptitude.
 */
package com.example.lenovo.weart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseActivity;
import com.example.lenovo.weart.bean.ArtistDetailBean;
import com.example.lenovo.weart.fragment.ArtistInrtoFragment;
import com.example.lenovo.weart.fragment.ArtistWorkFragment;
import com.example.lenovo.weart.fragment.CustomFragmentPagerAdapter;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.Sp;
import com.example.lenovo.weart.view.CustomViewPager;
import com.jaeger.library.StatusBarUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * All setup happens in onCreate and the network callbacks; the BaseActivity hooks are left empty.
 */
public class ArtistDetailActivity extends BaseActivity {

    /**
     * Request code that links the aptitude screen's result back to onActivityResult.
     */
    private static final int INTENT_ARTITUDE_CODE = 2414;
    @BindView(R.id.artist_fans_number)
    TextView artistFansNumber;
    @BindView(R.id.artist_type)
    TextView artistType;
    @BindView(R.id.artist_nickname)
    TextView artistNickname;
    @BindView(R.id.artist_work_name)
    TextView artistWorkName;
    @BindView(R.id.artist_intro_tv)
    TextView artistIntroTv;
    @BindView(R.id.artist_work_tv)
    TextView artistWorkTv;
    @BindView(R.id.artist_vp)
    CustomViewPager artistVp;
    @BindView(R.id.artistd_collasp)
    CollapsingToolbarLayout artistdCollasp;
    @BindView(R.id.atd_title)
    LinearLayout atdTitle;
    @BindView(R.id.artistd_appbar)
    AppBarLayout artistdAppbar;
    @BindView(R.id.atd_frame)
    FrameLayout atdFrame;
    @BindView(R.id.atd_toolbar)
    Toolbar atdToolbar;
    @BindView(R.id.artist_avator)
    CircleImageView artistAvator;
    @BindView(R.id.atd_second_nick)
    TextView atdSecondNick;
    @BindView(R.id.artist_detail_back)
    RelativeLayout artistDetailBack;
    @BindView(R.id.atd_bg)
    ImageView atdBg;
    @BindView(R.id.artist_follow_image)
    ImageView artistFollowImage;
    @BindView(R.id.artist_detail_follow)
    RelativeLayout artistDetailFollow;
    @BindView(R.id.artist_intro_rl)
    RelativeLayout artistIntroRl;
    @BindView(R.id.artist_work_rl)
    RelativeLayout artistWorkRl;
    @BindView(R.id.aad_artist_declare_layout)
    RelativeLayout aadArtistDeclareLayout;

    private CustomFragmentPagerAdapter mAdapter;
    /**
     * Filled once by initFragments on the first successful load, in the order intro then works,
     * which matches pager positions 0 and 1.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Intent extra that may be absent; only the value "special" changes behaviour, and it is also
     * forwarded to the intro fragment.
     */
    private String type = "";
    /**
     * Set through onAttachFragment, not in initFragments, and used only by the refresh path of
     * getData.
     */
    private ArtistInrtoFragment artistInrtoFragment;
    /**
     * Artist id from the intent, defaulting to -1 so that a missing extra skips the load; in
     * "special" mode it becomes the signed-in user's id.
     */
    private int id;
    private float totalOffset = 0;
    private boolean mIsTheTitleVisible = false;
    private boolean mIsTheTitleContainerVisible = true;

    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;
    private static final int ALPHA_ANIMATIONS_DURATION = 200;
    /**
     * Mirrors whether the current user follows this artist; initView sets it from the server, and
     * each follow or unfollow callback flips it.
     */
    private boolean isFollow;
    /**
     * The position of each label is the index stored in aptitudeList and sent to the server.
     */
    private String[] aptitudeArray = {"知名", "青年", "自由", "小白", "不限"};
    /**
     * Indices into aptitudeArray; they are seeded by initView, replaced after the aptitude screen
     * returns, and sent to that screen as its starting selection.
     */
    private ArrayList<Integer> aptitudeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_detail);
        ButterKnife.bind(this);
        //设置全屏
        StatusBarUtil.setTransparentForImageView(this, atdToolbar);
        // getStringExtra returns null when the extra is missing, which the check below tolerates.
        type = getIntent().getStringExtra("type");
        id = getIntent().getIntExtra("id", -1);
        if (!TextUtils.isEmpty(type) && "special".equals(type)) {
            artistDetailFollow.setVisibility(View.GONE);
            aadArtistDeclareLayout.setVisibility(View.VISIBLE);
            // In "special" mode the page shows the signed-in user, so the intent's id is replaced
            // by the one stored in the "user" preferences.
            id = Sp.getSp("user").getInt("id");
        }
        // With no valid id, no request is made and the page stays empty.
        if (id > 0) {
            getData(id, false);
        }
    }

    /**
     * The intro page that the pager shows, also one that the system restores, gets the follow
     * refreshes.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ArtistInrtoFragment) {
            artistInrtoFragment = (ArtistInrtoFragment) fragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result and the request code must match, so other results reaching this activity
        // are ignored.
        if (resultCode == RESULT_OK && requestCode == INTENT_ARTITUDE_CODE) {
            // The aptitude screen returns a bundle under "bundle" holding the selected indices as
            // "data" and their labels as "text".
            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle != null) {
                ArrayList<Integer> aptitudes = bundle.getIntegerArrayList("data");
                ArrayList<String> aptitudesStr = bundle.getStringArrayList("text");
                // A shallow copy is kept so that reopening the aptitude screen preselects the new
                // choice, even before the server has answered.
                aptitudeList = (ArrayList<Integer>) aptitudes.clone();
                updateAptitude(aptitudes, aptitudesStr);
            }
        }
    }

    /**
     * 提交画师资质，成功后更新显示
     */
    private void updateAptitude(final ArrayList<Integer> list, final ArrayList<String> text) {
        // A null or empty selection sends nothing and leaves the shown type unchanged.
        if (list != null && list.size() > 0) {
            Observable<ResponseEntity<Object>> observable =
                    new Novate.NetworkApiBuilder(this)
                            .build()
                            .getRetrofit()
                            .create(UserApi.class)
                            .updateUserIntelli(Sp.getSp("user").
                                            get("token"),
                                    Sp.getSp("user").getInt("id"),
                                    list);
            RtHttp.with(this)
                    .setObservable(observable)
                    .setBindLifeCycle(false)
                    .subscriber(new ApiSubscriber<ResponseEntity<Object>>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                        @Override
                        public void onNext(ResponseEntity<Object> t) {
                            // Joins the labels with "/" and then cuts the final slash, e.g. ["A",
                            // "B"] gives "A/B/" and then "A/B".
                            StringBuilder str = new StringBuilder();
                            for (String item : text) {
                                str.append(item).append("/");
                            }
                            String aptitude = str.toString().substring(0, str.length() - 1);
                            artistType.setText(aptitude);
                        }
                    }));
        }
    }

    /**
     * isResfresh selects between building the whole page and only refreshing the intro fragment's
     * data.
     */
    private void getData(final int id, final boolean isResfresh) {
        //  获取画师详情
        Observable<ResponseEntity<ArtistDetailBean>> artistDetail =
                new Novate.NetworkApiBuilder(this)
                        .build()
                        .getRetrofit()
                        .create(UserApi.class)
                        .getArtistDetail(Sp.getSp("user").get("token"), id, Sp.getSp("user").getInt("id"));

        RtHttp.with(this).setShowWaitingDialog(true)
                .setObservable(artistDetail)
                .subscriber(new ApiSubscriber<ResponseEntity<ArtistDetailBean>>(new SubscriberOnNextListener<ResponseEntity<ArtistDetailBean>>() {
                    @Override
                    public void onNext(ResponseEntity<ArtistDetailBean> t) {
                        // A null response closes the page instead of leaving it half built.
                        if (t != null) {
                            if (isResfresh) {
                                //刷新头部信息
                                artistInrtoFragment.refreshBallData(t.getData());
                            } else {
                                // Header first, then the pages, and both receive the same bean.
                                initView(t.getData());
                                initFragments(t.getData());
                            }
                        } else {
                            finish();
                        }
                    }
                }));
    }

    private void initView(ArtistDetailBean bean) {
        artistNickname.setText(bean.getNickname());
        atdSecondNick.setText(bean.getNickname());
        artistWorkName.setText(String.valueOf(bean.getCount()));
        artistFansNumber.setText(String.valueOf(bean.getFans()));
        artistType.setText(bean.getIntelligence());

        // Each label found in the intelligence string adds its index, e.g. a string containing the
        // first and third labels adds 0 and then 2.
        for (int i = 0; i < aptitudeArray.length; i++) {
            if (bean.getIntelligence().contains(aptitudeArray[i])) {
                aptitudeList.add(i);
            }
        }
        //assign avator
        RequestOptions options1 = new RequestOptions()
                .centerCrop()
                .error(R.drawable.default_avator)
                .placeholder(R.drawable.default_avator)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Glide.with(this).load(bean.getHead()).apply(options1).into(artistAvator);

        //assign backImage
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.bitmap2)
                .placeholder(R.drawable.bitmap2)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        Glide.with(this).load(bean.getMaster_pic()).apply(options).into(atdBg);
        // Only the value 1 counts as followed; any other value leaves the page in the unfollowed
        // state.
        if (bean.getIs_attention() == 1) {
            isFollow = true;
        } else {
            isFollow = false;
        }
        if (bean.getIs_attention() == 1) {
            artistFollowImage.setBackgroundResource(R.drawable.artwork_collect_pink);
        } else {
            artistFollowImage.setBackgroundResource(R.drawable.icon_unfollow);
        }
    }

    /**
     * Both fragments receive the same bundle holding the whole bean.
     */
    private void initFragments(ArtistDetailBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        // The intro page also gets type, so it can show the "special" variant; the works page gets
        // only the bean.
        ArtistInrtoFragment introFragment = ArtistInrtoFragment.newInstance(type, bundle);
        ArtistWorkFragment artistWorkFragment = ArtistWorkFragment.newInstance(bundle);
        mFragments.add(introFragment);
        mFragments.add(artistWorkFragment);

        artistVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator and the colours in sync when the user swipes: position 0
                // is intro, and any other position is works.
                if (position == 0) {
                    artistWorkRl.setVisibility(View.GONE);
                    artistIntroRl.setVisibility(View.VISIBLE);
                    artistIntroTv.setTextColor(getResources().getColor(R.color.bg_white));
                    artistWorkTv.setTextColor(getResources().getColor(R.color.gray_666666));
                } else {
                    artistIntroRl.setVisibility(View.GONE);
                    artistWorkRl.setVisibility(View.VISIBLE);
                    artistIntroTv.setTextColor(getResources().getColor(R.color.gray_666666));
                    artistWorkTv.setTextColor(getResources().getColor(R.color.bg_white));
                }
                // resetHeight is called with every newly selected position, and with 0 below once
                // the adapter is set.
                artistVp.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is added before the adapter, so no page change is missed once pages exist.
        mAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        artistVp.setAdapter(mAdapter);
        artistVp.resetHeight(0);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews() {
    }

    /**
     * One handler for every clickable view; it branches on the view id.
     */
    @OnClick({R.id.aad_artist_declare_layout, R.id.artist_detail_back, R.id.artist_detail_follow, R.id.artist_intro_rl,
            R.id.artist_work_rl, R.id.artist_work_tv, R.id.artist_intro_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tab tap styles the tabs at once and then moves the pager; onPageSelected applies
            // the same styling if the page really changes.
            case R.id.artist_work_tv:
                artistIntroRl.setVisibility(View.GONE);
                artistWorkRl.setVisibility(View.VISIBLE);
                artistIntroTv.setTextColor(getResources().getColor(R.color.gray_666666));
                artistWorkTv.setTextColor(getResources().getColor(R.color.bg_white));
                artistVp.setCurrentItem(1);
                break;
            case R.id.artist_intro_tv:
                artistIntroRl.setVisibility(View.VISIBLE);
                artistWorkRl.setVisibility(View.GONE);
                artistIntroTv.setTextColor(getResources().getColor(R.color.bg_white));
                artistWorkTv.setTextColor(getResources().getColor(R.color.gray_666666));
                artistVp.setCurrentItem(0);
                break;
            case R.id.artist_detail_follow:
                String token = Sp.getSp("user").get("token");
                // Without a token the user is sent to login with the task cleared, and the follow
                // state is left as it is.
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(this, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    return;
                }
                // isFollow decides the request, so a tap on the button toggles the current state.
                if (isFollow) {
                    cancleFollowArtist(id);
                } else {
                    followArtist(id);
                }
                break;
            case R.id.artist_detail_back:
                finish();
                break;
            case R.id.aad_artist_declare_layout:
                String token2 = Sp.getSp("user").get("token");
                if (TextUtils.isEmpty(token2)) {
                    startActivity(new Intent(this, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    return;
                }
                // Passes the current selection so the aptitude screen can start from it; the
                // answer arrives in onActivityResult under INTENT_ARTITUDE_CODE.
                startActivityForResult(new Intent(this, ArtistAptitudeActivity.class)
                        .putIntegerArrayListExtra("aptitude", aptitudeList), INTENT_ARTITUDE_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the unfollow request; on success it shows the unfollowed icon, clears isFollow and
     * reloads the detail on the refresh path.
     */
    private void cancleFollowArtist(final int id) {
        Observable<ResponseEntity<Object>> observable =
                new Novate.NetworkApiBuilder(this)
                        .build()
                        .getRetrofit()
                        .create(UserApi.class)
                        .cancleFollow(Sp.getSp(Contasts.SP_USER).
                                        get(Contasts.SP_TOKEN),
                                Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT),
                                id, 0);
        RtHttp.with(this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<ResponseEntity<Object>>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> t) {
                        artistFollowImage.setBackgroundResource(R.drawable.icon_unfollow);
                        isFollow = false;
                        // Refresh load, so only the intro fragment gets the new counts and the
                        // pages are not rebuilt.
                        getData(id, true);
                    }
                }));
    }

    /**
     * Counterpart of cancleFollowArtist: it follows, sets the followed icon and isFollow, and then
     * reloads on the refresh path.
     */
    private void followArtist(final int id) {
        Observable<ResponseEntity<Object>> observable =
                new Novate.NetworkApiBuilder(this)
                        .build()
                        .getRetrofit()
                        .create(UserApi.class)
                        .follow(Sp.getSp("user").get("token"),
                                Sp.getSp("user").getInt("id"),
                                id, 0);
        // No waiting dialog here, unlike the initial detail load.
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<ResponseEntity<Object>>(new SubscriberOnNextListener<ResponseEntity<Object>>() {
                    @Override
                    public void onNext(ResponseEntity<Object> responseEntity) {
                        artistFollowImage.setBackgroundResource(R.drawable.artwork_collect_pink);
                        isFollow = true;
                        getData(id, true);
                    }
                }));
    }
}

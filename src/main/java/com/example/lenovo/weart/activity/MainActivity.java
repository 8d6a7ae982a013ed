package com.example.lenovo.weart.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseWhiteStatusActivity;
import com.example.lenovo.weart.bean.UnReadMsgBean;
import com.example.lenovo.weart.fragment.ArtFragment;
import com.example.lenovo.weart.fragment.FindArtFragment;
import com.example.lenovo.weart.fragment.HomeFragment;
import com.example.lenovo.weart.fragment.MessageFragment;
import com.example.lenovo.weart.fragment.MineFragment;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.AppUser;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.Sp;

import rx.Observable;

/**
 * Main screen: five tab rows over one container. Each tab's fragment is added on first use and
 * then shown or hidden, so the fragments see onHiddenChanged. User type 1 gets ArtFragment and
 * every other type gets FindArtFragment; the other art tab is hidden. The message tab carries
 * the unread count.
 */
public class MainActivity extends BaseWhiteStatusActivity {
    @BindView(R.id.main_container)
    FrameLayout mainContainer;
    @BindView(R.id.tab_home_ll)
    LinearLayout tabHomeLl;
    @BindView(R.id.message_no_tv)
    TextView messageNoTv;
    @BindView(R.id.tab_message_ll)
    LinearLayout tabMessageLl;
    @BindView(R.id.tab_art_ll)
    LinearLayout tabArtLl;
    @BindView(R.id.tab_4_ll)
    LinearLayout tab4Ll;
    @BindView(R.id.tab_5_ll)
    LinearLayout tab5Ll;

    /**
     * The three arrays share one index: the tab row, its fragment and the fragment's class name,
     * which is the value the "toWhichFragment" extra names.
     */
    private LinearLayout[] mTabs;
    private Fragment[] mFragments;
    private String[] mNames = {"HomeFragment", "MessageFragment", "ArtFragment", "FindArtFragment", "MineFragment"};
    /**
     * Index of the fragment on show; -1 before the first one is added.
     */
    private int currentIndex = -1;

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
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mTabs = new LinearLayout[]{tabHomeLl, tabMessageLl, tabArtLl, tab4Ll, tab5Ll};
        mFragments = new Fragment[]{new HomeFragment(), new MessageFragment(), new ArtFragment(),
                new FindArtFragment(), new MineFragment()};
        if (1 == AppUser.getInstance().getType()) {
            tab4Ll.setVisibility(View.GONE);
        } else {
            tabArtLl.setVisibility(View.GONE);
        }
        // The extra is the simple class name of the fragment to open, e.g. "HomeFragment". A
        // missing or unknown name opens the home tab.
        String toWhichFragment = getIntent().getStringExtra("toWhichFragment");
        int index = 0;
        for (int i = 0; i < mNames.length; i++) {
            if (mNames[i].equals(toWhichFragment)) {
                index = i;
            }
        }
        switchFragment(index);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUnreadNumber();
    }

    /**
     * Hides the fragment on show and shows the one at index, adding it the first time.
     */
    private void switchFragment(int index) {
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            transaction.hide(mFragments[currentIndex]);
        }
        if (mFragments[index].isAdded()) {
            transaction.show(mFragments[index]);
        } else {
            transaction.add(R.id.main_container, mFragments[index], mNames[index]);
        }
        transaction.commit();
        currentIndex = index;
        // The tab on show is marked selected and shaded.
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
            mTabs[i].setBackgroundColor(getResources().getColor(i == index ? R.color.gray_bg : R.color.bg_white));
        }
    }

    /**
     * Shows the unread count on the message tab. Without a token the badge is hidden and no
     * request is made.
     */
    private void getUnreadNumber() {
        if (TextUtils.isEmpty(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN))) {
            messageNoTv.setVisibility(View.GONE);
            return;
        }
        Observable<ResponseEntity<UnReadMsgBean>> observable = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .getUnreadMsg(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN),
                        Sp.getSp(Contasts.SP_USER).getInt(Contasts.SP_ID_INT));
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<UnReadMsgBean>>() {
                    @Override
                    public void onNext(ResponseEntity<UnReadMsgBean> entity) {
                        // A count of 0 or no data hides the badge.
                        if (entity.getData() != null && entity.getData().getNumber() > 0) {
                            messageNoTv.setText(String.valueOf(entity.getData().getNumber()));
                            messageNoTv.setVisibility(View.VISIBLE);
                        } else {
                            messageNoTv.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    @OnClick({R.id.tab_home_ll, R.id.tab_message_ll, R.id.tab_art_ll, R.id.tab_4_ll, R.id.tab_5_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home_ll:
                switchFragment(0);
                break;
            case R.id.tab_message_ll:
                switchFragment(1);
                break;
            case R.id.tab_art_ll:
                switchFragment(2);
                break;
            case R.id.tab_4_ll:
                switchFragment(3);
                break;
            case R.id.tab_5_ll:
                switchFragment(4);
                break;
        }
    }
}

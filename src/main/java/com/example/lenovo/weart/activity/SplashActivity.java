/*
 * Runs the launch screen. It chooses a route from a stored first-launch value, a logout extra and
 * a saved token, plays a chain of Lottie intro animations, and ends by auto-logging in or opening
 * login. On a normal start, onCreate fetches a launch image and starts a 3-second Timer whose
 * background task posts a code to myHandler. The handler then starts the first animation, the
 * second animation or auto-login on the main thread. The second animation reveals two tap zones;
 * each zone plays its own animation, stores a user type and calls isAutoLogin.
 */
package com.example.lenovo.weart.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseWhiteStatusActivity;
import com.example.lenovo.weart.bean.UserBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.AppUser;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.GlideHelper;
import com.example.lenovo.weart.utils.Sp;

import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;

public class SplashActivity extends BaseWhiteStatusActivity {

    /**
     * 教程动画1
     */
    @BindView(R.id.animationView)
    LottieAnimationView animationView;

    /**
     * 教程动画2
     */
    @BindView(R.id.second_animation)
    LottieAnimationView secondAnimation;


    /**
     * 教程动画3
     */
    @BindView(R.id.third_animation)
    LottieAnimationView thirdAnimation;

    /**
     * 教程动画4
     */
    @BindView(R.id.forth_animation)
    LottieAnimationView forthAnimation;

    /**
     * The two tap zones inside clickZoneLl; they receive listeners only after the second animation
     * ends.
     */
    @BindView(R.id.top_zone_layout)
    FrameLayout topZoneLayout;
    @BindView(R.id.bottom_zone_layout)
    FrameLayout bottomZoneLayout;
    @BindView(R.id.click_zone_ll)
    LinearLayout clickZoneLl;
    @BindView(R.id.loading_bg)
    ImageView loadingBg;


    /**
     * Set when the first animation finishes; until then, taps on that animation are ignored.
     */
    private boolean flag;
    /**
     * True from the end of the second animation until the first zone tap, so only one of the two
     * zones can start its follow-up animation.
     */
    private boolean secondFlag;
    /**
     * Read from the 'install' store in onCreate. Zero or below means the intro has never run;
     * message 1 writes 100 there, so later launches see a positive value.
     */
    private int isFirst = 0;
    /**
     * Set from the 'logout' intent extra. It skips the launch image, the timer and the first
     * animation, and goes straight to the second animation.
     */
    private boolean isLogout = false;
    private Timer timer;

    /**
     * The base class hooks are left empty here; setup happens in onCreate instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        String type = getIntent().getStringExtra("type");
        if ("logout".equals(type)) {
            isLogout = true;
        }
        isFirst = Sp.getSp("install").getInt("isFirst");

        //退出登录后进入
        if (isLogout) {
            loadingBg.setVisibility(View.GONE);
            startSecondAnimation();
            return;
        }

        // The launch image request runs alongside the timer and is not awaited, so the image may
        // arrive after the 3 seconds or not at all.
        getLoadingImg();

        //正常启动
        timer = new Timer();
        // The task runs on the Timer's background thread, so it only picks a message code and
        // leaves view work to myHandler. Example: isFirst 100 with a stored token sends 3; isFirst
        // 0 sends 1 whatever the token.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.e("isFirst", "===" + isFirst);
                if (isFirst <= 0) {
                    myHandler.sendEmptyMessage(1);
                } else {
                    String token = Sp.getSp("user").get("token");
                    if (!TextUtils.isEmpty(token)) {
                        myHandler.sendEmptyMessage(3);
                    } else {
                        myHandler.sendEmptyMessage(2);
                    }
                }
                timer.cancel();
            }
        }, 3000);
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views. Codes: 1 first launch, 2 no token, 3 token present.
     */
    private Handler myHandler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //第一次启动运行动画
            if (1 == msg.what) {
                // Marks the intro as seen before it plays, so quitting mid-animation still skips
                // the first animation next time.
                Sp.getSp("install").putInt("isFirst", 100);

                startFirstAnimation();
            } else if (2 == msg.what) {
                //未登录
                loadingBg.setVisibility(View.GONE);
                startSecondAnimation();

            } else if (3 == msg.what) {
                //已有token，自动登录
                isAutoLogin();
            }
        }
    };

    /**
     * 获取启动页图片
     */
    private void getLoadingImg() {
        // Asks for the launch image with an empty argument; no waiting dialog is shown, so the
        // splash stays uncovered.
        Observable<ResponseEntity<String>> loadingImgObservale = new Novate.NetworkApiBuilder(this)
                .build()
                .getRetrofit()
                .create(UserApi.class)
                .getLaunchImg("");
        RtHttp.with(this)
                .setShowWaitingDialog(false)
                .setObservable(loadingImgObservale)
                .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<String>>() {
                    @Override
                    public void onNext(ResponseEntity<String> loadingImgEntity) {
                        // An empty URL leaves loadingBg unchanged.
                        if (!TextUtils.isEmpty(loadingImgEntity.getData())) {
                            GlideHelper.setImage(loadingImgEntity.getData(), loadingBg);
                        }
                    }
                }));
    }

    /**
     * 启动第一段动画
     */
    private void startFirstAnimation() {
        animationView.setVisibility(View.VISIBLE);
        loadingBg.setVisibility(View.GONE);
        animationView.playAnimation();

        // A tap before the animation ends does nothing, because flag turns true only in
        // onAnimationEnd below.
        animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag) {
                    animationView.setVisibility(View.GONE);
                    startSecondAnimation();
                }
            }
        });

        //监听动画是否播放结束
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.e("Splash", "animation end");
                flag = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * 播放第二段动画，结束后显示点击区域
     */
    private void startSecondAnimation() {
        secondAnimation.setVisibility(View.VISIBLE);
        secondAnimation.playAnimation();

        //监听动画是否播放结束
        secondAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // clickZoneLl is made visible and its zones get listeners only here, so neither
                // zone can start anything before the second animation completes.
                secondFlag = true;
                clickZoneLl.setVisibility(View.VISIBLE);
                initClickEvent();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 初始化点击事件
     */
    private void initClickEvent() {
        // The top and bottom zones mirror each other: top leads to the fourth animation and user
        // type 0, bottom to the third animation and user type 1.
        topZoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondFlag) {
                    secondAnimation.setVisibility(View.INVISIBLE);
                    // Disabling the tapped zone and clearing secondFlag stops a second tap, on
                    // either zone, from starting another animation.
                    topZoneLayout.setEnabled(false);
                    secondFlag = false;
                    startForthAnimation();
                }
            }
        });

        bottomZoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondFlag) {
                    secondAnimation.setVisibility(View.INVISIBLE);
                    bottomZoneLayout.setEnabled(false);
                    secondFlag = false;
                    startThirdAnimation();
                }
            }
        });
    }

    /**
     * 点击上方区域启动该动画，用户类型设为0
     */
    private void startForthAnimation() {
        forthAnimation.setVisibility(View.VISIBLE);
        forthAnimation.playAnimation();

        //监听动画是否播放结束
        forthAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Type 0 is stored both in AppUser and under 'user_type', because isAutoLogin
                // reloads the type from that stored key.
                AppUser.getInstance().setType(0);
                Sp.getSp("user").putInt("user_type", 0);
                isAutoLogin();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 点击下方区域启动该动画，用户类型设为1
     */
    private void startThirdAnimation() {
        thirdAnimation.setVisibility(View.VISIBLE);
        thirdAnimation.playAnimation();

        //监听动画是否播放结束
        thirdAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AppUser.getInstance().setType(1);
                Sp.getSp("user").putInt("user_type", 1);
                isAutoLogin();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 自动登录
     */
    private void isAutoLogin() {
        // Restores the user type from storage first; on the message 3 path this is the type saved
        // on an earlier launch.
        AppUser.getInstance().setType(Sp.getSp("user").getInt("user_type"));
        String token = Sp.getSp("user").get("token");
        // Without a token there is nothing to refresh, so the else branch goes straight to login.
        if (!TextUtils.isEmpty(token)) {
            Observable<ResponseEntity<UserBean>> observable = new Novate.NetworkApiBuilder(SplashActivity.this)
                    .build()
                    .getRetrofit()
                    .create(UserApi.class)
                    .loginAuto(Sp.getSp("user").get("token"));
            RtHttp.with(SplashActivity.this)
                    .setObservable(observable)
                    .subscriber(new ApiSubscriber<>(new SubscriberOnNextListener<ResponseEntity<UserBean>>() {
                        @Override
                        public void onNext(ResponseEntity<UserBean> loginEntity) {
                            UserBean userBean = loginEntity.getData();
                            // Overwrites the stored profile, token included, with the server's
                            // reply, so later reads see fresh values.
                            Sp.getSp("user").putInt("id", userBean.getId())
                                    .put("head", userBean.getHead())
                                    .put("mobile", userBean.getMobile())
                                    .put("token", userBean.getToken())
                                    .putInt("sex", userBean.getSex())
                                    .put("nickname", userBean.getNickname())
                                    .putInt("is_bind_wx", userBean.getIs_bind_wx())
                                    .putInt("is_bind_ali", userBean.getIs_bind_ali())
                                    .putInt("is_bind_qq", userBean.getIs_bind_qq())
                                    .putInt("cert", userBean.getIs_artist_attestation())
                                    .put("masterpic", userBean.getMaster_pic());

                            AppUser.getInstance().setApp_token(userBean.getToken());

                            // is_complete equal to 1 opens MainActivity; any other value opens
                            // CompleteInfoActivity. Both branches finish the splash, so back does
                            // not return to it.
                            if (1 == userBean.getIs_complete()) {
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                finish();
                            } else {
                                startActivity(new Intent(SplashActivity.this, CompleteInfoActivity.class));
                                finish();
                            }
                        }
                    }, new ApiSubscriber.SubscriberSpecialHandler() {
                        // Routes to login whenever ApiSubscriber reports through this special
                        // handler.
                        @Override
                        public void specialHandler(String msg) {
                            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                            finish();
                        }
                    }));
        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a pending timer task and drops queued messages, so no animation or login starts
        // after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finishAll is called and System.exit(0) ends the
        // process, so leaving the splash quits the app.
        super.onBackPressed();
        finishAll();
        System.exit(0);
    }
}

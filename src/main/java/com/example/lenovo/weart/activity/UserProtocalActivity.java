/*
 * Fetches the user agreement with the stored token and shows it as formatted HTML in upTv. The
 * back control finishes the activity. The request starts in onCreate after ButterKnife.bind,
 * because the response writes straight into upTv.
 */
package com.example.lenovo.weart.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseGrayStatusActivity;
import com.example.lenovo.weart.bean.UserProtocalBean;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.Sp;

import rx.Observable;

public class UserProtocalActivity extends BaseGrayStatusActivity {
    @BindView(R.id.up_tv)
    TextView upTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocal);
        ButterKnife.bind(this);

        Novate novate = new Novate.NetworkApiBuilder(this)
                .build();
        UserApi userApi = novate.getRetrofit().create(UserApi.class);
        // The token is read under Contasts.SP_TOKEN from the Contasts.SP_USER preferences.
        Observable<ResponseEntity<UserProtocalBean>> observable = userApi.getUserProtocal(Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
        RtHttp.with(this)
                .setObservable(observable)
                .subscriber(new ApiSubscriber<ResponseEntity<UserProtocalBean>>(new SubscriberOnNextListener<ResponseEntity<UserProtocalBean>>() {
                    @Override
                    public void onNext(ResponseEntity<UserProtocalBean> entity) {
                        String user_agreement = entity.getData().getUser_agreement();
                        // Html.fromHtml turns the agreement's markup into styled text, so tags
                        // appear as formatting rather than literal characters.
                        upTv.setText(Html.fromHtml(user_agreement));
                    }
                }));
    }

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
     * up_back has no bound field because only its click is needed.
     */
    @OnClick(R.id.up_back)
    public void onViewClicked() {
        finish();
    }
}

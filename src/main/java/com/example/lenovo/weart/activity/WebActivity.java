/*
 * Fetches a URL from the server using the stored token and opens it in an in-app WebView. onCreate
 * reads the token and calls getUrl, and only a non-empty URL from the response reaches init, which
 * configures the WebView and loads the page. The back key steps through the WebView's history
 * before falling through to the default handling.
 */
package com.example.lenovo.weart.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.base.BaseWhiteStatusActivity;
import com.example.lenovo.weart.net.ApiSubscriber;
import com.example.lenovo.weart.net.Novate;
import com.example.lenovo.weart.net.ResponseEntity;
import com.example.lenovo.weart.net.RtHttp;
import com.example.lenovo.weart.net.SubscriberOnNextListener;
import com.example.lenovo.weart.net.api.UserApi;
import com.example.lenovo.weart.utils.Sp;

import rx.Observable;

public class WebActivity extends BaseWhiteStatusActivity {
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        String token = Sp.getSp("user").get("token");
        getUrl(token);
    }

    private void getUrl(String token) {
        Novate novate = new Novate.NetworkApiBuilder(this)
                .build();
        UserApi userApi = novate.getRetrofit().create(UserApi.class);
        Observable<ResponseEntity<String>> observable = userApi.getAboutUsUrl(token);
        // setBindLifeCycle is false here, unlike the other screens' requests.
        RtHttp.with(this)
                .setObservable(observable)
                .setBindLifeCycle(false)
                .subscriber(new ApiSubscriber<ResponseEntity<String>>(new SubscriberOnNextListener<ResponseEntity<String>>() {
                    @Override
                    public void onNext(ResponseEntity<String> Entity) {
                        String url = Entity.getData();

                        // A null or empty URL leaves the WebView blank, because init is never
                        // called.
                        if (!TextUtils.isEmpty(url)) {
                            init(url);
                        }

                    }
                }));
    }

    private void init(String url) {

        webview.getSettings().setJavaScriptEnabled(true);// 设置支持javascript
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // reject pages whose certificate fails validation
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.getTitle();


            }

        });

        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        });

                webview.loadUrl(url);
    }

    /**
     * While the WebView has history, back goes one page back and consumes the key. Otherwise super
     * handles it as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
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
}

package com.example.lenovo.weart.net;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.lenovo.weart.activity.LoginActivity;
import com.example.lenovo.weart.utils.Contasts;
import com.example.lenovo.weart.utils.Sp;

import rx.Subscriber;

/**
 * Subscriber of one request, handed to RtHttp. Code 1 and code 2 (the "go on" answer that some
 * callers test for) reach the listener. Code -1 (missing or wrong token) drops the stored token
 * and opens the login screen. Every other code, and a failed request, shows the message to the
 * user. A special handler takes the message instead of that default handling (and instead of the
 * login screen); a custom handler runs after it.
 */
public class ApiSubscriber<T> extends Subscriber<T> {

    private static final String NETWORK_ERROR = "网络连接失败,请稍后重试";

    private final String tag;
    private final SubscriberOnNextListener<T> listener;
    private SubscriberSpecialHandler specialHandler;
    private SubscriberCustomHandler customHandler;
    /** The context of the request, set by RtHttp before it subscribes. */
    private Context context;

    public ApiSubscriber(SubscriberOnNextListener<T> listener) {
        this("ApiSubscriber", listener);
    }

    /**
     * @param tag the log tag under which failures of this request are written
     */
    public ApiSubscriber(String tag, SubscriberOnNextListener<T> listener) {
        this.tag = tag;
        this.listener = listener;
    }

    public ApiSubscriber(SubscriberOnNextListener<T> listener, SubscriberSpecialHandler specialHandler) {
        this(listener);
        this.specialHandler = specialHandler;
    }

    public ApiSubscriber(SubscriberOnNextListener<T> listener, SubscriberCustomHandler customHandler) {
        this(listener);
        this.customHandler = customHandler;
    }

    void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onNext(T t) {
        ResponseEntity<?> entity = (ResponseEntity<?>) t;
        int code = entity.getCode();
        if (code == 1 || code == 2) {
            listener.onNext(t);
            return;
        }
        Log.e(tag, "code " + code + ": " + entity.getMessage());
        if (code == -1) {
            Sp.getSp(Contasts.SP_USER).remove(Contasts.SP_TOKEN);
            if (specialHandler == null) {
                showMessage(entity.getMessage());
                context.startActivity(new Intent(context, LoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else {
                specialHandler.specialHandler(entity.getMessage());
            }
            if (customHandler != null) {
                customHandler.customHandler();
            }
        } else {
            fail(entity.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(tag, "request failed", e);
        fail(NETWORK_ERROR);
    }

    @Override
    public void onCompleted() {
    }

    private void fail(String msg) {
        if (specialHandler != null) {
            specialHandler.specialHandler(msg);
        } else {
            showMessage(msg);
        }
        if (customHandler != null) {
            customHandler.customHandler();
        }
    }

    private void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the server's message (or a network error message) when the request does not succeed.
     */
    public interface SubscriberSpecialHandler {
        void specialHandler(String msg);
    }

    /**
     * Runs after the message was shown when the request does not succeed.
     */
    public interface SubscriberCustomHandler {
        void customHandler();
    }
}

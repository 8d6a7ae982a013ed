package com.example.lenovo.weart.net;

import android.content.Context;

import com.example.lenovo.weart.base.BaseActivity;
import com.example.lenovo.weart.view.WeartLodingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Runs one request: the call on an io thread, the answer on the main thread, and, when asked, the
 * loading dialog from the subscription until the request ends. Unless told otherwise, a request
 * made from an activity ends unanswered when that activity is destroyed.
 */
public class RtHttp {

    private final Context context;
    private boolean showWaitingDialog;
    private boolean bindLifeCycle = true;
    private Observable<?> observable;
    private WeartLodingDialog loadingDialog;

    private RtHttp(Context context) {
        this.context = context;
    }

    public static RtHttp with(Context context) {
        return new RtHttp(context);
    }

    public RtHttp setShowWaitingDialog(boolean showWaitingDialog) {
        this.showWaitingDialog = showWaitingDialog;
        return this;
    }

    public RtHttp setBindLifeCycle(boolean bindLifeCycle) {
        this.bindLifeCycle = bindLifeCycle;
        return this;
    }

    public RtHttp setObservable(Observable<?> observable) {
        this.observable = observable;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void subscriber(ApiSubscriber<?> subscriber) {
        subscriber.setContext(context);
        Observable request = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (bindLifeCycle && context instanceof RxAppCompatActivity) {
            request = request.compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        }
        if (showWaitingDialog) {
            // The unsubscribe action runs once: after the answer or the error has been handled,
            // or when the subscriber is unsubscribed before that.
            request = request.doOnSubscribe(new Action0() {
                @Override
                public void call() {
                    showDialog();
                }
            }).doOnUnsubscribe(new Action0() {
                @Override
                public void call() {
                    hideDialog();
                }
            });
        }
        request.subscribe(subscriber);
    }

    private void showDialog() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoadingDialog();
        } else {
            loadingDialog = new WeartLodingDialog(context);
            loadingDialog.show();
        }
    }

    private void hideDialog() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingDialog();
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}

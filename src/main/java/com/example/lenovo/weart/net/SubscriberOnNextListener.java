package com.example.lenovo.weart.net;

/**
 * Receives the answer of one request when ApiSubscriber lets it through.
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}

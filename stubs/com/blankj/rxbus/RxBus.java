/*
 * Stand-in for the RxBus library (com.blankj.rxbus), which no registry serves: an event bus with
 * sticky events whose callbacks run on the main thread.
 */
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers each posted event, on the main thread, to the callbacks registered for its type (the
 * type argument of the callback). The last sticky event of each class is kept and also delivered
 * to callbacks that subscribe later. Unregistering a subscriber drops its callbacks.
 */
public final class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        for (Subscription subscription : subscriptions) {
            deliver(subscription, event);
        }
    }

    /** Posts the event and keeps it for callbacks that subscribe later. */
    public void postSticky(Object event) {
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    /** Registers the callback and hands it the kept sticky event of its type, if any. */
    public <T> void subscribeSticky(Object subscriber, Callback<T> callback) {
        Subscription subscription = new Subscription(subscriber, callback);
        subscriptions.add(subscription);
        for (Object event : stickyEvents.values()) {
            deliver(subscription, event);
        }
    }

    public void unregister(Object subscriber) {
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                subscriptions.remove(subscription);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Subscription subscription, Object event) {
        if (subscription.eventType.isInstance(event)) {
            mainHandler.post(() -> {
                if (subscriptions.contains(subscription)) {
                    ((Callback<Object>) subscription.callback).onEvent(event);
                }
            });
        }
    }

    /** Receives the events of type T. */
    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    private static final class Subscription {
        final Object subscriber;
        final Callback<?> callback;
        final Class<?> eventType;

        Subscription(Object subscriber, Callback<?> callback) {
            this.subscriber = subscriber;
            this.callback = callback;
            Class<?> c = callback.getClass();
            while (c.getSuperclass() != Callback.class) {
                c = c.getSuperclass();
            }
            Type type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            eventType = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        }
    }
}

/*
 * Process-wide event bus built on one serialized PublishSubject: post and postList push any object
 * in, and subscribe returns a Disposable that receives only events of the requested class,
 * delivered on the Android main thread. Callers park those Disposables with addSubscription and
 * later dispose of them together with unsubscribe. Both methods key the map by the caller's class
 * name plus its identity hash.
 */
package com.gartenix.android.currency.rxbus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: RxBus
 */
public class RxBus {

    private static volatile RxBus instance;
    /**
     * toSerialized lets post run from several threads at once without overlapping onNext calls on
     * the subject.
     */
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    /**
     * 管理订阅者者
     */
    private HashMap<String, CompositeDisposable> subscriptions;

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (null == instance) {
            synchronized (RxBus.class) {
                if (null == instance) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 取消订阅者
     */
    public void unsubscribe(Object o) {
        if (subscriptions == null) {
            return;
        }
        // Built exactly as in addSubscription, e.g. "a.b.Main@12345" for an a.b.Main instance with
        // identity hash 12345, so only that same instance reaches its composite.
        String key = o.getClass().getName() + "@" + System.identityHashCode(o);
        if (!subscriptions.containsKey(key)) {
            return;
        }
        if (null != subscriptions.get(key)) {
            subscriptions.get(key).dispose();
        }

        subscriptions.remove(key);
    }

    /**
     * 发送一个新的事件
     */
    public void post(@NonNull Object o) {
        // With no observer attached the event is dropped rather than buffered, and a later
        // subscriber never sees it.
        if (subject.hasObservers()){
            subject.onNext(o);
        }
    }

    public void postList(@NonNull List<Object> o) {
        if (subject.hasObservers()){
            subject.onNext(o);
        }

    }

    /**
     * 订阅特定类型(eventType)的事件，在主线程回调
     */
    public <T> Disposable subscribe(Class<T> type, Consumer<T> next) {
        return subject.ofType(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next);
    }

    /**
     * 订阅者订阅
     */
    public void addSubscription(Object o, Disposable disposable) {
        if (subscriptions == null) {
            subscriptions = new HashMap<>();
        }
        String key = o.getClass().getName() + "@" + System.identityHashCode(o);
        if (subscriptions.get(key) != null) {
            subscriptions.get(key).add(disposable);

        } else {
            // 一次性容器,可以持有多个并提供 添加和移除。
            CompositeDisposable disposables = new CompositeDisposable();
            disposables.add(disposable);
            subscriptions.put(key, disposables);
        }

    }

}

package com.gartenix.android.currency.rxbus.news;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * @Description: RxBus
 * Flowable具有背压支持的Reactive-streams和JDK 9 java.util.concurrent.Flow Publisher
 * FlowableProcessor 扩展Subject描述实现背压处理策略的主题（PublishProcessor，ReplayProcessor，...）
 * PublishSubject :对主题，一个Subject，它会在一个订阅被建立后出现在那里总是发出订阅者排队给它。
 */
public class RxBus {

    /**
     * Holder idiom: the instance is built on first getInstance call, with thread safety from class
     * initialization.
     */
    private static class RxBusHolder {
        private static final RxBus instance = new RxBus();
    }

    public static RxBus getInstance() {
        return RxBusHolder.instance;
    }

    /**
     * 所有Subscriber的来源,
     * 只能通过 onNext,onComplete,onError 控制事件变换
     * PublishProcessor 的 Subscriber 只能收到 订阅 之后的事件
     */
    private final FlowableProcessor<Object> processor;

    /**
     * Serialized processor allows posting from any thread.
     */
    private RxBus() {
        processor = PublishProcessor.create().toSerialized();
    }

    /**
     * 发送一个新的事件
     */
    public void post(Object o) {
        // Subscribers only see events posted after they subscribe; earlier events are dropped.
        processor.onNext(o);
    }


    /**
     * 根据传递的 eventType 类型返回特定类型(eventType)的 被观察者
     */
    public <T> Flowable<T> toFlowable(Class<T> type) {
        // Emits only events that are instances of type, cast to it.
        return processor.ofType(type);
    }

}

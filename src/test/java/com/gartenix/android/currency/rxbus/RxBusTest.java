/*
 * Checks both buses. The first test, on RxBus, subscribes two owners to String and waits on the
 * main looper, because delivery goes through it. It then checks that an Integer is not delivered
 * and that unsubscribing one owner leaves the other receiving. The second test, on the news RxBus,
 * checks that a flowable keeps only its type and stops after dispose, with no waiting.
 */
package com.gartenix.android.currency.rxbus;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Order tips and refreshes reach the screens through the two RxBus classes. */
@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void postedEventsOfTheTypeReachTheMainThreadUntilUnsubscribed() throws Exception {
        RxBus bus = RxBus.getInstance();
        List<String> seen = new ArrayList<>();
        Object owner = new Object();
        // The Disposable is stored under owner, so unsubscribe(owner) can end it later.
        Disposable d = bus.subscribe(String.class, seen::add);
        bus.addSubscription(owner, d);
        // another subscriber of the same class, as the next tab of the same list
        List<String> next = new ArrayList<>();
        Object other = new Object();
        bus.addSubscription(other, bus.subscribe(String.class, next::add));
        TimeUnit.MILLISECONDS.sleep(200); // subscribeOn(io): the subscriber joins off the main thread

        bus.post("order");
        // Integer must not reach the String subscribers; the size check below proves it.
        bus.post(42);
        // Up to 50 rounds of 20 ms, about a second, each letting the main looper run what was
        // queued.
        for (int i = 0; i < 50 && seen.isEmpty(); i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, seen.size());
        assertEquals("order", seen.get(0));

        // Drops only owner's subscription; next must still get "later" as its second item.
        bus.unsubscribe(owner);
        bus.post("later");
        for (int i = 0; i < 50 && next.size() < 2; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, seen.size());
        assertEquals("later", next.get(1));
        // The bus is a singleton, so the test removes its own subscriber for the tests after it.
        bus.unsubscribe(other);
    }

    @Test
    public void flowableBusFiltersByType() {
        List<Integer> seen = new ArrayList<>();
        // Runs on the calling thread: the checks follow the posts directly.
        Disposable d = com.gartenix.android.currency.rxbus.news.RxBus.getInstance()
                .toFlowable(Integer.class).subscribe(seen::add);
        com.gartenix.android.currency.rxbus.news.RxBus.getInstance().post("text");
        com.gartenix.android.currency.rxbus.news.RxBus.getInstance().post(7);
        d.dispose();
        // Posted after dispose, so it must not arrive.
        com.gartenix.android.currency.rxbus.news.RxBus.getInstance().post(8);
        assertEquals(1, seen.size());
        assertEquals(7, (int) seen.get(0));
    }
}

/*
 * Checks on Robolectric's paused main looper that ApiClient's ticker emits once a second on the
 * main thread with consecutive values, and that disposing the subscription stops it.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.disposables.Disposable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void ticksEverySecondOnTheMainThreadUntilDisposed() {
        List<Long> ticks = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        Disposable subscription = ApiClient.getInstance().getTicker().subscribe(tick -> {
            ticks.add(tick);
            threads.add(Thread.currentThread());
        });

        // 3.5 seconds of looper time must yield exactly three ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(3, ticks.size());
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
        // Consecutive ticks count up by one, so the third is the first plus two.
        assertEquals(ticks.get(0) + 2, (long) ticks.get(2));

        subscription.dispose();
        // Three more seconds after dispose must add nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, ticks.size());
    }
}

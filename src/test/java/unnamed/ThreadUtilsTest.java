package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtilsTest {

    @Test
    public void workerPostRunsOnWorkerAndInlineThere() throws Exception {
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        AtomicBoolean inline = new AtomicBoolean();
        CountDownLatch done = new CountDownLatch(1);
        ThreadUtils.postNow(() -> {
            ranOn.set(Thread.currentThread());
            AtomicBoolean nested = new AtomicBoolean();
            ThreadUtils.runOrPostDelayed(() -> nested.set(true), 10_000);
            // Posted from the worker itself, the task ran before the call returned.
            inline.set(nested.get());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(ThreadUtils.workerThread, ranOn.get());
        assertTrue(inline.get());
    }

    @Test
    public void removeCallbacksDropsQueuedTask() throws Exception {
        AtomicBoolean ran = new AtomicBoolean();
        Runnable task = () -> ran.set(true);
        ThreadUtils.runOrPostDelayed(task, 300);
        ThreadUtils.removeCallbacks(task);
        AtomicBoolean kept = new AtomicBoolean();
        ThreadUtils.runOrPostDelayed(() -> kept.set(true), 500);
        // Robolectric's clock only moves when told: run the worker looper past both delays.
        shadowOf(ThreadUtils.workerThread.getLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(kept.get());
        assertFalse(ran.get());
    }

    @Test
    public void postToMainRunsOnMainLooperAndSubmitReturnsValue() throws Exception {
        AtomicReference<Looper> looper = new AtomicReference<>();
        ThreadUtils.postToMain(() -> looper.set(Looper.myLooper()));
        ShadowLooper.idleMainLooper();
        assertSame(Looper.getMainLooper(), looper.get());
        assertEquals(Integer.valueOf(42), ThreadUtils.submit(() -> 42).get(5, TimeUnit.SECONDS));
        CountDownLatch pools = new CountDownLatch(2);
        ThreadUtils.executeBackground(pools::countDown);
        ThreadUtils.executeCached(pools::countDown);
        assertTrue(pools.await(5, TimeUnit.SECONDS));
    }
}

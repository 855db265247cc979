/*
 * Threading helpers: one started HandlerThread with its Handler, two separate cached thread pools,
 * and a main-thread Handler made on first use. Worker tasks go through runOrPostDelayed, pool work
 * goes through submit, executeCached or executeBackground, and main-thread work goes through
 * postToMain.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Utility class for managing application threads.
 * <p>
 * Provides handler and executor helpers for background workloads.
 */
public class ThreadUtils {

    /**
     * Work thread of the SDK.
     */
    public static HandlerThread workerThread = new HandlerThread("adsdk_thread");

    /**
     * submit and executeCached share this pool. executeBackground uses backgroundPool, so the two
     * kinds of work run on separate pools.
     */
    public static ExecutorService cachedPool = Executors.newCachedThreadPool();

    public static ExecutorService backgroundPool = Executors.newCachedThreadPool();
    public static Handler workerHandler;

    static {
        workerThread.setPriority(Thread.NORM_PRIORITY);
        workerThread.start();
        new ThreadPoolExecutor(1, 8, 10L, TimeUnit.SECONDS, new LinkedBlockingDeque());
        // The thread is started first because a HandlerThread has no Looper before start.
        // getLooper then waits until the Looper is ready.
        workerHandler = new Handler(workerThread.getLooper());
    }

    /**
     * Holder class, so the main Handler is made when MainHolder is first used, not when
     * ThreadUtils loads.
     */
    public static class MainHolder {
        public static final Handler mainHandler = new Handler(Looper.getMainLooper());

        public static Handler getMainHandler() {
            return mainHandler;
        }
    }

    public static <T> Future<T> submit(Callable<T> c) {
        return cachedPool.submit(c);
    }

    public static void postToMain(Runnable r) {
        MainHolder.getMainHandler().post(r);
    }


    /**
     * 在SDK的工作线程执行任务。
     *
     * @param task 任务体。
     */
    public static void postNow(Runnable task) {
        ThreadUtils.runOrPostDelayed(task, 0);
    }

    public static void runOrPostDelayed(Runnable task, long delayMillis) {
        // On the worker thread itself the task runs at once and delayMillis is ignored. From any
        // other thread it is queued after the delay.
        if (workerThread.getThreadId() == android.os.Process.myTid()) {
            task.run();
        } else {
            workerHandler.postDelayed(task, delayMillis);
        }
    }

    /**
     * 停止任务。
     *
     * @param task 任务体。
     */
    public static void removeCallbacks(Runnable task) {
        // Removes only pending posts on workerHandler, not tasks already run inline or sent to a
        // pool.
        workerHandler.removeCallbacks(task);
    }

    /**
     * 后台运行一个任务。
     *
     * @param task 任务体。
     */
    public static void executeBackground(Runnable task) {
        backgroundPool.execute(task);
    }

    /**
     * 后台运行一个任务。
     *
     * @param task 任务体。
     */
    public static void executeCached(Runnable task) {
        cachedPool.execute(task);
    }

}

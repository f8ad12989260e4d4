package app.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * App-wide runtime: the main thread's handler, the clock correction that every "now" adds to
 * System.currentTimeMillis(), error logging, and work run later off the main thread.
 */
public final class AppGlobals {
    public static final AppGlobals INSTANCE = new AppGlobals();

    /** The main thread's handler, made on first use. */
    public static final Lazy<Handler> mainHandler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));

    /**
     * Clock correction in ms from the internal time-shift setting: the app's "now" is
     * System.currentTimeMillis() + timeOffset.
     */
    public static long timeOffset;
    /** The time shift from UTC shown to the user, in ms (the displayed time-shift setting). */
    public static long refreshInterval;
    /** Copied from its setting when the settings are loaded. */
    public static int bufferMode;

    private static final AtomicInteger threadCount = new AtomicInteger();
    private static final ThreadFactory threads = runnable -> {
        Thread thread = new Thread(runnable, "app-worker-" + threadCount.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    };
    /** Runs the work; a pool that grows as needed, so long loads don't hold up other work. */
    private static final ExecutorService workers = Executors.newCachedThreadPool(threads);
    /** Only waits out delays and then hands the work to the workers. */
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(threads);

    private AppGlobals() {
    }

    /** Logs an error with an optional message; the error is never rethrown. */
    public final void logError(Throwable error, String message) {
        Log.e("AppGlobals", message != null ? message : String.valueOf(error), error);
    }

    /**
     * Runs block on a worker thread after delay ms, at once when delay is 0 or less. An exception
     * from block is logged.
     */
    public final void launch(long delay, Function0<?> block) {
        Runnable task = () -> {
            try {
                block.invoke();
            } catch (Exception e) {
                logError(e, null);
            }
        };
        if (delay <= 0L) {
            workers.execute(task);
        } else {
            timer.schedule(() -> workers.execute(task), delay, TimeUnit.MILLISECONDS);
        }
    }

    /** launch with Kotlin's default mask: bit 1 replaces delay by 0. */
    public static void launch$default(AppGlobals globals, long delay, Function0<?> block, int mask) {
        globals.launch((mask & 1) != 0 ? 0L : delay, block);
    }
}

/*
 * Runs disk work on a fixed pool of four named threads and posts main-thread work to a Handler on
 * the main looper, which is created on first post. The main-thread test compares the current
 * thread with the main looper's thread. createAsyncHandler tries to build an asynchronous Handler,
 * whose messages are not held back by synchronization barriers. If that fails, it returns a plain
 * Handler.
 */
package arch.executor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultTaskExecutor extends TaskExecutor {
    public final Object mLock = new Object();

    /**
     * Threads are named arch_disk_io_0, arch_disk_io_1 and so on. The counter keeps rising when
     * the pool replaces a thread that died, so names are never reused.
     */
    public final ExecutorService mDiskIO = Executors.newFixedThreadPool(4, new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger(0);
        @Override
        public Thread newThread(Runnable r) {
            Thread result = new Thread(r);
            result.setName(String.format("arch_disk_io_%d", counter.getAndIncrement()));
            return result;
        }
    });

    /**
     * volatile for the double-checked creation in postToMainThread; mLock guards only that
     * creation.
     */
    public volatile Handler mMainHandler;


    @Override
    public void executeOnDiskIO(Runnable runnable) {
        mDiskIO.execute(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // The double check builds the handler once even if several threads post first at the same
        // time, and later posts take no lock.
        if (mMainHandler == null) {
            synchronized (mLock) {
                if (mMainHandler == null) {
                    mMainHandler = createAsyncHandler(Looper.getMainLooper());
                }
            }
        }
        //noinspection ConstantConditions
        mMainHandler.post(runnable);
    }

    public static Handler createAsyncHandler(Looper looper) {
        // API 28 and later offer a public factory for asynchronous handlers.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }

        try {
            // Older versions need reflection to reach the constructor whose boolean argument marks
            // the handler asynchronous. Each reflection failure is ignored, and the plain Handler
            // below is returned, so messages are then synchronous.
            Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(
                    Looper.class, Handler.Callback.class, boolean.class);
            return constructor.newInstance(looper, null, true);
        } catch (IllegalAccessException ignored) {
        } catch (InstantiationException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (InvocationTargetException ignored) {
        }
        return new Handler(looper);
    }

    @Override
    public boolean isMainThread() {
        // True only on the thread that runs the main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}

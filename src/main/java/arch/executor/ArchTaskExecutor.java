/*
 * Keeps one process-wide executor whose three operations all forward to mDelegate, which starts as
 * a DefaultTaskExecutor. mDelegate is public and non-final, so assigning it changes the behavior
 * for every caller of the shared instance.
 */
package arch.executor;

import androidx.arch.core.executor.TaskExecutor;

/**
 * Singleton that forwards main-thread checks and posts to a delegate executor.
 */
public class ArchTaskExecutor extends TaskExecutor {

    public TaskExecutor mDelegate;

    /**
     * volatile so the unlocked read in getInstance sees an instance fully built inside the lock.
     */
    public static volatile ArchTaskExecutor sInstance;

    public ArchTaskExecutor() {
        mDelegate = new DefaultTaskExecutor();
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static ArchTaskExecutor getInstance() {
        // The fast path skips locking once the instance exists. The second null check inside the
        // lock stops two racing threads from each creating one.
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        mDelegate.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        mDelegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return mDelegate.isMainThread();
    }
}

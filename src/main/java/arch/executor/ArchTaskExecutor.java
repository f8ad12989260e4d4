package arch.executor;

import androidx.activity.result.c_2;

/**
 * Singleton that forwards main-thread checks and posts to a delegate executor.
 */
public class ArchTaskExecutor extends c_2 {

    public c_2 mDelegate;

    public static volatile ArchTaskExecutor sInstance;

    public ArchTaskExecutor() {
        super(2);
        mDelegate = new DefaultTaskExecutor();
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static ArchTaskExecutor getInstance() {
        // Double-checked locking: because sInstance is volatile, the unlocked first read sees only
        // a fully built instance.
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

    /**
     * Both overrides go to mDelegate, which starts as a DefaultTaskExecutor but is public and can
     * be replaced.
     */
    @Override
    public void k(Runnable runnable) {
        mDelegate.k(runnable);
    }

    @Override
    public boolean g() {
        return mDelegate.g();
    }
}

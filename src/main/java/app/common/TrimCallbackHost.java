package app.common;

/**
 * An object that runs work when the system asks the app to free memory (the application: see
 * AppBase.onTrimMemory).
 */
public interface TrimCallbackHost {
    /** Adds work that runs on each heavy memory trim. */
    void addTrimCallback(Runnable runnable);
}

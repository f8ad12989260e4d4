/*
 * Runnable singleton that StarterRunnable runs on a newly created thread.
 */
package app.events;

public final class ThreadStarter implements Runnable {
    public static final ThreadStarter INSTANCE = new ThreadStarter();

    @Override
    public final void run() {
        throw null;
    }
}

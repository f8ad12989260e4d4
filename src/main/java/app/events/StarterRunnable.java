/*
 * Starts ThreadStarter on a new thread each time it runs and returns without waiting.
 */
package app.events;

public final class StarterRunnable implements Runnable {
    public static final StarterRunnable INSTANCE = new StarterRunnable();

    @Override
    public final void run() {
        new Thread(ThreadStarter.INSTANCE).start();
    }
}

package app.analytics;

/**
 * Run on a heavy memory trim: each kind of saved state lets go of the copy it holds in memory
 * when the preferences file holds all of it, so it is read again on next use.
 */
public final class AnalyticsTrimTask implements Runnable {
    public static final AnalyticsTrimTask INSTANCE = new AnalyticsTrimTask();

    private AnalyticsTrimTask() {
    }

    @Override
    public void run() {
        for (Analytics2 kind : Analytics2.values()) {
            kind.trim();
        }
    }
}

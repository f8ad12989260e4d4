package app.events;

import app.common.AppGlobals;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A channel service (settings, guide, catalogue browser, programme loader) with a start/stop
 * lifecycle. Its timed work runs on ChannelRepository.executor; stop cancels it.
 */
public abstract class BaseService {
    public volatile boolean started;
    /** The repeating task of the service; a new unique schedule replaces it. */
    public ScheduledFuture<?> unique;
    public final CopyOnWriteArrayList<ScheduledFuture<?>> tasks = new CopyOnWriteArrayList<>();

    /** Starts the service once, running onStart. */
    public void start() {
        if (!started) {
            started = true;
            onStart();
        }
    }

    /** Cancels the scheduled work, then runs onStop. */
    public void stop() {
        started = false;
        for (ScheduledFuture<?> task : tasks) {
            task.cancel(false);
        }
        tasks.clear();
        unique = null;
        onStop();
    }

    /** Brings a started service back after the executor was rebuilt; a stopped one is started. */
    public void resume() {
        if (started) {
            onResume();
        } else {
            start();
        }
    }

    /** The work of a start. A service without start work has none here. */
    public void onStart() {
    }

    /** The work of a stop, after the scheduled work was cancelled. None by default. */
    public void onStop() {
    }

    /** By default the start work is redone, since the old schedule went with the old executor. */
    public void onResume() {
        onStart();
    }

    /**
     * Runs block after delay ms, then every period ms when period is positive. A unique schedule
     * cancels the previous unique one, so repeated calls keep one repeating task.
     */
    public final ScheduledFuture<?> schedule(long delay, long period, boolean isUnique, Runnable block) {
        Runnable guarded = () -> {
            try {
                block.run();
            } catch (Exception e) {
                AppGlobals.INSTANCE.logError(e, null);
            }
        };
        ScheduledFuture<?> future = period > 0
                ? ChannelRepository.executor.scheduleWithFixedDelay(guarded, Math.max(0L, delay), period, TimeUnit.MILLISECONDS)
                : ChannelRepository.executor.schedule(guarded, Math.max(0L, delay), TimeUnit.MILLISECONDS);
        if (isUnique) {
            ScheduledFuture<?> previous = unique;
            if (previous != null) {
                previous.cancel(false);
                tasks.remove(previous);
            }
            unique = future;
        }
        tasks.removeIf(ScheduledFuture::isDone);
        tasks.add(future);
        return future;
    }

    /** schedule with Kotlin's default mask: bit 1 replaces delay by 0. */
    public static ScheduledFuture<?> schedule$default(BaseService service, long delay, long period, boolean isUnique, Runnable block, int mask, Object marker) {
        return service.schedule((mask & 1) != 0 ? 0L : delay, period, isUnique, block);
    }
}

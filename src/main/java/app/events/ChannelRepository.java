package app.events;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.AppGlobals;
import app.settings.AppSettings2;
import kotlin.jvm.functions.Function0;

/**
 * The app-wide holder of the channel services: the settings store with its numeric string keys,
 * the per-channel metadata, the channel guide, the catalogue browser and the programme loader.
 * Their background work runs on one scheduled executor.
 */
public final class ChannelRepository {
    public static final ChannelRepository INSTANCE = new ChannelRepository();

    /** Settings under numeric string keys ("100", "119", ...) and the per-channel settings. */
    public static final AppInitializer settings = new AppInitializer();
    /** Per-channel and per-category metadata: favourite, hidden, codec, zoom and the rest. */
    public static final ChannelCache cache = new ChannelCache();
    public static final ChannelGuide guide = new ChannelGuide();
    public static final ChannelBrowser browser = new ChannelBrowser();
    /** Programme (EPG) lookups and loads. */
    public static final EventLoader loader = new EventLoader();
    public static final WatchListStore watchList = new WatchListStore();
    /** Where playback positions of programmes are saved. */
    public static final ProgressTask handler = new ProgressTask();
    /** A channel waiting to be opened, taken once by the player. */
    public static final OpenRequest pendingOpen = new OpenRequest();
    /** Set before a data reload is queued, so the reload task sees it. */
    public static final AtomicBoolean reloadFlag = new AtomicBoolean(false);
    public static ScheduledThreadPoolExecutor executor = INSTANCE.createExecutor();
    /** Set when an integrity check fails; the features that check it then stop working. */
    public static boolean disabled;
    /** The hide-provider-details setting: provider names and playlist labels are not shown. */
    public static boolean readingOnly = AppSettings2.providerDetailsSetting.getBoolean(false);

    private static final AtomicInteger threadCount = new AtomicInteger();

    private ChannelRepository() {
    }

    public final ScheduledThreadPoolExecutor createExecutor() {
        ThreadFactory threads = runnable -> {
            Thread thread = new Thread(runnable, "channels-" + threadCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        return new ScheduledThreadPoolExecutor(Math.max(4, Runtime.getRuntime().availableProcessors()), threads);
    }

    public final void setExecutor(ScheduledThreadPoolExecutor executor) {
        ChannelRepository.executor = executor;
    }

    /** Runs block on the executor after delay ms. An exception from block is logged. */
    public final void schedule(Number delay, Function0<?> block) {
        executor.schedule(() -> {
            try {
                block.invoke();
            } catch (Exception e) {
                AppGlobals.INSTANCE.logError(e, null);
            }
        }, delay.longValue(), TimeUnit.MILLISECONDS);
    }

    /** schedule with Kotlin's default mask: bit 1 replaces delay by 10 ms. */
    public static void schedule$default(ChannelRepository repository, Number delay, Function0<?> block, int mask) {
        repository.schedule((mask & 1) != 0 ? Integer.valueOf(10) : delay, block);
    }

    public final void setBlocked(boolean blocked) {
        disabled = blocked;
    }

    /** Blocks the repository after delay ms. */
    public final void scheduleRefresh(long delay) {
        schedule(delay, () -> {
            setBlocked(true);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** scheduleRefresh with Kotlin's default mask: bit 1 replaces delay by 10 ms. */
    public static void scheduleRefresh$default(ChannelRepository repository, long delay, int mask) {
        repository.scheduleRefresh((mask & 1) != 0 ? 10L : delay);
    }
}

/*
 * Deletes files from the event store's directory tree when Filter selects them, at most once a day
 * unless forced. Each schedule call always queues ModeUpdater through ChannelRepository. It
 * launches CleanupTask on AppGlobals only when the timestamp under setting key "138" is more than
 * a day old or the call is forced. CleanupTask maps known names, scans each subdirectory of the
 * store root, turns each file's extension into a six-digit string and asks Filter, backed by
 * ExpiryCalculator, which files to collect. Collected files are deleted only when the ProfileGuard
 * and activity-class checks pass, and the optional callback runs at the end.
 */
package app.epg;

import app.analytics.Analytics2;
import app.channels.Channel;
import app.core.ProfileGuard;
import app.events.AppInitializer;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.launch.AnalyticsLog;
import app.player.AppBase;
import app.player.UiHelpers;
import app.player.menu.ChannelListModel;
import app.settings.AppSettings2;
import epgcache.Collector;
import app.events.EventStore;
import epgcache.FileLayout;
import epgcache.Filter;
import app.common.AppGlobals;
import holder.Holder;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import app.util.RandomUtils;
import app.services.AppServices;

public final class EpgCleanupScheduler {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public EpgCleanupScheduler(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.callback = callback;
    }

    public final void schedule(boolean force) {
        ChannelRepository repository = ChannelRepository.INSTANCE;
        // ModeUpdater is queued with a delay from RandomUtils.between over seconds(8) and
        // seconds(12), on every call, whether or not cleanup runs.
        repository.schedule(RandomUtils.between(RandomUtils.seconds(8), RandomUtils.seconds(12)), EpgCleanupScheduler.ModeUpdater.INSTANCE);

        AppInitializer initializer = ChannelRepository.settings;
        // The default of 0 means the first call ever always passes the daily check.
        long lastRunTime = AppInitializer.readLong(initializer, "138", 0L, 2);

        AppGlobals scope = AppGlobals.INSTANCE;
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;

        // runs at most once a day unless forced
        if (lastRunTime + (long) ((double) 3600000L * 24) < now || force) {
            // The timestamp is written before the task is launched, so a second call within a day
            // does not launch another task even if the first one is still running or failed.
            initializer.writeSetting("138", System.currentTimeMillis() + AppGlobals.timeOffset);
            AppGlobals.launch$default(scope, 0L, new EpgCleanupScheduler.CleanupTask(force, this), 1);
            // A forced call also clears EPG analytics and evicts ChannelListModel.CACHE right away
            // on the caller's thread, before the task finishes.
            if (force) {
                Analytics2 analytics = Analytics2.EPG;
                analytics.clear();
                ChannelListModel.CACHE.evictAll();
            }
        }
    }

    /**
     * This constructor ignores both arguments and leaves callback null, so tasks from such a
     * scheduler invoke nothing when done.
     */
    public EpgCleanupScheduler(kotlin.jvm.functions.Function0 callback, int mask) {
        this.callback = null;
    }

    /**
     * Background body of one cleanup run. force decides whether known program names are kept, and
     * scheduler provides the completion callback.
     */
    public static final class CleanupTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public final boolean force;
        public final EpgCleanupScheduler scheduler;

        public CleanupTask(boolean force, EpgCleanupScheduler scheduler) {
            super(0);
            this.force = force;
            this.scheduler = scheduler;
        }

        public Object invoke() {
            AnalyticsLog.logEvent("epg_cleanup_start");

            Map validNames;
            Iterable iterable;

            // Shared with ExpiryCalculator, which increments it for each name that has no matching
            // program.
            kotlin.jvm.internal.Ref.IntRef counter = new kotlin.jvm.internal.Ref.IntRef();
            AppSettings2 settings = AppSettings2.epgRetentionDays;
            int retentionDays = settings.getInt(false);
            // A retention of -1 means no maximum age, so maxAge is null. Any other value is
            // converted with RandomUtils.days and bounds the expiry computed for known programs.
            Long maxAge = retentionDays == -1 ? null : Long.valueOf(RandomUtils.days(Integer.valueOf(retentionDays)));

            EventStore services = AppServices.eventStore;
            EventStore store = services == null ? null : services;

            // A forced run skips listing programs and uses kotlin.collections.EmptyList.INSTANCE instead.
            if (this.force) {
                iterable = kotlin.collections.EmptyList.INSTANCE;
            } else {
                // The non-forced path keeps the name of every listed program, so their files can
                // be judged by program data instead of as unknown.
                Iterable programs = ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false,
                        true, false, false, 27);
                ArrayList ids = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(programs, 10));
                for (Channel program : (Iterable<Channel>) programs) {
                    ids.add(program.name);
                }
                iterable = ids;
            }

            ExpiryCalculator expiryCalculator = new ExpiryCalculator(counter, maxAge);

            // Throws NullPointerException when the event store is not set yet, ending the run
            // before any file is scanned.
            Objects.requireNonNull(store);

            ArrayList names = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (String name : (Iterable<String>) iterable) {
                // names must end up holding Pair entries, because MapsKt.toMap turns it into
                // validNames. With duplicate keys, the later pair wins.
                UiHelpers.getStr(((FileLayout) store.holder.value).lookup(name), name, names);
            }
            validNames = kotlin.collections.MapsKt.toMap(names);
            ArrayList<File> files = new ArrayList<>(10000);

            Holder fsHolder = store.holder;
            Filter filter = new Filter(validNames, expiryCalculator, store);
            Collector collector = new Collector(files);
            File root = ((FileLayout) fsHolder.value).root;

            // Only subdirectories of root are scanned as partitions, and files directly under root
            // are ignored. listFiles returns null when root cannot be listed, and then nothing is
            // collected.
            File[] partitions = root.listFiles(File::isDirectory);
            if (partitions != null) {

                int partitionCount = partitions.length;
                for (int partitionIndex = 0; partitionIndex < partitionCount; ++partitionIndex) {

                    File[] partitionFiles = partitions[partitionIndex].listFiles();
                    if (partitionFiles == null) continue;

                    int fileCount = partitionFiles.length;
                    for (int fileIndex = 0; fileIndex < fileCount; ++fileIndex) {
                        File file = partitionFiles[fileIndex];
                        boolean isDir = file.isDirectory();

                        // Nested directories are skipped, so the scan goes exactly one level below
                        // each partition.
                        if (isDir) continue;

                        // The extension is the text after the last '.', or empty if there is none.
                        // The name without its extension is what Filter receives.
                        String extension = kotlin.text.StringsKt.substringAfterLast(file.getName(), '.', "");
                        String content = kotlin.io.FilesKt.getNameWithoutExtension(file);

                        boolean printIt;

                        // the extension holds three base-36 date digits
                        String yearStr   = kotlin.text.StringsKt.substring(extension, new kotlin.ranges.IntRange(0, 0));
                        kotlin.text.CharsKt.checkRadix(36);
                        int year  = Integer.parseInt(yearStr,  36);
                        String monthStr  = kotlin.text.StringsKt.substring(extension, new kotlin.ranges.IntRange(1, 1));
                        kotlin.text.CharsKt.checkRadix(36);
                        int month = Integer.parseInt(monthStr, 36);
                        String dayStr    = kotlin.text.StringsKt.substring(extension, new kotlin.ranges.IntRange(2, 2));
                        kotlin.text.CharsKt.checkRadix(36);
                        int day   = Integer.parseInt(dayStr,   36);

                        StringBuilder builder = new StringBuilder();

                        String stringYear;
                        // Each part is padded to at least two digits. For example, "o3a" gives 24,
                        // 3 and 10, which become "240310".
                        if (year < 10) {
                            stringYear = "0" + year;
                        } else {
                            stringYear = String.valueOf(year);
                        }
                        builder.append(stringYear);

                        String stringMonth;
                        if (month < 10) {
                            stringMonth = "0" + month;
                        } else {
                            stringMonth = String.valueOf(month);
                        }
                        builder.append(stringMonth);

                        String stringDay;
                        if (day < 10) {
                            stringDay = "0" + day;
                        } else {
                            stringDay = String.valueOf(day);
                        }
                        builder.append(stringDay);

                        // Filter gets the bare name and the six-digit string, and its result
                        // decides whether the file is collected.
                        printIt = ((Boolean) filter.test(content, builder.toString()))
                                .booleanValue();

                        if (printIt) {
                            ((Boolean) collector.invoke(file)).booleanValue();
                        }
                    }
                }
            }

            boolean flag = files.isEmpty();
            boolean shouldClean = false;
            if (!flag) {
                AppBase base = AppBase.EMPTY;
                Class mainActivity = AppBase.getInstance().getMainActivityClass();
                Class configClazz = AppBase.getInstance().getClass();

                // Deletion needs both checks: the app instance's class must equal its main
                // activity class, and ProfileGuard.check must accept the supported codes. If
                // either fails, the collected files stay on disk.
                if (kotlin.jvm.internal.Intrinsics.areEqual(mainActivity, configClazz)) {
                    ProfileGuard profileGuard = ProfileGuard.INSTANCE;
                    if (ProfileGuard.check(AppBase.getInstance(),
                            AppBase.getInstance().getSupportedCodes())) {
                        shouldClean = true;
                    }
                }

                Boolean skipCleanup = !shouldClean;
                if (!skipCleanup) {
                    Iterator iterator = files.iterator();
                    while (iterator.hasNext()) {
                        File next = (File) iterator.next();
                        // The result of delete is ignored, so a file that cannot be removed is
                        // skipped silently.
                        next.delete();
                    }
                    // The store cache is evicted only when deletion ran.
                    store.cache.evictAll();
                }
            }

            // The end event, the ChannelListModel cache eviction and the callback all happen
            // whether or not anything was deleted.
            AnalyticsLog.logEvent("epg_cleanup_end");

            ChannelListModel.CACHE.evictAll();

            kotlin.jvm.functions.Function0<kotlin.Unit> finished = this.scheduler.callback;
            if (finished != null) {
                finished.invoke();
            }

            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Sets the event store's enabled flag from the same two checks CleanupTask uses.
     */
    public static final class ModeUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public static final ModeUpdater INSTANCE = new ModeUpdater();

        @Override
        public Object invoke() {
            // Starts at 240, adds 2 when ProfileGuard rejects and adds 4 when the activity class
            // differs. Only 240 enables the store; for example, both failures give 246, which
            // disables it.
            int code = 240;

            ProfileGuard profileGuard = ProfileGuard.INSTANCE;
            AppBase base = AppBase.EMPTY;
            if (!ProfileGuard.check(AppBase.getInstance(),
                    AppBase.getInstance().getSupportedCodes())) {
                code = 242;
            }

            Class mainActivity = AppBase.getInstance().getMainActivityClass();
            Class configClazz = AppBase.getInstance().getClass();

            if (!kotlin.jvm.internal.Intrinsics.areEqual(mainActivity, configClazz)) {
                code += 4;
            }

            EventStore store = AppServices.eventStore;
            if (store == null) {
                store = null;
            }
            store.enabled = code == 240;

            return kotlin.Unit.INSTANCE;
        }

        public ModeUpdater() {
            super(0);
        }
    }
}

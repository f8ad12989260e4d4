/*
 * Runs a chain of startup work for the application as a no-argument Kotlin function. It reports
 * the playlists' providers and schedules repository checks. It then runs several environment
 * checks; each failed check sets a bit in AppFlags.flags, notifies listeners through
 * EventDispatcher and may block the channel repository or request a refresh. After that it removes
 * invalid file-based playlists and brings the boot receiver in line with START_ON_BOOT. Follow-up
 * actions go through AppGlobals.launch, with delays computed by RandomUtils.
 */
package app.player;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import app.core.ClockUtils;
import app.core.DebugMonitor;
import app.core.ProfileGuard;
import strings.StringDecoder;
import app.events.ChannelRepository;
import app.events.EventDispatcher;
import app.launch.AnalyticsLog;
import app.launch.PlaylistRepository;
import app.logging.EventLogger;
import app.common.AppGlobals;
import app.settings.AppSettings2;
import app.analytics.Analytics;
import app.util.RandomUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class AppStartup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final AppBase application;

    public AppStartup(AppBase application) {

        super(0);
        this.application = application;
    }

    @Override
    public Object invoke() {

        // Only the first playlist's provider id goes to EventLogger, while every playlist's
        // provider id is sent to AnalyticsLog.
        boolean first = true;
        for (PlaylistRepository.Playlist playlist : PlaylistRepository.INSTANCE.getPlaylists(true)) {

            if(first) {

                first = false;
                EventLogger.log(StringDecoder.decode(-3003296477018386748L),
                        Collections.singletonMap(StringDecoder.decode(-3003296519968059708L), playlist.provider.id));
            }

            AnalyticsLog.logEvent(StringDecoder.decode(-3003296550032830780L),
                    StringDecoder.decode(-3003296644522111292L), playlist.provider.id);
        }

        ChannelRepository repository = ChannelRepository.INSTANCE;
        repository.schedule(10, new DiskSpaceChecker(application));

        if(application.isDebugBuild()) {
            // Only debug builds schedule CheckInvalidSourcesAction.
            repository.schedule(1800000L, CheckInvalidSourcesAction.INSTANCE);
        }

        // With a debugger attached or the debuggable manifest flag set, only the debug monitor
        // starts and ProfileGuard is not consulted. Otherwise a failed ProfileGuard check sets bit
        // 0x200000, notifies listeners and schedules a refresh.
        if(Debug.isDebuggerConnected() || (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {

            DebugMonitor.INSTANCE.startBackgroundTask();
        } else if(!ProfileGuard.check(application, application.getSupportedCodes())) {

            AppFlags.flags |= 0x200000;
            EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
            ChannelRepository.scheduleRefresh$default(repository, 0L, 1);
        }

        AppGlobals.INSTANCE.launch(2500L, new PackageCheckAction(application));

        // A remainder of a non-negative value by 10 always lies in 0..9, so this branch runs only
        // when currentValue() is negative. For example, -7 % 10 is -7, which is outside the range.
        // The branch then sets bit 0x1000 and blocks the repository.
        if(!kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(0, 9)).contains(ClockUtils.currentValue() % 10)) {

            AppFlags.flags |= 0x1000;
            EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
            repository.setBlocked(true);
        }

        // Bit 0x2000 is set and the repository is blocked when the configured main activity class
        // differs from the class of the running AppBase instance.
        if(!Objects.equals(application.getMainActivityClass(), AppBase.getInstance().getClass())) {

            AppFlags.flags |= 0x2000;
            EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
            repository.setBlocked(true);
        }

        AppGlobals.INSTANCE.launch(RandomUtils.seconds(5), new ApplicationCheckAction(application));

        AppGlobals.INSTANCE.launch(RandomUtils.between(RandomUtils.seconds(10), RandomUtils.seconds(120)),
                new IntegrityCheckAction(application));

        // The preferences are needed by PlaylistRepository.remove below.
        SharedPreferences preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(application);
        StringDecoder.decode(-3003059360463909180L);

        // Matching playlists are collected first and removed in a second loop, so
        // PlaylistRepository.playlists is not changed while it is being iterated.
        ArrayList list = new ArrayList();
        for (PlaylistRepository.Playlist playlist : PlaylistRepository.playlists) {

            if (Objects.equals(playlist.getProvider().id, "_file") && !playlist.getSource().isValid()) {
                list.add(playlist);
            }
        }
        for (PlaylistRepository.Playlist playlist : (ArrayList<PlaylistRepository.Playlist>) list) {

            PlaylistRepository.INSTANCE.remove(playlist, preferences);
        }

        // With START_ON_BOOT on, a receiver that was already created is unregistered before it is
        // registered again, so it is never registered twice. With the setting off, the receiver is
        // unregistered only if its lazy value exists. Failures are logged, not rethrown.
        try {
            if (AppSettings2.START_ON_BOOT.getBoolean(false)) {
                if (application.receiver.isInitialized()) {
                    try {
                        application.unregisterReceiver(application.receiver.getValue());
                    } catch (Exception ex) {
                        AppGlobals.INSTANCE.logError(ex, null);
                    }
                }
                application.registerReceiver(application.receiver.getValue(), new IntentFilter(StringDecoder.decode(-3003059794255606076L)));
            } else if (application.receiver.isInitialized()) {
                application.unregisterReceiver(application.receiver.getValue());
            }
        } catch (Exception ex) {
            AppGlobals.INSTANCE.logError(ex, null);
        }

        // Release builds only: the build flavor is recorded in Analytics, and the expiry timestamp
        // update is scheduled between one and ten minutes later.
        if(!application.isDebugBuild()) {
            Analytics.INSTANCE.put(StringDecoder.decode(-3003059506492797244L), application.getFlavor());
        }

        if(!application.isDebugBuild()) {

            AppGlobals.INSTANCE.launch(RandomUtils.between(RandomUtils.minutes(1),
                    RandomUtils.minutes(10)),
                    new ExpiryTimestampUpdater(application));
        }
        // Scheduled on every build after a delay.
        AppGlobals.INSTANCE.launch(RandomUtils.seconds(2), new PlayerStateReporter(application));
        return kotlin.Unit.INSTANCE;
    }
}

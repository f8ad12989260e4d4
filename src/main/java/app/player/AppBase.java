/*
 * Sets up the application, but only in the process named after the package. It wires logging, URL
 * settings, analytics, the event store, the playback session and the database. Image-library setup
 * and channel loading wait until ActivityTracker first reports an activity. Subclasses supply
 * identity and build details plus setupServices and setupDatabase, which onCreate calls at the
 * start and midway through its own steps. The static instance, the session and lastActivityType
 * are shared state, and under heavy memory pressure onTrimMemory runs the registered callbacks and
 * drops caches.
 */
package app.player;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.analytics.Analytics;
import app.analytics.AnalyticsTrimTask;
import app.analytics.IntSetting;
import com.facebook.drawee.backends.pipeline.Fresco;
import app.common.ActivityTracker;
import app.common.AppGlobals;
import app.common.TrimCallbackHost;
import app.net.UrlBuilder;
import app.core.ChannelParser;
import app.core.LocaleHelper;
import app.events.ChannelPoller;
import app.events.ChannelRepository;
import app.events.ChannelTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.Unit;
import app.launch.PlaylistRepository;
import app.logging.EventLogger;
import app.logging.EventSink;
import kotlin.jvm.internal.Intrinsics;
import android.preference.PreferenceManager;
import app.launch.Lookups;
import app.services.AppServices;
import session.PlaybackState;
import app.settings.AppSettings;
import app.settings.AppSettings2;
import app.events.EventStore;
import strings.StringDecoder;
import kotlin.LazyKt;
import com.facebook.common.logging.FLog;
import app.util.AppUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodPlayActivity;

import unnamed.NameStrings;

public abstract class AppBase extends Application implements TrimCallbackHost {
    public static final AppBase EMPTY = null;
    /**
     * Set in the constructor and again in onCreate, so getInstance already returns an object
     * before onCreate runs.
     */
    public static AppBase instance;
    public static final HashMap<String, String> sharedValues = new HashMap<>();
    /**
     * Null until onCreate creates it just before setupDatabase, and stays null in any non-main
     * process; isPremium then treats the session as inactive.
     */
    public PlaybackState sessionManager;
    public boolean initialized;
    /**
     * When true, the next callback after the first rebuilds the channel executor even if the
     * current one still runs, then resets this to false.
     */
    public boolean restarting;
    public ActivityTracker activityTracker;
    /**
     * Holds 0 or -1 to -4 for the class of the first reported activity; isPremium then counts up
     * from a non-negative value on each active-session check.
     */
    public int lastActivityType;
    /**
     * Built on first use by NewListFactory; copy-on-write lets onTrimMemory iterate while another
     * thread adds a callback without a ConcurrentModificationException.
     */
    public final Lazy<CopyOnWriteArrayList<Runnable>> trimCallbacks = LazyKt.lazy(NewListFactory.INSTANCE);
    public Lazy<BootReceiver> receiver;

    public abstract String getAppId();

    public abstract String getPackageKey();

    public abstract int[] getSupportedCodes();

    public abstract long getBuildTime();

    public abstract String getChannel();

    public abstract Class<?> getMainActivityClass();

    public abstract String getUpdateUrl();

    public abstract int getVersionCode();

    public abstract String getFlavor();

    public abstract boolean hasLicense();

    public abstract void setupDatabase();

    public abstract void setupServices();

    public abstract boolean isDebugBuild();

    /**
     * Publishes this object as instance before onCreate, so getInstance already returns it during
     * attachBaseContext.
     */
    public AppBase() {
        StringDecoder.decode(-3003058849362800956L);
        instance = this;
        final class ReceiverFactory extends Lambda implements Function0 {
            public ReceiverFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new BootReceiver(AppBase.this);
            }
        }
        this.receiver = LazyKt.lazy(new ReceiverFactory());
    }

    public static final AppBase getInstance() {
        AppBase current = instance;
        if (current != null) {
            return current;
        }
        StringDecoder.decode(-3003058832182931772L);
        return null;
    }

    /**
     * Throws NullPointerException before onCreate has created the session, in a process other than
     * the main one, or when no instance exists.
     */
    public static final PlaybackState requireSessionManager() {
        PlaybackState playbackState = getInstance().sessionManager;
        Objects.requireNonNull(playbackState);
        return playbackState;
    }

    @Override
    public void onCreate() {
        // The process name is compared with the package name; every other process leaves at the
        // check below without running any setup, super.onCreate included.
        String packageName = getPackageName();
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            // Older releases have no API for this, so read it from procfs.
            int myPid = android.os.Process.myPid();
            if (myPid > 0) {
                BufferedReader bufferedReader = null;
                try {
                    bufferedReader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                    // trim also drops the NUL bytes that end cmdline, since it strips every
                    // character up to U+0020.
                    processName = bufferedReader.readLine().trim();
                } catch (IOException e) {
                    processName = null;
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
        // A name that could not be read is null and also returns here.
        if (!packageName.equals(processName)) {
            return;
        }
        StringDecoder.decode(-3003058849362800956L);
        instance = this;
        super.onCreate();
        setupServices();
        // Logging follows the stored setting, default false, before each sink gets onAppCreate;
        // started is set only after all sinks have run.
        EventLogger.setEnabled(AppSettings2.EVENTS_ENABLED.getBoolean(false));
        for (EventSink sink : EventLogger.sinks) {
            sink.onAppCreate(this);
        }
        EventLogger.started = true;
        // URL building takes the subclass's package key and flavor, and reports errors to
        // ErrorLogSink.
        UrlBuilder.packageKey = getPackageKey();
        UrlBuilder.flavor = getFlavor();
        UrlBuilder.errorSink = ErrorLogSink.INSTANCE;
        CacheHolder.lastTimestamp = System.currentTimeMillis();
        Analytics.appContext = getApplicationContext();
        Context applicationContext = getApplicationContext();
        // When the application context is a TrimCallbackHost, as this class is, the analytics trim
        // task joins its list; any other context skips this.
        TrimCallbackHost trimCallbackHost = applicationContext instanceof TrimCallbackHost ? (TrimCallbackHost) applicationContext : null;
        if (trimCallbackHost != null) {
            trimCallbackHost.addTrimCallback(AnalyticsTrimTask.INSTANCE);
        }
        // A stored channel list is parsed and tracked; when none is stored, nothing is tracked.
        String string = AppSettings2.CHANNEL_LIST_KEY.getString(false);
        if (string != null) {
            EventLogger.track(ChannelParser.INSTANCE.parse(string));
        }
        IntSetting installTime = AppSettings.installTime;
        // Install time is written once, in whole seconds: currentTimeMillis 1,000,000 plus offset
        // 500 stores 1000. Any value above 0 is kept on later launches.
        if (installTime.get() <= 0) {
            installTime.set((int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / 1000));
        }
        AppServices.eventStore = new EventStore(this);
        this.sessionManager = new PlaybackState();
        setupDatabase();
        NameStrings.INSTANCE.init(this);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        StringDecoder.decode(-3003059626751881532L);
        PlaylistRepository.INSTANCE.load(preferences);
        // Release builds keep the stored index only if Lookups.formatRanks has it among its
        // values: with values {0, 1, 2}, a stored 5 becomes null.
        if (!isDebugBuild()) {
            Integer storedIndex = AppSettings.storedIndex.get();
            int intValue = storedIndex.intValue();
            Lookups.selected = !((Map) Lookups.formatRanks.getValue()).values().contains(Integer.valueOf(intValue)) ? null : storedIndex;
        }
        // Handed to ActivityTracker, which passes it an Activity. The first call does one-time
        // setup; later calls rebuild the channel executor only when it is missing, shut down or a
        // restart was requested.
        final class ResumeCallback extends Lambda implements Function1 {
            public ResumeCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Activity activity = (Activity) obj;
                StringDecoder.decode(-3003059523672666428L);
                AppBase app = AppBase.this;
                int type = 0;
                if (!app.initialized) {
                    app.initialized = true;
                    // From API 26 the pipeline downsamples images and Fresco logs only at level 6,
                    // the Android ERROR priority; older releases use default settings.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ImagePipelineConfig.Builder builder = new ImagePipelineConfig.Builder(app);
                        builder.setDownsampleEnabled(true);
                        // Byte buffers from memory-type-java hold the image data: the native memory
                        // type needs Fresco's native library, which this build does not have.
                        builder.setMemoryChunkType(com.facebook.imagepipeline.core.MemoryChunkType.BUFFER_MEMORY);
                        Fresco.initialize(app, builder.build(), null);
                        FLog.setMinimumLoggingLevel(6);
                    } else {
                        Fresco.initialize(app, null, null);
                    }
                    ChannelRepository channelRepository = ChannelRepository.INSTANCE;
                    InitAction launchStep = new InitAction(app);
                    LoadStep loadStep = new LoadStep(app);
                    FinishStep finishStep = new FinishStep(app);
                    // The first channel task runs after 10 ms, chaining InitAction, LoadStep and
                    // FinishStep. With no executor yet, nothing is scheduled here, and a later
                    // call creates one and schedules ChannelPoller instead.
                    ScheduledThreadPoolExecutor executor = ChannelRepository.executor;
                    if (executor != null) {
                        channelRepository.setExecutor(executor);
                        executor.schedule(new ChannelTask(launchStep, executor, loadStep, finishStep), 10L, TimeUnit.MILLISECONDS);
                    }
                    // Codes: MainActivity -1, PlayerActivity -2, StudioActivity -3,
                    // VodPlayActivity -4, any other class 0. A negative code keeps isPremium from
                    // counting.
                    Class<?> cls = activity.getClass();
                    if (Intrinsics.areEqual(cls, MainActivity.class)) {
                        type = -1;
                    } else if (Intrinsics.areEqual(cls, PlayerActivity.class)) {
                        type = -2;
                    } else if (Intrinsics.areEqual(cls, StudioActivity.class)) {
                        type = -3;
                    } else if (Intrinsics.areEqual(cls, VodPlayActivity.class)) {
                        type = -4;
                    }
                    AppBase.this.lastActivityType = type;
                } else {
                    // Without a pending restart, a live executor means nothing to do; a null or
                    // shut-down one falls through and is replaced.
                    if (!app.restarting) {
                        ScheduledThreadPoolExecutor executor = ChannelRepository.executor;
                        if (executor != null && !executor.isShutdown()) {
                            return Unit.INSTANCE;
                        }
                    }
                    AppBase.this.restarting = false;
                    ChannelRepository channelRepository2 = ChannelRepository.INSTANCE;
                    channelRepository2.setExecutor(channelRepository2.createExecutor());
                    channelRepository2.schedule(10, ChannelPoller.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
        // Stored only after construction, so getActivityTracker returns null until onCreate gets
        // this far.
        ActivityTracker tracker = new ActivityTracker(this, new ResumeCallback());
        StringDecoder.decode(-3003059592392143164L);
        this.activityTracker = tracker;
    }

    @Override
    public void onTrimMemory(int level) {
        // Every level from TRIM_MEMORY_RUNNING_CRITICAL up, such as UI hidden and background, runs
        // the callbacks. Milder levels only reach super.
        if (level >= TRIM_MEMORY_RUNNING_CRITICAL) {
            for (Runnable run : this.trimCallbacks.getValue()) {
                run.run();
            }
            // Also empties the CacheHolder store and queues ListenerRegistration through
            // AppGlobals to clear the image pipeline's memory caches.
            CacheHolder.Store.entries.clear();
            AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, ListenerRegistration.INSTANCE, 1);
        }
        super.onTrimMemory(level);
    }

    @Override
    public void addTrimCallback(Runnable runnable) {
        StringDecoder.decode(-3003059931694559548L);
        // Duplicates are not filtered: a Runnable added twice runs twice on each heavy trim.
        this.trimCallbacks.getValue().add(runnable);
    }

    @Override
    public void attachBaseContext(Context context) {
        String str;
        StringDecoder.decode(-3003059772780769596L);
        LocaleHelper localeHelper = LocaleHelper.instance;
        // Runs before onCreate, so preferences are read through the incoming context. A stored
        // language that is blank or absent falls back to the one LocaleHelper derives from that
        // context.
        String language2 = localeHelper.getLanguage2(context);
        String trimToNull = AppUtils.trimToNull(PreferenceManager.getDefaultSharedPreferences(context).getString(AppSettings2.LANGUAGE.key, language2));
        if (trimToNull != null) {
            str = trimToNull;
        } else {
            str = language2;
        }
        // The base context becomes a locale-adjusted one, so resources read through this
        // Application use the chosen language.
        super.attachBaseContext(localeHelper.setLocale(context, str, false));
    }

    public final ActivityTracker getActivityTracker() {
        ActivityTracker activityTracker2 = this.activityTracker;
        if (activityTracker2 != null) {
            return activityTracker2;
        }
        StringDecoder.decode(-3003059549442470204L);
        return null;
    }

    /**
     * Without an active session, the stored premium setting decides unless bit 0x40 of
     * AppFlags.flags is set, which makes the result false.
     */
    public final boolean isPremium() {
        boolean isActive;
        PlaybackState playbackState = this.sessionManager;
        if (playbackState != null) {
            isActive = playbackState.isActive();
        } else {
            isActive = false;
        }
        if (!isActive && (AppFlags.flags & 0x40) != 64) {
            return AppSettings.premium.get();
        }
        // Counting example: 3 becomes 4 and 4 % 6 = 4 reports true; 5 becomes 6, 6 % 6 = 0, and
        // false is returned. A negative code from the first activity skips counting and returns
        // true.
        if (isActive) {
            // A non-negative counter reports an active session as inactive on four of every six checks.
            int count = this.lastActivityType;
            if (count >= 0 && (this.lastActivityType = count + 1) % 6 < 4) {
                return false;
            }
        }
        return isActive;
    }
}

/*
 * Starts up the app's runtime state and provides typed access to stored settings, plus per-channel
 * helpers. start first copies preferences into static config with loadSettings, then schedules a
 * delayed cleanup, posts PlaybackWarmup to the main handler, sets bit 8 in AppFlags.flags, logs
 * the startup event, publishes group ids and later launches IntArrayAction. Settings are read
 * through readSetting, which normalizes the key with NameStrings before looking it up in
 * Analytics. writeSetting stores under the key exactly as given. The time setters add
 * AppGlobals.timeOffset, which loadSettings sets. The channel helpers read or update ChannelMeta
 * through ChannelRepository.cache.getOrCreateChannel.
 */
package app.events;


import app.analytics.Analytics;
import app.channels.Channel;
import app.core.CoreConfig;
import app.core.SettingsCache;
import app.core.TextFormat;
import app.launch.AnalyticsLog;
import app.launch.PlaylistRepository;
import app.net.UrlBuilder;
import session.PlaybackState;
import app.player.AppBase;
import app.player.AppEvents;
import app.player.AppFlags;
import app.player.CacheHolder;
import app.settings.AppSettings;
import app.settings.AppSettings2;
import strings.StringDecoder;
import app.common.AppGlobals;
import app.util.RandomUtils;
import app.util.AppUtils;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import unnamed.NameStrings;
import kotlin.Pair;
import kotlin.Unit;

public final class AppInitializer extends BaseService {

    @Override
    public void start() {
        try {
            // An exception from loading settings or from scheduling the cleanup is logged, and
            // start still goes on with the steps after the try.
            loadSettings(false);

            // This work runs later, after the delay from RandomUtils.seconds(10). It clears the
            // editor, deletes a database and deletes a file.
            AppGlobals.INSTANCE.launch(RandomUtils.seconds(10), () -> {
                AppSettings2.options.clear();
                AppBase.getInstance().deleteDatabase(StringDecoder.decode(-3003215916316815676L));
                new File(AppBase.getInstance().getFilesDir(), StringDecoder.decode(-3003215946381586748L)).delete();
                return Unit.INSTANCE;
            });
        } catch (Exception e) {
            AnalyticsLog.logException(e);
        }

        // The delay is always -1, so PlaybackWarmup is posted to the main handler without delay.
        long delay = Integer.valueOf(-1).longValue();
        PlaybackWarmup warmup = new PlaybackWarmup(null, null, null);
        if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(warmup);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(warmup, delay);
        }

        AppFlags.flags |= 8;
        AnalyticsLog.logEvent(null, AppEvents.STARTUP);

        androidx.lifecycle.MutableLiveData groupsLiveData = CacheHolder.groupsLiveData;
        // Setting "131" is a comma-separated list: each piece goes through trimToNull and is kept
        // only when the result is non-null, and an absent setting yields an empty list.
        String ids = AppUtils.trimToNull(readSetting("131", null));
        Object groupIds;
        if (ids != null) {
            Iterable split = kotlin.text.StringsKt.split(ids, new String[]{","}, false, 0);
            ArrayList<String> trimmed = new ArrayList<>();
            groupIds = trimmed;
            for (String s : (Iterable<String>) split) {
                String t = AppUtils.trimToNull(s);
                if (t != null) trimmed.add(t);
            }
        } else {
            groupIds = kotlin.collections.EmptyList.INSTANCE;
        }
        // postValue hands the list to the LiveData from any thread, and observers receive it on
        // the main thread.
        groupsLiveData.postValue(groupIds);

        int[] supportedCodes = AppBase.getInstance().getSupportedCodes();
        StringDecoder.decode(-3003216006511128892L);
        // IntArrayAction gets the supported codes and runs after a delay drawn by
        // RandomUtils.between from the 7-second and 15-second values.
        AppGlobals.INSTANCE.launch(
                RandomUtils.between(RandomUtils.seconds(7), RandomUtils.seconds(15)),
                new IntArrayAction(supportedCodes));
    }

    @Override
    public void stop() {
        /* no-op */
    }

    /**
     * Stores now, plus RandomUtils.days(7) when asOverride.
     */
    public final void setLastUpdateTime(boolean asOverride) {
        // The stored value includes AppGlobals.timeOffset, so it depends on loadSettings having
        // run. For example, cacheMinutes of 5 adds 300000 ms.
        long millisPerRefresh = RandomUtils.days(7);
        writeSetting("108", System.currentTimeMillis() + AppGlobals.timeOffset + (asOverride ? millisPerRefresh : 0L));
    }

    public final void setLastRefreshTime(boolean asOverride) {
        // Same rule as setLastUpdateTime, under key "109".
        long millisPerRefresh = RandomUtils.days(7);
        writeSetting("109", System.currentTimeMillis() + AppGlobals.timeOffset + (asOverride ? millisPerRefresh : 0L));
    }

    public final void setLastSyncTime(boolean asOverride) {
        // Same rule as setLastUpdateTime, under key "110".
        long millisPerRefresh = RandomUtils.days(7);
        writeSetting("110", System.currentTimeMillis() + AppGlobals.timeOffset + (asOverride ? millisPerRefresh : 0L));
    }

    public final void setTimeoutTime(boolean overrideBackoff, int delayFactor) {
        // Under key "122" it stores now plus the offset, plus RandomUtils.minutes(delayFactor)
        // only when overrideBackoff is true.
        long millis = RandomUtils.minutes(delayFactor);
        writeSetting("122", System.currentTimeMillis() + AppGlobals.timeOffset + (overrideBackoff ? millis : 0L));
    }

    /** Copies the current preference values into the runtime configuration. */
    public final void loadSettings(boolean truncateFlag) {
        TextFormat.value = AppSettings2.refreshSetting.getInt(truncateFlag);
        CoreConfig.cacheSize = AppSettings2.decodeSetting.getInt(false);
        CoreConfig.timeout = AppSettings2.protectSetting.getInt(truncateFlag);
        CoreConfig.retryCount = AppSettings2.rateSetting.getInt(truncateFlag);
        AppGlobals.bufferMode = AppSettings2.channelSetting.getInt(truncateFlag);
        // The long setting is narrowed to int before the multiplication, which then runs in long
        // arithmetic. For example, 5 minutes gives 300000 ms. refreshInterval on the next line
        // follows the same rule.
        AppGlobals.timeOffset = (int) AppSettings2.cacheMinutes.getLong(truncateFlag) * 60000L;
        AppGlobals.refreshInterval = (int) AppSettings2.timeShiftDisplayed.getLong(truncateFlag) * 60000L;
        IconDirStore.directory = AppSettings2.iconsDirSetting.getString(truncateFlag);
        CoreConfig.enabled = AppSettings2.zoomSetting.getBoolean(truncateFlag);
        CoreConfig.maxItems = AppSettings2.audioSetting.getInt(truncateFlag);
        SettingsCache.sortMode = AppSettings2.CHANNEL_SORT_MODE.getValue();
        SettingsCache.favoritesOnTop = AppSettings2.FAVORITES_ON_TOP.getBoolean(truncateFlag);
        SettingsCache.noCountryInList = AppSettings2.LIST_NO_COUNTRY.getBoolean(truncateFlag);
        SettingsCache.localChannelNumbers = AppSettings2.LOCAL_CHANNEL_NUMBERS.getBoolean(truncateFlag);
        SettingsCache.autoNumberFavorites = AppSettings2.AUTO_NUMBER_FAVORITES.getBoolean(truncateFlag);

        // A configured playlist URL replaces the built-in one.
        String overrideUrl = AppUtils.trimToNull(
                AppSettings2.playlistUrl.getString(false));
        if (overrideUrl != null) {
            // The lambda captures the trimmed URL. When no URL is set, any earlier override stays
            // in place and is not reset.
            UrlBuilder.overrideUrl = () -> overrideUrl;
        }
    }

    public final String readSetting(String key, String default_) {
        // The normalized key is used only for the lookup, and the default is returned whenever
        // Analytics has no value for it.
        String canonical = NameStrings.INSTANCE.normalize(key);
        String localized = Analytics.INSTANCE.get(canonical);
        return localized != null ? localized : default_;
    }

    public final int readInt(String key, int default_) {
        String value = readSetting(key, null);
        // An absent value and one that parseInt cannot read both end up with default_.
        return value != null ? AppUtils.parseInt(value, default_) : default_;
    }

    public static long readLong(AppInitializer inst, String key, long default_, int flags) {
        // Bit 2 of flags replaces the given default with 0 before parsing.
        if ((flags & 2) != 0) default_ = 0L;
        String value = inst.readSetting(key, null);
        return AppUtils.parseLong(value, default_);
    }

    public final void writeSetting(String key, Number value) {
        String text = value.toString();
        Analytics.INSTANCE.put(key, text);
    }

    // ------------------------------------------------------------------
    // Domain helpers.
    // ------------------------------------------------------------------

    public final int mapLanguage(Channel ch) {
        // The scale mode comes from the channel's own resize key when set, and from the global
        // aspect setting otherwise.
        ChannelMeta meta = ChannelRepository.cache.getOrCreateChannel(ch);
        // A per-channel value in meta.resize wins over the default scale setting.
        String langKey = meta.resize != null
                ? meta.resize
                : AppSettings2.ASPECT_MODE_KEY.getString(false);
        return AppSettings2.scaleModeOf(langKey);
    }

    public final int resolveCategory(Channel ch) {
        Integer categoryCode = ChannelRepository.cache.getOrCreateChannel(ch).codec;
        int result = 0;
        if (categoryCode != null) {
            // Only the first element of each codec pair is collected. The channel's codec is
            // returned only when it matches one of them, and 0 otherwise. For example, codec 3
            // against firsts {1, 2} gives 0.
            Iterable pairs = AppSettings2.codecs.values();
            ArrayList values = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pairs, 10));
            for (Pair p : (Iterable<Pair>) pairs) {
                values.add(((Number) p.getFirst()).intValue());
            }
            if (values.contains(categoryCode)) {
                result = categoryCode;
            }
        }
        return result;
    }

    public final void setChannelNumber(Channel ch, Integer number) {
        Integer checked;
        if (number != null) {
            // A number equal to the parsed default of defaultNumber (0 when that default is
            // unparsable) is stored as null, so the default itself is never kept as a per-channel
            // value.
            int hiddenValue = AppUtils.parseInt(AppSettings2.defaultNumber.getDefault(), 0);
            checked = number.intValue() == hiddenValue ? null : number;
        } else {
            checked = null;
        }
        ChannelRepository.cache.getOrCreateChannel(ch).update(
                new SetNumberAction(checked));
    }

    /** Returns the stored playlist ids, or an empty array when none of them belongs to a known playlist. */
    public final int[] getCategoryIds() {
        List<PlaylistRepository.Playlist> playlists = PlaylistRepository.INSTANCE.getPlaylists(true);
        // The result is empty when there are no playlists, the stored value is blank, or it is
        // exactly "0".
        if (playlists.isEmpty()) return new int[0];
        String raw = AppSettings.playlistIds.get();
        if (raw == null || kotlin.text.StringsKt.isBlank(raw)) return new int[0];

        if (kotlin.jvm.internal.Intrinsics.areEqual(raw, "0")) return new int[0];

        Iterable parts = kotlin.text.StringsKt.split(raw, new char[]{','}, false, 0);
        List<Integer> parsed = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts)
            parsed.add(AppUtils.parseInt(part, 0));

        // The loop stops at the first parsed id that matches any playlist id. If none match, the
        // result is empty.
        boolean anyKnown = false;
        for (int pid : parsed) {
            for (PlaylistRepository.Playlist p : playlists) {
                if (p.id == pid) {
                    anyKnown = true;
                    break;
                }
            }
            if (anyKnown) {
                break;
            }
        }
        if (!anyKnown) return new int[0];

        // Once any id is known, every piece is returned, including unknown ids and unparsable
        // pieces as 0. For example, "4,9" with playlists {9} gives [4, 9].
        Iterable parts2 = kotlin.text.StringsKt.split(raw, new char[]{','}, false, 0);
        List<Integer> intsOnly = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts2, 10));
        for (String part : (Iterable<String>) parts2)
            intsOnly.add(AppUtils.parseInt(part, 0));

        int[] result = new int[intsOnly.size()];
        int i = 0;
        for (int id : intsOnly) result[i++] = id;
        return result;
    }

    /** Forces the lazily created value of the current playback state. */
    public static final class PlaybackWarmup implements Runnable {
        /**
         * The three references are ignored.
         */
        public PlaybackWarmup(WeakReference reference, WeakReference reference1, WeakReference reference2) {}

        @Override
        public final void run() {
            try {
                // Reading player.getValue() is what triggers creation. Any exception is logged
                // instead of reaching the main handler.
                PlaybackState state = AppBase.getInstance().sessionManager;
                if (state != null) {
                    state.player.getValue();
                }
            } catch (Exception e) {
                AppGlobals.INSTANCE.logError(e, null);
            }
        }
    }
}

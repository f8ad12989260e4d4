/*
 * Abstract base for playback engines bound to one PlaybackController, surface view and container.
 * It holds logic the engines share: fitting and zooming the video surface, picking audio, subtitle
 * and video tracks from saved per-channel choices or the UI language, seeking by resolving a URL
 * and posting its opening to the main thread, restarting stale playback in syncPosition, and
 * setting volume. Subclasses supply the engine calls. The started flag pairs start with destroy,
 * and initialized makes onStart run once before tracks are applied. CodecFactory chooses a codec
 * type, reuses a compatible existing codec or builds a new one.
 */
package app.launch;

import android.content.SharedPreferences;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.core.LocaleHelper;
import app.display.DisplayModeSelector;
import app.display.PlaybackController;
import app.epg.EventRecord;
import app.events.ChannelCache;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import app.exo1.Exo1Codec;
import app.data.EventPayload;
import app.media.PlaybackOptions;
import app.launcher.Breadcrumbs;
import app.player.AppBase;
import app.player2.ExoCodec;
import app.player2.SystemCodec;
import app.settings.AppSettings2;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import app.video.VideoLayoutHelper;
import app.vlc.VlcCodec;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.PlayerActivity;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.EmptyList;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PlaybackCodec {
    public static final PlaybackCodec.CodecFactory Companion = new PlaybackCodec.CodecFactory(null);
    public int videoWidth;
    public int videoHeight;
    public int viewWidth;
    public int viewHeight;
    /**
     * Together with aspectHeight, holds the pixel aspect ratio as a reduced fraction set by
     * setVideoSize; it is 1:1 when no close fraction is found.
     */
    public int aspectWidth;
    public int aspectHeight;
    /**
     * Set true just before start() and false just before destroy(), so each runs once per cycle.
     * Being volatile, writes are seen across threads.
     */
    public volatile boolean started;
    /**
     * Makes onStart run once, on the first call to applyPreferredTracks.
     */
    public boolean initialized;
    /**
     * Wall-clock millis plus AppGlobals.timeOffset. It stays null until first recorded, and
     * readers treat null as now.
     */
    public Long lastActivityTime;
    public final PlaybackController playerState;
    public final FrameLayout container;
    public final SurfaceView surfaceView;
    /**
     * Passed unchanged to VideoLayoutHelper.applyLayout; it starts at 3.
     */
    public int scaleMode;
    public final SurfaceHolder surfaceHolder;
    /**
     * Screen size in pixels from DeviceUtils, read once at construction and handed to the layout
     * helper as the bounds to fit into.
     */
    public double sourceWidth;
    public double sourceHeight;

    public PlaybackCodec(PlaybackController playerState, FrameLayout container, SurfaceView surfaceView) {
        this.playerState = playerState;
        this.container = container;
        this.surfaceView = surfaceView;
        this.scaleMode = 3;
        // 0 is View.VISIBLE. The holder then keeps the screen on while this surface is shown.
        surfaceView.setVisibility(0);
        this.surfaceHolder = surfaceView.getHolder();
        this.surfaceHolder.setKeepScreenOn(true);
        Pair pair = DeviceUtils.INSTANCE.getScreenSize(playerState.activity);
        this.sourceWidth = ((Number) pair.getFirst()).intValue();
        this.sourceHeight = ((Number) pair.getSecond()).intValue();
    }

    // Default-argument helper: bit 0 of the mask means "use false".
    public static void applyPreferredTracks$default(PlaybackCodec codec, boolean applySaved, int mask, Object unused) {
        codec.applyPreferredTracks((mask & 1) != 0 ? false : applySaved);
    }

    // Default-argument helper: bit 0 of the mask means "use true".
    public static void touchActivityTime$default(PlaybackCodec codec, boolean force, int mask, Object unused) {
        // Example: mask 1 always records the time, and mask 0 passes force through.
        codec.touchActivityTime((mask & 1) != 0 ? true : force);
    }

    /**
     * When URL-based seeking is unavailable, the engine seeks in place. Otherwise the target URL
     * is resolved through ChannelRepository.schedule and then opened by a DelayedStartTask on the
     * main handler.
     */
    public final void seekTo(final long timestamp) {
        if (!this.isAvailable()) {
            this.seek(timestamp);
            return;
        }
        // Paused is set before the asynchronous lookup. It is cleared either here when no URL
        // comes back or by DelayedStartTask once the URL opens.
        this.playerState.paused = true;
        final class PositionRequest extends Lambda implements Function0 {
            PositionRequest() {
                super(0);
            }

            @Override
            public Object invoke() {
                String url = PlaybackCodec.this.playerState.formatPosition(timestamp);
                if (url == null) {
                    PlaybackCodec.this.playerState.paused = false;
                } else {
                    // With a delay of -1 the task is posted at once, not delayed.
                    long delay = Integer.valueOf(-1).longValue();
                    DelayedStartTask task = new DelayedStartTask(null, null, null, timestamp, url, PlaybackCodec.this);
                    if (delay <= 0L) {
                        AppGlobals.mainHandler.getValue().post(task);
                    } else {
                        AppGlobals.mainHandler.getValue().postDelayed(task, delay);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ChannelRepository.INSTANCE.schedule(10, new PositionRequest());
    }

    /**
     * Searches in three passes and returns the first match in list order, or null when nothing
     * matches or the list is empty. Pass one compares language and altLanguage with the UI
     * language and the device ISO3 code. Pass two takes a label that starts with the ISO3 code,
     * and pass three a label that starts with the UI language. Example: UI language "de", device
     * ISO3 "deu", and a track labelled "deu stereo" with no language fields is found in pass two.
     */
    public final EventPayload findPreferredTrack(List<EventPayload> tracks) {
        // Resolved once and cached in LocaleHelper. The order is the saved LANGUAGE preference,
        // then that setting's default, then the device locale. emptyToNull makes an empty stored
        // value fall back.
        String language = LocaleHelper.cachedLanguage;
        if (language == null) {
            SharedPreferences preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(AppBase.getInstance());
            HashMap<String, String> defaults = AppSettings2.defaultValues;
            AppSettings2 uiLanguage = AppSettings2.LANGUAGE;
            String fallback = defaults.get(uiLanguage.key);
            if (fallback == null) {
                fallback = Locale.getDefault().getLanguage();
            }
            language = AppUtils.emptyToNull(preferences.getString(uiLanguage.key, fallback));
            if (language == null) {
                language = fallback;
            }
            LocaleHelper.cachedLanguage = language;
        }
        String iso3Language = LocaleHelper.iso3Language;
        if (iso3Language == null) {
            // getISO3Language throws MissingResourceException when a locale has no three-letter
            // code, so English's code is used then.
            try {
                iso3Language = Locale.getDefault().getISO3Language();
            } catch (Exception e) {
                iso3Language = Locale.ENGLISH.getISO3Language();
            }
            LocaleHelper.iso3Language = iso3Language;
        }
        for (EventPayload track : tracks) {
            if (Intrinsics.areEqual(track.language, language) || Intrinsics.areEqual(track.altLanguage, language)
                    || Intrinsics.areEqual(track.language, iso3Language)
                    || Intrinsics.areEqual(track.altLanguage, iso3Language)) {
                return track;
            }
        }
        for (EventPayload track : tracks) {
            // Prefix matching is case-sensitive (ignoreCase is false).
            if (kotlin.text.StringsKt.startsWith(track.label, iso3Language, false)) {
                return track;
            }
        }
        for (EventPayload track : tracks) {
            if (kotlin.text.StringsKt.startsWith(track.label, language, false)) {
                return track;
            }
        }
        return null;
    }

    public PlaybackOptions newDefaultOptions() {
        // 511 sets nine mask bits, so all nine constructor parameters take their defaults.
        return new PlaybackOptions(null, null, null, null, null, null, null, null, null, 511);
    }

    /**
     * Passes the video and view sizes, the display aspect ratio, the screen size and scaleMode to
     * VideoLayoutHelper, with ScaleCalculator as its zoom callback. The ratio is
     * aspectWidth·viewWidth over aspectHeight·viewHeight. Example: 720×576 at 16:15 gives
     * 11520/8640 = 1.333.
     */
    public final void applyVideoScale() {
        int videoWidth = this.videoWidth;
        int videoHeight = this.videoHeight;
        int viewWidth = this.viewWidth;
        int viewHeight = this.viewHeight;
        // Scales the given width and height by the configured percentages.
        final class ScaleCalculator extends Lambda implements kotlin.jvm.functions.Function2 {
            ScaleCalculator() {
                super(2);
            }

            @Override
            public Object invoke(Object first, Object second) {
                double width = ((Number) first).doubleValue();
                double height = ((Number) second).doubleValue();
                // Global zoom in percent. For premium users, a channel's zoom replaces it for
                // height, and its "sx" extra sets width. Without "sx", width follows the height
                // scale. Example: scale 120 with no sx turns 1920×1080 into 2304×1296.
                int scale = AppSettings2.videoScale.getInt(false);
                int scaleX;
                if (AppBase.getInstance().isPremium()) {
                    ChannelCache cache = ChannelRepository.cache;
                    Number channelScale = cache.getOrCreateChannel(PlaybackCodec.this.playerState.channel).zoom;
                    if (channelScale != null) {
                        scale = channelScale.intValue();
                    }
                    Number channelScaleX = (Integer) cache.getOrCreateChannel(PlaybackCodec.this.playerState.channel).extras.get("sx");
                    if (channelScaleX != null) {
                        scaleX = channelScaleX.intValue();
                    } else {
                        scaleX = scale;
                    }
                } else {
                    scaleX = scale;
                }
                // A value of exactly 100 leaves the dimension untouched. Other values scale it as
                // a double percentage.
                double scaledHeight = scale != 100 ? height * scale / 100 : height;
                Double scaledWidth = scaleX != 100 ? width * scaleX / 100 : width;
                Double boxedHeight = scaledHeight;
                return new Pair<>(scaledWidth, boxedHeight);
            }
        }
        VideoLayoutHelper.INSTANCE.applyLayout(videoWidth, videoHeight, viewWidth, viewHeight,
                (double) (aspectWidth * viewWidth) / (aspectHeight * viewHeight), sourceWidth, sourceHeight, scaleMode,
                (kotlin.jvm.functions.Function2) new ScaleCalculator(), surfaceView, container);
    }

    /**
     * True when the channel has no playlist or a valid one, and seeking is enabled in settings.
     * seekTo uses it to choose between URL-based and in-place seeking.
     */
    public final boolean isAvailable() {
        BaseSource source = PlaylistRepository.playlistForChannel(PlaylistRepository.INSTANCE, this.playerState.channel, false, 2);
        return (source == null || source.isValid())
                && AppSettings2.seekEnabled.getBoolean(false);
    }

    /**
     * The base returns an empty list, so applyPreferredTracks selects nothing unless a subclass
     * overrides this.
     */
    public List<EventPayload> getTrackList(int trackType) {
        return (List) EmptyList.INSTANCE;
    }

    public final boolean isReadyToPlay() {
        // Requires isPrepared, plus either isPlaying or a play state of 3.
        return this.isPrepared() && (this.isPlaying() || this.getPlayState() == 3);
    }

    // Track types: 1 audio, 2 video, 3 subtitles.
    public final void applyPreferredTracks(boolean applySaved) {
        // onStart runs here even when applySaved is false, so the first call always initialises
        // the engine.
        if (!this.initialized) {
            this.initialized = true;
            this.onStart();
        }

        if (applySaved) {
            ChannelMeta meta = ChannelRepository.cache.getOrCreateChannel(this.playerState.channel);
            // A saved audio delay is applied only on VLC, through onStartPosition.
            if (this instanceof VlcCodec) {
                Integer audioDelay = meta.audioDelay;
                if (audioDelay != null) {
                    this.onStartPosition(audioDelay.intValue());
                }
            }

            List<EventPayload> tracks = this.getTrackList(1);
            // Audio is chosen only when more than one track exists. A saved track id is applied
            // only if it is still in the list. If it is gone, nothing is selected and the language
            // match is not tried.
            if (tracks.size() > 1) {
                if (meta.audioTrack != null) {
                    boolean found = false;
                    for (EventPayload track : tracks) {
                        Integer audioTrack = meta.audioTrack;
                        if (audioTrack != null && track.id == audioTrack.intValue()) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        Integer audioTrack = meta.audioTrack;
                        this.selectTrack(1, audioTrack != null ? audioTrack.intValue() : 0);
                    }
                } else {
                    EventPayload preferred = this.findPreferredTrack(tracks);
                    if (preferred != null) {
                        this.selectTrack(1, preferred.id);
                    }
                }
            }

            // Track counts are stored on the controller: audio in bufferCount, subtitles in
            // retryCount and video in skipCount.
            this.playerState.bufferCount = tracks.size();
            List<EventPayload> extraTracks = this.getTrackList(3);
            if (!extraTracks.isEmpty()) {
                AppSettings2 trackSetting = AppSettings2.trackCountSetting;
                // Subtitles are considered only when trackCountSetting is 0 or more. With no saved
                // track and no language match, a value of 1 or more picks the first track whose id
                // is not -1.
                if (trackSetting.getInt(false) >= 0) {
                    if (meta.subTrack != null) {
                        List<EventPayload> currentTracks = this.getTrackList(3);
                        boolean found = false;
                        for (EventPayload track : currentTracks) {
                            Integer subTrack = meta.subTrack;
                            if (subTrack != null && track.id == subTrack.intValue()) {
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            Integer subTrack = meta.subTrack;
                            this.selectTrack(3, subTrack != null ? subTrack.intValue() : 0);
                        }
                    } else {
                        EventPayload subtitleTrack = this.findPreferredTrack(extraTracks);
                        if (subtitleTrack == null && trackSetting.getInt(true) >= 1) {
                            for (EventPayload track : extraTracks) {
                                if (track.id != -1) {
                                    subtitleTrack = track;
                                    break;
                                }
                            }
                        }
                        if (subtitleTrack != null) {
                            this.selectTrack(3, subtitleTrack.id);
                        }
                    }
                }
            }

            this.playerState.retryCount = extraTracks.size();
            List<EventPayload> videoTracks = this.getTrackList(2);
            // Display-mode selection runs only when there is exactly one video track. Missing
            // dimensions pass 0 for width, height and rate.
            if (videoTracks.size() == 1) {
                EventPayload video = (EventPayload) kotlin.collections.CollectionsKt.first(videoTracks);
                DisplayModeSelector selector = DisplayModeSelector.instance;
                PlaybackController state = this.playerState;
                PlayerActivity activity = state.activity;
                DisplayModeSelector.ModeSelection listener = state.listener;
                Triple widthSource = video.dimensions;
                int width = widthSource != null ? ((Number) widthSource.getFirst()).intValue() : 0;
                Triple heightSource = video.dimensions;
                int height = heightSource != null ? ((Number) heightSource.getSecond()).intValue() : 0;
                Triple rateSource = video.dimensions;
                selector.resolveCacheEntry(activity, listener, width, height,
                        rateSource != null ? ((Number) rateSource.getThird()).floatValue() : 0.0,
                        this.playerState.channel.name);
            }

            this.playerState.skipCount = videoTracks.size();
        }
    }

    /**
     * Starts the engine once, then restarts playback through the activity. Mode 1 replays the
     * current show with the HUD's seek-bar position and the controller's flags. Any other mode
     * replays the channel with default arguments.
     */
    public void launchPlayback(boolean autoStart) {
        if (!this.started) {
            this.started = true;
            this.start();
        }

        PlaybackController state = this.playerState;
        if (state.mode == 1) {
            PlayerActivity activity = state.activity;
            Programme show = state.show;
            Channel channel = state.channel;
            Breadcrumbs breadcrumb = state.breadcrumb;
            long seekBarMs = activity.getHud().getSeekBarMs();
            activity.runPlayback(1, show, channel, breadcrumb, this.playerState.flags, seekBarMs, autoStart);
        } else {
            PlayerActivity.runPlaybackDefault(state.activity, 0, null, state.channel, state.breadcrumb, 0, 0L, autoStart, 48);
        }
    }

    public final void stop() {
        // The flag is cleared before destroy(), so repeated stop calls are no-ops.
        if (this.started) {
            this.started = false;
            this.destroy();
        }
    }

    public void touchActivityTime(boolean force) {
        // With force false the base records nothing. The method is not final, so subclasses may do
        // otherwise.
        if (force) {
            this.lastActivityTime = System.currentTimeMillis() + AppGlobals.timeOffset;
        }
    }

    /**
     * Checks for stale playback. For a live (mode 0) adult channel with resume enabled, if more
     * than 120000 ms have passed since the last activity, it reopens the current event at the time
     * playback stalled. Otherwise, live playback just touches the activity time. Other modes touch
     * it when under 20000 ms have elapsed, and replay from the current position plus shiftMs when
     * more have elapsed.
     */
    public final void syncPosition() {
        PlaybackController state = this.playerState;
        if (state.mode == 0 && state.channel.adult
                && AppSettings2.resumeEnabled.getBoolean(false)) {
            Long lastTime = this.lastActivityTime;
            // A null lastActivityTime counts as now, so this never triggers before a time is
            // recorded. Example: the last activity was 150000 ms ago, which exceeds 120000, so an
            // event that started 600000 ms earlier with a 3600000 ms duration is reopened 600000
            // ms in.
            if ((lastTime != null ? lastTime.longValue() : System.currentTimeMillis() + AppGlobals.timeOffset) + 120000
                    < System.currentTimeMillis() + AppGlobals.timeOffset) {
                EventRecord event = PlaybackController.getStreamInfoDefault(this.playerState, false, 1);
                if (event != null) {
                    Long activityTime = this.lastActivityTime;
                    long offset = (activityTime != null ? activityTime.longValue() : System.currentTimeMillis() + AppGlobals.timeOffset) - event.start;
                    if (offset < event.getDuration()) {
                        AnalyticsLog.logChannel(this.playerState.channel.code);
                        PlaybackController current = this.playerState;
                        current.activity.playWithInfo(current.channel, new Programme(event), this.playerState.breadcrumb, offset, true);
                    }
                    // Returns whenever an event was found, even when the offset lies past its end,
                    // which skips the touch step below.
                    return;
                }
            }
        }

        if (this.playerState.mode == 0) {
            this.touchActivityTime(false);
        } else {
            long now = System.currentTimeMillis() + AppGlobals.timeOffset;
            Long lastTime = this.lastActivityTime;
            // Example: 25000 ms since the last activity is not under 20000, so playback is
            // reopened instead of touched.
            if (now - (lastTime != null ? lastTime.longValue() : System.currentTimeMillis() + AppGlobals.timeOffset) < 20000L) {
                this.touchActivityTime(false);
            } else {
                PlaybackController current = this.playerState;
                PlayerActivity activity = current.activity;
                Channel channel = current.channel;
                Programme show = current.show;
                // With no current show, a Programme is built from the controller's stream info.
                Programme programme = show == null ? new Programme(PlaybackController.getStreamInfoDefault(current, false, 1)) : show;
                PlaybackController latest = this.playerState;
                Breadcrumbs breadcrumb = latest.breadcrumb;
                long shiftMs = latest.shiftMs;
                PlayerActivity.playWithInfoDefault(activity, channel, programme, breadcrumb, this.getPosition() + shiftMs, false, 16);
            }
        }
    }

    /**
     * Sets the codec's volume: the player's own level (0..100 under "121") when that setting is
     * on, else full volume; silent while the PiP view has the sound.
     */
    public final void applyVolume() {
        float volume = AppSettings2.USE_PLAYER_VOLUME.getBoolean(true)
                ? ChannelRepository.settings.readInt("121", 100) / 100f : 1f;
        Lazy<app.launcher.PipController> pip = this.playerState.activity.mediaSessionHolder;
        // isInitialized is checked first, so this check never creates the PiP holder; an uncreated
        // holder never mutes.
        if (pip != null && pip.isInitialized() && pip.getValue().overlayLocked) {
            volume = 0f;
        }
        this.setVolume(volume);
    }

    /**
     * Records the video's size and, as a small whole-number ratio, its pixel aspect ratio (4:3
     * for 1.333), then rescales the surface.
     */
    public final void setVideoSize(int width, int height, float pixelRatio) {
        // Zero or negative sizes are ignored and the previous values are kept.
        if (width <= 0 || height <= 0) {
            return;
        }
        this.videoWidth = width;
        this.videoHeight = height;
        // The view size is reset to the video size each time, and the ratio starts at 1:1 until
        // the search below finds a close fraction.
        this.viewWidth = width;
        this.viewHeight = height;
        this.aspectWidth = 1;
        this.aspectHeight = 1;
        // Tries denominators 1 to 49, rounds ratio·d to the nearest numerator, and keeps the first
        // pair within 0.01. Example: 1.5 fails at d=1 (2/1), then at d=2 gives 3, so the result is
        // 3:2. If no pair fits, it stays 1:1.
        for (int denominator = 1; denominator < 50; denominator++) {
            int numerator = (int) (denominator * pixelRatio + 0.5);
            if (Math.abs(pixelRatio - (double) numerator / denominator) < 0.01) {
                this.aspectWidth = numerator;
                this.aspectHeight = denominator;
                break;
            }
        }
        this.applyVideoScale();
    }

    /** The audio delay in milliseconds; codecs without one have none. */
    public long getShift() {
        return 0L;
    }

    public abstract void setVolume(float volume);

    /** True while the stream is held paused. */
    public abstract boolean isPaused();

    public abstract void openUrl(String url);

    public void selectTrack(int trackType, int trackId) {
    }

    public void onStartPosition(long startPosition) {
    }

    public void setSpeed(double speed) {
    }

    public abstract void release();

    public void onPause() {
    }

    /**
     * CodecFactory calls this to decide whether an existing codec can be reused. initCodec also
     * calls it on each new codec and discards the result.
     */
    public abstract boolean canPlay(PlaybackController playerState);

    /**
     * Called at most once per started cycle; launchPlayback, initCodec and CodecSwitchTask set
     * started first.
     */
    public abstract void start();

    /**
     * Reached only through stop(), which runs it only while started.
     */
    public abstract void destroy();

    public long getBufferedPosition() {
        return 0L;
    }

    public abstract int getState();

    public abstract long getPosition();

    public abstract double getPlaybackSpeed();

    public double getAspectRatio() {
        return 1.0;
    }

    public abstract int getPlayState();

    public abstract boolean isPlaying();

    public abstract boolean isPrepared();

    public abstract void pause();

    public abstract void resume();

    public void onStart() {
    }

    public abstract boolean supportsUrl(String url);

    /**
     * seekTo calls this directly when isAvailable is false.
     */
    public abstract void seek(long timestamp);

    public static final class CodecFactory {
        public CodecFactory(DefaultConstructorMarker marker) {
        }

        // Codec types: 1 exo, 3 vlc, 5 system, 6 exo1; 0 and 4 mean default.
        public final PlaybackCodec createCodec(final PlaybackController playerState, PlaybackCodec existingCodec) {
            int codecType;
            // Each step runs only while the type is still 0. The order is the forced default, then
            // the channel's category, then the playlist's "cdc" attribute looked up in
            // AppSettings2.codecs, then the global codecMode, then an rtsp icon. Example: category
            // 0 and a "cdc" mapped to a pair starting with 5 select the system codec.
            if (AppSettings2.forceDefaultCodec.getBoolean(false)) {
                codecType = 0;
            } else {
                codecType = ChannelRepository.settings.resolveCategory(playerState.channel);
            }
            // 4 is folded into 0 after the category and override steps. A codecMode of 4 is not
            // folded, reaches the default branch and gets exo.
            if (codecType == 4) {
                codecType = 0;
            }

            if (codecType == 0) {
                Map<String, Pair<Integer, Integer>> overrides = AppSettings2.codecs;
                PlaylistRepository.Playlist playlist = PlaylistRepository.findPlaylistForChannel(PlaylistRepository.INSTANCE, playerState.channel, false, 2);
                ConcurrentHashMap<String, String> attrs;
                String codecName;
                if (playlist != null && (attrs = playlist.attrs) != null) {
                    codecName = attrs.get("cdc");
                } else {
                    codecName = null;
                }
                Pair<Integer, Integer> override = overrides.get(codecName);
                if (override != null) {
                    codecType = override.getFirst().intValue();
                    if (codecType == 4) {
                        codecType = 0;
                    }
                }
            }

            if (codecType == 0) {
                codecType = AppSettings2.codecMode.getValue();
            }

            if (codecType == 0) {
                String icon = playerState.channel.icon;
                // The match is case-sensitive, and VLC is forced only when no earlier step chose a
                // type.
                if (icon != null && kotlin.text.StringsKt.startsWith(icon, "rtsp", false)) {
                    codecType = 3;
                }
            }

            PlaybackCodec returnValue;
            PlaybackCodec codec;
            switch (codecType) {
                case 1:
                    AnalyticsLog.logEvent("use_codec", "codec", "exo");
                    // The existing codec is kept only if it is the same class and canPlay accepts
                    // the controller. Otherwise a new codec is built, and initCodec shuts the old
                    // one down.
                    codec = reuseIfCompatible(existingCodec instanceof ExoCodec ? (ExoCodec) existingCodec : null, playerState);
                    returnValue = codec != null ? codec : initCodec((PlaybackCodec) (new ExoCodec(playerState)), existingCodec, playerState);
                    break;
                case 3:
                    AnalyticsLog.logEvent("use_codec", "codec", "vlc");
                    codec = reuseIfCompatible(existingCodec instanceof VlcCodec ? (VlcCodec) existingCodec : null, playerState);
                    returnValue = codec != null ? codec : initCodec((PlaybackCodec) (new VlcCodec(playerState)), existingCodec, playerState);
                    break;
                case 5:
                    AnalyticsLog.logEvent("use_codec", "codec", "system");
                    codec = reuseIfCompatible(existingCodec instanceof SystemCodec ? (SystemCodec) existingCodec : null, playerState);
                    returnValue = codec != null ? codec : initCodec((PlaybackCodec) (new SystemCodec(playerState)), existingCodec, playerState);
                    break;
                case 6:
                    AnalyticsLog.logEvent("use_codec", "codec", "exo1");
                    codec = reuseIfCompatible(existingCodec instanceof Exo1Codec ? (Exo1Codec) existingCodec : null, playerState);
                    returnValue = codec != null ? codec : initCodec((PlaybackCodec) (new Exo1Codec(playerState)), existingCodec, playerState);
                    break;
                default:
                    AnalyticsLog.logEvent("use_codec", "codec", "default");
                    // Same as case 1, building or reusing exo, but logged as "default".
                    codec = reuseIfCompatible(existingCodec instanceof ExoCodec ? (ExoCodec) existingCodec : null, playerState);
                    returnValue = codec != null ? codec : initCodec((PlaybackCodec) (new ExoCodec(playerState)), existingCodec, playerState);
            }

            return returnValue;
        }

        public final PlaybackCodec initCodec(PlaybackCodec codec, PlaybackCodec existingCodec, PlaybackController playerState) {
            // The old codec is released, then stopped. stop() calls destroy only if it was
            // started.
            if (existingCodec != null) {
                existingCodec.release();
                existingCodec.stop();
            }

            if (!codec.started) {
                codec.started = true;
                codec.start();
            }

            codec.canPlay(playerState);
            return codec;
        }

        public final PlaybackCodec reuseIfCompatible(PlaybackCodec codec, PlaybackController playerState) {
            // Returns null when there is no codec or canPlay refuses, which tells createCodec to
            // build a new one.
            return (codec == null || !codec.canPlay(playerState)) ? null : codec;
        }
    }
}

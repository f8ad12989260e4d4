/*
 * Drives the video-on-demand player screen. VodIntentData reads the launch intent, PlayerViews
 * binds the on-screen widgets, startPlayback hands the stream to the ExoPlayer, and MenuPresenter
 * builds the in-player menu. ProgressTicker reposts itself every second to move the seek slider,
 * hide the HUD about five seconds after the last showHud, refresh the stream-quality line and
 * update the clock. The seek listeners share the seeking flag with the ticker, and
 * intentData.startOffset is the millisecond length that slider fractions map to. The intentData,
 * views, handler and player fields are read through plain getters and fields, so they must be
 * assigned before the ticker or the menu runs.
 */
package app.player;

import android.content.ContentResolver;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.settings.AppSettings2;
import app.core.DeviceUtils;
import app.core.TextFormat;
import app.util.AppUtils;
import app.events.ChannelBrowser;
import app.events.ChannelRepository;
import app.events.EventDispatcher;
import app.events.ListenerItemTask;
import app.events.ReportPlaybackTask;
import app.launch.AnalyticsLog;
import app.launch.ResolveAndPostTask;
import app.display.DisplayModeSelector;
import app.launcher.PausableHandler;
import app.channels.TimedStamp;
import app.player2.MediaSourceFactory;
import app.player2.StreamPlayer;
import app.player2.TrackHelper;
import app.player.menu.ItemMenu;
import app.vod.parse.CatalogItem;
import app.support.CastState;
import kotlin.LazyKt;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Format;
import app.playback.CastListener;
import app.listeners.BrightnessChangeListener;
import app.listeners.VolumeChangeListener;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.ramotion.fluidslider.FluidSlider;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import kotlin.jvm.functions.Function0;
import app.stats.StreamStats;
import com.google.android.gms.cast.framework.CastContext;
import app.chromecast.CastButtonHelper;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import app.common.AppGlobals;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;
import app.widget.MenuPanel;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import app.video.VideoLayoutHelper;

import studio.daldefen.ottnavigator.VodPlayActivity;
import studio.daldefen.ottnavigator.ui.CastProxy;
import studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar;

import wl.ukrainske.tv.R;

public final class PlayerController {

    public final VodPlayActivity activity;
    public final PlayerMenuBuilder menuFactory;

    /**
     * Passed as the scale mode to VideoLayoutHelper.applyLayout on each applyVideoSize call.
     */
    public int aspectMode;

    public LayoutInflater layoutInflater;

    public PausableHandler handler;
    public ExoPlayer player;
    public TrackSelector trackSelector;

    /**
     * ResumeTask sets this to the offset-adjusted wall-clock time just before it posts a resume
     * seek.
     */
    public long lastPreloadTime;
    /**
     * Offset-adjusted wall-clock time of the last showHud call; the ticker hides the HUD once this
     * is more than 5000 ms old.
     */
    public long hudDeadline;
    /**
     * True while the user drags the seek slider: SeekStartListener sets it and SeekStopListener
     * clears it. While it is set, the ticker leaves the slider position alone.
     */
    public boolean seeking;
    /**
     * The surface size appears in the quality text. The video and pixel sizes form the aspect
     * ratio that applyVideoSize hands to VideoLayoutHelper.
     */
    public int pixelWidth, pixelHeight, videoWidth, videoHeight, surfaceWidth, surfaceHeight;
    public TimedStamp frameStats;
    /**
     * Result of DisplayModeSelector.resolveCacheEntry, passed back into the next call on each
     * playing tick.
     */
    public DisplayModeSelector.ModeSelection frameStatsState;

    public VodIntentData intentData;
    /**
     * Display width and height are queried from DeviceUtils on first use, then cached for
     * applyVideoSize.
     */
    public Lazy<Double> displayWidth = LazyKt.lazy(new Function0<Double>() {
        @Override
        public Double invoke() {
            return (double) DeviceUtils.INSTANCE.getDisplayInfo(PlayerController.this.activity).width.intValue();
        }
    });
    public Lazy<Double> displayHeight = LazyKt.lazy(new Function0<Double>() {
        @Override
        public Double invoke() {
            return (double) DeviceUtils.INSTANCE.getDisplayInfo(PlayerController.this.activity).height.intValue();
        }
    });

    /**
     * URL and start index of the source last given to the player; startPlayback always records
     * index 0.
     */
    public Pair<String, Integer> lastSourceKey;

    public PlayerViews views;

    public PlayerController(VodPlayActivity vodPlayActivity) {
        this.activity = vodPlayActivity;
        // Stores the scale mode (1..8) of the saved aspect setting, not the setting value itself.
        this.aspectMode = AppSettings2.scaleModeOf(AppSettings2.ASPECT_MODE_KEY.getString(false));
        this.menuFactory = new PlayerMenuBuilder(vodPlayActivity, this);
    }

    /**
     * Reposts itself every 1000 ms on the controller's handler. All of a tick's work sits in one
     * try, so an exception is logged and the next tick is still scheduled.
     */
    public final class ProgressTicker implements Runnable {
        /**
         * Counts only ticks on which the player is ready and playing, so paused time does not
         * advance the 60-tick schedule.
         */
        public int tickCount;

        @Override
        public void run() {
            try {
                PlayerController controller = PlayerController.this;
                if (!controller.seeking) {
                    FluidSlider fluidSlider = controller.getViews().seekBar;
                    // The slider position is a 0..1 fraction of startOffset, so 90_000 ms into a
                    // 3_600_000 ms item gives 0.025. Math.max keeps the divisor at least 1, so a
                    // zero startOffset never divides by zero.
                    fluidSlider.setPosition((float) PlayerController.this.getPositionMillis() / Math.max(1L, PlayerController.this.getIntentData().startOffset));
                }
                if (PlayerController.this.getViews().hudLayer.getVisibility() == 0) {
                    // Hides the HUD once more than 5000 ms have passed since hudDeadline, but
                    // never while the menu is visible. With a one-second tick, it disappears 5 to
                    // 6 seconds after the last showHud.
                    if (PlayerController.this.hudDeadline + 5000L < System.currentTimeMillis() + AppGlobals.timeOffset
                            && PlayerController.this.getViews().menu.getVisibility() != 0) {
                        PlayerController.this.getViews().hudLayer.setVisibility(8);
                    }
                }
                ExoPlayer videoPlayer = PlayerController.this.player;
                // State 3 is Player.STATE_READY; the stats and display-mode work below runs only
                // while the player is ready and actually playing.
                if (videoPlayer != null && videoPlayer.getPlaybackState() == 3) {
                    ExoPlayer videoPlayer2 = PlayerController.this.player;
                    if (videoPlayer2 != null && videoPlayer2.isPlaying()) {
                        this.tickCount++;
                        PlayerController playerController = PlayerController.this;
                        DisplayModeSelector displayModeSelector = DisplayModeSelector.instance;
                        VodPlayActivity vodPlayActivity = playerController.activity;
                        DisplayModeSelector.ModeSelection modeSelection = playerController.frameStatsState;
                        int pixelWidth = playerController.pixelWidth;
                        int pixelHeight = playerController.pixelHeight;
                        ExoPlayer videoPlayer3 = playerController.player;
                        Format videoFormat = videoPlayer3 != null ? videoPlayer3.getVideoFormat() : null;
                        float ratio;
                        double d2;
                        // The value passed to resolveCacheEntry is the video's pixel
                        // width-to-height ratio when that ratio is above 1, otherwise
                        // MediaSourceFactory.playbackSpeed.
                        if (videoFormat != null && (ratio = videoFormat.pixelWidthHeightRatio) > 1.0f) {
                            d2 = ratio;
                        } else {
                            d2 = MediaSourceFactory.playbackSpeed;
                        }
                        CatalogItem catalogItem = playerController.getIntentData().item;
                        // An intent without a catalog item passes an empty URL here.
                        playerController.frameStatsState = displayModeSelector.resolveCacheEntry(vodPlayActivity, modeSelection, pixelWidth, pixelHeight, d2, catalogItem != null ? catalogItem.url : "");
                        int ticks = this.tickCount;
                        // Refreshes the quality line on the first playing tick and then on every
                        // 60th, about once per minute of playback.
                        if (ticks % 60 == 0 || ticks == 1) {
                            PlayerController playerController2 = PlayerController.this;
                            ExoPlayer videoPlayer4 = playerController2.player;
                            Format videoFormat2 = videoPlayer4 != null ? videoPlayer4.getVideoFormat() : null;
                            Integer width = playerController2.surfaceWidth;
                            Integer height = PlayerController.this.surfaceHeight;
                            Pair<Integer, Integer> pair = new Pair<>(width, height);
                            ExoPlayer videoPlayer5 = PlayerController.this.player;
                            Format audioFormat;
                            Integer bitrate;
                            if (videoPlayer5 != null && (audioFormat = videoPlayer5.getAudioFormat()) != null) {
                                bitrate = audioFormat.bitrate;
                            } else {
                                bitrate = null;
                            }
                            Integer videoHeight = videoFormat2 != null ? Integer.valueOf(videoFormat2.height) : null;
                            Double pixelRatio = videoFormat2 != null ? Double.valueOf(videoFormat2.pixelWidthHeightRatio) : null;
                            TrackHelper trackHelper = TrackHelper.INSTANCE;
                            PlayerController playerController3 = PlayerController.this;
                            // Track types 2, 1 and 3 are the ExoPlayer video, audio and text track
                            // types.
                            int videoTrackCount = trackHelper.getTracks(playerController3.player, playerController3.trackSelector, 2).size();
                            PlayerController playerController4 = PlayerController.this;
                            int audioTrackCount = trackHelper.getTracks(playerController4.player, playerController4.trackSelector, 1).size();
                            PlayerController playerController5 = PlayerController.this;
                            int textTrackCount = trackHelper.getTracks(playerController5.player, playerController5.trackSelector, 3).size();
                            StreamStats streamStats = new StreamStats(pair, videoHeight, pixelRatio, bitrate, Integer.valueOf(audioTrackCount),
                                    Integer.valueOf(videoTrackCount), Integer.valueOf(textTrackCount));
                            PlayerController.this.getViews().qualityText.setText(streamStats.format(PlayerController.this.activity));
                        }
                        // Every 60th playing tick also notifies EventDispatcher of activity and
                        // logs an analytics event.
                        if (this.tickCount % 60 == 0) {
                            EventDispatcher.INSTANCE.onActivity(PlayerController.this.activity);
                            AnalyticsLog.logEvent(StringDecoder.decode(-3003298216480141628L));
                        }
                    }
                }
                if (PlayerController.this.getViews().currentTimeView.getVisibility() == 0) {
                    TextView textView = PlayerController.this.getViews().currentTimeView;
                    String formattedTime;
                    // The clock uses the same offset-adjusted time as the HUD timer and is
                    // formatted as 24-hour or 12-hour by setting.
                    if (AppSettings2.CLOCK_24H.getBoolean(false)) {
                        formattedTime = TextFormat.formatTime24(System.currentTimeMillis() + AppGlobals.timeOffset);
                    } else {
                        formattedTime = TextFormat.formatTime12(System.currentTimeMillis() + AppGlobals.timeOffset);
                    }
                    textView.setText(formattedTime);
                }
            } catch (Exception e5) {
                AppGlobals.INSTANCE.logError(e5, null);
            }
            PausableHandler pausableHandler = PlayerController.this.handler;
            if (pausableHandler == null) {
                pausableHandler = null;
            }
            pausableHandler.postDelayed(this, 1000L);
        }
    }

    /**
     * Logs the choice, then switches to track p02 through a TrackSwitcher. This happens only when
     * a track selector exists and the switcher reports itself valid.
     */
    public static final void selectTrack(PlayerController playerController, int p02) {
        AnalyticsLog.logEvent(null, "player", "track");
        TrackSelector trackSelector = playerController.trackSelector;
        if (trackSelector != null) {
            TrackHelper.TrackSwitcher trackSwitcher = new TrackHelper.TrackSwitcher(trackSelector, p02);
            if (trackSwitcher.isValid()) {
                trackSwitcher.applyTo(playerController.activity, NoOpConsumer.INSTANCE);
            }
        }
    }

    /**
     * Reports the current item's position in whole seconds through ReportPlaybackTask. Positions
     * under 30 s are not sent: 29_999 ms truncates to 29 and is dropped, while 30_000 ms is
     * reported.
     */
    public static void saveWatchHistory(PlayerController playerController, Integer num, int mask) {
        CatalogItem catalogItem = playerController.getIntentData().item;
        if (catalogItem != null) {
            int positionSeconds = (int) (playerController.getPositionMillis() / 1000L);
            if (positionSeconds >= 30) {
                Integer position = positionSeconds;
                AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new ReportPlaybackTask(catalogItem, null, null, position), 1);
            }
        }
    }

    /**
     * When bit 0 of mask is set, z is ignored and showHud receives false.
     */
    public static void showHudDefault(PlayerController playerController, boolean z, int mask) {
        playerController.showHud((mask & 1) != 0 ? false : z);
    }

    /**
     * Shows the HUD and builds the menu from a fixed ordered list of entries, keeping those whose
     * visible predicate returns true. It then shows the menu and gives it focus so remote input
     * lands there. While the menu stays visible, the ticker never hides the HUD.
     */
    public static void showMenu(PlayerController playerController, PlayerMenuBuilder.MenuEntry menuEntry, int mask) {
        playerController.showHud(false);
        MenuPresenter presenter = playerController.new MenuPresenter();
        MenuPanel<PlayerMenuBuilder.MenuEntry> menuPanel = new MenuPanel<>(playerController.getViews().menu, presenter, null, null, null, null, 0, false, false, null, 0, 0, 3964);
        // The panel needs the presenter and the presenter needs the panel, so this link is set
        // once both exist.
        presenter.menuAdapter = menuPanel;
        Iterable<PlayerMenuBuilder.MenuEntry> entries = Arrays.asList(new PlayerMenuBuilder.MenuEntry[]{playerController.menuFactory.new PauseMenuItem(), playerController.menuFactory.new TracksMenuItem(), playerController.menuFactory.new PlaybackParamsMenuItem(),
                playerController.menuFactory.new ResizeModeMenuItem(), playerController.menuFactory.new CodecMenuItem(), playerController.menuFactory.new AutoStartMenuItem(), playerController.menuFactory.new SearchMenuItem()});
        ArrayList<PlayerMenuBuilder.MenuEntry> visibleEntries = new ArrayList<>();
        for (PlayerMenuBuilder.MenuEntry entry : entries) {
            if (entry.visible.invoke().booleanValue()) {
                visibleEntries.add(entry);
            }
        }
        // Hidden entries are dropped before the panel receives them, so the panel only ever holds
        // the filtered list in its original order.
        menuPanel.setItems(visibleEntries);
        playerController.getViews().menu.setVisibility(0);
        menuPanel.selectItem(null, null);
        playerController.getViews().menu.requestFocus();
    }

    /**
     * Hands the surface, pixel and display sizes and the video aspect ratio to VideoLayoutHelper.
     * The ratio is (videoWidth × pixelWidth) / (videoHeight × pixelHeight), so 1920 × 1080 with
     * pixel sizes 1 and 1 gives about 1.78.
     */
    public final void applyVideoSize() {
        VideoLayoutHelper videoLayoutHelper = VideoLayoutHelper.INSTANCE;
        int surfaceWidth = this.surfaceWidth;
        int surfaceHeight = this.surfaceHeight;
        int pixelWidth = this.pixelWidth;
        int pixelHeight = this.pixelHeight;
        videoLayoutHelper.applyLayout(surfaceWidth, surfaceHeight, pixelWidth, pixelHeight, (double) (videoWidth * pixelWidth) / (videoHeight * pixelHeight),
                displayWidth.getValue().doubleValue(), displayHeight.getValue().doubleValue(), aspectMode, null,
                getViews().surface, getViews().holder);
    }

    /**
     * Returns the player position relative to the current window's default start: 125_000 ms in a
     * window whose default position is 120_000 ms gives 5_000. With no player it returns 0; with
     * an empty or missing timeline it returns the raw position.
     */
    public final long getPositionMillis() {
        ExoPlayer videoPlayer = player;
        long currentPosition;
        if (videoPlayer != null) {
            currentPosition = videoPlayer.getCurrentPosition();
        } else {
            currentPosition = 0L;
        }
        Timeline.Window window = new Timeline.Window();
        ExoPlayer videoPlayer2 = player;
        Integer windowIndex = null;
        Timeline timeline;
        if (videoPlayer2 != null) {
            timeline = videoPlayer2.getCurrentTimeline();
        } else {
            timeline = null;
        }
        ExoPlayer videoPlayer3 = player;
        if (videoPlayer3 != null) {
            windowIndex = videoPlayer3.getCurrentMediaItemIndex();
        }
        if (timeline != null && !timeline.isEmpty() && windowIndex != null) {
            long position = currentPosition - timeline.getWindow(windowIndex, window).getDefaultPositionMs();
            // When the default position is 0, the subtraction changes nothing, and the raw
            // position is returned either way.
            if (position != currentPosition) {
                return position;
            }
        }
        return currentPosition;
    }

    public final VodIntentData getIntentData() {
        VodIntentData data = this.intentData;
        return data;
    }

    public final PlayerViews getViews() {
        PlayerViews playerViews = this.views;
        return playerViews;
    }

    /**
     * Always restarts the five-second hide timer. keepIfVisible only skips the visibility call
     * when the HUD is already shown, so the HUD ends up visible on both paths.
     */
    public final void showHud(final boolean keepIfVisible) {
        this.hudDeadline = System.currentTimeMillis() + AppGlobals.timeOffset;
        if (keepIfVisible && getViews().hudLayer.getVisibility() == 0) {
            return;
        }
        getViews().hudLayer.setVisibility(0);
    }

    /**
     * Sets the media source before prepare and play-when-ready, because prepare loads whatever
     * source is set. The resume lookup is scheduled only after playback has been started.
     */
    public final void startPlayback(final boolean resume) {
        String url = getIntentData().url;
        Integer startIndex = 0;
        this.lastSourceKey = new Pair<>(url, startIndex);
        CatalogItem item = getIntentData().item;
        Integer priority = 10;
        // With a catalog item, the view is reported and each EventDispatcher listener gets a
        // ListenerItemTask at priority 10. If Cast is available, enabled in settings, has a
        // session and the install is premium, a ResolveAndPostTask also sends the item to the Cast
        // player.
        if (item != null) {
            AppUtils.reportView(AppUtils.INSTANCE, null, null, item, 3);
            for (EventDispatcher.Listener listener : EventDispatcher.listeners) {
                ChannelRepository.INSTANCE.schedule(priority, new ListenerItemTask(listener, item));
            }
            String itemUrl = getIntentData().url;
            if (CastState.available && AppSettings2.CHROMECAST_ENABLED.getBoolean(false)) {
                CastPlayer castPlayer = CastState.castPlayer;
                if (castPlayer != null && castPlayer.isCastSessionAvailable()) {
                    if (AppBase.getInstance().isPremium()) {
                        ChannelRepository.INSTANCE.schedule(priority, new ResolveAndPostTask(itemUrl, item, castPlayer));
                    }
                }
            }
        }

        ExoPlayer player1 = this.player;
        if (player1 != null) {
            CatalogItem uaItem = getIntentData().item;
            Map<String, String> uaHeaders;
            String userAgent;
            // A "ua" header on the item overrides the intent's user agent; a "ref" header likewise
            // overrides the intent's referer below.
            if (uaItem == null || (uaHeaders = uaItem.headers) == null || (userAgent = uaHeaders.get("ua")) == null) {
                userAgent = getIntentData().userAgent;
            }
            CatalogItem refItem = getIntentData().item;
            Map<String, String> refHeaders;
            String referer;
            if (refItem == null || (refHeaders = refItem.headers) == null || (referer = refHeaders.get("ref")) == null) {
                referer = getIntentData().referer;
            }
            player1.setMediaSource(MediaSourceFactory.createMediaSource(MediaSourceFactory.INSTANCE, this.activity, getIntentData().url,
                    StreamPlayer.SourceType.AUTO, null, userAgent, referer, getIntentData().item, 8));
        }

        // Each call checks the player field again, so with no player none of these steps run.
        if (this.player != null) {
            this.player.prepare();
        }

        if (this.player != null) {
            this.player.setPlayWhenReady(true);
        }

        // ResumeTask looks up a saved position in the background; nothing is scheduled without a
        // catalog item.
        if (resume) {
            CatalogItem resumeItem = getIntentData().item;
            if (resumeItem != null) {
                ChannelRepository.INSTANCE.schedule(priority, new ResumeTask(resumeItem, this));
            }
        }
    }

    /**
     * Saves history for the item being left unless skipHistory is set; this runs first because it
     * reads the current player position. Switching to a different item logs an auto-next event,
     * and PrepareTask performs the switch on ChannelRepository at priority 10.
     */
    public final void playItem(final CatalogItem item, final boolean skipHistory, final boolean fromStart) {
        if (!skipHistory) {
            PlayerController.saveWatchHistory(this, null, 1);
        }
        if (!Intrinsics.areEqual(getIntentData().item, item)) {
            AnalyticsLog.logEvent("vod_auto_next");
        }
        ChannelRepository repository = ChannelRepository.INSTANCE;
        PrepareTask prepareTask = new PrepareTask(item, this, fromStart);
        repository.schedule(10, prepareTask);
    }

    /**
     * Leanback presenter for rows of the in-player menu. Each row shows an entry's icon and title
     * and forwards clicks through ItemClickListener.
     */
    public final class MenuPresenter extends Presenter {

        public MenuPanel<PlayerMenuBuilder.MenuEntry> menuAdapter;

        public MenuPresenter() {}

        @Override
        public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
            PlayerMenuBuilder.MenuEntry entry = (PlayerMenuBuilder.MenuEntry) item;
            ItemMenu.MenuViewHolder holder = (ItemMenu.MenuViewHolder) viewHolder;
            // 0x10 is Paint.STRIKE_THRU_TEXT_FLAG
            if (!AppBase.getInstance().isPremium() && entry.selected) {
                TextView titleView = holder.titleView;
                titleView.setPaintFlags(titleView.getPaintFlags() | 0x10);
            } else {
                TextView titleView = holder.titleView;
                titleView.setPaintFlags(titleView.getPaintFlags() & ~0x10);
            }
            holder.icon.setIcon(entry.icon.invoke());
            holder.titleView.setText(entry.title.invoke());
            View itemView = holder.view;
            // A fresh click listener is attached on every bind, so a reused row always acts on its
            // current entry.
            itemView.setOnClickListener(new ItemClickListener(entry, PlayerController.this, this));
        }

        @Override
        public Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            LayoutInflater inflater = PlayerController.this.layoutInflater;
            View view = (inflater == null ? null : inflater).inflate(R.layout.player_menu_item_row, viewGroup, false);
            if (AppSettings2.GLASS_ITEMS.getBoolean(false)) {
                view.findViewById(R.id.menu_item_holder).setBackgroundResource(R.drawable.item_bg_selector_glass);
            }
            // Rows are made focusable, also in touch mode, and clickable, so they can be reached
            // and pressed with a remote as well as by touch.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setClickable(true);
            return new ItemMenu.MenuViewHolder(view);
        }

        @Override
        public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        }
    }

    /**
     * Looks up each player widget once and wires its listeners. Construction needs intentData
     * already set, because bindTexts reads it.
     */
    public final class PlayerViews {
        public final FrameLayout holder;
        public final SurfaceView surface;
        public final SubtitleView subtitles;
        public final View hudLayer;
        public final TextView titleView;
        public final TextView descView;
        public final FluidSlider seekBar;
        public final androidx.leanback.widget.BaseGridView menu;
        public final CastProxy castButton;
        public final TextView currentTimeView;
        public final FrameLayout topLayer;
        public final TextView qualityText;
        public final VerticalSeekBar brightnessBar;
        public final VerticalSeekBar volumeBar;
        public final boolean systemVolume;
        /**
         * Fade tokens for the brightness and volume bars, shared with fadeOutBar and
         * FadeOutListener; both start at 1.
         */
        public final AtomicInteger brightnessToken;
        public final AtomicInteger volumeToken;

        public PlayerViews() {
            this.holder = (FrameLayout) PlayerController.this.activity.findViewById(R.id.vod_play_holder);
            this.surface = (SurfaceView) PlayerController.this.activity.findViewById(R.id.vod_play_surface);
            this.subtitles = (SubtitleView) PlayerController.this.activity.findViewById(R.id.vod_play_subtitles);
            this.hudLayer = PlayerController.this.activity.findViewById(R.id.vod_play_hud_layer);
            this.titleView = (TextView) PlayerController.this.activity.findViewById(R.id.vod_play_title);
            this.descView = (TextView) PlayerController.this.activity.findViewById(R.id.vod_play_desc);
            this.seekBar = (FluidSlider) PlayerController.this.activity.findViewById(R.id.vod_play_seek_bar);
            this.menu = (androidx.leanback.widget.BaseGridView) PlayerController.this.activity.findViewById(R.id.vod_play_menu);
            this.castButton = (CastProxy) PlayerController.this.activity.findViewById(R.id.btn_send_chrome_cast);
            this.currentTimeView = (TextView) PlayerController.this.activity.findViewById(R.id.current_time_overlay);
            this.topLayer = (FrameLayout) PlayerController.this.activity.findViewById(R.id.screen_top_layer);
            this.qualityText = (TextView) PlayerController.this.activity.findViewById(R.id.stream_quality_text);
            this.brightnessBar = (VerticalSeekBar) PlayerController.this.activity.findViewById(R.id.seek_bar_brightness);
            this.volumeBar = (VerticalSeekBar) PlayerController.this.activity.findViewById(R.id.seek_bar_volume);
            // Read once when the views are built; a change to the setting only matters the next
            // time PlayerViews is constructed.
            this.systemVolume = AppSettings2.SYSTEM_VOLUME.getBoolean(false);
            this.brightnessToken = new AtomicInteger(1);
            this.volumeToken = new AtomicInteger(1);
            this.bindTexts();
            this.brightnessBar.setAlpha(0.0F);
            // 255 is the top of the system screen_brightness scale. If reading that setting
            // throws, the bar starts at 0.
            this.brightnessBar.setMax(255);
            ContentResolver contentResolver = AppBase.instance.getContentResolver();
            int brightness = 0;
            try {
                brightness = Settings.System.getInt(contentResolver, "screen_brightness");
            } catch (Exception ignored) {
            }
            this.brightnessBar.setProgress(brightness);
            this.brightnessBar.setListener(new BrightnessChangeListener(this, PlayerController.this));
            this.brightnessBar.setAlpha(0.0F);
            SeekBar volume = this.volumeBar;
            int maxVolume = 100;
            // With systemVolume on, the bar shows a stored value under key "121" (default 100) on
            // a 0..100 scale. Otherwise it takes its range from the music stream (type 3) in
            // AudioManager, and a VolumeSyncAction is scheduled at priority 10.
            if (this.systemVolume) {
                volume.setProgress(ChannelRepository.settings.readInt("121", 100));
            } else {
                AudioManager audioManager = (AudioManager) PlayerController.this.activity.getSystemService("audio");
                ChannelRepository repository = ChannelRepository.INSTANCE;
                VolumeSyncAction worker = new VolumeSyncAction(audioManager, this);
                repository.schedule(10, worker);
                maxVolume = audioManager.getStreamMaxVolume(3);
            }
            volume.setMax(maxVolume);
            this.volumeBar.setListener(new VolumeChangeListener(this, PlayerController.this));

            // The slider takes no focus, so remote navigation skips it. Its three listeners show
            // the time bubble, set seeking on drag and seek on release.
            this.seekBar.setFocusable(false);
            this.seekBar.setPositionListener(new SeekBubbleListener(PlayerController.this, this));
            this.seekBar.setBeginTrackingListener(new SeekStartListener(PlayerController.this));
            this.seekBar.setEndTrackingListener(new SeekStopListener(PlayerController.this, this));

            PlayerController.this.activity.findViewById(R.id.click_catcher).setOnClickListener(new ClickDispatcher(PlayerController.this, 0));
            VideoLayoutHelper.INSTANCE.bindClock(this.currentTimeView, View.VISIBLE);
            DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
            // The Cast button is set up only on touch devices that are not phones, and only when
            // the button exists and Cast is available and enabled; in every other case it is
            // hidden. Any exception during setup is logged.
            if (!deviceUtils.isPhone() && deviceUtils.isTouchDevice(null)) {
                VodPlayActivity castActivity = PlayerController.this.activity;
                CastProxy castProxy = this.castButton;
                if ((castProxy != null ? castProxy.getButton() : null) != null
                        && CastState.available && AppSettings2.CHROMECAST_ENABLED.getBoolean(false)) {
                    try {
                        final CastContext castManager = CastContext.getSharedInstance(castActivity);
                        final CastListener castListener = new CastListener(castProxy);
                        castManager.addCastStateListener(castListener);
                        // On attach the listener is removed before it is added again, so
                        // reattaching never registers it twice. On detach it is removed, so a
                        // detached button is not updated.
                        castProxy.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                                castManager.removeCastStateListener(castListener);
                                castManager.addCastStateListener(castListener);
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                                castManager.removeCastStateListener(castListener);
                            }
                        });
                        // State 1 is CastState.NO_DEVICES_AVAILABLE, which hides the button; any
                        // other state shows it.
                        if (castManager.getCastState() == 1) {
                            castProxy.setVisibility(8);
                        } else {
                            castProxy.setVisibility(0);
                        }
                        CastButtonHelper.attach(castActivity, castProxy.getButton());
                    } catch (Exception e) {
                        AppGlobals.INSTANCE.logError(e, null);
                    }
                } else if (castProxy != null) {
                    castProxy.setVisibility(8);
                }
            } else {
                CastProxy castProxy = this.castButton;
                if (castProxy != null) {
                    castProxy.setVisibility(8);
                }
            }
        }

        public final void bindTexts() {
            this.titleView.setText(PlayerController.this.getIntentData().title);
            // The quality line stays empty until the ticker's first playing tick fills it.
            this.qualityText.setText("");
            this.descView.setText(AppUtils.trimToNull(PlayerController.this.getIntentData().description));
        }

        /**
         * Starts a one-second fade from full opacity. The token from incrementAndGet cancels the
         * hide of any fade already running: two calls 300 ms apart get tokens 2 and 3, and only
         * the second can hide the bar.
         */
        public final void fadeOutBar(final VerticalSeekBar bar, final AtomicInteger counter) {
            final int token = counter.incrementAndGet();
            // Cancels a running fade so the new one restarts from alpha 1.
            bar.clearAnimation();
            bar.setAlpha(1.0F);
            final AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
            animation.setDuration(1000L);
            animation.setAnimationListener(new FadeOutListener(counter, token, bar));
            bar.startAnimation(animation);
        }
    }

    /**
     * Snapshot of the launch intent's extras plus the catalog item being played. The item is the
     * browser's last parent when its season, episode, name and episode title all match the extras.
     * Otherwise it stays null until a background search through MatchStreamFilter runs.
     */
    public final class VodIntentData {
        public final String userAgent;
        public final String referer;
        /** Whether the next episode starts on its own: premium installs only, toggled in the menu. */
        public boolean premium;
        public CatalogItem item;
        public String title;
        public String description;
        public String url;
        /**
         * The milliseconds that a slider fraction of 1 maps to, in the ticker and in both seek
         * listeners.
         */
        public long startOffset;

        public VodIntentData() {
            Intent intent1 = PlayerController.this.activity.getIntent();
            CatalogItem matchedItem = null;
            title = intent1 != null ? intent1.getStringExtra("vod_title") : null;
            Intent intent2 = PlayerController.this.activity.getIntent();
            description = intent2 != null ? intent2.getStringExtra("vod_desc") : null;
            Intent intent3 = PlayerController.this.activity.getIntent();
            url = intent3 != null ? intent3.getStringExtra("vod_url") : null;
            Intent intent4 = PlayerController.this.activity.getIntent();
            userAgent = intent4 != null ? intent4.getStringExtra("vod_ua") : null;
            Intent intent5 = PlayerController.this.activity.getIntent();
            referer = intent5 != null ? intent5.getStringExtra("vod_ref") : null;
            this.premium = AppBase.getInstance().isPremium();
            Intent intent6 = PlayerController.this.activity.getIntent();
            String name;
            if (intent6 == null || (name = intent6.getStringExtra("vod_name")) == null) {
                name = "";
            }
            final String fullName = name;
            Intent intent7 = PlayerController.this.activity.getIntent();
            boolean matches = false;
            // getIntExtra defaults to 0, so an intent without these extras yields 0; null only
            // means there was no intent at all.
            Integer season;
            if (intent7 != null) {
                season = intent7.getIntExtra("vod_season", 0);
            } else {
                season = null;
            }
            Intent intent8 = PlayerController.this.activity.getIntent();
            Integer episode;
            if (intent8 != null) {
                episode = intent8.getIntExtra("vod_ep", 0);
            } else {
                episode = null;
            }
            Intent intent9 = PlayerController.this.activity.getIntent();
            String episodeName;
            if (intent9 != null) {
                episodeName = intent9.getStringExtra("vod_ep_name");
            } else {
                episodeName = null;
            }
            ChannelRepository repository = ChannelRepository.INSTANCE;
            // The parent is held weakly and may already be gone, in which case no match is made.
            WeakReference<CatalogItem> lastParentRef = ChannelRepository.browser.parentRef;
            if (lastParentRef != null) {
                CatalogItem lastParent = lastParentRef.get();
                if (lastParent != null) {
                    int lastSeason = lastParent.record.season;
                    if (season != null && lastSeason == season.intValue()) {
                        int lastEpisode = lastParent.record.episode;
                        if (episode != null && lastEpisode == episode.intValue() && Intrinsics.areEqual(lastParent.record.name, fullName)
                                && Intrinsics.areEqual(lastParent.record.episodeTitle, episodeName)) {
                            matches = true;
                        }
                    }
                    if (matches) {
                        matchedItem = lastParent;
                    }
                }
            }
            this.item = matchedItem;
            // Without a match, the item is searched for on the repository at priority 10, with the
            // extras passed to MatchStreamFilter.
            if (matchedItem == null) {
                final Integer seasonValue = season;
                final Integer episodeValue = episode;
                final String episodeNameValue = episodeName;
                Function0<Unit> loadTask = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ChannelBrowser.forEachChild$default(ChannelRepository.browser, null, true,
                                new MatchStreamFilter(VodIntentData.this, fullName, seasonValue, episodeValue, episodeNameValue), 1);
                        return Unit.INSTANCE;
                    }
                };
                repository.schedule(10, loadTask);
            }
        }
    }
}

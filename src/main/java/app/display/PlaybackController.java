/*
 * Tracks what the player is showing and starts playback: a live channel (mode 0) or an archived
 * programme (mode 1). setTarget and loadFromIntent move the controller to a new target, reset its
 * per-target counters and decide whether the stream must be reloaded. formatPosition then resolves
 * the stream URL from the channel's playlist source, and getStreamInfo finds the guide event for
 * display. PlayerViews, built on first access to viewsLazy, owns the surface holder and the
 * subtitle views. Companion.startPlayback is the entry point from other screens: it gates
 * protected channels and expired subscriptions, then either hands the stream to an external app or
 * posts a task that opens the player.
 */
package app.display;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.res.ResourcesCompat;

import app.channels.Channel;
import app.channels.Programme;
import app.channels.CategoryItem;
import app.core.DeviceUtils;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.events.EventDispatcher;
import app.events.RestrictedCode;
import app.launch.AnalyticsLog;
import app.launch.BaseSource;
import app.launch.PlaylistRepository;
import app.launch.PlaylistRepository.Playlist;
import app.launcher.Breadcrumbs;
import app.player.AppBase;
import app.player.menu.ActionSheet;
import app.epg.EventRecord;
import app.common.AppGlobals;
import app.util.Duration;
import app.settings.AppSettings2;
import app.settings.ChannelItem;

import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

import wl.ukrainske.tv.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlaybackController {
   public static final Companion companion = new Companion(null);
   /**
    * 0 for the live stream and 1 for an archived programme: formatPosition asks for an archive URL
    * only in mode 1.
    */
   public int mode;
   public final PlayerActivity activity;
   public Channel channel;
   public Programme show;
   /**
    * Cleared by setTarget and loadFromIntent; shouldReload checks it only when both it and show
    * are set.
    */
   public Programme pendingShow;
   public Breadcrumbs breadcrumb;
   /**
    * Bit value 4 passed to setTarget stops the previous channel from being remembered in
    * lastChannelPair.
    */
   public int flags;
   /**
    * Position in milliseconds; loadFromIntent converts the intent's "shift" seconds by multiplying
    * by 1000.
    */
   public long shiftMs;
   /**
    * Countdown of the next targets that must reload: loadFromIntent sets 3 and each setTarget
    * steps it 3→2→1→0.
    */
   public int state;
   /**
    * Wall-clock time plus AppGlobals.timeOffset when the current target was set; setTarget uses it
    * to detect a repeat request within one second.
    */
   public long startTimeMs;
   public boolean paused;
   public DisplayModeSelector.ModeSelection listener;
   public PlayerLayerOverlayView.OverlayListener overlayListener;
   public double speed;
   public List<? extends Programme> playlist;
   /**
    * Replaced only when setTarget decides to reload, so reports keep running across targets that
    * reuse the same stream.
    */
   public ReportOwner playbackState;
   /**
    * skipCount, retryCount and bufferCount are zeroed by every setTarget call, so they count
    * events for the current target only.
    */
   public int skipCount;
   public int retryCount;
   public int bufferCount;
   public boolean reloading;
   /** Minutes until playback stops on its own (the sleep timer): null for the default setting, -1 for never. */
   public Integer errorCode;
   /**
    * Channel and breadcrumb that were live before the last channel switch in mode 0.
    */
   public kotlin.Pair<Channel, Breadcrumbs> lastChannelPair;
   /**
    * Deferred so that findViewById runs only when the views are first needed, after the activity
    * layout exists.
    */
   public kotlin.Lazy<PlayerViews> viewsLazy;

   public PlaybackController(PlayerActivity activity, Channel channel) {
      this.activity = activity;
      this.channel = channel;
      this.playbackState = new ReportOwner(null, null, 3);
      this.speed = 1.0;
      this.playlist = kotlin.collections.EmptyList.INSTANCE;
      // Creates the player views lazily on first access.
      final class ViewsFactory extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            return new PlayerViews(PlaybackController.this.activity);
         }

         public ViewsFactory() {
            super(0);
         }
      }
      // Kotlin's lazy runs the factory once and hands back the same PlayerViews on later calls.
      this.viewsLazy = kotlin.LazyKt.lazy(new ViewsFactory());
   }

   // Bit 0 of the mask selects the current shift instead of the given position.
   public static String formatPositionDefault(PlaybackController controller, long position, int mask) {
      return controller.formatPosition((mask & 1) != 0 ? controller.shiftMs : position);
   }

   // Bit 0 of the mask selects the default (false) for includeSpecial.
   public static EventRecord getStreamInfoDefault(PlaybackController controller, boolean includeSpecial, int mask) {
      return controller.getStreamInfo((mask & 1) != 0 ? false : includeSpecial);
   }

   /**
    * Despite the name this returns a stream URL, or null when the channel has no playlist source.
    * In mode 1 it asks for the archive URL at the position in whole seconds, so 90500 ms becomes
    * offset 90; in every other mode the position is ignored and the live URL is returned.
    */
   public final String formatPosition(long position) {
      String title = null;
      if (this.mode == 1) {
         BaseSource source = PlaylistRepository.playlistForChannel(PlaylistRepository.INSTANCE, this.channel, false, 2);
         if (source != null) {
            title = source.getArchiveUrl(this.channel, this.show, (int) (position / 1000L));
         }
      } else {
         BaseSource source = PlaylistRepository.playlistForChannel(PlaylistRepository.INSTANCE, this.channel, false, 2);
         if (source != null) {
            title = source.getStreamUrl(this.channel);
         }
      }
      return title;
   }

   /**
    * Only live mode can ask for a reload; if either the show or the pending show is missing it
    * always answers true. With both set it reloads once the show's start plus duration is before
    * the adjusted clock. It also reloads on every tick ending in 9 (9, 19, 29…) while the show is
    * of the special kind, and on ticks 29, 129, 229… while the pending show is.
    */
   public final boolean shouldReload(long tick) {
      if (this.mode == 0) {
         Programme current = this.show;
         if (current != null && this.pendingShow != null) {
            long start = current.getStartMillis();
            if (current.durationMillis() + start < System.currentTimeMillis() + AppGlobals.timeOffset) {
               return true;
            }
            if (current.isSpecialKind() && tick % 10 == 9L) {
               return true;
            }
            Programme pending = this.pendingShow;
            if (!(pending != null && pending.isSpecialKind()) || tick % 100 != 29L) {
               return false;
            }
         }
         return true;
      }
      return false;
   }

   public final boolean canPlayChannel(ChannelItem item) {
      return PlayerKeyHandler.runAction$default(this.activity.getKeyHandler(), item, null, 2);
   }

   /**
    * Switches the controller to a new target and returns whether the stream must be reloaded.
    */
   public final boolean setTarget(int newMode, Channel newChannel, Programme newShow, Breadcrumbs newBreadcrumb, int newFlags, long newShiftMs) {
      boolean changed = true;
      // Remembers the outgoing live channel unless flag 4 is set, so a later step can return to
      // it.
      if (this.mode == 0 && !kotlin.jvm.internal.Intrinsics.areEqual(this.channel, newChannel) && (newFlags & 4) != 4) {
         Channel previousChannel = this.channel;
         Breadcrumbs previousBreadcrumb = this.breadcrumb;
         this.lastChannelPair = new kotlin.Pair<>(previousChannel, previousBreadcrumb);
      }

      boolean reload;
      // No reload is needed when the countdown in state is not at 2 and the target is unchanged.
      // For live that means the same channel; for archive it also means an equal show with the
      // same start second. The check reads state before it is stepped down below.
      if (this.state != 2 && newMode == this.mode
            && (newMode == 1
                  ? kotlin.jvm.internal.Intrinsics.areEqual(newChannel, this.channel) && newShow != null && kotlin.jvm.internal.Intrinsics.areEqual(newShow, this.show)
                        && (long) newShow.startSeconds == this.show.startSeconds
                  : kotlin.jvm.internal.Intrinsics.areEqual(newChannel, this.channel))) {
         reload = false;
      } else {
         reload = true;
      }

      switch (this.state) {
      case 1:
         this.state = 0;
         break;
      case 2:
         this.state = 1;
         break;
      case 3:
         this.state = 2;
      }

      // An identical archive request overrides the decision above: it reloads only if it arrives
      // less than 1000 ms after the previous target was set, as when the same show is chosen twice
      // in quick succession.
      if (newMode == 1 && this.mode == 1 && kotlin.jvm.internal.Intrinsics.areEqual(newChannel, this.channel) && newShow != null
            && kotlin.jvm.internal.Intrinsics.areEqual(newShow, this.show) && (long) newShow.startSeconds == this.show.startSeconds) {
         reload = System.currentTimeMillis() + AppGlobals.timeOffset - this.startTimeMs >= 1000L ? false : changed;
      }

      // A null breadcrumb keeps the current one when the channel stays the same; on a channel
      // change a null breadcrumb is stored as null.
      Breadcrumbs crumb = newBreadcrumb == null && kotlin.jvm.internal.Intrinsics.areEqual(newChannel, this.channel) ? this.breadcrumb : newBreadcrumb;
      this.mode = newMode;
      this.channel = newChannel;
      this.show = newShow;
      this.pendingShow = null;
      this.shiftMs = newShiftMs;
      this.breadcrumb = crumb;
      this.flags = newFlags;
      this.startTimeMs = System.currentTimeMillis() + AppGlobals.timeOffset;
      this.paused = false;
      this.overlayListener = null;
      this.playlist = kotlin.collections.EmptyList.INSTANCE;
      this.skipCount = 0;
      this.retryCount = 0;
      this.bufferCount = 0;
      // The new ReportOwner is labelled with the channel name and the show's entry, and starts its
      // repeated reports against this controller.
      if (reload) {
         this.playbackState = new ReportOwner(newChannel.name, newShow != null ? newShow.toEntry() : null);
         this.playbackState.startReportRepeats(this);
      }

      return reload;
   }

   /**
    * Returns false without changing anything except state when no channel is passed and the
    * "channel" extra finds none in the guide.
    */
   public final boolean loadFromIntent(Intent intent, Channel channelArg) {
      // Set first so the setTarget call below steps it to 2, leaving the next two targets marked
      // for reload.
      this.state = 3;
      Channel target;
      if (channelArg == null) {
         target = ChannelGuide.findProgram$default(ChannelRepository.guide, intent.getStringExtra("channel"), null, 2);
         if (target == null) {
            return false;
         }
      } else {
         target = channelArg;
      }

      this.channel = target;
      this.show = (Programme) intent.getSerializableExtra("show");
      this.pendingShow = null;
      this.breadcrumb = (Breadcrumbs) intent.getSerializableExtra("bread");
      Boolean modeExtra = (Boolean) intent.getSerializableExtra("mode");
      // A "mode" extra of true means live (0) and false means archive (1); without it, a show in
      // the intent selects archive and no show selects live.
      this.mode = (modeExtra == null ? this.show == null : modeExtra.booleanValue()) ? 0 : 1;
      long shift = intent.getIntExtra("shift", 0) * 1000L;
      int flagsExtra = intent.getIntExtra("flags", 0);
      // The fields already hold the new values, so setTarget mainly resets the counters, the start
      // time and the state countdown; its result is not used.
      this.setTarget(this.mode, this.channel, this.show, this.breadcrumb, flagsExtra, shift);
      return true;
   }

   /**
    * For live mode with no chosen show the guide's current entry is used. An ordinary programme's
    * event is loaded once from ChannelRepository.loader and stored in its cachedEntry, so later
    * calls reuse it. A special-kind programme has no loaded event: its own entry is returned only
    * when includeSpecial is true; otherwise the result is null.
    */
   public final EventRecord getStreamInfo(boolean includeSpecial) {
      Programme current = this.show;
      Channel currentChannel = this.channel;
      if (this.mode == 0 && current == null) {
         current = ChannelGuide.currentEntry$default(ChannelRepository.guide, currentChannel, false, 0L, 4);
      }

      if (current != null && !current.isSpecialKind()) {
         EventRecord record = current.cachedEntry;
         if (record == null) {
            record = ChannelRepository.loader.currentEvent(currentChannel, current.getStartMillis());
            current.cachedEntry = record;
         }
         return record;
      }

      return includeSpecial && current != null ? current.toEntry() : null;
   }

   /**
    * Holds the views the player draws into. SurfaceViews are kept through weak references, so a
    * surface the layout no longer holds can be collected and is then rebuilt by getSurface.
    */
   public static final class PlayerViews {
      public WeakReference<SurfaceView> surfaceCache;
      public WeakReference<SurfaceView> surfaceSecondary;
      public WeakReference<SurfaceView> surfaceTertiary;
      public VideoView videoView;
      public View overlayView;
      public final Activity activity;
      public final FrameLayout surfaceHolder;
      public final SubtitleView subtitleView;
      public final TextView sysSubtitleView;

      public PlayerViews(Activity activity) {
         this.activity = activity;
         this.surfaceHolder = (FrameLayout) activity.findViewById(R.id.player_surface_holder);
         this.subtitleView = (SubtitleView) activity.findViewById(R.id.video_exo_subtitles);
         this.sysSubtitleView = (TextView) activity.findViewById(R.id.video_sys_subtitles);
         DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
         // Text takes the theme's fg_normal colour; the background is a fixed colour when dark
         // subtitles are enabled and otherwise the theme's bg_dark. The window colour and edge
         // type are 0 and the typeface is the app's clear font.
         CaptionStyleCompat style = new CaptionStyleCompat(deviceUtils.resolveColor(activity, R.attr.fg_normal),
               AppSettings2.useDarkSubtitles.getBoolean(false)
                     ? 1610612736
                     : deviceUtils.resolveColor(activity, R.attr.bg_dark),
               0, 0, -1, ResourcesCompat.getFont(activity, R.font.clear));
         this.subtitleView.setStyle(style);
      }

      /**
       * Reuses the primary surface while its reference is alive; otherwise it adds a new
       * SurfaceView that fills the holder (MATCH_PARENT) and is centred (Gravity.CENTER), then
       * caches it.
       */
      public final SurfaceView getSurface() {
         WeakReference<SurfaceView> cache = this.surfaceCache;
         if (cache != null) {
            SurfaceView cached = cache.get();
            if (cached != null) {
               return cached;
            }
         }

         SurfaceView surface = new SurfaceView(this.activity);
         FrameLayout holder = this.surfaceHolder;
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
         params.gravity = 17;
         holder.addView(surface, params);
         this.surfaceCache = new WeakReference<>(surface);
         return surface;
      }

      /**
       * Affects only the primary surface; clearing the reference makes the next getSurface call
       * create a fresh one.
       */
      public final void removeSurface() {
         WeakReference<SurfaceView> cache = this.surfaceCache;
         if (cache != null) {
            SurfaceView surface = cache.get();
            if (surface != null) {
               this.surfaceHolder.removeView(surface);
            }
         }

         this.surfaceCache = null;
      }

      /**
       * Removes the secondary and tertiary surfaces but leaves the primary surface from getSurface
       * in place.
       */
      public final void clearSurfaces() {
         WeakReference<SurfaceView> secondary = this.surfaceSecondary;
         if (secondary != null) {
            SurfaceView surface = secondary.get();
            if (surface != null) {
               this.surfaceHolder.removeView(surface);
            }
         }

         this.surfaceSecondary = null;
         WeakReference<SurfaceView> tertiary = this.surfaceTertiary;
         if (tertiary != null) {
            SurfaceView surface = tertiary.get();
            if (surface != null) {
               this.surfaceHolder.removeView(surface);
            }
         }

         this.surfaceTertiary = null;
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      // Bits 3..9 of the mask select the defaults for show, breadcrumb, shift, params, finish, skipExpiryCheck and launchFlags.
      public static void startPlayback(Companion companion, Activity activity, int mode, Channel channel, Programme show, Breadcrumbs breadcrumb, long shiftMs, Map params, boolean finish, boolean skipExpiryCheck, int launchFlags, int mask) {
         if ((mask & 8) != 0) {
            show = null;
         }

         if ((mask & 16) != 0) {
            breadcrumb = null;
         }

         if ((mask & 32) != 0) {
            shiftMs = 0L;
         }

         if ((mask & 64) != 0) {
            params = null;
         }

         if ((mask & 128) != 0) {
            finish = false;
         }

         if ((mask & 256) != 0) {
            skipExpiryCheck = false;
         }

         if ((mask & 512) != 0) {
            launchFlags = 0;
         }

         // Protected channels go through the code prompt, whose action opens the player after
         // entry; launchFlags is not forwarded on that path.
         if (channel.isProtected()) {
            RestrictedCode.showCodePrompt(RestrictedCode.INSTANCE, activity, false,
                  new OpenPlayerAction(activity, mode, channel, show, breadcrumb, shiftMs, params, finish, skipExpiryCheck), 2);
         } else {
            // When the source reports a limit inside the checked range, a sheet offers an Ignore
            // item, which carries a 20-second Duration and opens the player anyway, and a
            // reload-data item for the source dialog. Playback then stops here until the user
            // picks one.
            if (!skipExpiryCheck) {
               BaseSource source = PlaylistRepository.playlistForChannel(PlaylistRepository.INSTANCE, channel, false, 2);
               if (source != null) {
                  Integer limit = source.getSettings().limit;
                  if (limit != null) {
                     long now = System.currentTimeMillis() + AppGlobals.timeOffset;
                     long millisPerSecond = 1000;
                     // The provider reports the subscription as expired when its limit falls in this range.
                     if (kotlin.ranges.RangesKt.until((int) (now / millisPerSecond) / 2,
                           (int) ((System.currentTimeMillis() + AppGlobals.timeOffset) / millisPerSecond)).contains(limit)) {
                        String title = AppBase.getInstance().getString(R.string.provider_reports_sub_expired);
                        ActionSheet sheet = new ActionSheet(title, null, false, 6);
                        ActionSheet.setMessage(sheet,
                              AppBase.getInstance().getString(R.string.error_stream_not_reachable_no_resource), null, 2);
                        String ignoreLabel = AppBase.getInstance().getString(R.string.btn_ignore);
                        long timeout = app.util.RandomUtils.seconds(20);
                        ActionSheet.addItem(sheet, ignoreLabel, 0, null, 0, null, false, false, null, null, null,
                              null, null, false, null, null, null, null, new Duration(timeout),
                              new OpenPlayerFlagAction(activity, mode, channel, show, breadcrumb, shiftMs, params, finish), 131070);
                        ActionSheet.addItem(sheet, AppBase.getInstance().getString(R.string.reload_data), 0, null, 0,
                              null, false, false, null, null, null, null, null, false, null, null, null, null, null,
                              new ShowSourceDialogAction(source, activity), 262142);
                        sheet.show(activity);
                        return;
                     }
                  }
               }
            }

            EventDispatcher dispatcher = EventDispatcher.INSTANCE;
            CategoryItem category;
            // The category reported to the dispatcher comes from the breadcrumb's first payload
            // when there is one, else from the channel.
            if (breadcrumb == null || (category = breadcrumb.getFirstPayload()) == null) {
               category = channel.category;
            }

            dispatcher.onPlay(channel, category, show);
            boolean external;
            // A channel with an "ext" extra always plays externally. Otherwise it plays externally
            // when the native player is not preferred and the channel's category resolves to 4, or
            // when the playlist's "cdc" codec maps to a pair whose first value is 4, or when the
            // global stream type is 4.
            if (channel.extras.get("ext") == null) {
               String codec = null;
               if (!AppSettings2.preferNativePlayer.getBoolean(false)
                     && ChannelRepository.settings.resolveCategory(channel) == 4) {
                  external = true;
               } else {
                  Map<String, kotlin.Pair<Integer, Integer>> codecMap = AppSettings2.codecs;
                  Playlist playlist = PlaylistRepository.findPlaylistForChannel(PlaylistRepository.INSTANCE, channel, false, 2);
                  if (playlist != null) {
                     ConcurrentHashMap<String, String> attrs = playlist.attrs;
                     if (attrs != null) {
                        codec = attrs.get("cdc");
                     }
                  }

                  kotlin.Pair entry = codecMap.get(codec);
                  external = entry != null && ((Number) entry.getFirst()).intValue() == 4
                        || AppSettings2.streamType.getInt() == 4;
               }
            } else {
               external = true;
            }

            if (external) {
               // The external handoff runs in the background; mode 0 asks for the live stream and
               // any other mode for the archive.
               companion.runInBackground(activity, mode == 0, channel, show);
               if (finish) {
                  activity.finish();
               }
            } else {
               // With a delay of -1 the delay check below always takes the post branch, so the
               // task runs as soon as the main thread is free.
               long delay = Integer.valueOf(-1).longValue();
               StartPlayerIntentTask task = new StartPlayerIntentTask(null, null, null, activity, mode, channel, show,
                     breadcrumb, shiftMs, launchFlags, params, finish);
               if (delay <= 0L) {
                  AppGlobals.mainHandler.getValue().post(task);
               } else {
                  AppGlobals.mainHandler.getValue().postDelayed(task, delay);
               }
            }
         }
      }

      /**
       * Queues the URL lookup on ChannelRepository's scheduler, keeping playlist and guide access
       * off the caller's thread.
       */
      public final void runInBackground(Activity activity, boolean fresh, Channel channel, Programme show) {
         ChannelRepository.INSTANCE.schedule(10, new runInBackground(show, channel, fresh, activity));
      }

      public static final class runInBackground extends Lambda implements Function0 {
         public final boolean $fresh;
         public final Channel $channel;
         public final Programme $show;
         public final Activity $activity;

         public runInBackground(Programme show, Channel channel, boolean fresh, Activity activity) {
            super(0);
            this.$show = show;
            this.$channel = channel;
            this.$fresh = fresh;
            this.$activity = activity;
         }

         @Override
         public Object invoke() {
            Programme show = this.$show;
            PlaylistRepository repository = PlaylistRepository.INSTANCE;
            Playlist playlist = repository.findById(this.$channel.number, false);
            String title;
            if (this.$fresh) {
               if (show == null) {
                  show = ChannelGuide.currentEntry$default(ChannelRepository.guide, this.$channel, false, 0L, 4);
               }

               BaseSource source = PlaylistRepository.playlistForChannel(repository, this.$channel, false, 2);
               title = source != null ? source.getStreamUrl(this.$channel) : null;
               AnalyticsLog.logFresh();
            } else {
               BaseSource source;
               if (playlist != null && (source = playlist.getSource()) != null) {
                  title = source.getArchiveUrl(this.$channel, show, 0);
               } else {
                  title = null;
               }

               AnalyticsLog.logOther();
            }

            String showTitle = null;
            if (show != null) {
               showTitle = show.formatTitle();
            }

            // The link is labelled with the show's formatted title, or with the channel code when
            // there is no show or it has no title.
            String label = showTitle == null ? this.$channel.code : showTitle;
            long delay = Integer.valueOf(-1).longValue();
            OpenExternalLinkTask task = new OpenExternalLinkTask(null, null, null, this.$channel, title, this.$activity,
                  label, this.$fresh);
            if (delay <= 0L) {
               AppGlobals.mainHandler.getValue().post(task);
            } else {
               AppGlobals.mainHandler.getValue().postDelayed(task, delay);
            }

            return Unit.INSTANCE;
         }
      }
   }
}

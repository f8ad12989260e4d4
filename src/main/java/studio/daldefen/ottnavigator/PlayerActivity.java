/*
 * Runs the full-screen player. onCreate finds the channel named in the intent, builds one
 * PlaybackController and a first codec, and wires the HUD, overlay, quick-switch strip and
 * periodic tasks to that session. Every playback change goes through runPlayback, which runs a
 * PlayTask on the main thread. The static *Default helpers replace arguments chosen by a bit mask
 * before delegating. Timestamps such as controlsHideTime, lastInteraction and the back-press times
 * all use System.currentTimeMillis plus AppGlobals.timeOffset. The lifecycle callbacks pause,
 * resume or stop both the main codec and the PipController's player, and report the stop position
 * through EventDispatcher.
 */
package studio.daldefen.ottnavigator;

import android.app.PictureInPictureParams;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Rational;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.json.JsonUtils;
import utils.SeekBarListener;

import app.player.AppBase;
import app.player.ChannelNames;
import app.player.ShowViewRunnable;

import app.settings.AppSettings2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

import app.core.ClockUtils;
import app.core.DeviceUtils;
import app.core.LocaleHelper;
import app.core.Prefs;
import core.ScheduledRefresh;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.channels.TimedStamp;

import app.launch.AnalyticsLog;
import app.launch.BaseSource;
import app.launch.PlaybackCodec;
import app.launch.PlaylistRepository;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.events.EventDispatcher;

import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

import app.common.AppGlobals;
import app.common.UriBuilder;

import app.launcher.BaseActivity;
import app.launcher.Breadcrumbs;
import app.launcher.BrightnessOverlay;
import app.launcher.PausableHandler;
import app.launcher.PipController;

import display.CategoryNavigator;
import app.display.DisplayModeSelector;
import display.IdleHandler;
import display.IdleWatcher;
import app.display.PlaybackController;
import app.display.PlaybackTicker;
import app.display.PlayerKeyHandler;

import kotlin.LazyKt;
import app.support.CastState;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.renderer.VideoRenderer;

import app.exo1.Exo1Codec;

import app.epg.EventRecord;

import strings.StringDecoder;

import app.util.RandomUtils;

import app.channels3.ClickRouter;

import overlay.GestureListener;
import overlay.TouchListener;
import overlay.VolumeInitTask;

import controls.BrightnessSeekListener;

import wl.ukrainske.tv.R;

public final class PlayerActivity extends BaseActivity {

   public static final int REQUEST_CODE = 0;
   /**
    * Offset-clock time from which the info panel's OVERLAY_TIMEOUT is counted. 0 means the panel
    * is taken down, which is what onBackPressed sets when the HUD is still shown.
    */
   public long controlsHideTime;
   public boolean exitPending;
   public PlaybackController session;
   /**
    * Replaced by PlayTask on each launch. volatile, so any thread that reads it sees the latest
    * codec.
    */
   public volatile PlaybackCodec player;
   public PlayerLayerOverlayView overlayLayer;
   public ChannelInfoQuickSwitchView quickSwitchView;
   public PlayerHud hud;
   public View blackEffectView;
   public int retryCount;
   public IdleHandler idleHandler;
   public FrameLayout topLayer;
   /**
    * setPaused is turned on by onPause and onStop and off by onResume. The idle check,
    * PlaybackTicker and the quick-switch auto-hide are all posted here.
    */
   public final Lazy<PausableHandler> uiHandler;
   public final Lazy<SimpleDraweeView> effectImage;
   /**
    * Starts true and is cleared in onCreate only once the intent's channel is found. While it is
    * true, onConfigurationChanged and onNewIntent return without doing anything.
    */
   public boolean setupPending = true;
   public Lazy<? extends com.facebook.datasource.RetainingDataSourceSupplier<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>>> frameCache;
   public IdleWatcher idleWatcher;
   public volatile TimedStamp lastStamp;
   public PlayerKeyHandler keyHandler;
   /**
    * Built on the first getValue with whatever session exists then. onCreate assigns session
    * before it first reads this in the 'channel2' branch.
    */
   public Lazy<PipController> mediaSessionHolder;
   public long lastInteraction;
   public long lastUpdate;
   /**
    * First-press times for the two double-back checks in onBackPressed. A second press within 2000
    * ms passes that check.
    */
   public long lastExitPressTime;
   public long lastBackPressTime;
   public boolean volumeChanging;
   public boolean seekActive;
   public boolean scrubbing;


   /**
    * Only lazy holders are created here. Views and the session exist only after onCreate, and each
    * lazy resolves them on its first getValue.
    */
   public PlayerActivity() {
      this.uiHandler = LazyKt.lazy((Function0) (new Function0() {
         public final Object invoke() {
            return new PausableHandler(PlayerActivity.this);
         }
      }));
      this.effectImage = LazyKt.lazy((Function0) (new Function0() {
         public final Object invoke() {
            return (SimpleDraweeView) PlayerActivity.this.findViewById(R.id.effect_grain);
         }
      }));

      this.frameCache = (Lazy) LazyKt.lazy(SessionFactory.INSTANCE);

      this.mediaSessionHolder = LazyKt.lazy((Function0) (new Function0() {
         public final PipController invoke() {
            PlayerActivity activity = PlayerActivity.this;
            return new PipController(activity, activity.getSession());
         }
      }));
   }


   /**
    * Bit 1 of mask forces updateControlsHide to true; otherwise the given value is used.
    */
   public static void resetHideTimersDefault(PlayerActivity activity, boolean updateControlsHide, int mask) {
      activity.resetHideTimers((mask & 1) != 0 ? true : updateControlsHide);
   }


   /**
    * Shows the info panel from now for OVERLAY_TIMEOUT, or takes it down; the idle handler applies
    * it on its next check.
    */
   public static void setControlsVisible(PlayerActivity activity, boolean visible) {
      activity.controlsHideTime = visible ? System.currentTimeMillis() + AppGlobals.timeOffset : 0L;
   }


   /**
    * Bit 2 of mask forces forceOpen to false.
    */
   public static void openCategoryDefault(PlayerActivity activity, String startGroup, boolean forceOpen, int mask) {
      activity.openCategory(startGroup, (mask & 2) != 0 ? false : forceOpen);
   }


   /**
    * Each set bit resets one argument: 16 sets playMode to 0, 32 sets seekTimeMs to 0, and 64 sets
    * catchup to false. Example: mask 96 clears both seekTimeMs and catchup and keeps playMode.
    */
   public static void runPlaybackDefault(PlayerActivity activity, int contextId, Programme programme, Channel channel, Breadcrumbs breadcrumbs, int playMode, long seekTimeMs, boolean catchup, int mask) {
      if ((mask & 16) != 0) {
         playMode = 0;
      }
      if ((mask & 32) != 0) {
         seekTimeMs = 0L;
      }
      if ((mask & 64) != 0) {
         catchup = false;
      }
      activity.runPlayback(contextId, programme, channel, breadcrumbs, playMode, seekTimeMs, catchup);
   }


   /**
    * Bits 4, 8 and 16 reset breadcrumbs to null, seekTimeMs to 0 and catchup to false
    * respectively.
    */
   public static void playWithInfoDefault(PlayerActivity activity, Channel channel, Programme programme, Breadcrumbs breadcrumbs, long seekTimeMs, boolean catchup, int mask) {
      if ((mask & 4) != 0) {
         breadcrumbs = null;
      }
      if ((mask & 8) != 0) {
         seekTimeMs = 0L;
      }
      if ((mask & 16) != 0) {
         catchup = false;
      }
      activity.playWithInfo(channel, programme, breadcrumbs, seekTimeMs, catchup);
   }


   /**
    * Called by PlayTask before setTarget, so the session still describes the stream being left. It
    * clears the overlay mode, runs ShowViewRunnable when RESTART_ON_OPEN is on, reports how the
    * previous stream ended, closes the quick-switch strip and logs a "stream" analytics event.
    */
   public static final void logStream(PlayerActivity activity, int contextId, Channel channel, Programme programme) {
      activity.getOverlayLayer().setMode(null);
      if (AppSettings2.RESTART_ON_OPEN.getBoolean(false)) {
         long delayMs = -1L;
         ShowViewRunnable showView = new ShowViewRunnable(null, null, null, activity);
         // Runs at once on the main thread, otherwise posts to it.
         if (Objects.equals(Looper.getMainLooper(), Looper.myLooper())) {
            showView.run();
         } else if (delayMs <= 0L) {
            AppGlobals.mainHandler.getValue().post(showView);
         } else {
            AppGlobals.mainHandler.getValue().postDelayed(showView, delayMs);
         }
      }

      // A startedAt of 0 means nothing has played yet. Otherwise the previous session is reported
      // only if it has run longer than RandomUtils.minutes(1).
      if (activity.getSession().startTimeMs != 0L) {
         long startedAt = activity.getSession().startTimeMs;
         if (RandomUtils.minutes(Integer.valueOf(1)) + startedAt < System.currentTimeMillis() + AppGlobals.timeOffset) {
            // In mode 1 the stop point is reported as the player position plus shiftMs, with the
            // programme. Every other mode sends only onStop for the channel.
            if (activity.getSession().mode == 1) {
               Channel sessionChannel = activity.getSession().channel;
               Programme sessionProgramme = activity.getSession().show;
               long startOffset = activity.getSession().shiftMs;
               EventDispatcher.INSTANCE.onPosition(sessionChannel, sessionProgramme, activity.getPlayer().getPosition() + startOffset);
            } else {
               EventDispatcher.INSTANCE.onStop(activity.getSession().channel);
            }
         }
      }

      if (activity.getQuickSwitchView().isShowing()) {
         setQuickSwitchVisibleDefault(activity, false, 1);
         activity.getQuickSwitchView().index = -1;
      }

      activity.lastStamp = null;
      // The event text is contextId, channel name, programme start in seconds (empty when there is
      // no programme) and the playlist type. Example: context 1, channel "News" and start 3600
      // give "1: News/3600/" followed by the type.
      StringBuilder append = (new StringBuilder()).append(contextId).append(": ").append(channel.name).append('/')
            .append(programme != null ? (Object) Long.valueOf(programme.startSeconds) : "").append('/');
      BaseSource source = PlaylistRepository.playlistForChannel(PlaylistRepository.INSTANCE, channel, false, 2);
      PlaylistRepository.Playlist playlist;
      String sourceType;
      // A missing source, playlist or type all give "?".
      if (source == null || (playlist = source.getPlaylist()) == null || (sourceType = playlist.type) == null) {
         sourceType = "?";
      }

      AnalyticsLog.logEvent("stream", append.append(sourceType).toString());
   }


   /**
    * Clears the idle handler flag and resets the HUD. When recordHistory is set, it calls
    * AppBase.requireSessionManager unless the cached flag is on, and may launch a stream-info
    * refresh.
    */
   public static final void prepareStop(PlayerActivity activity, boolean recordHistory) {
      activity.getIdleHandler().setFlag(false);
      activity.getHud().reset();
      Objects.requireNonNull(activity.getOverlayLayer());
      if (recordHistory) {
         // The flag is read from childModeEnabled once and cached in LocaleHelper.cachedRtl. Later
         // calls use the cached value even if the setting changes.
         Boolean keepAlive = LocaleHelper.cachedRtl;
         boolean flag;
         if (keepAlive != null) {
            flag = keepAlive.booleanValue();
         } else {
            flag = AppSettings2.childModeEnabled.getBoolean(false);
            LocaleHelper.cachedRtl = Boolean.valueOf(flag);
         }

         if (!flag) {
            AppBase.requireSessionManager();
         }
      }

      if (recordHistory) {
         PlaybackController session = activity.getSession();
         StringDecoder.decode(-3003280053063446844L);
         if (PlaylistRepository.INSTANCE.hasActivePlaylists()) {
            // The queued events are replaced before the current record is taken. The refresh then
            // runs after RandomUtils.seconds(20).
            session.playlist = kotlin.collections.EmptyList.INSTANCE;
            // A null record means there is nothing to refresh, so no task is launched.
            EventRecord record = session.getStreamInfo(false);
            if (record != null) {
               AppGlobals.INSTANCE.launch(RandomUtils.seconds(20), new ScheduledRefresh(session, record));
            }
         }
      }

   }


   /**
    * Hides the quick-switch strip, fading it out when visible is true. Bit 1 of mask replaces
    * visible with true.
    */
   public static void setQuickSwitchVisibleDefault(PlayerActivity activity, boolean visible, int mask) {
      if ((mask & 1) != 0) {
         visible = true;
      }

      activity.getQuickSwitchView().hide(visible);
   }


   /**
    * Only "grain", "scratch" and "snow" show the effect image. The hashCode case only narrows the
    * match and equals decides it; a matching hash with a different string falls through to hiding.
    */
   public final void applyOverlayEffect(String id) {
      if (id != null) {
         switch (id.hashCode()) {
            case 98615419:
               if (id.equals("grain")) {
                  SimpleDraweeView image = this.effectImage.getValue();
                  // Each case builds IMAGE_BASE/ottnav/img/<name> the same way and differs only in
                  // which Prefs entry gives the last segment.
                  UriBuilder builder = UriBuilder.Factory.create$default(UriBuilder.FACTORY, (String) Prefs.IMAGE_BASE.getValue(), false, null, 6);
                  UriBuilder.appendSegment$default(builder, "ottnav", false, 2);
                  UriBuilder.appendSegment$default(builder, "img", false, 2);
                  UriBuilder.appendSegment$default(builder, (String) Prefs.GRAIN_IMAGE.getValue(), false, 2);
                  image.setImageRequest(ImageRequest.fromUri(builder.build()));
                  image.setVisibility(0);
                  return;
               }
               break;
            case 1926279930:
               if (id.equals("scratch")) {
                  SimpleDraweeView image = this.effectImage.getValue();
                  UriBuilder builder = UriBuilder.Factory.create$default(UriBuilder.FACTORY, (String) Prefs.IMAGE_BASE.getValue(), false, null, 6);
                  UriBuilder.appendSegment$default(builder, "ottnav", false, 2);
                  UriBuilder.appendSegment$default(builder, "img", false, 2);
                  UriBuilder.appendSegment$default(builder, (String) Prefs.SCRATCH_IMAGE.getValue(), false, 2);
                  image.setImageRequest(ImageRequest.fromUri(builder.build()));
                  image.setVisibility(0);
                  return;
               }
               break;
            case 3535235:
               if (id.equals("snow")) {
                  SimpleDraweeView image = this.effectImage.getValue();
                  UriBuilder builder = UriBuilder.Factory.create$default(UriBuilder.FACTORY, (String) Prefs.IMAGE_BASE.getValue(), false, null, 6);
                  UriBuilder.appendSegment$default(builder, "ottnav", false, 2);
                  UriBuilder.appendSegment$default(builder, "img", false, 2);
                  UriBuilder.appendSegment$default(builder, (String) Prefs.SNOW_IMAGE.getValue(), false, 2);
                  image.setImageRequest(ImageRequest.fromUri(builder.build()));
                  image.setVisibility(0);
                  return;
               }
         }
      }

      // Reached for null, for an unknown id, or for a hash match that fails equals.
      this.effectImage.getValue().setVisibility(8);
   }


   // Maps a short position code ("t", "bl", ...) to a Gravity value; centered otherwise.
   public final int gravityOf(String position) {
      // position must not be null, because hashCode is called on it directly. Each case confirms
      // the match with equals.
      switch (position.hashCode()) {
         case 98:
            if (position.equals("b")) {
               return 81;
            }
            break;
         case 108:
            if (position.equals("l")) {
               return 19;
            }
            break;
         case 114:
            if (position.equals("r")) {
               return 21;
            }
            break;
         case 116:
            if (position.equals("t")) {
               return 49;
            }
            break;
         case 3146:
            if (position.equals("bl")) {
               return 83;
            }
            break;
         case 3152:
            if (position.equals("br")) {
               return 85;
            }
            break;
         case 3704:
            if (position.equals("tl")) {
               return 51;
            }
            break;
         case 3710:
            if (position.equals("tr")) {
               return 53;
            }
      }

      // Also returned for any unrecognised code.
      return Gravity.CENTER;
   }


   /**
    * These getters return the field as it is, so they yield null until onCreate assigns it.
    * Callers that chain on them rely on onCreate having run.
    */
   public final PlayerKeyHandler getKeyHandler() {
      PlayerKeyHandler handler = this.keyHandler;
      if (handler != null) {
         return handler;
      }
      return null;
   }


   public final ChannelInfoQuickSwitchView getQuickSwitchView() {
      ChannelInfoQuickSwitchView view = this.quickSwitchView;
      if (view != null) {
         return view;
      }
      return null;
   }


   /**
    * Null until onCreate finds the channel. Almost every method here dereferences it without a
    * check.
    */
   public final PlaybackController getSession() {
      PlaybackController controller = this.session;
      if (controller != null) {
         return controller;
      }
      return null;
   }


   public final IdleHandler getIdleHandler() {
      IdleHandler handler = this.idleHandler;
      if (handler != null) {
         return handler;
      }
      return null;
   }


   public final FrameLayout getTopLayer() {
      FrameLayout layout = this.topLayer;
      if (layout != null) {
         return layout;
      }
      return null;
   }


   /**
    * The main codec, set in onCreate and replaced by PlayTask. The PipController's renderer is
    * separate.
    */
   public final PlaybackCodec getPlayer() {
      PlaybackCodec codec = this.player;
      if (codec != null) {
         return codec;
      }
      return null;
   }


   public final PlayerLayerOverlayView getOverlayLayer() {
      PlayerLayerOverlayView view = this.overlayLayer;
      if (view != null) {
         return view;
      }
      return null;
   }


   public final PlayerHud getHud() {
      PlayerHud playerHud = this.hud;
      if (playerHud != null) {
         return playerHud;
      }
      return null;
   }


   /**
    * Stamps lastInteraction with the offset clock. When asked, it also restarts the panel timer
    * from the same instant, so both values match exactly. It always clears the seek, scrub and
    * volume-change flags.
    */
   public final void resetHideTimers(boolean updateControlsHide) {
      long time = this.lastInteraction = System.currentTimeMillis() + AppGlobals.timeOffset;
      if (updateControlsHide) {
         this.controlsHideTime = time;
      }

      this.seekActive = false;
      this.scrubbing = false;
      this.volumeChanging = false;
   }


   /**
    * Runs once a key action (its ChannelItem code) has run: the action counts as an interaction,
    * so the auto-stop countdown and its warnings start again.
    */
   public final void afterAction(int code) {
      resetHideTimers(false);
   }


   /**
    * True only while the inherited requestCodes collection is empty. The three key callbacks skip
    * the key handler otherwise.
    */
   public final boolean isIdle() {
      return this.requestCodes.isEmpty();
   }


   /**
    * A new CategoryNavigator is built on the current session for every call.
    */
   public final void openCategory(String startGroup, boolean forceOpen) {
      new CategoryNavigator(this.getSession()).open(startGroup, forceOpen);
   }


   /**
    * Speed is the session speed in mode 1 and 1.0 otherwise, and it is not set at all for an
    * Exo1Codec. Without AUTO_HIDE_OVERLAY the panel timer restarts. The black effect view is
    * hidden when it exists.
    */
   public final void resumePlayback() {
      this.getPlayer().applyPreferredTracks(true);
      PlaybackCodec codec = this.getPlayer();
      Objects.requireNonNull(codec);
      if (!(codec instanceof Exo1Codec)) {
         this.getPlayer().setSpeed(this.getSession().mode == 1 ? this.getSession().speed : 1.0D);
      }

      if (!AppSettings2.AUTO_HIDE_OVERLAY.getBoolean(false)) {
         this.controlsHideTime = System.currentTimeMillis() + AppGlobals.timeOffset;
      }

      View blackView = this.blackEffectView;
      if (blackView != null) {
         blackView.setVisibility(8);
      }
   }


   /**
    * delayMs is fixed at -1, so off the main thread the PlayTask is posted with no delay. That
    * lets scheduled tasks such as those in seekBy call this from any thread.
    */
   public final void runPlayback(int contextId, Programme programme, Channel channel, Breadcrumbs breadcrumbs, int playMode, long seekTimeMs, boolean catchup) {
      long delayMs = -1L;
      Runnable playTask = new PlayTask(null, null, null, channel, this, contextId, programme, breadcrumbs, playMode, catchup, seekTimeMs);
      // Runs at once on the main thread, otherwise posts to it.
      if (Objects.equals(Looper.getMainLooper(), Looper.myLooper())) {
         playTask.run();
      } else if (delayMs <= 0L) {
         AppGlobals.mainHandler.getValue().post(playTask);
      } else {
         AppGlobals.mainHandler.getValue().postDelayed(playTask, delayMs);
      }
   }


   /**
    * Does nothing without a programme. catchup selects playMode 3, else 0. Context is always 1,
    * and mask 64 then passes catchup false to runPlayback.
    */
   public final void playWithInfo(Channel channel, Programme programme, Breadcrumbs breadcrumbs, long seekTimeMs, boolean catchup) {
      if (programme == null) {
         return;
      }
      int playMode = catchup ? 3 : 0;
      Breadcrumbs crumbs;
      // Without breadcrumbs, a trail is built: level 1 the channel's category, level 2 the
      // channel, level 3 the programme.
      if (breadcrumbs == null) {
         CategoryItem category = channel.category;
         crumbs = new Breadcrumbs();
         if (category != null) {
            crumbs.crumbs.add(new Breadcrumbs.Crumb(1, category));
         } else {
            crumbs.crumbs.add(new Breadcrumbs.Crumb(1, channel.category));
         }
         crumbs.crumbs.add(new Breadcrumbs.Crumb(2, channel));
         crumbs.crumbs.add(new Breadcrumbs.Crumb(3, programme));
      } else {
         crumbs = breadcrumbs;
      }

      runPlaybackDefault(this, 1, programme, channel, crumbs, playMode, seekTimeMs, false, 64);
   }


   /**
    * Fills the strip around the channel that buildCycle picks in the given direction. The centre
    * is the target, and one near neighbour on each side wraps around the list. A far neighbour on
    * each side appears only when the list has more than 3 channels. A null cycle shows nothing
    * beyond the initial hide.
    */
   public final void showQuickSwitch(boolean forward) {
      getQuickSwitchView().hide(false);
      ChannelInfoQuickSwitchView csv = getQuickSwitchView();
      Objects.requireNonNull(csv);
      csv.hideAt = System.currentTimeMillis() + AppGlobals.timeOffset;
      Triple cycle = csv.buildCycle(forward);
      if (cycle != null) {
         Channel ex = (Channel) cycle.getFirst();
         int targetIndex = ((Number) cycle.getSecond()).intValue();
         List list = (List) cycle.getThird();
         csv.index = targetIndex;
         Channel farPrev;
         // Example with 5 channels and targetIndex 3: farPrev is index 1. Indices 0 and 1 take
         // their value from JsonUtils.elementAt.
         if (list.size() <= 3) {
            farPrev = null;
         } else if (targetIndex > 1) {
            farPrev = (Channel) list.get(targetIndex - 2);
         } else if (targetIndex == 1) {
            farPrev = (Channel) JsonUtils.elementAt(list, 1);
         } else {
            farPrev = (Channel) JsonUtils.elementAt(list, 2);
         }

         // prev wraps to the last element from index 0, and next wraps to index 0 from the last.
         // Example with 5 channels: index 0 gives prev 4 and next 1, and index 4 gives prev 3 and
         // next 0.
         Channel prev = (Channel) list.get(targetIndex > 0 ? targetIndex - 1 : list.size() - 1);
         Channel next = (Channel) list.get(targetIndex >= list.size() - 1 ? 0 : targetIndex + 1);
         Channel farNext;
         if (list.size() <= 3) {
            farNext = null;
         } else {
            // Example with 5 channels: index 3 gives farNext 0, because 5 is out of range and 4 is
            // not the size. Index 4 gives farNext 1.
            int size = list.size();
            int index = targetIndex + 2;
            if (index >= 0 && index < size) {
               farNext = (Channel) list.get(index);
            } else if (targetIndex + 1 == list.size()) {
               farNext = (Channel) list.get(1);
            } else {
               farNext = (Channel) list.get(0);
            }
         }

         // Unused far slots are hidden. The two near slots and the centre are made visible on
         // every filled cycle.
         if (farPrev == null) {
            csv.views.getValue().farPrev.container.setVisibility(8);
         } else {
            csv.views.getValue().farPrev.container.setVisibility(0);
            csv.views.getValue().farPrev.icon.setChannel(farPrev);
            csv.views.getValue().farPrev.name.setText(farPrev.getDisplayName());
            TextView farPrevEpg = csv.views.getValue().farPrev.epg;
            // Each slot's second line is the title of the guide's current entry for that channel.
            farPrevEpg.setText(ChannelGuide.currentEntry$default(ChannelRepository.guide, farPrev, false, 0L, 6).formatTitle());
         }

         csv.views.getValue().prev.container.setVisibility(0);
         csv.views.getValue().prev.icon.setChannel(prev);
         csv.views.getValue().prev.name.setText(prev.getDisplayName());
         TextView prevEpg = csv.views.getValue().prev.epg;
         ChannelGuide guide = ChannelRepository.guide;
         prevEpg.setText(ChannelGuide.currentEntry$default(guide, prev, false, 0L, 6).formatTitle());
         csv.views.getValue().currentContainer.setVisibility(0);
         csv.views.getValue().current.setChannel(ex);
         csv.views.getValue().currentName.setText(ex.getDisplayName());
         csv.views.getValue().currentEpg.setText(ChannelGuide.currentEntry$default(guide, ex, false, 0L, 6).formatTitle());
         csv.views.getValue().next.container.setVisibility(0);
         csv.views.getValue().next.icon.setChannel(next);
         csv.views.getValue().next.name.setText(next.getDisplayName());
         csv.views.getValue().next.epg.setText(ChannelGuide.currentEntry$default(guide, next, false, 0L, 6).formatTitle());
         if (farNext == null) {
            csv.views.getValue().farNext.container.setVisibility(8);
         } else {
            csv.views.getValue().farNext.container.setVisibility(0);
            csv.views.getValue().farNext.icon.setChannel(farNext);
            csv.views.getValue().farNext.name.setText(farNext.getDisplayName());
            csv.views.getValue().farNext.epg.setText(ChannelGuide.currentEntry$default(guide, farNext, false, 0L, 6).formatTitle());
         }
         ChannelInfoQuickSwitchView.HideAction autoHide = csv.new HideAction(ex, false, 2);
         // The strip hides itself after QUICK_SWITCH_DELAY. The posted runnable is also kept in
         // onHidden.
         csv.session.activity.uiHandler.getValue().postDelayed(autoHide, AppSettings2.QUICK_SWITCH_DELAY.getLong(false));
         csv.onHidden = autoHide;
         csv.setVisibility(0);
      }
   }


   /**
    * Picks among four cases. A negative delta with a programme moves into the previous event. In
    * mode 1, a target later than now replays the current programme from the start. A delta past
    * the programme's length moves into the following event. Anything else goes straight to seekTo.
    */
   public final void seekBy(long deltaMs) {
      Programme currProg = this.getSession().show;

      if (currProg != null && deltaMs < 0L) {
         ChannelRepository.INSTANCE.schedule(10, new Function0<Unit>() {
            @Override
            public Unit invoke() {
               // The previous event is the one found two seconds before the current start, played
               // in playMode 1 from its end minus |deltaMs|. Example: a 1,800,000 ms programme and
               // a delta of -60000 start at 1,740,000 ms. The lookup runs as a scheduled task;
               // runPlayback moves the PlayTask to the main thread.
               EventRecord record = ChannelRepository.loader.findEvent(PlayerActivity.this.getSession().channel, currProg.getStartMillis() - 2000, false);
               if (record != null) {
                  Programme previous = new Programme(record);
                  PlayerActivity activity = PlayerActivity.this;
                  PlayerActivity.runPlaybackDefault(activity, 1, previous, activity.getSession().channel, PlayerActivity.this.getSession().breadcrumb, 1,
                        previous.durationMillis() - Math.abs(deltaMs), false, 64);
               }

               return Unit.INSTANCE;
            }
         });
      } else {
         if (currProg != null && this.getSession().mode == 1) {
            // Example: a programme starting at T with delta 600000 counts as in the future if T
            // plus ten minutes is later than the offset clock. It is then replayed with context 0,
            // and mask 96 clears seek and catchup.
            long target = currProg.getStartMillis() + deltaMs;
            if (target > System.currentTimeMillis() + AppGlobals.timeOffset) {
               runPlaybackDefault(this, 0, currProg, this.getSession().channel, this.getSession().breadcrumb, 1, 0L, false, 96);
               resetHideTimers(true);
               // This path returns early, so it restarts the timers itself.
               return;
            }
         }

         // Example: a 3,600,000 ms programme and a delta of 3,900,000 play the following event
         // from 300,000 ms.
         if (currProg != null && deltaMs > currProg.durationMillis()) {
            ChannelRepository.INSTANCE.schedule(10, new Function0<Unit>() {
               @Override
               public Unit invoke() {
                  EventRecord record = ChannelRepository.loader.findEvent(PlayerActivity.this.getSession().channel, currProg.getStartMillis(), true);
                  if (record != null) {
                     PlayerActivity.runPlaybackDefault(PlayerActivity.this, 1, new Programme(record), PlayerActivity.this.getSession().channel,
                           PlayerActivity.this.getSession().breadcrumb, 1, deltaMs - currProg.durationMillis(), false, 64);
                  }

                  return Unit.INSTANCE;
               }
            });
         } else {
            this.getPlayer().seekTo(deltaMs);
         }
      }

      // Runs for both scheduled cases as soon as they are queued, before their lookups finish.
      resetHideTimers(true);
   }


   /**
    * Needs API 26 and a window not already in PiP. It requests a 16:9 window and returns false if
    * that call throws.
    */
   public final boolean enterPipMode() {
      if (Build.VERSION.SDK_INT >= 26 && !this.isInPictureInPictureMode()) {
         PictureInPictureParams.Builder builder = (new PictureInPictureParams.Builder()).setAspectRatio(new Rational(16, 9));

         try {
            return this.enterPictureInPictureMode(builder.build());
         } catch (Exception e) {
            return false;
         }
      }

      return false;
   }


   @Override
   public void onBackPressed() {
      // While the session reloads, back is consumed with a toast and nothing else happens.
      if (this.getSession().reloading) {
         DeviceUtils.INSTANCE.showToast(this, AppBase.getInstance().getString(R.string.screen_is_locked), null);
         return;
      }
      // The HUD counts as shown when it is VISIBLE (0) and controlsHideTime plus OVERLAY_TIMEOUT
      // seconds is not yet past. Example: a timeout of 5 and a hide time 3 s ago keeps it shown.
      int visibility = this.getHud().getVisibility();
      if (visibility == 0) {
         long hideTime = this.controlsHideTime;
         if (!(RandomUtils.seconds(Integer.valueOf(AppSettings2.OVERLAY_TIMEOUT.getInt(false))) + hideTime
               < System.currentTimeMillis() + AppGlobals.timeOffset)) {
            // The HUD is still shown: hide it instead of leaving.
            this.controlsHideTime = 0L;
            return;
         }
      }
      // Premium users with DOUBLE_BACK_EXIT in mode 1 need two presses within 2000 ms.
      // DOUBLE_BACK_MENU below does the same in any mode with its own timestamp. With both on in
      // mode 1, leaving takes three quick presses: the first sets lastExitPressTime, the second
      // sets lastBackPressTime, and the third passes both checks.
      if (AppBase.getInstance().isPremium() && AppSettings2.DOUBLE_BACK_EXIT.getBoolean(false)) {
         if (this.lastExitPressTime + 2000 < System.currentTimeMillis() + AppGlobals.timeOffset && this.getSession().mode == 1) {
            DeviceUtils.INSTANCE.showToast(this, AppBase.getInstance().getString(R.string.press_back_once_more_to_exit), null);
            this.lastExitPressTime = System.currentTimeMillis() + AppGlobals.timeOffset;
            return;
         }
      }
      if (AppSettings2.DOUBLE_BACK_MENU.getBoolean(false)) {
         if (this.lastBackPressTime + 2000 < System.currentTimeMillis() + AppGlobals.timeOffset) {
            DeviceUtils.INSTANCE.showToast(this, AppBase.getInstance().getString(R.string.press_back_once_more_to_exit), null);
            this.lastBackPressTime = System.currentTimeMillis() + AppGlobals.timeOffset;
            return;
         }
      }
      // Only a press that passed every check above reaches the dispatcher's normal back handling.
      getOnBackPressedDispatcher().onBackPressed();
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      if (this.setupPending) {
         return;
      }
      try {
         // A 0 dp dimension keeps the old pixel size. Any exception while resizing, for example
         // with no codec, is swallowed.
         if (newConfig.screenWidthDp != 0) {
            this.getPlayer().sourceWidth = DeviceUtils.INSTANCE.dpToPx(newConfig.screenWidthDp);
         }

         if (newConfig.screenHeightDp != 0) {
            this.getPlayer().sourceHeight = DeviceUtils.INSTANCE.dpToPx(newConfig.screenHeightDp);
         }

         this.getPlayer().applyVideoScale();
      } catch (Exception e) {
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The "channel" extra is looked up in the guide. An unknown or missing id finishes at once
      // and leaves setupPending true, so later callbacks that check it stay inert.
      Channel channel = ChannelGuide.findProgram$default(ChannelRepository.guide, this.getIntent().getStringExtra("channel"), null, 2);
      if (channel == null) {
         this.finish();
         return;
      }
      this.setupPending = false;
      this.session = new PlaybackController(this, channel);
      this.getSession().loadFromIntent(this.getIntent(), channel);
      PlaybackController activeSession = this.getSession();
      // CastState holds the session only weakly, so the cast code does not keep it reachable.
      CastState.liveTarget = new WeakReference<>(activeSession);
      this.keyHandler = new PlayerKeyHandler(this, this.getSession());
      // Both stamps start at launch time.
      this.controlsHideTime = this.lastInteraction = System.currentTimeMillis() + AppGlobals.timeOffset;
      this.setContentView(R.layout.player_screen);
      // The first codec is built with no previous codec. PlayTask passes the current one when it
      // replaces it.
      this.player = PlaybackCodec.Companion.createCodec(this.getSession(), null);
      this.hud = (PlayerHud) this.findViewById(R.id.video_player_hud);
      this.getHud().bind(this, this.getSession());
      this.overlayLayer = (PlayerLayerOverlayView) this.findViewById(R.id.video_overlay_layer);

      PlayerLayerOverlayView view = getOverlayLayer();
      PlaybackController overlaySession = this.getSession();
      view.session = overlaySession;
      // Brightness runs from 0 to 255 and starts at the system brightness setting, or 0 if that
      // cannot be read.
      view.audioManager = (AudioManager) overlaySession.activity.getSystemService("audio");
      view.brightnessBar.setMax(255);
      SeekBar brightnessBar = view.brightnessBar;
      ContentResolver contentResolver = AppBase.instance.getContentResolver();
      int brightness = 0;
      try {
         brightness = Settings.System.getInt(contentResolver, "screen_brightness");
      } catch (Exception e) {
      }
      brightnessBar.setProgress(brightness);
      view.brightnessBar.setListener(new BrightnessSeekListener(view));
      SeekBar volumeBar = view.volumeBar;
      int maxVolume;
      // With useStoredVolume the bar shows the app's own 0–100 level stored under "121",
      // defaulting to 100. Otherwise VolumeInitTask is scheduled and the maximum comes from the
      // audio stream.
      if (view.useStoredVolume) {
         volumeBar.setProgress(ChannelRepository.settings.readInt("121", 100));
         maxVolume = 100;
      } else {
         ChannelRepository.INSTANCE.schedule(10, new VolumeInitTask(view));
         maxVolume = view.audioManager.getStreamMaxVolume(3);
      }
      volumeBar.setMax(maxVolume);
      view.volumeBar.setListener(new SeekBarListener(view, 3));
      GestureDetector gestureDetector = new GestureDetector(view.session.activity, new GestureListener(view));
      view.touchTarget.setOnTouchListener(new TouchListener(gestureDetector));
      view.touchTarget.setOnClickListener(new ClickRouter(view, 1));

      this.quickSwitchView = (ChannelInfoQuickSwitchView) this.findViewById(R.id.quick_switch_channel);
      ChannelInfoQuickSwitchView switchView = this.getQuickSwitchView();
      switchView.session = this.getSession();
      switchView.views.getValue().current.setBackground(null);
      // A delay of 100 or less starts the strip fully transparent.
      if (AppSettings2.QUICK_SWITCH_DELAY.getInt(false) <= 100) {
         switchView.setAlpha(0.0F);
      }

      // An optional "channel2" extra starts a second channel in the PipController. An unknown id
      // is ignored.
      String id = this.getIntent().getStringExtra("channel2");
      if (id != null) {
         Channel bgChannel = ChannelGuide.findProgram$default(ChannelRepository.guide, id, null, 2);
         if (bgChannel != null) {
            mediaSessionHolder.getValue().startPlayback(bgChannel);
         }
      }

      this.topLayer = (FrameLayout) this.findViewById(R.id.screen_top_layer);
      // When ChannelNames.toggled is set, the effect image plays from the frameCache data source
      // instead of the EFFECT_TYPE image.
      if (ChannelNames.toggled) {
         SimpleDraweeView efx = this.effectImage.getValue();
         com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
         builder.setDataSourceSupplier(this.frameCache.getValue());
         efx.setController(builder.build());
         efx.setVisibility(0);
      } else {
         this.applyOverlayEffect(AppSettings2.EFFECT_TYPE.getString(false));
      }

      this.blackEffectView = this.findViewById(R.id.effect_black);
      this.idleHandler = new IdleHandler(this, this.getSession());
      // The idle check first runs after one interval. Both tasks go through the pausable UI
      // handler.
      this.uiHandler.getValue().postDelayed(this.getIdleHandler(), IdleHandler.INTERVAL_MILLIS);
      // The ticker shares the pausable handler, so it is held along with the idle check while
      // paused.
      this.uiHandler.getValue().postDelayed(new PlaybackTicker(this), RandomUtils.minutes(Integer.valueOf(1)));
      this.idleWatcher = new IdleWatcher(this);
   }

   @Override
   public boolean onGenericMotionEvent(MotionEvent event) {
      PlayerKeyHandler kh = this.getKeyHandler();
      Objects.requireNonNull(kh);
      PlayerLayerOverlayView.OverlayMode volumeMode = PlayerLayerOverlayView.OverlayMode.Volume;
      // Only events whose source has bits of 0x2002 and whose action is 8 are handled. A negative
      // vertical scroll lowers the volume one step and a positive one raises it. A zero value is
      // consumed with no change.
      int source = event.getSource() & 0x2002;
      boolean handled;
      if (source != 0 && event.getAction() == 8) {
         float v = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
         if (v < 0.0F) {
            kh.activity.getOverlayLayer().setMode(volumeMode);
            // The event counts as handled only if adjustVolume reports success. Unhandled events
            // reach the superclass.
            handled = ClockUtils.adjustVolume(-1, kh.state.activity.getPlayer());
         } else if (v > 0.0F) {
            kh.activity.getOverlayLayer().setMode(volumeMode);
            handled = ClockUtils.adjustVolume(1, kh.state.activity.getPlayer());
         } else {
            handled = true;
         }
      } else {
         handled = false;
      }

      return handled || super.onGenericMotionEvent(event);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      try {
         // The key handler sees events only while isIdle is true. An exception is logged and the
         // event goes to the superclass, and onKeyLongPress and onKeyUp follow the same pattern.
         if (this.isIdle() && this.getKeyHandler().onKeyDown(keyCode, event)) {
            return true;
         }
      } catch (Exception e) {
         AppGlobals.INSTANCE.logError(e, null);
      }

      return super.onKeyDown(keyCode, event);
   }

   @Override
   public boolean onKeyLongPress(int keyCode, KeyEvent event) {
      try {
         if (this.isIdle() && this.getKeyHandler().onKeyLongPress(keyCode, event)) {
            return true;
         }
      } catch (Exception e) {
         AppGlobals.INSTANCE.logError(e, null);
      }

      return super.onKeyLongPress(keyCode, event);
   }

   @Override
   public boolean onKeyUp(int keyCode, KeyEvent event) {
      try {
         if (this.isIdle() && this.getKeyHandler().onKeyUp(keyCode, event)) {
            return true;
         }
      } catch (Exception e) {
         AppGlobals.INSTANCE.logError(e, null);
      }

      return super.onKeyUp(keyCode, event);
   }

   @Override
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Ignored before setup. When loadFromIntent reports a change, playback restarts from the
      // session with seek 0 and catchup false (mask 96). session.mode goes in as contextId and
      // session.flags as playMode.
      if (!this.setupPending && this.getSession().loadFromIntent(intent, null)) {
         runPlaybackDefault(this, this.getSession().mode, this.getSession().show, this.getSession().channel,
               this.getSession().breadcrumb, this.getSession().flags, 0L, false, 96);
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      // Bit 1 makes this call fade the strip out.
      setQuickSwitchVisibleDefault(this, false, 1);
      int sdkInt = Build.VERSION.SDK_INT;
      // In multi-window (API 24+) or PiP (API 26+), all the steps below are skipped, so playback
      // keeps running and nothing is reported.
      boolean multiWindow = sdkInt >= 24 ? this.isInMultiWindowMode() : false;
      boolean pip = sdkInt >= 26 && this.isInPictureInPictureMode();

      if (!multiWindow && !pip) {
         if (this.getSession().mode == 1) {
            Channel sessionChannel = this.getSession().channel;
            Programme sessionProgramme = this.getSession().show;
            long startOffset = this.getSession().shiftMs;
            EventDispatcher.INSTANCE.onPosition(sessionChannel, sessionProgramme, this.getPlayer().getPosition() + startOffset);
         } else {
            EventDispatcher.INSTANCE.onStop(this.getSession().channel);
         }

         // A finishing activity stops the codec. Otherwise it is only paused, and onResume
         // launches it again.
         this.uiHandler.getValue().setPaused(true);
         if (this.isFinishing()) {
            this.getPlayer().stop();
         } else {
            this.getPlayer().pause();
         }

         // The PipController's renderer follows the main codec only while the controller is
         // showing.
         PipController secondary = mediaSessionHolder.getValue();
         if (secondary.isShowing()) {
            VideoRenderer renderer = secondary.player;
            if (renderer != null) {
               renderer.pause();
            }
         }
      }
   }

   @Override
   public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
      super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
      if (isInPictureInPictureMode) {
         // In PiP the source size is the PiP window in pixels. On leaving PiP it returns to the
         // full screen size from getScreenSize.
         this.getPlayer().sourceWidth = DeviceUtils.INSTANCE.dpToPx(newConfig.screenWidthDp);
         this.getPlayer().sourceHeight = DeviceUtils.INSTANCE.dpToPx(newConfig.screenHeightDp);
      } else {
         Pair size = DeviceUtils.INSTANCE.getScreenSize(this.getSession().activity);
         this.getPlayer().sourceWidth = ((Number) size.getFirst()).intValue();
         this.getPlayer().sourceHeight = ((Number) size.getSecond()).intValue();
      }

      this.getPlayer().applyVideoScale();
   }

   @Override
   public void onResume() {
      super.onResume();
      FrameLayout layout = this.getTopLayer();
      // The saved window brightness and overlay alpha from BrightnessOverlay are reapplied. An
      // alpha of 1 or more adds no overlay.
      Number brightness = BrightnessOverlay.savedAlpha;
      if (brightness != null) {
         float value = brightness.floatValue();
         WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
         attributes.screenBrightness = value;
         this.getWindow().setAttributes(attributes);
      }

      Number alpha = BrightnessOverlay.alpha;
      if (alpha != null) {
         float value = alpha.floatValue();
         if (!(value >= 1.0F)) {
            BrightnessOverlay.INSTANCE.setOverlayAlpha(this, layout, value);
         }
      }

      int sdkInt = Build.VERSION.SDK_INT;
      boolean multiWindow = sdkInt >= 24 ? this.isInMultiWindowMode() : false;
      boolean pip = sdkInt >= 26 && this.isInPictureInPictureMode();

      // Mirrors onPause: outside multi-window and PiP, the codec launches again and a showing
      // secondary renderer resumes.
      if (!multiWindow && !pip) {
         this.getPlayer().launchPlayback(false);
         PipController secondary = mediaSessionHolder.getValue();
         if (secondary.isShowing()) {
            VideoRenderer renderer = secondary.player;
            if (renderer != null) {
               renderer.resume();
            }
         }
      }
      // The timers restart and the UI handler resumes in every mode, PiP included.
      this.resetHideTimers(true);
      this.uiHandler.getValue().setPaused(false);

      try {
         // A failure here is logged so that it cannot stop resuming.
         AppBase.requireSessionManager();
      } catch (Exception e) {
         AppGlobals.INSTANCE.logError(e, null);
      }
   }


   @Override
   public void onStop() {
      // Unlike onPause, this stops the codec and secondary renderer whatever the window mode, and
      // restores the saved display mode before the superclass stop.
      this.uiHandler.getValue().setPaused(true);
      this.getPlayer().stop();
      PipController secondary = this.mediaSessionHolder.getValue();
      if (secondary.isShowing()) {
         VideoRenderer renderer = secondary.player;
         if (renderer != null) {
            renderer.stop();
         }
      }
      DisplayModeSelector.instance.restoreSavedMode(this);
      super.onStop();
   }


   @Override
   public void onUserLeaveHint() {
      super.onUserLeaveHint();
      // Enters PiP on leaving only on API 26 or later, for premium users with autoStartSystemPip
      // enabled.
      if (Build.VERSION.SDK_INT >= 26) {
         if (AppBase.getInstance().isPremium() && AppSettings2.autoStartSystemPip.getBoolean(false)) {
            this.enterPipMode();
         }
      }
   }


   @Override
   public String screenName() {
      return (String) Prefs.SCREEN_NAME.getValue();
   }

}

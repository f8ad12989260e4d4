/*
 * Runs once the codec chosen by PlayTask has been handed on. It applies the channel's scale mode,
 * sends analytics and play events, positions the start, schedules a PlaybackStartTask for the
 * session, and posts PlayerVisibleRunnable 200 ms later to show the HUD. kind 1 is the programme
 * path: a fresh target starts an analytics session and onPlay carries the programme, and a start
 * position may then be applied. Any other kind with a fresh target stops the analytics session and
 * reports onPlay with no programme. All fields come from PlayTask and are final.
 */
package studio.daldefen.ottnavigator;

import android.os.Handler;

import app.player.DelayedSeekRunnable2;
import app.player.PlayerVisibleRunnable;

import core.PlaybackStartTask;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;

import app.launch.AnalyticsLog;
import app.launch.PlaybackCodec;

import java.lang.ref.WeakReference;

import app.events.ChannelRepository;
import app.events.EventDispatcher;

import studio.daldefen.ottnavigator.ui.views.PlayerHud;

import app.common.AppGlobals;

import app.launcher.Breadcrumbs;

import strings.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostPlayTask extends Lambda<Unit> implements Function0<Unit> {
   public final PlaybackCodec player;
   public final PlayerActivity activity;
   public final int kind;
   public final boolean fresh;
   public final Channel channel;
   public final Programme programme;
   public final long startMs;
   /**
    * seekAt is PlayTask's offsetMs. It is above 0 only when startMs was positive and the old
    * player was not available.
    */
   public final long seekAt;

   @Override
   public Unit invoke() {
      PlaybackCodec codec = this.player;
      // The scale mode is looked up by the session's channel at run time, not by the channel
      // field.
      codec.scaleMode = ChannelRepository.settings.mapLanguage(this.activity.getSession().channel);
      codec.applyVideoScale();

      if (this.kind == 1) {
         if (this.fresh) {
            AnalyticsLog.startSession();
            Breadcrumbs crumbs = this.activity.getSession().breadcrumb;
            CategoryItem category;
            // The category is the first breadcrumb payload. The channel's own category is used
            // when there is no trail or the payload is null.
            if (crumbs == null || (category = crumbs.getFirstPayload()) == null) {
               category = this.channel.category;
            }
            EventDispatcher.INSTANCE.onPlay(this.channel, category, this.programme);
         }

         // A target that is not fresh is still positioned when the session state is 1.
         if (this.fresh || this.activity.getSession().state == 1) {
            // A programme with no explicit start, and with bit 0 of playMode clear, is positioned
            // by PlaybackProgressTask.
            if (this.programme != null && this.startMs == 0L && (this.activity.getSession().flags & 1) != 1) {
               ChannelRepository.INSTANCE.schedule(10, new PlaybackProgressTask(this.programme, this.player));
            } else if (this.seekAt > 0L) {
               long seekDelayMs = -1L;
               DelayedSeekRunnable2 seek = new DelayedSeekRunnable2(null, null, null, this.player, this.startMs);
               if (seekDelayMs <= 0L) {
                  AppGlobals.mainHandler.getValue().post(seek);
               } else {
                  AppGlobals.mainHandler.getValue().postDelayed(seek, seekDelayMs);
               }
            }
         }
      } else if (this.fresh) {
         AnalyticsLog.stopSession();
         Breadcrumbs crumbs = this.activity.getSession().breadcrumb;
         CategoryItem category;
         if (crumbs == null || (category = crumbs.getFirstPayload()) == null) {
            category = this.channel.category;
         }
         EventDispatcher.onPlay$default(EventDispatcher.INSTANCE, this.channel, category, null, 4);
      }

      StringDecoder.decode(-3003279756710703420L);
      // Scheduled for every kind and freshness, after any positioning above has been queued.
      ChannelRepository.INSTANCE.schedule(10, new PlaybackStartTask(this.activity.getSession(), -1L));

      long delayMs = 200L;
      PlayerHud hud = this.activity.getHud();
      // The HUD is passed weakly. The runnable also receives fresh and runs 200 ms after
      // everything above.
      WeakReference<PlayerHud> hudRef = hud != null ? new WeakReference<>(hud) : null;
      PlayerVisibleRunnable showHud = new PlayerVisibleRunnable(null, hudRef, null, this.activity, this.fresh);
      if (delayMs <= 0L) {
         AppGlobals.mainHandler.getValue().post(showHud);
      } else {
         AppGlobals.mainHandler.getValue().postDelayed(showHud, delayMs);
      }

      return Unit.INSTANCE;
   }

   public PostPlayTask(PlaybackCodec player, PlayerActivity activity, int kind, boolean fresh, Channel channel, Programme programme, long startMs, long seekAt) {
      super(0);
      this.player = player;
      this.activity = activity;
      this.kind = kind;
      this.fresh = fresh;
      this.channel = channel;
      this.programme = programme;
      this.startMs = startMs;
      this.seekAt = seekAt;
   }

}

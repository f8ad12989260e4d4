/*
 * Switches playback to a channel when run on the main thread. It resolves the channel and lets
 * TreeNode.tryLaunch take the request first. Otherwise it points the activity's PlaybackController
 * at the new target, then either keeps the current codec or builds one with
 * PlaybackCodec.Companion.createCodec, and stores the codec in the activity. A PostPlayTask is
 * then handed to a ResolvedPlaybackTask scheduled on ChannelRepository. setTarget has to run
 * before the codec is chosen, so canPlay and createCodec get the session with the new target
 * already applied.
 */
package studio.daldefen.ottnavigator;

import app.player.AppBase;

import app.settings.AppSettings2;

import app.channels.Channel;
import app.channels.Programme;

import app.launch.PlaybackCodec;
import app.launch.PlaybackLauncher;
import app.launch.ResolvedPlaybackTask;

import com.google.android.exoplayer2.ext.cast.CastPlayer;

import java.lang.ref.WeakReference;

import app.events.ChannelRepository;
import events.ChannelResolver;

import app.common.AppGlobals;

import app.display.PlaybackController;
import display.TreeNode;

import app.launcher.Breadcrumbs;

import app.support.CastState;

public final class PlayTask implements Runnable {
   public final Channel channel;
   public final PlayerActivity activity;
   public final int kind;
   public final Programme programme;
   public final Breadcrumbs crumbs;
   public final int extra;
   public final boolean flag;
   public final long startMs;

   @Override
   public final void run() {
      PlaybackCodec codec = null;
      try {
         // The resolved channel, not the requested one, is used in every later step, including
         // logStream and the PostPlayTask.
         Channel target = ChannelResolver.INSTANCE.resolve(this.channel);
         // A true result means tryLaunch took over the launch, so none of the steps below run.
         if (!TreeNode.tryLaunch(this.activity, this.kind, this.programme, target, this.crumbs, this.extra, this.flag)) {
            PlayerActivity.logStream(this.activity, this.kind, target, this.programme);
            long offsetMs;
            // A start offset goes into offsetMs only when the current player reports it is not
            // available. Example: with startMs 5000 and an unavailable player, offsetMs is 5000
            // and setTarget gets 0. With an available player, offsetMs is 0 and setTarget gets
            // 5000.
            if (this.startMs != 0L && !this.activity.getPlayer().isAvailable()) {
               offsetMs = this.startMs;
            } else {
               offsetMs = 0L;
            }

            // fresh is what setTarget returns. It gates the cast hand-off below, and in
            // PostPlayTask it decides whether play events and analytics sessions are sent.
            boolean fresh = this.activity.getSession().setTarget(this.kind, target, this.programme, this.crumbs, this.extra,
                  offsetMs <= 0L ? this.startMs : 0L);
            // The cast hand-off happens only for a fresh target with cast available and
            // CHROMECAST_ENABLED on, a cast player holding a media source, and a premium user.
            if (fresh) {
               PlaybackController sessionSnapshot = this.activity.getSession();
               if (CastState.available && AppSettings2.CHROMECAST_ENABLED.getBoolean(false)) {
                  CastPlayer playerSnapshot = CastState.castPlayer;
                  if (playerSnapshot != null && playerSnapshot.isCastSessionAvailable()) {
                     if (AppBase.getInstance().isPremium()) {
                        ChannelRepository.INSTANCE.schedule(10, new PlaybackLauncher(sessionSnapshot, playerSnapshot));
                     }
                  }
               }
            }

            // When flag is set, the existing codec is kept if it reports it can play the updated
            // session. Otherwise a new one is built from the session and the old codec.
            if (this.flag) {
               PlaybackCodec current = this.activity.getPlayer();
               PlaybackController session = this.activity.getSession();
               if (current != null && current.canPlay(session)) {
                  codec = current;
               }
            }

            if (codec == null) {
               codec = PlaybackCodec.Companion.createCodec(this.activity.getSession(), this.activity.getPlayer());
            }
            this.activity.player = codec;

            PostPlayTask chain = new PostPlayTask(codec, this.activity, this.kind, fresh, target, this.programme, this.startMs, offsetMs);

            // The codec is marked not initialized before the scheduled ResolvedPlaybackTask
            // receives it together with the chain.
            codec.initialized = false;
            ChannelRepository.INSTANCE.schedule(10, new ResolvedPlaybackTask(codec, chain));
         }
      } catch (Exception e) {
         AppGlobals.INSTANCE.logError(e, null);
      }
   }


   /**
    * Mind the argument order: flag comes before startMs. runPlayback passes playMode into extra,
    * catchup into flag and seekTimeMs into startMs.
    */
   public PlayTask(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, Channel channel, PlayerActivity activity, int kind, Programme programme, Breadcrumbs crumbs, int extra, boolean flag, long startMs) {
      this.channel = channel;
      this.activity = activity;
      this.kind = kind;
      this.programme = programme;
      this.crumbs = crumbs;
      this.extra = extra;
      this.flag = flag;
      this.startMs = startMs;
   }
}

/*
 * Performs one overlay start on the main handler. setupPlayer builds the renderer unless the
 * overlay already shows, and the channel is recorded weakly both in the controller and in
 * CacheHolder. The renderer then gets a ResolveSourceCallback for the channel and is prepared, and
 * the channel name is stored under the analytics key that hide clears. Any exception is logged
 * through AppGlobals and not rethrown, so a failed start does not escape to the handler.
 */
package app.launcher;

import app.analytics.Analytics;

import app.channels.Channel;
import app.launch.AnalyticsLog;
import app.player.CacheHolder;

import app.common.AppGlobals;

import app.renderer.VideoRenderer;

import strings.StringDecoder;

import java.lang.ref.WeakReference;

public final class StartPlaybackTask implements Runnable {
  public final PipController pip;
  public final Channel channel;

  @Override
  public final void run() {
    try {
      PipController.setupPlayer(this.pip);
      this.pip.sourceRef = new WeakReference<Channel>(this.channel);
      CacheHolder.playerRef = new WeakReference<Channel>(this.channel);
      AnalyticsLog.logEvent(
          StringDecoder.decode(-3003298792005759292L),
          StringDecoder.decode(-3003298843545366844L),
          "start"
      );
      PipController pip = this.pip;
      VideoRenderer renderer = pip.player;
      // A null renderer skips preparation, but the channel name is still recorded below.
      if (renderer != null) {
        renderer.sourceResolver = new ResolveSourceCallback(this.channel, pip);
        renderer.prepare(false);
      }
      Analytics.INSTANCE.put("136", this.channel.name);
    } catch (Exception e) {
      AppGlobals.INSTANCE.logError(e, null);
    }
  }

  public StartPlaybackTask(
      WeakReference unusedFirst,
      WeakReference unusedSecond,
      WeakReference unusedThird,
      PipController pip,
      Channel channel
  ) {
    this.pip = pip;
    this.channel = channel;
  }
}

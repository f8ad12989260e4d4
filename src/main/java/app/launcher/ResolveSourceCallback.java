/*
 * Resolves the overlay's stream when the renderer asks for it. The channel's playlist source
 * supplies the URL, and the result is a Triple of URL, channel and null, or null when no source or
 * URL exists. On the first URL found, a 1500 ms codec hint toast appears only if PIP_PLAYER is
 * unset (0). The flag on the controller is set for every found URL, so after the first resolve the
 * hint never shows, even if the setting changes to 0 later.
 */
package app.launcher;

import app.channels.Channel;
import app.core.DeviceUtils;
import app.launch.BaseSource;
import app.launch.PlaylistRepository;
import app.player.AppBase;
import app.settings.AppSettings2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import studio.daldefen.ottnavigator.PlayerActivity;

import kotlin.Triple;

import wl.ukrainske.tv.R;

public final class ResolveSourceCallback extends Lambda implements Function0 {
  public final Channel channel;
  public final PipController pip;

  public ResolveSourceCallback(Channel channel, PipController pip) {
    super(0);
    this.channel = channel;
    this.pip = pip;
  }

  @Override
  public Object invoke() {
    BaseSource source = PlaylistRepository.playlistForChannel(PlaylistRepository.INSTANCE, channel, false, 2);
    String url = source != null ? source.getStreamUrl(channel) : null;
    if (url != null) {
      if (!pip.codecHintShown && AppSettings2.PIP_PLAYER.getInt(false) == 0) {
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        PlayerActivity activity = pip.activity;
        String string = AppBase.getInstance().getString(R.string.change_codec_if_no_playback);
        deviceUtils.showToast(activity, string, 1500);
      }
      pip.codecHintShown = true;
    }
    return url != null ? new Triple<>(url, channel, null) : null;
  }
}

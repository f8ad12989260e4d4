package app.launcher;

import app.channels.Channel;
import app.settings.AppSettings2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Saves the chosen picture-in-picture codec and, while the PiP shows a channel, restarts it so the
 * new codec plays it.
 */
public final class CodecSelectAction extends Lambda<Unit> implements Function0<Unit> {
  public final String key;
  public final PipController pip;

  public CodecSelectAction(String key, PipController pip) {
    super(0);
    this.key = key;
    this.pip = pip;
  }

  @Override
  public Unit invoke() {
    AppSettings2.options.set(AppSettings2.PIP_CODEC, this.key, false);
    Channel channel = this.pip.getSource();
    if (channel != null) {
      this.pip.hide();
      this.pip.startPlayback(channel);
    }
    return Unit.INSTANCE;
  }
}

package app.events;

import app.channels.Channel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a number to the channel's id with that number as suffix.
 */
public final class IndexedKeyMapper extends Lambda implements Function1 {
  public final Channel channel;

  /**
   * For a channel named "abc" and input 2, returns "abc_2" as a candidate id.
   */
  @Override
  public Object invoke(Object obj) {
    int number = ((Number) obj).intValue();
    return channel.name + "_" + number;
  }

  public IndexedKeyMapper(Channel channel) {
    super(1);
    this.channel = channel;
  }
}

package app.events;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Sets the category name of a channel's stored metadata.
 */
public final class TitleSetter extends Lambda implements Function1 {
  /**
   * Used by moveToCategory so the chosen category name persists in the channel metadata.
   */
  public final String category;

  @Override
  public Object invoke(Object obj) {
    ((ChannelMeta) obj).category = category;
    return Unit.INSTANCE;
  }

  public TitleSetter(String str) {
    super(1);
    this.category = str;
  }
}

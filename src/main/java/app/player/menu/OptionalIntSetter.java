/*
 * Writes a zoom value into the ChannelMeta it is given, and the argument must be a ChannelMeta or
 * the cast throws; e.g. 120 stores 120, while 100 clears it.
 */
package app.player.menu;

import app.events.ChannelMeta;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OptionalIntSetter extends Lambda implements Function1 {
   public final int value;

   @Override
   public Object invoke(Object target) {
      ChannelMeta meta = (ChannelMeta)target;
      int value = this.value;
      // 100 is stored as no value
      meta.zoom = value == 100 ? null : Integer.valueOf(value);
      return Unit.INSTANCE;
   }

   public OptionalIntSetter(int value) {
      super(1);
      this.value = value;
   }
}

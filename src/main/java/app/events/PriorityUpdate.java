/*
 * When applied to a ChannelMeta, sets its tz to the held value, storing 0 as null so that readers
 * treating null as 0 see the same value.
 */
package app.events;

public final class PriorityUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final int priority;

   public PriorityUpdate(int priority) {
      super(1);
      this.priority = priority;
   }

   @Override
   public Object invoke(Object o) {
      ChannelMeta meta = (ChannelMeta) o;
      int value = this.priority;
      meta.tz = value == 0 ? null : Integer.valueOf(value);
      return kotlin.Unit.INSTANCE;
   }
}

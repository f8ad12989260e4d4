package app.events;

public final class PriorityUpdate extends ib.i_2 implements hb.l_2 {
   public final int priority;

   public PriorityUpdate(int priority) {
      super(1);
      this.priority = priority;
   }

   @Override
   public Object invoke(Object o) {
      ChannelMeta meta = (ChannelMeta) o;
      int value = this.priority;
      // Zero is stored as null, so 0 and unset read the same.
      meta.tz = value == 0 ? null : Integer.valueOf(value);
      return xa.h_2.a;
   }
}

/*
 * Stores the held value as the "epg" extra of a ChannelMeta when invoked.
 */
package app.channels3;

import app.events.ChannelMeta;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetEpgValueAction extends Lambda implements Function1 {
   public final Object value;

   /**
    * value is kept as an Object and cast to String only when invoke runs; null passes the cast.
    */
   public SetEpgValueAction(Object value) {
      super(1);
      this.value = value;
   }

   @Override
   public Object invoke(Object target) {
      ((ChannelMeta) target).setExtra("epg", (String) this.value);
      return Unit.INSTANCE;
   }
}

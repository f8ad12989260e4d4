/*
 * Writes a ChannelCategory into a ChannelGroup as the enum constant's name;
 * ChangeChannelTypeAction passes it to the group's update.
 */
package app.channels3;

import app.launch.ChannelCategory;
import app.events.ChannelGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import strings.StringDecoder;

public final class SetChannelTypeAction extends Lambda implements Function1 {
   public final ChannelCategory type;

   public SetChannelTypeAction(ChannelCategory type) {
      super(1);
      this.type = type;
   }

   @Override
   public Object invoke(Object value) {
      ChannelGroup group = (ChannelGroup) value;
      StringDecoder.decode(-3003238529319629116L);
      // name() gives the declared constant name, e.g. a constant NEWS is stored as "NEWS", so the
      // group keeps a String rather than the enum.
      group.type = this.type.name();
      return Unit.INSTANCE;
   }
}

/*
 * Sets the category of the ChannelGroup passed in to the name held since construction;
 * AssignSourceAction hands one to ChannelGroup.update for each group it renames.
 */
package app.channels3;

import app.events.ChannelGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import strings.StringDecoder;

public final class AssignGroupAction extends Lambda implements Function1 {
   public final String group;

   public AssignGroupAction(String group) {
      super(1);
      this.group = group;
   }

   @Override
   public Object invoke(Object value) {
      ChannelGroup channelGroup = (ChannelGroup) value;
      StringDecoder.decode(-3003234878597427516L);
      channelGroup.category = this.group;
      return Unit.INSTANCE;
   }
}

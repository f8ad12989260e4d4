/*
 * Rewrites stored events for channels whose tz changed. For each channel it loads events from one
 * day before channel.remainingMillis() to two days past the offset-adjusted current time. It
 * copies each event with the tz difference and writes the list back to the event store under the
 * channel's name.
 */
package app.events;

import app.channels.Channel;
import app.common.AppGlobals;
import app.epg.EventRecord;
import app.events.EventStore;
import app.services.AppServices;
import app.util.RandomUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PriorityUpdateTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final HashMap<Channel, Integer> priorities;
   public final int priority;

   public PriorityUpdateTask(HashMap<Channel, Integer> priorities, int priority) {
      super(0);
      this.priorities = priorities;
      this.priority = priority;
   }

   @Override
   public Object invoke() {
      for(Map.Entry<Channel, Integer> entry : this.priorities.entrySet()) {
         Channel channel = entry.getKey();
         int previous = entry.getValue().intValue();
         EventStore store = AppServices.eventStore;
         Iterable<EventRecord> events = store.findEvents(channel.name, channel.remainingMillis() - RandomUtils.days(1), System.currentTimeMillis() + AppGlobals.timeOffset + RandomUtils.days(2));
         ArrayList<EventRecord> shifted = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10));

         for(EventRecord event : events) {
            // The value passed is the new tz minus the old one, so an old tz of 2 and a new tz of
            // 5 give 3. Mask 1 keeps the copy's first parameter at the event's own value.
            shifted.add(EventRecord.copy$default(event, null, Integer.valueOf(-previous + this.priority), 1, null));
         }

         List<EventRecord> updated = kotlin.collections.CollectionsKt.toList(shifted);
         AppServices.eventStore.putEvents(channel.name, updated, true, true);
      }

      return kotlin.Unit.INSTANCE;
   }
}

/*
 * Answers programme-guide questions for a channel: which events fall in a time window, which event
 * is on at a moment or comes next, and which recent events to show. Each lookup reads the
 * channel's in-memory programs first, then the event store by channel name, then the store for
 * alternative channels. It also applies a changed tz to channel metadata and rewrites stored
 * events in the background. It allows one load at a time, treating a non-null
 * CacheHolder.channelLiveData value as the in-progress marker that SyncStateTask clears.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;
import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;
import app.epg.EventRecord;
import app.epg.LoadContext;
import kotlin.jvm.internal.Intrinsics;
import app.player.CacheHolder;
import app.services.AppServices;
import app.util.RandomUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class EventLoader extends BaseService {
   // mask bit 8: no limit, mask bit 16: only fully contained events
   public static List<EventRecord> queryEvents(EventLoader loader, Channel channel, long from, long to, int limit, boolean overlapping, int mask) {
      // The limit applies only when bit 8 is clear; a limit of 0 then makes the final take return
      // an empty list.
      int maxCount = (mask & 8) != 0 ? Integer.MAX_VALUE : limit;
      if((mask & 16) != 0) {
         overlapping = false;
      }

      List<EventRecord> events = (List<EventRecord>) channel.programs;
      if(events == null || events.isEmpty()) {
         events = AppServices.eventStore.findEvents(channel.name, from, to);
      }

      if(events.isEmpty()) {
         Iterable<Channel> alternatives = QueryResolver.INSTANCE.findAlternatives(channel);
         if(alternatives != null) {
            for(Channel alternative : alternatives) {
               // Because of the isEmpty check, the first alternative that returns events wins, and
               // an alternative equal to the channel itself is never queried.
               if(events.isEmpty() && !Intrinsics.areEqual(channel, alternative)) {
                  events = AppServices.eventStore.findEvents(alternative.name, from, to);
               }
            }
         }
      }

      ArrayList<EventRecord> matching = new ArrayList<>();
      Iterator<EventRecord> iterator = events.iterator();

      while(iterator.hasNext()) {
         EventRecord event = iterator.next();
         boolean matches;
         if(overlapping) {
            // An event from 10:00 to 12:00 overlaps the window 11:00 to 13:00 because it starts
            // before the window ends and ends after it starts.
            matches = event.start < to && event.end > from;
         } else {
            // The end test is strict, so an event ending exactly at to is not counted as
            // contained.
            matches = event.start >= from && event.end < to;
         }

         if(matches) {
            matching.add(event);
         }
      }

      return kotlin.collections.CollectionsKt.take(matching, maxCount);
   }

   public static LoadContext startLoad$default(EventLoader loader, boolean dispatchEvents, int mask) {
      // Bit 1 of the mask means dispatchEvents was omitted, so it defaults to false.
      return loader.startLoad((mask & 1) != 0 ? false : dispatchEvents);
   }

   @Override
   public void onStart() {
      this.scheduleRefresh();
   }

   @Override
   public void onResume() {
      this.scheduleRefresh();
   }

   public final void applyTz(int tz, List<Channel> channels) {
      HashMap<Channel, Integer> previous = new HashMap<>();

      for(Channel channel : channels) {
         ChannelMeta meta = ChannelRepository.cache.getOrCreateChannel(channel);
         Integer current = meta.tz;
         int currentValue;
         // A missing tz counts as 0, matching PriorityUpdate, which stores 0 as null.
         if(current != null) {
            currentValue = current;
         } else {
            currentValue = 0;
         }

         if(currentValue != tz) {
            meta.update(new PriorityUpdate(tz));
            // Only channels whose value changes are recorded, together with their old value, so
            // the background task can work from the difference.
            previous.put(channel, currentValue);
         }
      }

      if(!previous.isEmpty()) {
         AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new PriorityUpdateTask(previous, tz), 1);
      }
   }

   public final EventRecord currentEvent(Channel channel, long time) {
      // Channels with an ext extra are never looked up and always yield null.
      if(channel != null && channel.extras.get("ext") == null) {
         return this.lookupEvent(channel, time, false);
      }

      return null;
   }

   public final EventRecord findEvent(Channel channel, long time, boolean upcoming) {
      if(channel != null && channel.extras.get("ext") == null) {
         return this.lookupEvent(channel, time, upcoming);
      }

      return null;
   }

   public final List<EventRecord> getRecentEvents(Channel ch, int minEntries, long endTime) {
      List<EventRecord> result;
      if(ch != null && minEntries >= 1) {
         // Mask 24 sets bits 8 and 16, so there is no count limit and only contained events count.
         // The window starts minEntries times RandomUtils.hours(3) before endTime, so two entries
         // reach back hours(6), but never before ch.remainingMillis(). takeLast then keeps the
         // last minEntries matches.
         result = kotlin.collections.CollectionsKt.takeLast(queryEvents(this, ch, Math.max(ch.remainingMillis(), endTime - RandomUtils.hours(Integer.valueOf(3)) * minEntries), endTime, 0, false, 24), minEntries);
      } else {
         result = (List) kotlin.collections.EmptyList.INSTANCE;
      }

      return result;
   }

   public final boolean isLoading() {
      return CacheHolder.channelLiveData.getValue() != null;
   }

   public final void fillProgrammes(Collection<Programme> target, Channel channel, long from, long to, boolean containedOnly) {
      // Clearing first means an ext channel leaves target empty.
      target.clear();
      if(channel.extras.get("ext") != null) {
         return;
      }

      // containedOnly is inverted into the overlapping flag, and bit 8 removes the count limit.
      Iterable<EventRecord> events = queryEvents(this, channel, from, to, 0, !containedOnly, 8);
      Collection<Programme> programmes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10));

      for(EventRecord event : events) {
         programmes.add(new Programme(event));
      }

      target.addAll(programmes);
   }

   public final void scheduleRefresh() {
      this.schedule(RandomUtils.seconds(20), RandomUtils.minutes(5), true, new RefreshCallback(this, 0));
   }

   public final EventRecord lookupEvent(Channel channel, long time, boolean upcoming) {
      // looks back 10 hours unless only upcoming events are wanted
      long from;
      if(!upcoming) {
         // 36000000 ms is 10 hours. A current-event lookup queries the store from 10 hours before
         // time up to time, and an upcoming lookup queries from time to 10 hours after.
         from = time - 36000000L;
      } else {
         from = time;
      }

      List<EventRecord> events = (List<EventRecord>) channel.programs;
      if(events == null || events.isEmpty()) {
         events = AppServices.eventStore.findEvents(channel.name, from, from + 36000000L);
      }

      if(events.isEmpty()) {
         Iterable<Channel> alternatives = QueryResolver.INSTANCE.findAlternatives(channel);
         if(alternatives != null) {
            for(Channel alternative : alternatives) {
               if(events.isEmpty() && !Intrinsics.areEqual(channel, alternative)) {
                  events = AppServices.eventStore.findEvents(alternative.name, from, from + 36000000L);
               }
            }
         }
      }

      EventRecord found = null;
      Iterator<EventRecord> iterator = events.iterator();

      // The first match in list order is returned. A current event needs start <= time < end, so
      // 20:00 to 21:00 matches 20:30 but not 21:00.
      while(iterator.hasNext()) {
         EventRecord event = iterator.next();
         boolean matches = false;
         if(upcoming) {
            if(event.start > time) {
               matches = true;
            }
         } else if(event.start <= time && event.end > time) {
            matches = true;
         }

         if(matches) {
            found = event;
            break;
         }
      }

      return found;
   }

   public final LoadContext startLoad(boolean dispatchEvents) {
      MutableLiveData<LoadContext> liveData = CacheHolder.channelLiveData;
      LoadContext current = liveData.getValue();
      // An existing context is returned rather than starting a second load.
      if(current != null) {
         return current;
      }

      LoadContext context = new LoadContext(dispatchEvents);
      liveData.postValue(context);
      // A dispatching load is launched with a delay of 500 instead of 1.
      AppGlobals.INSTANCE.launch(Integer.valueOf(dispatchEvents ? 500 : 1).longValue(), new SyncStateTask(dispatchEvents, context));
      return context;
   }
}

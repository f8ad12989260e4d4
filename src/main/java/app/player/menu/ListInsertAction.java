/*
 * Inserts an item into a channel or category list at a given position, then rewrites the stored
 * order of the list's elements through the shared ChannelCache, and finally refreshes the owning
 * ChannelListModel with the item. Channels and their alternatives get SetOrder updates and
 * categories get SetGroupIndex updates; other item types only get the insert and the refresh.
 */
package app.player.menu;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.events.ChannelCache;
import app.events.ChannelGroup;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import app.events.QueryResolver;
import app.events.SetGroupIndex;
import app.events.SetOrder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

public final class ListInsertAction extends Lambda implements Function1 {
   public final Object item;
   public final ArrayList<Object> list;
   public final ChannelListModel owner;

   @Override
   public Object invoke(Object position) {
      // A position at or past the end appends, e.g. position 5 on a three-element list adds at
      // index 3.
      int index = ((Number)position).intValue();
      if (index >= this.list.size()) {
         this.list.add(this.item);
      } else {
         this.list.add(index, this.item);
      }

      Object item = this.item;
      boolean isChannel = item instanceof Channel;
      int groupIndex = 0;
      // The branch follows the inserted item's type, and every element is then cast to that type,
      // so a mixed list throws ClassCastException.
      if (isChannel) {
         ChannelRepository repository = ChannelRepository.INSTANCE;
         ChannelCache cache = ChannelRepository.cache;
         List channels = this.list;
         Channel inserted = (Channel)item;
         Objects.requireNonNull(cache);
         int size = channels.size();
         boolean passedInserted = false;

         // renumber the channels up to the inserted one, then shift the following ones
         for (int channelIndex = 0; channelIndex < size; channelIndex++) {
            Channel channel = (Channel)channels.get(channelIndex);
            if (!passedInserted) {
               ChannelMeta meta = cache.getOrCreateChannel(channel);
               Integer order = meta.order;
               int newOrder = channelIndex + 1;
               // An entry already holding channelIndex + 1 is skipped; e.g. at index 0 a channel
               // with order 1 gets no update, while one with order 4 gets SetOrder(0).
               // Alternatives from QueryResolver get the same check.
               if (order != null && order.intValue() == newOrder) {
                  meta = null;
               }

               if (meta != null) {
                  meta.update(new SetOrder(channelIndex));
               }

               Iterable children = QueryResolver.INSTANCE.findAlternatives(channel);
               if (children != null) {
                  for (Channel child : (Iterable<Channel>)children) {
                     ChannelMeta childMeta = cache.getOrCreateChannel(child);
                     Integer childOrder = childMeta.order;
                     if (childOrder != null && childOrder.intValue() == newOrder) {
                        childMeta = null;
                     }

                     if (childMeta != null) {
                        childMeta.update(new SetOrder(channelIndex));
                     }
                  }
               }

               // Channels are matched by equals, and the flag turns on only after the inserted
               // channel is processed, so it is updated like the channels before it.
               if (kotlin.jvm.internal.Intrinsics.areEqual(channel, inserted)) {
                  passedInserted = true;
               }
            } else {
               ChannelMeta meta = cache.getOrCreateChannel(channel);
               Integer order = meta.order;
               int currentOrder;
               if (order != null) {
                  currentOrder = order;
               } else {
                  currentOrder = -1;
               }

               // Past the inserted channel, only an order that is set and below channelIndex + 1
               // triggers SetOrder(currentOrder); e.g. inserting X at 1 into A, B, C puts B at
               // index 2, and an order of 2 there gets SetOrder(2).
               if (currentOrder != -1 && currentOrder < channelIndex + 1) {
                  meta.update(new SetOrder(currentOrder));
               }

               Iterable children = QueryResolver.INSTANCE.findAlternatives(channel);
               if (children != null) {
                  for (Channel child : (Iterable<Channel>)children) {
                     ChannelMeta childMeta = cache.getOrCreateChannel(child);
                     Integer childOrder = childMeta.order;
                     // For alternatives here, a set order that differs from currentOrder + 1 is
                     // updated to currentOrder, which is -1 when the parent has no order.
                     if (childOrder != null && childOrder.intValue() != currentOrder + 1) {
                        childMeta.update(new SetOrder(currentOrder));
                     }
                  }
               }
            }
         }
      } else if (item instanceof CategoryItem) {
         ChannelRepository repository = ChannelRepository.INSTANCE;
         ChannelCache cache = ChannelRepository.cache;
         List categories = this.list;
         CategoryItem inserted = (CategoryItem)item;
         Objects.requireNonNull(cache);
         int size = categories.size();
         boolean passedInserted = false;

         for (; groupIndex < size; groupIndex++) {
            CategoryItem category = (CategoryItem)categories.get(groupIndex);
            if (!passedInserted) {
               // Categories up to and including the inserted one always get SetGroupIndex of their
               // position, with no check against the current value.
               cache.getGroup(category).update(new SetGroupIndex(groupIndex));
               if (kotlin.jvm.internal.Intrinsics.areEqual(category, inserted)) {
                  passedInserted = true;
               }
            } else {
               ChannelGroup group = cache.getGroup(category);
               Integer order = group.order;
               // Later categories are updated only when their order is set and below groupIndex +
               // 1, and they get their existing order.
               if (order != null && order.intValue() < groupIndex + 1) {
                  group.update(new SetGroupIndex(order));
               }
            }
         }
      }

      ChannelListModel owner = this.owner;
      Pair selection = owner.selection;
      // The refresh keeps the model's current category and channel selection and passes the
      // inserted item; 24 is the mask of arguments left at their defaults.
      ChannelListModel.update(owner, (CategoryItem)selection.getFirst(), (Channel)selection.getSecond(), this.item, false, null, 24);
      return Unit.INSTANCE;
   }

   public ListInsertAction(Object item, ArrayList<Object> list, ChannelListModel owner) {
      super(1);
      this.item = item;
      this.list = list;
      this.owner = owner;
   }
}

/*
 * Renames a category from entered text. It gathers the cached ChannelGroup of every category
 * listed by ChannelRepository.guide and keeps those whose category equals the item's current
 * title. It then runs an AssignGroupAction with the new name on each of them, and finally calls
 * onDone when one was given.
 */
package app.channels3;

import app.events.ChannelGroup;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.channels.CategoryItem;
import strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class AssignSourceAction extends Lambda implements Function1 {
   public final CategoryItem channel;
   public final Function0<Unit> onDone;

   public AssignSourceAction(CategoryItem channel, Function0<Unit> onDone) {
      super(1);
      this.channel = channel;
      this.onDone = onDone;
   }

   @Override
   public Object invoke(Object value) {
      String input = (String) value;
      StringDecoder.decode(-3003234900072263996L);
      // When AppUtils.trimToNull returns null, or a name equal to the current title, nothing is
      // changed and onDone is not called.
      String newName = AppUtils.trimToNull(input);
      if (newName != null && !Intrinsics.areEqual(newName, this.channel.title)) {
         ChannelRepository repository = ChannelRepository.INSTANCE;
         // The boolean flags select which categories the guide lists; the trailing 5 is the
         // defaults mask of the generated listChannels$default helper.
         Iterable categories = ChannelGuide.listChannels$default(ChannelRepository.guide, false, true, false, 5);
         // The list is presized from the iterable's size when it is a collection, or to 10
         // otherwise.
         ArrayList groups = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(categories, 10));
         Iterator categoryIterator = categories.iterator();

         while (categoryIterator.hasNext()) {
            CategoryItem category = (CategoryItem) categoryIterator.next();
            ChannelRepository currentRepository = ChannelRepository.INSTANCE;
            // Each listed category is mapped to its cached group, so the filter below can compare
            // the group's stored category string.
            ChannelGroup group = ChannelRepository.cache.getGroup(category);
            groups.add(group);
         }

         CategoryItem channel = this.channel;
         ArrayList matching = new ArrayList<>();
         Iterator groupIterator = groups.iterator();

         while (groupIterator.hasNext()) {
            Object group = groupIterator.next();
            // Groups are matched on the old title, so with title "News" and input "Sport", every
            // group whose category is "News" is updated to "Sport".
            if (Intrinsics.areEqual(((ChannelGroup) group).category, channel.title)) {
               matching.add(group);
            }
         }

         Iterator matchingIterator = matching.iterator();

         while (matchingIterator.hasNext()) {
            ChannelGroup group = (ChannelGroup) matchingIterator.next();
            group.update(new AssignGroupAction(newName));
         }

         Function0<Unit> onDone = this.onDone;
         // onDone is optional and runs only after every matching group has been updated.
         if (onDone != null) {
            onDone.invoke();
         }
      }
      return Unit.INSTANCE;
   }
}

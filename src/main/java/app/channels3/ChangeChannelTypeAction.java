/*
 * Changes the type of a category item in two places: it updates the cached ChannelGroup through
 * SetChannelTypeAction, then assigns the same type to the item's genre, and finally calls onDone
 * when one was given.
 */
package app.channels3;

import app.launch.ChannelCategory;
import app.events.ChannelRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.channels.CategoryItem;

public final class ChangeChannelTypeAction extends Lambda implements Function0 {
   public final CategoryItem channel;
   public final ChannelCategory type;
   public final Function0<Unit> onDone;

   public ChangeChannelTypeAction(CategoryItem channel, ChannelCategory type, Function0<Unit> onDone) {
      super(0);
      this.channel = channel;
      this.type = type;
      this.onDone = onDone;
   }

   @Override
   public Object invoke() {
      ChannelRepository repository = ChannelRepository.INSTANCE;
      // The cache stores the type as the enum's name, while the line below keeps the enum value
      // itself on the item.
      ChannelRepository.cache.getGroup(this.channel).update(new SetChannelTypeAction(this.type));
      this.channel.genre = this.type;
      Function0<Unit> onDone = this.onDone;
      // onDone is optional and runs only after both the cached group and the item carry the new
      // type.
      if (onDone != null) {
         onDone.invoke();
      }
      return Unit.INSTANCE;
   }
}

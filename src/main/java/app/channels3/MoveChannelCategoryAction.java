/*
 * Handles the text from a category-name prompt for a category item. If the entered name differs
 * from the category's title, it lists that category's channels in a picker. Picked channels go to
 * MoveToCategory, which moves each one through ChannelRepository.guide to the category named by
 * the trimmed text.
 */
package app.channels3;

import android.app.Activity;

import app.player.AppBase;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.util.AppUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.channels.CategoryItem;
import strings.StringDecoder;
import app.core.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import wl.ukrainske.tv.R;

public final class MoveChannelCategoryAction extends Lambda implements Function1 {
   public final CategoryItem channel;
   public final Activity activity;
   public final Function0<Unit> onDone;

   public MoveChannelCategoryAction(CategoryItem channel, Activity activity, Function0<Unit> onDone) {
      super(1);
      this.channel = channel;
      this.activity = activity;
      this.onDone = onDone;
   }

   /** The picked channels move to the category with the entered name. */
   public static final class MoveToCategory extends Lambda implements Function1 {
      /**
       * Holds the raw entered text; trimming happens at each move, so "  Kids " moves channels to
       * "Kids".
       */
      public final String name;

      public MoveToCategory(String name) {
         super(1);
         this.name = name;
      }

      @Override
      public Object invoke(Object picked) {
         // picked must be a List of Channel objects; each one is moved separately, in list order.
         for (Object channel : (List) picked) {
            ChannelRepository.guide.moveToCategory((app.channels.Channel) channel, kotlin.text.StringsKt.trim(name).toString());
         }
         return Unit.INSTANCE;
      }
   }

   @Override
   public Object invoke(Object value) {
      String input = (String) value;
      StringDecoder.decode(-3003236360361144636L);
      // When the trimmed input equals the current title, there is nothing to move, so no picker
      // opens and onDone is never reached.
      if (!Intrinsics.areEqual(AppUtils.trimToNull(input), this.channel.title)) {
         DeviceUtils dialogs = DeviceUtils.INSTANCE;
         ChannelRepository repository = ChannelRepository.INSTANCE;
         // The programs listed for this category are the candidates offered in the picker.
         List channels = ChannelGuide.listPrograms$default(ChannelRepository.guide, this.channel, false, false, false, false, 30);
         AppBase app = AppBase.EMPTY;
         String title = AppBase.getInstance().getString(R.string.channel_move_cat);
         StringDecoder.decode(-3003236386130948412L);
         // The picker title is the localized move label, decoded separators, the current title and
         // the trimmed input, closed by ")".
         title = title + StringDecoder.decode(-3003236540749771068L) + this.channel.title + StringDecoder.decode(-3003236553634672956L) + kotlin.text.StringsKt.trim(input).toString() + ")";
         // This action never calls onDone itself. The picker gets it only through
         // OptionalCallbackAction, and the entered text goes to MoveToCategory.
         dialogs.showPicker(this.activity, channels, new MoveToCategory(input), title, new OptionalCallbackAction(this.onDone));
      }
      return Unit.INSTANCE;
   }
}

/*
 * Defers the local icon search. Invoking it hands ChannelRepository.schedule a new
 * SearchLocalFilesAction that carries the same activity, channel, callbacks and channel metadata,
 * so the search runs as scheduled work rather than inside this call.
 */
package app.channels3;

import android.app.Activity;

import app.channels.Channel;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import app.player.menu.ActionSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScheduleLocalSearchAction extends Lambda implements Function0 {
   public final Activity activity;
   public final Channel item;
   public final Function0<Unit> onDone;
   public final Function1<Channel, Unit> onItemSelected;
   public final Function1<ActionSheet, Unit> onMenuAction;
   public final ChannelMeta source;

   public ScheduleLocalSearchAction(
      Activity activity,
      Channel item,
      Function0<Unit> onDone,
      Function1<? super Channel, Unit> onItemSelected,
      Function1<? super ActionSheet, Unit> onMenuAction,
      ChannelMeta source
   ) {
      super(0);
      this.activity = activity;
      this.item = item;
      this.onDone = onDone;
      // These unchecked casts hold for calls: a function that accepts any supertype of Channel or
      // ActionSheet can always be invoked with a Channel or an ActionSheet.
      this.onItemSelected = (Function1<Channel, Unit>) onItemSelected;
      this.onMenuAction = (Function1<ActionSheet, Unit>) onMenuAction;
      this.source = source;
   }

   @Override
   public Object invoke() {
      // The first argument, 10, is passed through unchanged, and a new search action is built on
      // each invoke from the stored fields.
      ChannelRepository.INSTANCE
         .schedule(
            10,
            new SearchLocalFilesAction(this.activity, this.item, this.onDone, this.onItemSelected, this.onMenuAction, this.source)
         );
      return Unit.INSTANCE;
   }
}

/*
 * Deferred call that opens ChannelMenu for one channel. It stores the channel, the activity and
 * three callbacks at construction and hands all five unchanged to ChannelMenu.INSTANCE.show when
 * invoked, returning Unit.
 */
package app.channels3;

import android.app.Activity;

import app.player.menu.ActionSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.channels.Channel;

public final class OpenChannelEditorAction extends Lambda implements Function0 {
   public final Channel channel;
   public final Activity activity;
   public final Function0<Unit> onDone;
   public final Function1<Channel, Unit> onSaved;
   public final Function1<ActionSheet, Unit> onSelected;

   public OpenChannelEditorAction(Channel channel, Activity activity, Function0<Unit> onDone,
         Function1<? super Channel, Unit> onSaved, Function1<? super ActionSheet, Unit> onSelected) {
      super(0);
      this.channel = channel;
      this.activity = activity;
      this.onDone = onDone;
      // Both callbacks are cast unchecked from their wildcard types; generics are erased, so
      // nothing is verified at run time.
      this.onSaved = (Function1<Channel, Unit>) onSaved;
      this.onSelected = (Function1<ActionSheet, Unit>) onSelected;
   }

   @Override
   public Object invoke() {
      ChannelMenu.INSTANCE.show(this.channel, this.activity, this.onDone, this.onSaved, this.onSelected);
      return Unit.INSTANCE;
   }
}

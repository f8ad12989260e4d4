/*
 * Renames a channel in two steps: invoke shows a TextInputDialog over the activity, and the dialog
 * passes the entered text to NameSetter. NameSetter writes the name to both the Channel and its
 * cached metadata, then schedules the cache's save job so the metadata change is queued for
 * saving.
 */
package app.channels3;

import android.app.Activity;
import android.support.v4.media.c_2;

import app.player.AppBase;
import app.player.menu.TextInputDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.channels.Channel;
import wl.ukrainske.tv.R;

/**
 * Opens a text dialog prefilled with the current name. The dialog result goes to NameSetter
 * together with onDone.
 */
public final class RenameChannelAction extends Lambda implements Function0 {
   public final Channel channel;
   public final Activity activity;
   public final Function0<Unit> onDone;

   public RenameChannelAction(Channel channel, Activity activity, Function0<Unit> onDone) {
      super(0);
      this.channel = channel;
      this.activity = activity;
      this.onDone = onDone;
   }

   /** A new non-blank name becomes the channel's shown name and is kept in its metadata. */
   public static final class NameSetter extends Lambda implements kotlin.jvm.functions.Function1 {
      public final Channel channel;
      public final Function0<Unit> onDone;

      public NameSetter(Channel channel, Function0<Unit> onDone) {
         super(1);
         this.channel = channel;
         this.onDone = onDone;
      }

      @Override
      public Object invoke(Object value) {
         String name = app.util.AppUtils.trimToNull((String) value);
         // A null result from trimToNull, or a name equal to the current code, changes nothing and
         // skips onDone; e.g. with code "News", entering "News" does nothing.
         if (name != null && !name.equals(channel.code)) {
            channel.code = name;
            app.events.ChannelRepository.cache.getOrCreateChannel(channel).name = name;
            // The save job is scheduled after both assignments, so the metadata it saves already
            // holds the new name.
            app.events.ChannelRepository.cache.channelSaveJob.schedule();
            if (onDone != null) {
               onDone.invoke();
            }
         }
         return Unit.INSTANCE;
      }
   }

   @Override
   public Object invoke() {
      AppBase app = AppBase.EMPTY;
      String title = c_2.a(R.string.ch_manage_rename, -3003238374700806460L);
      TextInputDialog dialog = new TextInputDialog(title, false, false, 6);
      // The input starts with the channel's current code, so confirming it untouched returns that
      // same value, which NameSetter ignores.
      TextInputDialog.resetInput$default(dialog, this.channel.code, null, 2);
      Activity activity = this.activity;
      Channel channel = this.channel;
      Function0<Unit> onDone = this.onDone;
      dialog.show(activity, null, new NameSetter(channel, onDone));
      return Unit.INSTANCE;
   }
}

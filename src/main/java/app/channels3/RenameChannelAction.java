package app.channels3;

import android.app.Activity;
import android.support.v4.media.c_2;

import app.player.AppBase;
import app.player.menu.TextInputDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.channels.CategoryItem;
import wl.ukrainske.tv.R;

/**
 * Opens a text dialog prefilled with the current name. The dialog result goes to ArchiveCheck
 * together with onDone.
 */
public final class RenameChannelAction extends Lambda implements Function0 {
   public final CategoryItem channel;
   public final Activity activity;
   public final Function0<Unit> onDone;

   public RenameChannelAction(CategoryItem channel, Activity activity, Function0<Unit> onDone) {
      super(0);
      this.channel = channel;
      this.activity = activity;
      this.onDone = onDone;
   }

   @Override
   public Object invoke() {
      AppBase app = AppBase.EMPTY;
      String title = c_2.a(R.string.ch_manage_rename, -3003238374700806460L);
      TextInputDialog dialog = new TextInputDialog(title, false, false, 6);
      // Prefilling means that confirming without edits submits the unchanged name.
      TextInputDialog.resetInput$default(dialog, this.channel.name, null, 2);
      Activity activity = this.activity;
      CategoryItem channel = this.channel;
      Function0<Unit> onDone = this.onDone;
      dialog.show(activity, null, new ArchiveCheck(channel, onDone));
      return Unit.INSTANCE;
   }
}

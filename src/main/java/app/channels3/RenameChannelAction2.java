/*
 * Opens a TextInputDialog titled with the ch_manage_rename text and pre-filled with the channel's
 * current title. The dialog is shown with an AssignSourceAction as its callback, built around the
 * same channel and the done callback. What happens to the entered text is decided by
 * AssignSourceAction.
 */
package app.channels3;

import android.app.Activity;

import app.player.AppBase;
import app.channels.CategoryItem;
import app.player.menu.TextInputDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import wl.ukrainske.tv.R;

public final class RenameChannelAction2 extends Lambda implements Function0 {
    public final CategoryItem $channel;
    public final Activity $activity;
    public final Function0<Unit> $onDone;

    public RenameChannelAction2(CategoryItem categoryItem, Activity activity, Function0<Unit> function0) {
        super(0);
        this.$channel = categoryItem;
        this.$activity = activity;
        this.$onDone = function0;
    }

    @Override
    public Object invoke() {
        AppBase appBase = AppBase.EMPTY;
        String title = android.support.v4.media.c_2.a(R.string.ch_manage_rename, -3003234917252133180L);
        // Mask 6 = 2+4 sets bits 1 and 2, so both false flags are replaced by the constructor's
        // defaults.
        TextInputDialog textInputDialog = new TextInputDialog(title, false, false, 6);
        // Mask 2 sets only bit 1, so the title is kept and the null second argument is defaulted.
        TextInputDialog.resetInput$default(textInputDialog, this.$channel.title, null, 2);
        Activity activity = this.$activity;
        CategoryItem categoryItem = this.$channel;
        Function0<Unit> function0 = this.$onDone;
        textInputDialog.show(activity, null, new AssignSourceAction(categoryItem, function0));
        return Unit.INSTANCE;
    }
}

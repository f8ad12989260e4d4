/*
 * Opens ChannelOpener for the stored item, activity and callbacks, and does nothing else. It
 * matches ChannelMoveAction without the applyTz step.
 */
package app.channels3;

import android.app.Activity;

import app.channels.CategoryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelMoveDialogAction extends Lambda implements Function0 {

    public ChannelMoveDialogAction(CategoryItem channel, Activity activity, Function0<Unit> onSubmit, Function1<? super CategoryItem, Unit> onClose) {
        super(0);
        this.channel = channel;
        this.activity = activity;
        this.onDone = onSubmit;
        // onClose is stored as onSelected after an unchecked cast to Function1<CategoryItem,
        // Unit>, and the opener receives it as its fourth argument.
        this.onSelected = (Function1<CategoryItem, Unit>) onClose;
    }

    @Override
    public Object invoke() {
        ChannelOpener.INSTANCE.show(this.channel, this.activity, this.onDone, this.onSelected);
        return Unit.INSTANCE;
    }

    public final CategoryItem channel;
    public final Activity activity;
    public final Function0<Unit> onDone;
    public final Function1<CategoryItem, Unit> onSelected;
}

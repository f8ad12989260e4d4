/*
 * Defers opening a category item: when invoked it calls ChannelOpener.show with the stored item,
 * activity and onDone, passing null as the last argument, and returns Unit.
 */
package app.channels3;

import android.app.Activity;
import app.channels.CategoryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenChannelAction extends Lambda implements Function0 {
    public final CategoryItem channel;
    public final Activity activity;
    public final Function0<Unit> onDone;

    public OpenChannelAction(CategoryItem channel, Activity activity, Function0<Unit> onDone) {
        super(0);
        this.channel = channel;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public Object invoke() {
        ChannelOpener.INSTANCE.show(channel, activity, onDone, null);
        return Unit.INSTANCE;
    }
}

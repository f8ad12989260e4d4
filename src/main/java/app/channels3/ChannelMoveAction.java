/*
 * Calls ChannelRepository.loader.applyTz with the stored request code and the programs that
 * ChannelGuide.listPrograms$default returns for this item. It then opens ChannelOpener for the
 * same item with the stored activity and both callbacks. applyTz returns before the opener is
 * shown.
 */
package app.channels3;

import android.app.Activity;

import app.channels.CategoryItem;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelMoveAction extends Lambda implements Function0 {

    public ChannelMoveAction(int requestCode, CategoryItem channel, Activity activity, Function0<Unit> onSubmit, Function1<? super CategoryItem, Unit> onClose) {
        super(0);
        this.requestCode = requestCode;
        this.channel = channel;
        this.activity = activity;
        this.onDone = onSubmit;
        this.onSelected = (Function1<CategoryItem, Unit>) onClose;
    }

    @Override
    public Object invoke() {
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        ChannelRepository.loader.applyTz(this.requestCode, ChannelGuide.listPrograms$default(ChannelRepository.guide, this.channel, false, true, false, false, 26));
        ChannelOpener.INSTANCE.show(this.channel, this.activity, this.onDone, this.onSelected);
        return Unit.INSTANCE;
    }

    public final int requestCode;
    public final CategoryItem channel;
    public final Activity activity;
    public final Function0<Unit> onDone;
    public final Function1<CategoryItem, Unit> onSelected;
}

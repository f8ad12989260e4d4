/*
 * A one-argument callback bound to a ChannelListModel. For whatever item it receives, it schedules
 * a video preview on the model's description view, passing false and true as flags.
 */
package app.player.menu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ShowDescriptionUpdater extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ChannelListModel this$0;

    public ShowDescriptionUpdater(ChannelListModel channelListModel) {
        super(1);
        this.this$0 = channelListModel;
    }

    @Override
    public Unit invoke(Object obj) {
        ShowDescriptionView showDescriptionView = this.this$0.descriptionView;
        // While descriptionView is null the call does nothing and still returns Unit.
        if (showDescriptionView != null) {
            ShowDescriptionView.scheduleVideoPreview$default(showDescriptionView, obj, false, true, 2, null);
        }
        return Unit.INSTANCE;
    }
}

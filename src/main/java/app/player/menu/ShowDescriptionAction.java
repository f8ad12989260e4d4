/*
 * Function0 that asks the owner's ShowDescriptionView to schedule a video preview of one
 * programme. It calls the scheduleVideoPreview$default helper with false for both boolean
 * arguments.
 */
package app.player.menu;

import app.channels.Programme;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ShowDescriptionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Programme item;
    public final ChannelListModel owner;

    public ShowDescriptionAction(ChannelListModel channelListModel, Programme programme) {
        super(0);
        this.owner = channelListModel;
        this.item = programme;
    }

    @Override
    public Object invoke() {
        ShowDescriptionView.scheduleVideoPreview$default(this.owner.descriptionView, this.item, false, false, 6, null);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * A no-argument callback that asks the channel list model to update with no category and no other
 * new values, then returns Unit.
 */
package app.player.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction3 extends Lambda implements Function0 {
    public final ChannelListModel model;

    public RefreshAction3(ChannelListModel channelListModel) {
        super(0);
        this.model = channelListModel;
    }

    @Override
    public Object invoke() {
        // The last argument is 31, where ResultHandler passes 30 together with a category. Here
        // every value passed is null or false.
        ChannelListModel.update(this.model, null, null, null, false, null, 31);
        return Unit.INSTANCE;
    }
}

/*
 * A one-argument callback that takes the chosen category item and updates the channel list model
 * with it, leaving the other update values null or false.
 */
package app.player.menu;

import app.channels.CategoryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultHandler extends Lambda implements Function1 {
    public final ChannelListModel model;

    public ResultHandler(ChannelListModel channelListModel) {
        super(1);
        this.model = channelListModel;
    }

    @Override
    public Object invoke(Object obj) {
        CategoryItem categoryItem = (CategoryItem) obj;
        // The mask here is 30, where the refresh callback uses 31. Its lowest bit is clear because
        // a category is passed.
        ChannelListModel.update(this.model, categoryItem, null, null, false, null, 30);
        return Unit.INSTANCE;
    }
}

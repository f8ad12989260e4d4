/*
 * A two-argument callback that holds an activity. Given a category and a channel, it asks
 * DetailsRouter to play that channel in the held activity. MainMenuBuilder hands it to
 * ChannelBrowseWidget for the Live item.
 */
package app.player.menu;

import android.app.Activity;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.core.DetailsRouter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LaunchOptionsAction extends Lambda<Unit> implements Function2<CategoryItem, Channel, Unit> {
    public final Activity $activity;

    public LaunchOptionsAction(Activity activity) {
        super(2);
        this.$activity = activity;
    }

    @Override
    public Unit invoke(CategoryItem categoryItem, Channel channel) {
        // The arguments arrive as category, channel, and playChannel takes them with the channel
        // first.
        DetailsRouter.INSTANCE.playChannel(this.$activity, channel, categoryItem);
        return Unit.INSTANCE;
    }
}

/*
 * A three-argument callback bound to an activity. Given a category, a channel and a programme, it
 * asks DetailsRouter to play that programme, passing the channel and programme before the
 * category. MainMenuBuilder hands it to ChannelBrowseWidget.
 */
package app.player.menu;

import android.app.Activity;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.core.DetailsRouter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PlayStreamAction extends Lambda<Unit> implements Function3<CategoryItem, Channel, Programme, Unit> {
    public final Activity $activity;

    public PlayStreamAction(Activity activity) {
        super(3);
        this.$activity = activity;
    }

    @Override
    public Unit invoke(CategoryItem categoryItem, Channel channel, Programme programme) {
        DetailsRouter.INSTANCE.playProgramme(this.$activity, channel, programme, categoryItem);
        return Unit.INSTANCE;
    }
}

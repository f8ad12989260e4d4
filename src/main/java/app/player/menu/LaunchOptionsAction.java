package app.player.menu;

import android.app.Activity;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.core.DetailsRouter;
import hb.Function2;
import ib.Lambda;
import xa.Unit;

public final class LaunchOptionsAction extends Lambda implements Function2<CategoryItem, Channel, Unit> {
    public final Activity $activity;

    public LaunchOptionsAction(Activity activity) {
        super(2);
        this.$activity = activity;
    }

    @Override
    public Unit invoke(CategoryItem categoryItem, Channel channel) {
        // The arguments arrive as category, channel, and openCategory takes them with the channel
        // first.
        DetailsRouter.INSTANCE.openCategory(this.$activity, channel, categoryItem);
        return Unit.INSTANCE;
    }
}

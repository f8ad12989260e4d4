/*
 * Starts playback of a channel from a menu, passing the activity a breadcrumb trail built from the
 * chosen group and the channel. The player's hide timers are reset before playback starts.
 */
package app.player.menu;

import app.channels.CategoryItem;
import app.channels.Channel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.launcher.Breadcrumbs;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class OpenPlayerAction  extends Lambda implements Function0 {
    public final ChannelPlayerLauncher owner;
    public final Channel channel;
    public final CategoryItem group;

    @Override
    public Object invoke() {
        PlayerActivity.resetHideTimersDefault(owner.state.activity, false, 1);
        PlayerActivity activity = owner.state.activity;
        Channel channel = this.channel;
        CategoryItem group = this.group;
        // With no group given, the channel's own category stands in; it may be null too, hence the
        // second check.
        if (group == null) {
            group = channel.category;
        }
        Breadcrumbs breadcrumbs = new Breadcrumbs();
        if (group != null) {
            androidx.recyclerview.widget.c_2.d(1, group, breadcrumbs.crumbs);
        } else {
            // Reached only when both the given group and channel.category are null, so this crumb
            // holds a null category.
            breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, channel.category));
        }
        android.support.v4.media.b_2.f(2, channel, breadcrumbs.crumbs);
        PlayerActivity.runPlaybackDefault(activity, 0, null, channel, breadcrumbs, 0, 0L, false, 112);
        return Unit.INSTANCE;
    }

    public OpenPlayerAction(ChannelPlayerLauncher channelPlayerLauncher, Channel channel, CategoryItem categoryItem) {
        super(0);
        this.owner = channelPlayerLauncher;
        this.channel = channel;
        this.group = categoryItem;
    }
}

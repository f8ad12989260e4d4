/*
 * Starts playback in the player activity for a channel and an optional programme, building a
 * breadcrumb trail that leads to them. The activity comes from the captured playback controller,
 * and the trail plus both items go to PlayerActivity.runPlaybackDefault.
 */
package app.player.menu;

import studio.daldefen.ottnavigator.PlayerActivity;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.display.PlaybackController;
import app.launcher.Breadcrumbs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerLaunchAction extends Lambda implements Function0 {
    public final PlaybackController $this_applyInternal;
    public final Programme $programme;
    public final Channel $channel;

    public PlayerLaunchAction(PlaybackController playbackController, Programme programme, Channel channel) {
        super(0);
        this.$this_applyInternal = playbackController;
        this.$programme = programme;
        this.$channel = channel;
    }

    @Override
    public Object invoke() {
        PlayerActivity activity = this.$this_applyInternal.activity;
        Programme programme = this.$programme;
        Channel channel = this.$channel;
        CategoryItem category = channel.category;
        // The trail is filled level by level: the calls below pass 1 with the category, 2 with the
        // channel and 3 with the programme, each together with the crumbs list.
        Breadcrumbs breadcrumbs = new Breadcrumbs();
        if (category != null) {
            androidx.recyclerview.widget.c_2.d(1, category, breadcrumbs.crumbs);
        } else {
            breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, channel.category));
        }
        android.support.v4.media.b_2.f(2, channel, breadcrumbs.crumbs);
        // A null programme leaves the trail at two levels and is still passed on to playback.
        if (programme != null) {
            android.support.v4.media.c_2.e(3, programme, breadcrumbs.crumbs);
        }
        PlayerActivity.runPlaybackDefault(activity, 1, programme, channel, breadcrumbs, 0, 0L, false, 112);
        return Unit.INSTANCE;
    }
}

package display;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.display.PlaybackController;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.launcher.Breadcrumbs;
import app.player.menu.ChannelBrowseWidget;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Opens the player's channel list: at the category with the given key, or (with no key) at the
 * top when forceOpen is set and at the playing channel's category otherwise. A picked channel
 * plays live, a picked programme from the archive.
 */
public final class CategoryNavigator {
    public final PlaybackController session;

    public CategoryNavigator(PlaybackController session) {
        this.session = session;
    }

    public final void open(String startGroup, boolean forceOpen) {
        final PlayerActivity activity = session.activity;
        CategoryItem group;
        if (startGroup != null) {
            group = ChannelGuide.findChannel$default(ChannelRepository.guide, startGroup, null, 2);
        } else {
            group = forceOpen || session.channel == null ? null : session.channel.category;
        }
        Function2<CategoryItem, Channel, Unit> onPick = (category, channel) -> {
            PlayerActivity.runPlaybackDefault(activity, 0, null, channel, Breadcrumbs.factory.create(channel, category, null), 0, 0L, false, 112);
            return Unit.INSTANCE;
        };
        Function3<CategoryItem, Channel, Programme, Unit> onPickTimed = (category, channel, programme) -> {
            activity.playWithInfo(channel, programme, Breadcrumbs.factory.create(channel, category, programme), 0L, true);
            return Unit.INSTANCE;
        };
        new ChannelBrowseWidget(group, session.channel, null, null, onPick, onPickTimed, 8).show(activity);
    }
}

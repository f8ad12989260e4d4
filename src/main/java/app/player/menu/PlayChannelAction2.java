/*
 * Plays a programme picked from a TreeNode's results. It finds the programme's channel in the
 * shared guide and builds a Breadcrumbs trail with levels 1, 2 and 3 for category, channel and
 * programme. It then starts playback either inside the current PlayerActivity or through
 * PlaybackController.
 */
package app.player.menu;

import android.app.Activity;

import java.util.Objects;

import studio.daldefen.ottnavigator.PlayerActivity;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.display.PlaybackController;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.launcher.Breadcrumbs;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PlayChannelAction2 extends Lambda<Unit> implements Function2<Programme, Channel, Unit> {
    public final TreeNode this$0;

    public PlayChannelAction2(TreeNode showSheetBuilder) {
        super(2);
        this.this$0 = showSheetBuilder;
    }

    @Override
    public Unit invoke(Programme programme, Channel channel) {
        TreeNode showSheetBuilder = this.this$0;
        // A null node throws NullPointerException here, before any lookup.
        Objects.requireNonNull(showSheetBuilder);
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        // The lookup uses programme.channelId. If the guide has no such channel, nothing is played
        // and Unit is returned.
        Channel findProgram = ChannelGuide.findProgram$default(ChannelRepository.guide, programme.channelId, null, 2);
        if (findProgram != null) {
            CategoryItem categoryItem = findProgram.category;
            Breadcrumbs breadcrumbs = new Breadcrumbs();
            if (categoryItem != null) {
                androidx.recyclerview.widget.c_2.d(1, categoryItem, breadcrumbs.crumbs);
            } else {
                // Reached only when the channel's category is null, so this level-1 Crumb holds
                // null.
                breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, findProgram.category));
            }
            android.support.v4.media.b_2.f(2, findProgram, breadcrumbs.crumbs);
            android.support.v4.media.c_2.e(3, programme, breadcrumbs.crumbs);
            Activity activity = showSheetBuilder.activity;
            // Inside PlayerActivity, quick-switch visibility is set to false and playback runs in
            // place. Any other activity goes through PlaybackController.startPlayback with the
            // same channel, programme and breadcrumbs.
            if (activity instanceof PlayerActivity) {
                PlayerActivity.setQuickSwitchVisibleDefault((PlayerActivity) activity, false, 1);
                PlayerActivity.runPlaybackDefault((PlayerActivity) showSheetBuilder.activity, 1, programme, findProgram, breadcrumbs, 0, 0L, false, 112);
            } else {
                PlaybackController.Companion.startPlayback(PlaybackController.companion, activity, 1, findProgram, programme, breadcrumbs, 0L, null, false, false, 0, 992);
            }
        }
        return Unit.INSTANCE;
    }
}

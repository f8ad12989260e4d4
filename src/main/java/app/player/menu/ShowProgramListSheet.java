/*
 * Builds and shows an action sheet listing the controller's playlist. The title comes from
 * future_show_sheet_search_title, and a status line shows the current stream's display name when
 * getStreamInfo returns one. Each Programme whose channel is found in ChannelRepository's guide
 * becomes an item with formatted times and a subtitle; choosing it runs a PlayerLaunchAction for
 * that programme and channel.
 */
package app.player.menu;

import android.content.res.Resources;

import app.channels.Channel;
import app.channels.Programme;
import app.core.TextFormat;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.display.PlaybackController;
import app.player.AppBase;
import app.epg.EventRecord;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;
import kotlin.Unit;

public final class ShowProgramListSheet extends Lambda implements Function1 {
    public static final ShowProgramListSheet INSTANCE = new ShowProgramListSheet();

    public ShowProgramListSheet() {
        super(1);
    }

    @Override
    public Object invoke(Object playback) {
        final PlaybackController playbackController = (PlaybackController) playback;
        String str = AppBase.getInstance().getString(R.string.future_show_sheet_search_title);
        ActionSheet actionSheet = new ActionSheet(str, null, false, 6);
        EventRecord streamInfo = playbackController.getStreamInfo(false);
        // When getStreamInfo returns null, null is passed as the status text.
        ActionSheet.addStatus(actionSheet, streamInfo != null ? streamInfo.getDisplayName() : null, null, 2);
        for (Programme programme : playbackController.playlist) {
            ChannelRepository instance = ChannelRepository.INSTANCE;
            Channel channel = ChannelGuide.findProgram$default(ChannelRepository.guide, programme.channelId, null, 2);
            // Programmes whose channel id is not in the guide are skipped, so the sheet can list
            // fewer items than the playlist, or none.
            if (channel == null) {
                continue;
            }
            String sb = TextFormat.formatTime(programme.getStartMillis()) + "  " + TextFormat.formatTime(programme.getStartMillis()) + "-" + TextFormat.formatTime(programme.getEndMillis());
            Resources resources = playbackController.activity.getResources();
            // The subtitle has three newline-separated lines: the programme title, the channel
            // name and the relative start time.
            String subTitle = programme.formatTitle() + "\n" + channel.getDisplayName() + "\n" + TextFormat.formatRelative(programme.getStartMillis(), resources);
            ActionSheet.addItem(actionSheet, sb, 0, subTitle, 0, null, false, false, null, null, null, null, null, false, null, null, null, null, null, new PlayerLaunchAction(playbackController, programme, channel), 262138);
        }
        actionSheet.show(playbackController.activity);
        return Unit.INSTANCE;
    }
}

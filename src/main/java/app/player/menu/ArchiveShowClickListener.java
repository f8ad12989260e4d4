/*
 * Handles a click on a programme in a channel list by comparing the programme's times with the
 * clock shifted by AppGlobals.timeOffset, which gives three outcomes. A finished programme is
 * resolved through ArchiveManager into an event and a channel, then handed to onProgrammePicked. A
 * programme that is already running plays as a programme on adult channels and as the live channel
 * on the others. A programme that has not started yet opens the programme sheet.
 */
package app.player.menu;

import android.view.View;

import app.epg.EventRecord;
import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;
import app.events.ArchiveManager;
import app.launch.AnalyticsLog;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ArchiveShowClickListener implements View.OnClickListener {
    public final Programme item;
    public final ChannelListModel owner;

    public ArchiveShowClickListener(ChannelListModel channelListModel, Programme programme) {
        this.owner = channelListModel;
        this.item = programme;
    }

    @Override
    public final void onClick(View view) {
        ChannelListModel channelListModel = this.owner;
        Programme programme = this.item;
        // The preview cache is emptied before any branch runs, so it is also emptied for the sheet
        // branch and when no channel is selected.
        ChannelListModel.previewCache.evictAll();
        Channel channel = channelListModel.selection.getSecond();
        // When the selection's second slot holds no channel, the click does nothing more.
        if (channel != null) {
            if (programme.getEndMillis() < System.currentTimeMillis() + AppGlobals.timeOffset) {
                kotlin.Pair pair = ArchiveManager.INSTANCE.archive(channelListModel.activity, channel, programme.toEntry());
                // A null pair from the archive lookup leaves the click without effect. The channel
                // in the pair is the one that plays, and it may differ from the selected one.
                if (pair != null) {
                    EventRecord eventRecord = (EventRecord) pair.getFirst();
                    Channel channel2 = (Channel) pair.getSecond();
                    AnalyticsLog.logEvent("archive_show", eventRecord.key);
                    ShowDescriptionView showDescriptionView3 = channelListModel.descriptionView;
                    if (showDescriptionView3 != null) {
                        showDescriptionView3.cancelPreview();
                    }
                    channelListModel.onProgrammePicked.invoke(channelListModel.selection.getFirst(), channel2, new Programme(eventRecord), 0L);
                }
            } else if (programme.getStartMillis() < System.currentTimeMillis() + AppGlobals.timeOffset) {
                // Example: start 10:00, end 11:00 and adjusted now 10:30 fail the ended test but
                // pass the started test, so they land here.
                if (channel.adult) {
                    AnalyticsLog.logEvent("archive_show", programme.getDisplayTitle());
                    ShowDescriptionView showDescriptionView = channelListModel.descriptionView;
                    if (showDescriptionView != null) {
                        showDescriptionView.cancelPreview();
                    }
                    channelListModel.onProgrammePicked.invoke(channelListModel.selection.getFirst(), channel, programme, 0L);
                } else {
                    ShowDescriptionView showDescriptionView2 = channelListModel.descriptionView;
                    if (showDescriptionView2 != null) {
                        showDescriptionView2.cancelPreview();
                    }
                    channelListModel.onChannelPicked.invoke(channelListModel.selection.getFirst(), channel);
                }
            } else {
                new TreeNode(programme, channelListModel.activity, null, 4).showSheet();
            }
        }
    }
}

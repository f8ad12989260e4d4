/*
 * Click handler for a channel row in a ChannelListModel. With preview mode off, or on a click of
 * the channel already being previewed, it clears the preview cache and the preview. It then opens
 * the channel, either live through onChannelPicked or time-shifted through onProgrammePicked. Any
 * other click in preview mode only marks the channel as previewed and starts its preview.
 */
package app.player.menu;

import android.view.View;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;
import kotlin.jvm.functions.Function4;
import app.launch.AnalyticsLog;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ShowChannelClickListener implements View.OnClickListener {
    public final ChannelListModel presenter;
    public final Channel channel;
    public final ObjectRef timeshift;
    public final CategoryItem group;

    /**
     * programmeRef is a shared holder read at click time, so the click uses whatever programme it
     * holds then, not at construction.
     */
    public ShowChannelClickListener(ChannelListModel channelListModel, Channel channel, ObjectRef programmeRef, CategoryItem group) {
        this.presenter = channelListModel;
        this.channel = channel;
        this.timeshift = programmeRef;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        ChannelListModel channelListModel = this.presenter;
        Channel channel = this.channel;
        ObjectRef programmeRef = this.timeshift;
        CategoryItem category = this.group;
        if (!channelListModel.previewMode.getValue().booleanValue() || Intrinsics.areEqual(channelListModel.previewChannel, channel)) {
            ChannelListModel.previewCache.evictAll();
            ShowDescriptionView showDescriptionView = channelListModel.descriptionView;
            if (showDescriptionView != null) {
                showDescriptionView.cancelPreview();
            }
            // The shifted path needs a nonzero shift, the channel's adult flag and a programme in
            // the ref; if any is missing, the live path runs.
            if (channelListModel.timeShiftHours.getValue().intValue() != 0 && channel.adult && programmeRef.element != null) {
                AnalyticsLog.logEvent("live_warp", channel.code);
                AppGlobals appGlobals = AppGlobals.INSTANCE;
                // Example: a 1.5-hour shift is 5400000 ms. With the shifted clock at programme
                // start plus 6000000, the offset passed is 600000 ms.
                long shiftMillis = (long) (channelListModel.timeShiftHours.getValue().doubleValue() * 3600000L);
                long offset = System.currentTimeMillis() + AppGlobals.timeOffset - shiftMillis - ((Programme) programmeRef.element).getStartMillis();
                ((Function4) channelListModel.onProgrammePicked).invoke(category, channel, programmeRef.element, offset);
                return;
            }
            AnalyticsLog.logEvent("live_channel", channel.code);
            channelListModel.onChannelPicked.invoke(category, channel);
            return;
        }
        channelListModel.previewChannel = channel;
        ShowDescriptionView showDescriptionView2 = channelListModel.descriptionView;
        if (showDescriptionView2 != null) {
            ShowDescriptionView.startPreview$default(showDescriptionView2, channel, null, 2, null);
        }
    }
}

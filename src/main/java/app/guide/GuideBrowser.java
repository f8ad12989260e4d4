package app.guide;

import android.app.Activity;

import java.util.List;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.channels3.GuideView;
import app.util.RandomUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The programme guide for remote control: the guide grid (GuideView) drawn into GuideHost's views,
 * kept at the time span and category of its ScheduleWindow. TvGuideDialog moves the window back to
 * the present when the activity resumes.
 */
public final class GuideBrowser {
    public final GuideView guide;
    public final GuideHost host;
    public final ScheduleWindow window = new ScheduleWindow();
    /** The channel to bring into view on the next refresh; null keeps the list where it is. */
    public Object focusedItem;

    public GuideBrowser(Activity activity, GuideHost host, boolean dismissOnSelect, Channel channel, CategoryItem category,
            Function2<? super Channel, ? super CategoryItem, Unit> onChannelPicked,
            Function3<? super Programme, ? super Channel, ? super CategoryItem, Unit> onProgramPicked,
            Function1<? super Programme, Unit> onShowProgramme) {
        this.host = host;
        this.guide = new GuideView(activity, host.channelList, host.titleView, host.timelineContainer, host.headerView, category,
                onChannelPicked, onProgramPicked, onShowProgramme);
        this.window.startMillis = this.guide.timelineStart;
        this.window.endMillis = this.guide.timelineEnd;
        showCategory(category != null ? category : this.guide.selectedChannel, channel);
    }

    /** Redraws the grid for the window's start, in whole hours from the span shown now. */
    public final void refresh() {
        int deltaHours = (int) ((this.window.startMillis - this.guide.timelineStart) / RandomUtils.hours(1));
        this.guide.rebuildTimeline(deltaHours);
        this.window.startMillis = this.guide.timelineStart;
        this.window.endMillis = this.guide.timelineEnd;
    }

    /** Lists the category's channels and brings channel (or the remembered focus) into view. */
    public final void showCategory(CategoryItem category, Channel channel) {
        if (category == null) {
            return;
        }
        this.window.category = category;
        this.window.channel = channel;
        this.guide.setChannel(category, false);
        Object target = channel != null ? channel : this.focusedItem;
        List<Channel> channels = this.guide.channelAdapter.channels;
        int position = target != null ? channels.indexOf(target) : -1;
        if (position >= 0) {
            this.host.channelList.scrollToPosition(position);
        }
    }
}

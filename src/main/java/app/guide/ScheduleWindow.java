package app.guide;

import app.channels.CategoryItem;
import app.channels.Channel;

/**
 * What the remote-control guide shows: the time span (corrected clock, ms) and the category with
 * the channel to bring into view.
 */
public final class ScheduleWindow {
    public long startMillis;
    public long endMillis;
    public CategoryItem category;
    public Channel channel;
}

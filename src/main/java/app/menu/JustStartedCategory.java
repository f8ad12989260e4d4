/*
 * Fills the top level of a ChannelMenuPresenter from the all-channels category, measuring each
 * channel's current guide entry on the app's clock (system time plus AppGlobals.timeOffset). The
 * list is built by insertion into parallel lists, so only channels reach the menu but they stay
 * ordered by their programme's start.
 */
package app.menu;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.channels.CategoryHandler;
import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.player.AppBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import wl.ukrainske.tv.R;

/**
 * The channels whose programme on air started in the last 15 minutes, the latest start first.
 * Choosing one plays it (onChannelSelected) instead of opening its archive.
 */
public final class JustStartedCategory extends ChannelMenuPresenter {
    /**
     * 15 * 60000 = 900000 milliseconds.
     */
    public static final long WINDOW_MILLIS = 15 * 60000L;

    public final String title;

    public JustStartedCategory(Activity activity, Function0<Unit> callback) {
        super(activity, callback);
        this.title = AppBase.getInstance().getString(R.string.streams_just_started);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public void addRootItems(ArrayList<Object> list) {
        // now is read once, so every channel is measured against the same instant.
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        ArrayList<Programme> starts = new ArrayList<>();
        ArrayList<Channel> channels = new ArrayList<>();
        for (Object item : (List<?>) ChannelGuide.listPrograms$default(ChannelRepository.guide, CategoryHandler.allCategory.getValue(), true, false, false, false, 28)) {
            Channel channel = (Channel) item;
            Programme current = ChannelGuide.currentEntry$default(ChannelRepository.guide, channel, false, 0L, 2);
            // A programme that started exactly 15 minutes ago still counts (<=); one whose start
            // lies ahead of now is skipped.
            if (current != null && current.getStartMillis() <= now && now - current.getStartMillis() <= WINDOW_MILLIS) {
                int at = 0;
                // This skips past every entry that starts at or after this one, so equal starts
                // keep the guide's order. For example, with starts 10:05 and 10:02, a new 10:03
                // goes in at index 1.
                while (at < starts.size() && starts.get(at).getStartMillis() >= current.getStartMillis()) {
                    at++;
                }
                // starts and channels share indexes, so each sort key stays beside its channel.
                starts.add(at, current);
                channels.add(at, channel);
            }
        }
        list.addAll(channels);
    }

    @Override
    public boolean isSelectable(Object item) {
        // Channel rows are selectable here, besides any row the base presenter accepts.
        return item instanceof Channel || super.isSelectable(item);
    }

    @Override
    public void onItemAction(Object item) {
        if (item instanceof Channel && onChannelSelected != null) {
            onChannelSelected.invoke((Channel) item);
        } else {
            super.onItemAction(item);
        }
    }
}

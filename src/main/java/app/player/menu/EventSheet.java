package app.player.menu;

import android.app.Activity;

import app.core.TextFormat;
import app.epg.EventRecord;

/**
 * The information sheet of a guide event (the player's programme info action): its title, its day
 * and times, and its description. large picks the large sheet layout.
 */
public final class EventSheet {
    public final EventRecord event;
    public final boolean large;

    public EventSheet(EventRecord event, boolean large) {
        this.event = event;
        this.large = large;
    }

    public final void show(Activity activity) {
        ActionSheet sheet = new ActionSheet(this.event.title, null, this.large, 2);
        ActionSheet.addStatus(sheet, TextFormat.formatDate(this.event.start) + " " + TextFormat.formatTime(this.event.start)
                + "-" + TextFormat.formatTime(this.event.end), null, 2);
        if (this.event.description != null) {
            ActionSheet.setMessage(sheet, this.event.description, null, 2);
        }
        sheet.show(activity);
    }
}

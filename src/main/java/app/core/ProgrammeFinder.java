package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;
import app.events.ChannelRepository;
import kotlin.text.StringsKt;

/**
 * Finds the programmes of every channel in the guide that carry a given title.
 */
public final class ProgrammeFinder {
    public static final ProgrammeFinder INSTANCE = new ProgrammeFinder();

    /** How far ahead, and with pastToo how far back, the guide is searched: 14 days. */
    public static final long RANGE_MILLIS = 14L * 24 * 3600 * 1000;

    private ProgrammeFinder() {
    }

    /**
     * The programmes whose title equals title, ignoring case, sorted by start. With futureOnly, only
     * those that have not ended yet. Reads the stored guide, so it runs off the main thread.
     */
    public final List<Programme> findByTitle(String title, boolean futureOnly) {
        ArrayList<Programme> found = new ArrayList<>();
        if (title == null || StringsKt.isBlank(title)) {
            return found;
        }
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        long from = futureOnly ? now : now - RANGE_MILLIS;
        ArrayList<Programme> programmes = new ArrayList<>();
        for (Channel channel : ChannelRepository.guide.index.programsById.values()) {
            ChannelRepository.loader.fillProgrammes(programmes, channel, from, now + RANGE_MILLIS, false);
            for (Programme programme : programmes) {
                if (StringsKt.equals(programme.title, title, true) && (!futureOnly || programme.getEndMillis() > now)) {
                    found.add(programme);
                }
            }
        }
        Collections.sort(found);
        return found;
    }
}

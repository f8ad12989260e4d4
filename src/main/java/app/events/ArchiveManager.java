package app.events;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.channels.Channel;
import app.epg.EventRecord;
import kotlin.Pair;

/**
 * Finds where an ended programme can be played back: on its own channel when that channel's
 * archive reaches back to the programme's start, else on one of the channel's other sources
 * (QueryResolver) whose archive does.
 */
public final class ArchiveManager {
    public static final ArchiveManager INSTANCE = new ArchiveManager();

    private ArchiveManager() {
    }

    /** The record with the channel to play it on, or null when no archive holds it. */
    public final Pair<EventRecord, Channel> archive(Activity activity, Channel channel, EventRecord record) {
        ArrayList<Channel> candidates = new ArrayList<>();
        candidates.add(channel);
        List<Channel> others = QueryResolver.INSTANCE.findAlternatives(channel);
        if (others != null) {
            candidates.addAll(others);
        }
        for (Channel candidate : candidates) {
            // For a channel with archive, remainingMillis is where its archive starts.
            if (candidate.adult && candidate.remainingMillis() <= record.start) {
                return new Pair<>(record, candidate);
            }
        }
        return null;
    }
}

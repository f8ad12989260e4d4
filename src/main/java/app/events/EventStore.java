/*
 * Keeps each channel's programme records as one list sorted by start, built by reading all of the
 * channel's day files and kept in an LruCache. findEvents filters that list by time overlap.
 * putEvents merges new records into a copy of the list, sorts it, caches it and, if asked, writes
 * it back split by day file. Each file holds a version, a count and then the fields of each record
 * in a fixed order, with null strings and lists marked explicitly.
 */
package app.events;

import android.content.Context;
import android.util.LruCache;
import app.epg.EventRecord;
import epgcache.FileLayout;
import holder.Holder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The programme guide on disk: each channel's programmes in one file per day (see FileLayout), with the
 * most recently used channels kept in memory. Lookups and writes are by channel name.
 */
public final class EventStore {
    /**
     * Each file starts with this number, and read treats a file with any other value as empty, so
     * changing the record layout needs a new value.
     */
    private static final int VERSION = 1;

    /** Holds the FileLayout. */
    public final Holder holder;
    /**
     * Holds at most 64 channels. An evicted channel is read again from its files, so a change made
     * without persist is gone once its channel is evicted.
     */
    public final LruCache<String, List<EventRecord>> cache = new LruCache<>(64);
    /** Cleared when the app's integrity check fails; the store then reads and writes nothing. */
    public volatile boolean enabled = true;

    public EventStore(Context context) {
        this.holder = new Holder(new FileLayout(new File(context.getFilesDir(), "epg")));
    }

    private FileLayout layout() {
        return (FileLayout) holder.value;
    }

    /** The channel's programmes that overlap from..to, ordered by start. */
    public final List<EventRecord> findEvents(String channel, long from, long to) {
        // A fresh list is returned, so callers never hold or change the cached list.
        ArrayList<EventRecord> result = new ArrayList<>();
        if (!enabled || channel == null) {
            return result;
        }
        for (EventRecord event : load(channel)) {
            // The overlap test is strict on both ends. With a stored record from 100 to 200, a
            // query from 200 to 300 leaves it out, but a query from 150 to 300 includes it.
            if (event.start < to && event.end > from) {
                result.add(event);
            }
        }
        return result;
    }

    /**
     * Stores programmes of the channel. With replace, stored programmes that overlap the new ones'
     * span are dropped first; otherwise only those with the same start are. With persist the
     * channel's file is rewritten, else the change lives in memory until the next write.
     */
    public final synchronized void putEvents(String channel, List<EventRecord> events, boolean replace, boolean persist) {
        if (!enabled || channel == null) {
            return;
        }
        // The cached list is copied rather than edited in place, because findEvents iterates it
        // outside this lock. The merged copy then replaces it in the cache.
        ArrayList<EventRecord> merged = new ArrayList<>(load(channel));
        // With no new records nothing is dropped, and the stored list is only re-sorted, re-cached
        // and, with persist, rewritten.
        if (!events.isEmpty()) {
            // The span runs from the earliest start to the latest end. For new records at 100 to
            // 200 and 300 to 400, the span is 100 to 400. With replace, a stored record at 250 to
            // 260 is then dropped although no new record overlaps it.
            long from = Long.MAX_VALUE;
            long to = Long.MIN_VALUE;
            ArrayList<Long> starts = new ArrayList<>();
            for (EventRecord event : events) {
                from = Math.min(from, event.start);
                to = Math.max(to, event.end);
                starts.add(event.start);
            }
            for (int i = merged.size() - 1; i >= 0; i--) {
                EventRecord old = merged.get(i);
                // Without replace, a stored record at 150 to 250 survives next to a new one at 100
                // to 200, since only equal starts are removed. The loop runs backwards so removals
                // do not shift indexes still to be visited.
                if (replace ? old.start < to && old.end > from : starts.contains(old.start)) {
                    merged.remove(i);
                }
            }
            merged.addAll(events);
        }
        // The merged list is sorted by start. The sort is stable, so records with equal starts
        // keep their order, old ones before new ones.
        Collections.sort(merged, new Comparator<EventRecord>() {
            @Override
            public int compare(EventRecord a, EventRecord b) {
                return Long.compare(a.start, b.start);
            }
        });
        cache.put(channel, merged);
        if (persist) {
            write(channel, merged);
        }
    }

    /**
     * On a cache miss, the records of every day file are joined and sorted once, and the result is
     * cached for later calls.
     */
    private synchronized List<EventRecord> load(String channel) {
        List<EventRecord> events = cache.get(channel);
        if (events == null) {
            ArrayList<EventRecord> all = new ArrayList<>();
            for (File file : layout().dayFiles(channel)) {
                all.addAll(read(file, channel));
            }
            Collections.sort(all, (a, b) -> Long.compare(a.start, b.start));
            events = all;
            cache.put(channel, events);
        }
        return events;
    }

    /** Writes the channel's programmes, one file per day; a day left without programmes loses its file. */
    private void write(String channel, List<EventRecord> events) {
        // Records are grouped by the file of the day their start falls in. This relies on File
        // equality by path, so records of the same day share one key.
        java.util.LinkedHashMap<File, List<EventRecord>> byDay = new java.util.LinkedHashMap<>();
        for (EventRecord event : events) {
            byDay.computeIfAbsent(layout().dayFile(channel, event.start), day -> new ArrayList<>()).add(event);
        }
        // Files of days that now have no record are deleted; the remaining days are rewritten in
        // full.
        for (File file : layout().dayFiles(channel)) {
            if (!byDay.containsKey(file)) {
                file.delete();
            }
        }
        for (java.util.Map.Entry<File, List<EventRecord>> day : byDay.entrySet()) {
            write(day.getKey(), day.getValue());
        }
    }

    private static List<EventRecord> read(File file, String channel) {
        ArrayList<EventRecord> events = new ArrayList<>();
        // A missing file gives an empty list. So does a file with another version, below.
        if (!file.exists()) {
            return events;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            if (in.readInt() != VERSION) {
                return events;
            }
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                // Fields must be read in exactly the order the writing method writes them; any
                // shift misreads every later record.
                EventRecord event = new EventRecord(in.readLong(), in.readLong(), channel);
                event.title = readString(in);
                event.subtitle = readString(in);
                event.description = readString(in);
                event.episodeTitle = readString(in);
                event.posterUrl = readString(in);
                event.season = in.readInt();
                event.episode = in.readInt();
                event.year = in.readInt();
                event.minAge = in.readInt();
                event.rating = in.readDouble();
                event.genres = readList(in);
                event.directors = readList(in);
                event.cast = readList(in);
                event.countries = readList(in);
                events.add(event);
            }
        } catch (IOException e) {
            // A damaged file counts as empty; the next write replaces it.
            events.clear();
        }
        return events;
    }

    private static void write(File file, List<EventRecord> events) {
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        // Writing goes to a .tmp file that is renamed over the target only after success. A failed
        // write deletes the .tmp and leaves the old file as it was.
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
            out.writeInt(VERSION);
            out.writeInt(events.size());
            for (EventRecord event : events) {
                out.writeLong(event.start);
                out.writeLong(event.end);
                writeString(out, event.title);
                writeString(out, event.subtitle);
                writeString(out, event.description);
                writeString(out, event.episodeTitle);
                writeString(out, event.posterUrl);
                out.writeInt(event.season);
                out.writeInt(event.episode);
                out.writeInt(event.year);
                out.writeInt(event.minAge);
                out.writeDouble(event.rating);
                writeList(out, event.genres);
                writeList(out, event.directors);
                writeList(out, event.cast);
                writeList(out, event.countries);
            }
        } catch (IOException e) {
            tmp.delete();
            return;
        }
        tmp.renameTo(file);
    }

    private static String readString(DataInputStream in) throws IOException {
        // A boolean flag comes before each string, so null can be told apart from an empty string.
        return in.readBoolean() ? in.readUTF() : null;
    }

    private static void writeString(DataOutputStream out, String value) throws IOException {
        out.writeBoolean(value != null);
        if (value != null) {
            out.writeUTF(value);
        }
    }

    private static List<String> readList(DataInputStream in) throws IOException {
        // A negative size stands for a null list, so null and empty lists read back as written.
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(in.readUTF());
        }
        return list;
    }

    private static void writeList(DataOutputStream out, List<String> list) throws IOException {
        // A null list is written as -1 and no elements; this matches readList.
        out.writeInt(list != null ? list.size() : -1);
        if (list != null) {
            for (String value : list) {
                out.writeUTF(value);
            }
        }
    }
}

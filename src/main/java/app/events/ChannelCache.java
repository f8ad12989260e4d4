/*
 * Keeps per-channel and per-category settings in two concurrent maps, read from their JSON array
 * files once in the constructor and written back whole by two SaveJobs. Setters change an entry
 * and call schedule(), which restarts a one-second delay on a shared single-thread executor, so a
 * burst of changes ends in one write. flush() drops any pending delay and writes both files on the
 * caller's thread. Each write goes to a .tmp file that is renamed over the real one only after the
 * array was written without an IOException.
 */
package app.events;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.json.JsonArrayHelper;
import app.player.AppBase;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The user's per-channel settings (ChannelMeta, by channel name) and per-category settings
 * (ChannelGroup, by category key), loaded from and saved to two JSON files in the app's files
 * directory. Changes are saved by the save jobs, shortly after the last schedule().
 */
public final class ChannelCache {
    /**
     * Lookups here key by Channel.name, while load keys each entry by its stored channelId;
     * entries read without an id are not kept.
     */
    public final ConcurrentHashMap<String, ChannelMeta> channels = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, ChannelGroup> groups = new ConcurrentHashMap<>();
    public final SaveJob channelSaveJob;
    public final SaveJob groupSaveJob;

    /**
     * Static and single-threaded: both jobs of every cache run their delayed saves one at a time
     * on it.
     */
    private static final ScheduledExecutorService saver = Executors.newSingleThreadScheduledExecutor();

    /** Writes one file; schedule() runs save() a second after the last call. */
    public final class SaveJob {
        public final File file;
        public final boolean groupFile;
        /**
         * The delayed save not yet run; schedule replaces it and cancel clears it.
         */
        private ScheduledFuture<?> pending;

        SaveJob(File file, boolean groupFile) {
            this.file = file;
            this.groupFile = groupFile;
        }

        /**
         * cancel(false) lets a save already running finish; the new one runs a second after this
         * call. Calls at 0 ms and 600 ms give one save near 1600 ms.
         */
        public synchronized void schedule() {
            if (pending != null) {
                pending.cancel(false);
            }
            pending = saver.schedule(this::save, 1, TimeUnit.SECONDS);
        }

        /** Drops a pending save. */
        public synchronized void cancel() {
            if (pending != null) {
                pending.cancel(false);
                pending = null;
            }
        }

        /**
         * synchronized, so a save started by flush waits for a scheduled save of the same file
         * that is already writing.
         */
        public synchronized void save() {
            // The array is built in a side file first, so a failed write leaves the previous file
            // as it was.
            File tmp = new File(file.getPath() + ".tmp");
            try (JsonWriter writer = new JsonWriter(new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8))) {
                writer.beginArray();
                if (groupFile) {
                    for (ChannelGroup group : groups.values()) {
                        writeGroup(writer, group);
                    }
                } else {
                    for (ChannelMeta meta : channels.values()) {
                        writeMeta(writer, meta);
                    }
                }
                writer.endArray();
            } catch (IOException e) {
                // On an IOException the partial side file is removed and nothing is renamed.
                tmp.delete();
                return;
            }
            // Only reached once the writer closed without error, so the renamed file holds a
            // complete array.
            tmp.renameTo(file);
        }
    }

    /**
     * Both files are read before MetaRegistry.store is set, so the cache is registered with its
     * settings already loaded.
     */
    public ChannelCache() {
        File dir = AppBase.getInstance().getFilesDir();
        this.channelSaveJob = new SaveJob(new File(dir, "channel_meta.json"), false);
        this.groupSaveJob = new SaveJob(new File(dir, "channel_groups.json"), true);
        load(channelSaveJob.file, false);
        load(groupSaveJob.file, true);
        MetaRegistry.store = this;
    }

    private void load(File file, boolean groupFile) {
        // A missing file leaves the map empty; the file first appears with the next save.
        if (!file.exists()) {
            return;
        }
        try (JsonReader reader = new JsonReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            reader.beginArray();
            while (reader.hasNext()) {
                if (groupFile) {
                    ChannelGroup group = readGroup(reader);
                    if (group != null) {
                        groups.put(group.key, group);
                    }
                } else {
                    ChannelMeta meta = readMeta(reader);
                    // An entry left without a channelId is skipped.
                    if (meta.channelId != null) {
                        channels.put(meta.channelId, meta);
                    }
                }
            }
            reader.endArray();
        } catch (Exception e) {
            // A damaged file leaves what was read before the damage.
        }
    }

    /**
     * All-null settings for the given name.
     */
    private static ChannelMeta newMeta(String name) {
        return new ChannelMeta(name, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, 0);
    }

    /**
     * MetaFieldParser gets meta, the reader and a fresh map; that map then becomes meta.extras, so
     * the extras come from this object alone.
     */
    private static ChannelMeta readMeta(JsonReader reader) throws IOException {
        ChannelMeta meta = newMeta(null);
        HashMap<String, Object> extras = new HashMap<>();
        JsonArrayHelper.readObject(reader, new MetaFieldParser(meta, reader, extras));
        meta.extras = extras;
        return meta;
    }

    private static void writeMeta(JsonWriter writer, ChannelMeta meta) throws IOException {
        writer.beginObject();
        // The id is written even when null, as a JSON null; the other fields go through writeValue
        // and are left out when null.
        writer.name("id").value(meta.channelId);
        writeValue(writer, "name", meta.name);
        writeValue(writer, "audioDelay", meta.audioDelay);
        writeValue(writer, "audioTrack", meta.audioTrack);
        writeValue(writer, "category", meta.category);
        writeValue(writer, "subTrack", meta.subTrack);
        writeValue(writer, "child", meta.child);
        writeValue(writer, "order", meta.order);
        writeValue(writer, "num", meta.num);
        writeValue(writer, "restricted", meta.restricted);
        writeValue(writer, "soundSoft", meta.soundSoft);
        writeValue(writer, "logoFile", meta.logoFile);
        writeValue(writer, "tz", meta.tz);
        writeValue(writer, "resize", meta.resize);
        writeValue(writer, "zoom", meta.zoom);
        writeValue(writer, "dup1", meta.dup1);
        writeValue(writer, "codec", meta.codec);
        writeValue(writer, "fav", meta.fav);
        writeValue(writer, "hide", meta.hide);
        writeValue(writer, "cnt", meta.cnt);
        // Each field registered in ChannelMeta.fieldParsers then writes itself through its own
        // writer, after the fixed fields.
        for (Map.Entry<String, JsonField> field : ChannelMeta.fieldParsers.getValue().entrySet()) {
            field.getValue().writer.invoke(meta, writer);
        }
        writer.endObject();
    }

    private static void writeGroup(JsonWriter writer, ChannelGroup group) throws IOException {
        writer.beginObject();
        writer.name("key").value(group.key);
        writeValue(writer, "name", group.name);
        writeValue(writer, "category", group.category);
        writeValue(writer, "alias", group.alias);
        writeValue(writer, "type", group.type);
        writeValue(writer, "order", group.order);
        writeValue(writer, "pinned", group.pinned);
        writeValue(writer, "restricted", group.restricted);
        writeValue(writer, "hidden", group.hidden);
        writeValue(writer, "sortMode", group.sortMode);
        writeValue(writer, "playCount", group.playCount);
        writer.endObject();
    }

    private static ChannelGroup readGroup(JsonReader reader) throws IOException {
        // Values are gathered first so the object's keys may come in any order.
        HashMap<String, Object> values = new HashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            JsonToken token = reader.peek();
            if (token == JsonToken.NULL) {
                reader.nextNull();
            } else if (token == JsonToken.BOOLEAN) {
                values.put(name, reader.nextBoolean());
            } else if (token == JsonToken.NUMBER) {
                // Numbers are read as int, so order, sortMode and playCount come back as Integer
                // for the casts below.
                values.put(name, reader.nextInt());
            } else if (token == JsonToken.STRING) {
                values.put(name, reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // An object without a string key yields null and is not put into the map.
        Object key = values.get("key");
        if (!(key instanceof String)) {
            return null;
        }
        ChannelGroup group = new ChannelGroup((String) key);
        // A value of another type than its field makes a cast throw, which stops load and keeps
        // only the groups read before it.
        group.name = (String) values.get("name");
        group.category = (String) values.get("category");
        group.alias = (String) values.get("alias");
        group.type = (String) values.get("type");
        group.order = (Integer) values.get("order");
        group.pinned = (Boolean) values.get("pinned");
        group.restricted = (Boolean) values.get("restricted");
        group.hidden = (Boolean) values.get("hidden");
        group.sortMode = (Integer) values.get("sortMode");
        group.playCount = (Integer) values.get("playCount");
        return group;
    }

    /**
     * null and values of any other type write nothing, so the key is left out of the object.
     */
    private static void writeValue(JsonWriter writer, String name, Object value) throws IOException {
        if (value instanceof String) {
            writer.name(name).value((String) value);
        } else if (value instanceof Boolean) {
            writer.name(name).value((Boolean) value);
        } else if (value instanceof Number) {
            writer.name(name).value((Number) value);
        }
    }

    /** The settings of the channel, made (unsaved until a change is saved) when it has none. */
    public final ChannelMeta getOrCreateChannel(Channel channel) {
        // computeIfAbsent keeps the new entry in the map, so the next save of the channel file
        // writes it.
        return channels.computeIfAbsent(channel.name, ChannelCache::newMeta);
    }

    /** The settings of the channel, or empty settings that are not kept when it has none. */
    public final ChannelMeta getChannel(Channel channel) {
        ChannelMeta meta = channels.get(channel.name);
        // A fresh object on each call; changes to it are lost, so setters go through
        // getOrCreateChannel.
        return meta != null ? meta : newMeta(channel.name);
    }

    /** The settings of the category, made when it has none; a null category has the key "". */
    public final ChannelGroup getGroup(CategoryItem category) {
        String key = category != null ? category.key : "";
        // The new group stays in the map and is written by the next group-file save, though no
        // save is scheduled here.
        return groups.computeIfAbsent(key, ChannelGroup::new);
    }

    public final boolean isHidden(Channel channel) {
        ChannelMeta meta = channels.get(channel.name);
        // A null hide flag counts as not hidden.
        return meta != null && Boolean.TRUE.equals(meta.hide);
    }

    public final void setHidden(Channel channel, boolean hidden) {
        getOrCreateChannel(channel).hide = hidden;
        // Several changes within a second are written by one save.
        channelSaveJob.schedule();
    }

    /** Saves both files now. */
    public final void flush() {
        // Pending saves are cancelled first so they do not write the same state again a moment
        // later.
        channelSaveJob.cancel();
        groupSaveJob.cancel();
        channelSaveJob.save();
        groupSaveJob.save();
    }

    public final boolean hasFavorite(Channel channel) {
        ChannelMeta meta = channels.get(channel.name);
        return meta != null && Boolean.TRUE.equals(meta.fav);
    }

    public final void setFavorite(Channel channel, boolean favorite) {
        getOrCreateChannel(channel).fav = favorite;
        channelSaveJob.schedule();
    }

    /** How often the channel was played. */
    public final int getMaxCount(Channel channel) {
        ChannelMeta meta = channels.get(channel.name);
        Integer count = meta != null ? meta.cnt : null;
        // Channels without settings or without a count give 0.
        return count != null ? count.intValue() : 0;
    }

    /**
     * The channel's own number, else (or, with orderOnly, only) its position, else fallback, else 0.
     */
    public final int minSortOrder(Channel channel, Integer fallback, boolean orderOnly) {
        ChannelMeta meta = channels.get(channel.name);
        Integer value = null;
        if (meta != null) {
            // num wins over order unless orderOnly is set. With num null, order 7 and fallback 3
            // the result is 7; with orderOnly, num 2, order null and fallback 3 it is 3.
            value = orderOnly ? meta.order : (meta.num != null ? meta.num : meta.order);
        }
        if (value == null) {
            value = fallback;
        }
        return value != null ? value.intValue() : 0;
    }

    // Bit 2 of mask drops fallback, bit 4 drops orderOnly.
    public static int minSortOrder$default(ChannelCache cache, Channel channel, Integer fallback, boolean orderOnly, int mask) {
        // Mask 6 calls minSortOrder(channel, null, false).
        return cache.minSortOrder(channel, (mask & 2) != 0 ? null : fallback, (mask & 4) != 0 ? false : orderOnly);
    }
}

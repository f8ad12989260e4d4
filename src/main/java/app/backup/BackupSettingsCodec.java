/*
 * Writes one Channel to msgpack and reads it back, field by field, in a fixed order. Values are
 * positional with no tags, so writeSettings and readSettings must stay in lockstep. The writer
 * puts 0 or 0.0 in place of a missing genre, expiry or rating, and the reader turns those values
 * back into absent ones. readSettings shares CategoryItem objects through the caller's map, keyed
 * by category title. Its version argument decides whether the genre integer and the rating are
 * read.
 */
package app.backup;

import app.channels.CategoryItem;
import app.channels.Channel;

import app.common.MsgpackReader;
import app.common.MsgpackWriter;

import app.launch.ChannelCategory;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class BackupSettingsCodec {

    public static final void writeSettings(MsgpackWriter w, Channel c) {
        w.writeString(c.name);
        w.writeString(c.code);
        w.writeString(c.title);
        w.writeString(c.alias);
        w.writeString(c.url);
        CategoryItem category = c.category;
        // A channel without a category writes a null title, which the reader turns into the key
        // "?".
        w.writeString(category != null ? category.title : null);
        CategoryItem category2 = c.category;
        ChannelCategory genre;
        int ordinal;
        if (category2 != null && (genre = category2.genre) != null) {
            ordinal = genre.ordinal();
        } else {
            ordinal = 0;
        }
        // 0 doubles as "no genre"; the reader ignores a stored 0, so the first ChannelCategory
        // constant is never restored from this field.
        w.writeInt(ordinal);
        w.writeString(c.icon);
        w.writeString(c.epgId);
        boolean adult = c.adult;
        w.writeBoolean(adult);
        Long l = c.expiresAt;
        long value;
        if (l != null) {
            value = l;
        } else {
            value = 0L;
        }
        // Writes the value in the smallest msgpack integer format that holds it
        MsgpackWriter packer = w;
        packer.writeLong(value);
        int number = c.number;
        w.writeInt(number);
        int sortKey = c.sortKey;
        w.writeInt(sortKey);
        int sortOrder = c.sortOrder;
        w.writeInt(sortOrder);
        Double d = c.rating;
        // A missing rating is written as 0.0; since the reader drops ratings below 0.5, it comes
        // back as null.
        double rating = d != null ? d.doubleValue() : 0.0d;
        w.writeDouble(rating);
        final class StringWriterAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                String it = (String) obj;
                w.writeString(it);
                return Unit.INSTANCE;
            }

            StringWriterAction() {
                super(1);
            }
        }
        // writeMap is given StringWriterAction, which writes each string it is handed through the
        // same writer w.
        w.writeMap(c.extras, new StringWriterAction());
    }

    public static final Channel readSettings(final MsgpackReader r, Map<String, CategoryItem> map, byte version) {
        Channel c = new Channel();
        String name = r.readString();
        String code2 = "";
        // Null name and code become empty strings before setName, which receives both together;
        // code is also assigned to the field directly.
        if (name == null) {
            name = "";
        }
        String code = r.readString();
        if (code != null) {
            code2 = code;
        }
        c.setName(name, code2);
        c.code = code2;
        c.title = r.readString();
        c.setAlias(r.readString());
        c.url = r.readString();
        String key2 = r.readString();
        if (key2 == null) {
            key2 = "?";
        }
        // One CategoryItem per title is shared across every channel read with the same map. A
        // missing one is created and stored so later channels reuse it; for example, two channels
        // with null titles both end up in the "?" item.
        CategoryItem category = map.get(key2);
        if (category == null) {
            category = new CategoryItem(null, key2, key2, 1);
            map.put(key2, category);
        }
        c.category = category;
        // Below version 2 no genre integer is read here, so the next value read is the icon.
        if (version >= 2) {
            Integer genreIndex = r.readInt();
            boolean valid;
            // The genre is applied only for a stored index above 0 when the category's current
            // genre is not Generic. For example, a stored 0 or an existing Generic genre leaves
            // the genre as it is.
            if (genreIndex.intValue() > 0) {
                CategoryItem category2 = c.category;
                valid = (category2 != null ? category2.genre : null) != ChannelCategory.Generic;
            } else {
                valid = false;
            }
            if (!valid) {
                genreIndex = null;
            }
            if (genreIndex != null) {
                int index2 = genreIndex.intValue();
                ChannelCategory[] entries = ChannelCategory.values();
                // An out-of-range index, such as one equal to values().length, gives null and
                // leaves the genre unchanged instead of throwing.
                ChannelCategory channelCategory = (index2 >= 0 && index2 <= entries.length - 1) ? entries[index2] : null;
                if (channelCategory != null) {
                    CategoryItem category3 = c.category;
                    if (category3 != null) {
                        category3.genre = channelCategory;
                    }
                }
            }
        }
        c.icon = r.readString();
        c.epgId = r.readString();
        c.adult = r.readBoolean();
        // Reads an integer stored in any msgpack integer format
        MsgpackReader unpacker = r;
        long value = unpacker.readLong();
        Long expiresAt = value;
        // 0 is the writer's placeholder for "no expiry", so it maps back to null.
        c.expiresAt = expiresAt.longValue() != 0L ? expiresAt : null;
        c.number = r.readInt();
        c.sortKey = r.readInt();
        c.sortOrder = r.readInt();
        if (version >= 2) {
            Double rating = r.readDouble();
            // Any value below 0.5, including the 0.0 written for a missing rating, becomes null.
            c.rating = rating.doubleValue() >= 0.5d ? rating : null;
        }
        final class StringReaderAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return r.readString();
            }

            StringReaderAction() {
                super(0);
            }
        }
        Map<String, String> readMap = r.readMap(new StringReaderAction());
        // A null map leaves extras untouched; otherwise each entry goes through setExtra rather
        // than replacing the map.
        if (readMap != null) {
            for (Map.Entry<String, String> entry : readMap.entrySet()) {
                c.setExtra(entry.getKey(), entry.getValue());
            }
        }
        return c;
    }
}

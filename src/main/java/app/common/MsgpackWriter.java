/*
 * Packs values into a MessagePacker in call order, for MsgpackReader to read back in that same
 * order. Lists and maps write a header holding their size, then one value per element through a
 * supplied writer. That writer must write exactly one value for each element, or the count in the
 * header no longer matches what follows. Nothing here flushes the packer; that is left to whoever
 * owns it.
 */
package app.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.msgpack.core.MessagePacker;

/**
 * Writes the app's stored values as msgpack. A null string, list or map is written as nil, and
 * MsgpackReader reads nil back as null. Write errors surface as UncheckedIOException.
 */
public final class MsgpackWriter {
    public final MessagePacker packer;
    /**
     * Adapts writeString to the Function1 shape that writeList and writeMap take; it is made once
     * and shared by writeStrings and writeMap(Map).
     */
    private final Function1<String, Unit> stringWriter = value -> {
        writeString(value);
        return Unit.INSTANCE;
    };

    public MsgpackWriter(MessagePacker packer) {
        this.packer = packer;
    }

    public final void writeByte(byte value) {
        try {
            packer.packByte(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void writeInt(int value) {
        try {
            packer.packInt(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void writeLong(long value) {
        try {
            packer.packLong(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void writeBoolean(boolean value) {
        try {
            packer.packBoolean(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void writeDouble(double value) {
        try {
            packer.packDouble(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void writeString(String value) {
        try {
            if (value == null) {
                packer.packNil();
            } else {
                packer.packString(value);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An array header, then each element through the element writer. */
    public final void writeList(List<?> list, Function1 elementWriter) {
        try {
            if (list == null) {
                packer.packNil();
                return;
            }
            // The header takes list.size() before the loop, so the list must not change while it
            // is being written.
            packer.packArrayHeader(list.size());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Object item : list) {
            elementWriter.invoke(item);
        }
    }

    public final void writeStrings(List<String> list) {
        writeList(list, stringWriter);
    }

    /** A map header, then each key as a string followed by its value through the value writer. */
    public final void writeMap(Map<String, ?> map, Function1 valueWriter) {
        try {
            if (map == null) {
                packer.packNil();
                return;
            }
            packer.packMapHeader(map.size());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // For example, {"a":"1","b":null} through writeMap(Map) writes a header of 2, then "a",
        // "1", "b", nil. Entries follow the map's own iteration order, so a HashMap may write them
        // in any order.
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            writeString(entry.getKey());
            valueWriter.invoke(entry.getValue());
        }
    }

    public final void writeMap(Map<String, String> map) {
        writeMap(map, stringWriter);
    }
}

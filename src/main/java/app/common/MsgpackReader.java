/*
 * Reads values one by one from a MessageUnpacker, each call consuming the next value, so calls
 * must follow the order the writer used. Strings, lists and maps first check for nil and return
 * null. Lists and maps then read their header and call a supplied reader once per element, and
 * that reader must consume exactly one value. Only IOException is wrapped as UncheckedIOException;
 * any other exception from the unpacker passes through unchanged.
 */
package app.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.msgpack.core.MessageFormat;
import org.msgpack.core.MessageUnpacker;

/**
 * Reads what MsgpackWriter wrote, value for value in the same order. A nil in place of a string,
 * list or map reads as null. Read errors surface as UncheckedIOException.
 */
public final class MsgpackReader {
    public final MessageUnpacker unpacker;
    /**
     * Bound once, so readStrings and readMap() hand the same function to readList and readMap
     * instead of making a new one on each call.
     */
    private final Function0<String> stringReader = this::readString;

    public MsgpackReader(MessageUnpacker unpacker) {
        this.unpacker = unpacker;
    }

    /**
     * Peeks at the format of the next value without consuming it, so a caller can choose between a
     * typed read and skipValue.
     */
    public final MessageFormat nextType() {
        try {
            return unpacker.getNextFormat();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Skips one whole value, including all the elements of a nested array or map.
     */
    public final void skipValue() {
        try {
            unpacker.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final int readArrayLength() {
        try {
            return unpacker.unpackArrayHeader();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final byte readByte() {
        try {
            return unpacker.unpackByte();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final short readShort() {
        try {
            return unpacker.unpackShort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final int readInt() {
        try {
            return unpacker.unpackInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final long readLong() {
        try {
            return unpacker.unpackLong();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final boolean readBoolean() {
        try {
            return unpacker.unpackBoolean();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final double readDouble() {
        try {
            return unpacker.unpackDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final String readString() {
        try {
            return unpacker.tryUnpackNil() ? null : unpacker.unpackString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A header of 3 leads to exactly three elementReader calls, in order; a reader that consumes
     * more or fewer values shifts every later read out of step.
     */
    public final <T> List<T> readList(Function0<? extends T> elementReader) {
        int size;
        try {
            if (unpacker.tryUnpackNil()) {
                return null;
            }
            size = unpacker.unpackArrayHeader();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ArrayList<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(elementReader.invoke());
        }
        return list;
    }

    public final List<String> readStrings() {
        return readList(stringReader);
    }

    public final <V> Map<String, V> readMap(Function0<? extends V> valueReader) {
        int size;
        try {
            if (unpacker.tryUnpackNil()) {
                return null;
            }
            size = unpacker.unpackMapHeader();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Keys go through readString, so a nil key becomes a null key. A repeated key keeps only
        // its last value, leaving fewer entries than the header counted. The LinkedHashMap keeps
        // the order in which the keys were written.
        LinkedHashMap<String, V> map = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            String key = readString();
            map.put(key, valueReader.invoke());
        }
        return map;
    }

    public final Map<String, String> readMap() {
        return readMap(stringReader);
    }
}

package extras;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.msgpack.core.MessageFormat;
import org.msgpack.core.MessagePacker;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.core.MessageTypeCastException;
import org.msgpack.value.ValueType;

/**
 * Stores a catalogue item's extras (a JSON object as text) in the cache files. From version 3 on
 * the object goes in as a msgpack map of its top-level values; text that is no JSON object, and
 * every extras field of older files, is a plain string. Null is nil.
 */
public final class ExtrasCodec {
    public static final ExtrasCodec INSTANCE = new ExtrasCodec();
    /** Extension type of a nested object or array, stored as its JSON text. */
    private static final byte NESTED = 1;

    private ExtrasCodec() {
    }

    /** buffer is the writer's scratch space for the text of each nested value. */
    public final void encode(MessagePacker packer, String extras, StringBuilder buffer) {
        try {
            if (extras == null) {
                packer.packNil();
                return;
            }
            JSONObject json;
            try {
                json = new JSONObject(extras);
            } catch (JSONException e) {
                packer.packString(extras);
                return;
            }
            packer.packMapHeader(json.length());
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.opt(key);
                packer.packString(key);
                if (value == null || value == JSONObject.NULL) {
                    packer.packNil();
                } else if (value instanceof Boolean) {
                    packer.packBoolean((Boolean) value);
                } else if (value instanceof Integer || value instanceof Long) {
                    packer.packLong(((Number) value).longValue());
                } else if (value instanceof Number) {
                    packer.packDouble(((Number) value).doubleValue());
                } else if (value instanceof String) {
                    packer.packString((String) value);
                } else {
                    // Nested objects and arrays keep their JSON text, marked as an extension so
                    // decode puts them back as JSON rather than as a string.
                    buffer.setLength(0);
                    buffer.append(value);
                    byte[] bytes = buffer.toString().getBytes(StandardCharsets.UTF_8);
                    packer.packExtensionTypeHeader(NESTED, bytes.length);
                    packer.addPayload(bytes);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** version is the type byte stored ahead of the list the value belongs to. */
    public final String decode(MessageUnpacker unpacker, byte version) {
        try {
            MessageFormat format = unpacker.getNextFormat();
            if (format == MessageFormat.NIL) {
                unpacker.unpackNil();
                return null;
            }
            if (version < 3 || format.getValueType() != ValueType.MAP) {
                return unpacker.unpackString();
            }
            int size = unpacker.unpackMapHeader();
            JSONObject json = new JSONObject();
            for (int i = 0; i < size; i++) {
                String key = unpacker.unpackString();
                switch (unpacker.getNextFormat().getValueType()) {
                    case NIL:
                        unpacker.unpackNil();
                        json.put(key, JSONObject.NULL);
                        break;
                    case BOOLEAN:
                        json.put(key, unpacker.unpackBoolean());
                        break;
                    case INTEGER:
                        json.put(key, unpacker.unpackLong());
                        break;
                    case FLOAT:
                        json.put(key, unpacker.unpackDouble());
                        break;
                    case EXTENSION:
                        byte[] bytes = unpacker.readPayload(unpacker.unpackExtensionTypeHeader().getLength());
                        json.put(key, new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue());
                        break;
                    default:
                        json.put(key, unpacker.unpackString());
                        break;
                }
            }
            return json.toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException | MessageTypeCastException e) {
            throw new IllegalStateException(e);
        }
    }
}

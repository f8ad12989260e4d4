/*
 * Builds a JsonField whose writer writes the channel extra of the same name as an integer, and
 * only when that extra is present. Its reader puts the next JSON int into the map under that name.
 * A non-Integer extra fails the cast, and that error passes through rethrow unchanged.
 */
package app.events;

import kotlin.Unit;

/**
 * JSON field holding an integer channel extra under the given name.
 */
public final class IntJsonField extends JsonField {
    public IntJsonField(String fieldName) {
        super(fieldName,
                (meta, writer) -> {
                    try {
                        Object value = meta.extras.get(fieldName);
                        if (value != null) {
                            writer.name(fieldName).value((Integer) value);
                        }
                        return Unit.INSTANCE;
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                },
                (map, reader) -> {
                    try {
                        map.put(fieldName, reader.nextInt());
                        return Unit.INSTANCE;
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                });
    }

    // Lets checked I/O exceptions pass through the function interface unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable is thrown as is, and the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

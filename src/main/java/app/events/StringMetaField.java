/*
 * Declares a string-valued extra field named str, with StringMetaWriter for output and
 * StringMetaReader for input.
 */
package app.events;

public final class StringMetaField extends JsonField {
    public StringMetaField(String str) {
        super(str, new StringMetaWriter(str), new StringMetaReader(str));
    }
}

package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Formats one byte with the given format, for example "%02x" turns -1 into "ff". */
public final class ByteFormatter extends Lambda<CharSequence> implements Function1<Byte, CharSequence> {
    public final String format;

    public ByteFormatter(String format) {
        super(1);
        this.format = format;
    }

    @Override
    public CharSequence invoke(Byte value) {
        return String.format(this.format, value);
    }
}

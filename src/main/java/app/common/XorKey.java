package app.common;

/** Written through gzip. */
public final class XorKey extends FormatKind {
    public static final XorKey INSTANCE = new XorKey();
}

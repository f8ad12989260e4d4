package app.common;

/** Deflated (zlib) at level 2. */
public final class FastFormat extends FormatKind {
    public static final FastFormat INSTANCE = new FastFormat();
}

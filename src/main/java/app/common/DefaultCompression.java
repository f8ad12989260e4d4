package app.common;

/** Deflated (zlib) at level 6. */
public final class DefaultCompression extends FormatKind {
    public static final DefaultCompression INSTANCE = new DefaultCompression();
}

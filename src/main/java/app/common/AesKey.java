package app.common;

/** Built in memory and written in one piece, as it is. */
public final class AesKey extends FormatKind {
    public static final AesKey INSTANCE = new AesKey();
}

package app.common;

/** Written as it is. */
public final class PlainFormat extends FormatKind {
    public static final PlainFormat INSTANCE = new PlainFormat();
}

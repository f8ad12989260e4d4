package app.common;

/**
 * How a stored file or blob is packed: PlainFormat as it is, XorKey through gzip, AesKey built
 * in memory and written in one piece, FastFormat and DefaultCompression through zlib deflate at
 * level 2 and 6. CryptoUtil packs and unpacks by these kinds.
 */
public abstract class FormatKind {
    /** The kind the app stores its data files and backups in. */
    public static final FormatKind INSTANCE = new DefaultCompression();
}

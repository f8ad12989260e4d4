package app.common;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Packs and unpacks data by FormatKind. Packed data tells its own kind by its first bytes: gzip
 * starts with 1f 8b, zlib deflate with 78 and a second byte that makes the pair a multiple of 31;
 * anything else is stored as it is.
 */
public final class CryptoUtil {

    public static final byte[] compress(FormatKind kind, byte[] data) {
        if (kind instanceof PlainFormat || kind instanceof AesKey) {
            return data;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(data.length / 2 + 64);
        Deflater deflater = new Deflater(kind instanceof FastFormat ? 2 : 6);
        try {
            OutputStream out = kind instanceof XorKey
                    ? new GZIPOutputStream(buffer) : new DeflaterOutputStream(buffer, deflater);
            out.write(data);
            out.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            deflater.end();
        }
        return buffer.toByteArray();
    }

    /** Returns null when the data is not packed as the kind says. */
    public static final byte[] decompress(FormatKind kind, byte[] data) {
        if (kind instanceof PlainFormat || kind instanceof AesKey) {
            return data;
        }
        try {
            InputStream source = new ByteArrayInputStream(data);
            InputStream in = kind instanceof XorKey
                    ? new GZIPInputStream(source) : new InflaterInputStream(source);
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 3 + 64);
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Opens a stream of packed data of any kind for reading what it holds. Returns null when the
     * stream is empty.
     */
    public static final InputStream decompress(InputStream in) throws IOException {
        if (!in.markSupported()) {
            in = new BufferedInputStream(in);
        }
        in.mark(2);
        int b0 = in.read();
        int b1 = in.read();
        in.reset();
        if (b0 < 0) {
            return null;
        }
        if (b0 == 0x1f && b1 == 0x8b) {
            return new GZIPInputStream(in);
        }
        if (b0 == 0x78 && b1 >= 0 && ((b0 << 8) | b1) % 31 == 0) {
            return new InflaterInputStream(in);
        }
        return in;
    }
}

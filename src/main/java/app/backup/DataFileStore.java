/*
 * Stores per-key data in MessagePack form, in files named by the key plus .data in the app's files
 * directory. save runs a writer callback through a format chosen by FormatKind.INSTANCE: raw,
 * GZIP, in-memory buffer, or Deflate at level 2 or 6. load opens the file, passes it through
 * CryptoUtil.decompress and gives the callback a reader. The shared activeKeys list marks keys
 * that are being written. save claims a key before writing and releases it in finally, and load
 * returns without reading while the key is claimed. Exceptions in either method are swallowed.
 */
package app.backup;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

import app.common.AesKey;
import app.common.CryptoUtil;
import app.common.MsgpackReader;
import app.common.MsgpackWriter;
import app.common.FastFormat;
import app.common.FormatKind;
import app.common.PlainFormat;
import app.common.XorKey;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import kotlin.io.CloseableKt;
import app.player.AppBase;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.core.MessagePack;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DataFileStore {
    /**
     * A shared instance that callers pass as the first argument of the static load and save
     * methods.
     */
    public static final DataFileStore instance = new DataFileStore();
    // Keys whose files are being written right now; loading skips them.
    public static final CopyOnWriteArrayList<String> activeKeys = new CopyOnWriteArrayList<>();

    /**
     * A singleton key object that holds one fixed file key name.
     */
    public static final class SourceType extends NamedKey {
        public static final SourceType instance = new SourceType();

        public SourceType() {
            super("f_vodhid");
        }
    }

    /**
     * The base for keys identified by a string name.
     */
    public static class NamedKey {
        public final String name;

        public NamedKey(String name) {
            this.name = name;
        }
    }

    /**
     * Any Exception, whether from a missing file, a read error or the callback, ends in the empty
     * catch. Callers get no signal: the callback either does not run or stops part way.
     */
    public static final void load(DataFileStore dataFileStore, String key, Function1<? super MsgpackReader, Unit> callback) {
        try {
            // A key that save has claimed is skipped so a partly written file is not parsed.
            if (activeKeys.contains(key)) {
                return;
            }
            FileInputStream inputStream = new FileInputStream(new File(AppBase.getInstance().getFilesDir(), key + ".data"));
            try {
                BufferedInputStream bufferedInput = new BufferedInputStream(inputStream);
                try {
                    // When decompress returns null the callback is skipped, but the outer
                    // streams are still closed.
                    InputStream decryptedInput = CryptoUtil.decompress(bufferedInput);
                    // When decompress returns null the callback is not run, and the outer streams
                    // are still closed.
                    if (decryptedInput != null) {
                        try {
                            // The nested try blocks close the unpacker, the decoded stream, the
                            // buffer and the file in reverse order. Each closeFinally attaches a
                            // failure during close to the original exception.
                            MessageUnpacker source = MessagePack.newDefaultUnpacker(decryptedInput);
                            try {
                                callback.invoke(new MsgpackReader(source));
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    CloseableKt.closeFinally(source, th);
                                    throw th2;
                                }
                            }
                            CloseableKt.closeFinally(source, null);
                        } catch (Throwable th7) {
                            try {
                                throw th7;
                            } catch (Throwable th8) {
                                CloseableKt.closeFinally(decryptedInput, th7);
                                throw th8;
                            }
                        }
                        CloseableKt.closeFinally(decryptedInput, null);
                    }
                } catch (Throwable th3) {
                    try {
                        throw th3;
                    } catch (Throwable th4) {
                        CloseableKt.closeFinally(bufferedInput, th3);
                        throw th4;
                    }
                }
                CloseableKt.closeFinally(bufferedInput, null);
            } catch (Throwable th5) {
                try {
                    throw th5;
                } catch (Throwable th6) {
                    CloseableKt.closeFinally(inputStream, th5);
                    throw th6;
                }
            }
            CloseableKt.closeFinally(inputStream, null);
        } catch (Exception e2) {
        }
    }

    /**
     * If another save holds the key, addIfAbsent returns false and this call writes nothing, so
     * concurrent saves of one key are dropped, not queued.
     */
    public static final void save(DataFileStore dataFileStore, String key, Function1<? super MsgpackWriter, Unit> callback) {
        if (activeKeys.addIfAbsent(key)) {
            try {
                FileOutputStream outputStream = new FileOutputStream(new File(AppBase.getInstance().getFilesDir(), key + ".data"));
                try {
                    OutputStream compressedStream = null;
                    Deflater deflater = null;
                    // The writer callback is run against whichever stream the chosen format
                    // supplies.
                    MsgpackStreamWriter writer = new MsgpackStreamWriter(callback);
                    FormatKind kind = FormatKind.INSTANCE;
                    // Plain format writes the MessagePack bytes directly to the file.
                    if (kind instanceof PlainFormat) {
                        writer.invoke(outputStream);
                    } else if (kind instanceof XorKey) {
                        // GZIP wraps the file stream here; the actual write happens below in the
                        // shared compressed-stream block.
                        compressedStream = new GZIPOutputStream(outputStream);
                    } else if (kind instanceof AesKey) {
                        // This branch encodes everything into memory first, starting at 1024 bytes
                        // of capacity, then writes the whole array in one call.
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024);
                        writer.invoke(buffer);
                        outputStream.write(buffer.toByteArray());
                    } else {
                        // Every other format uses Deflate: level 2 for FastFormat and level 6
                        // otherwise.
                        deflater = new Deflater(kind instanceof FastFormat ? 2 : 6);
                        compressedStream = new DeflaterOutputStream(outputStream, deflater);
                    }
                    // Closing the compressed stream flushes its trailer before the file stream
                    // itself is closed below.
                    if (compressedStream != null) {
                        try {
                        try {
                            writer.invoke(compressedStream);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                CloseableKt.closeFinally(compressedStream, th);
                                throw th2;
                            }
                        }
                        CloseableKt.closeFinally(compressedStream, null);
                        } finally {
                            // DeflaterOutputStream does not end a Deflater it was given, so end()
                            // is called here to free native memory, even when the write fails.
                            if (deflater != null) {
                                deflater.end();
                            }
                        }
                    }
                } catch (Throwable th3) {
                    try {
                        throw th3;
                    } catch (Throwable th4) {
                        CloseableKt.closeFinally(outputStream, th3);
                        throw th4;
                    }
                }
                CloseableKt.closeFinally(outputStream, null);
            } catch (Exception e2) {
            } finally {
                // The key is released in finally so a failed write does not block later saves and
                // loads of this key.
                dataFileStore.forget(key);
            }
        }
    }

    /**
     * Returns true only if the key was in the active list.
     */
    public final boolean forget(String key) {
        return activeKeys.remove(key);
    }
}

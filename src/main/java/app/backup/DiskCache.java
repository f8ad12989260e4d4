/*
 * Saves lists of records as MessagePack files in the app cache directory and reads them back. A
 * Query names one file by key, tags it with a type byte, and supplies a reader, a writer and a
 * filter for single elements. execute wraps a write in WriteAction, which packs the type byte and
 * then the list through TypedListWriter and FieldWriter. collect reads that layout back through
 * read and its Collector. write lets only one writer work on a file name at a time and swaps in
 * the finished file from a temporary copy. read swallows Exceptions, so a missing or broken file
 * reads as an empty list.
 */
package app.backup;

import app.common.FormatKind;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.player.AppBase;
import kotlin.Unit;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.zip.GZIPOutputStream;
import keys.KeyBuilder;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.core.MessageFormat;
import app.common.AesKey;
import app.common.AppGlobals;
import app.common.CryptoUtil;
import app.common.DefaultCompression;
import app.common.FastFormat;
import app.common.PlainFormat;
import app.common.MsgpackReader;
import app.common.MsgpackWriter;
import app.common.XorKey;
import kotlin.io.CloseableKt;
import app.json.JsonUtils;

public final class DiskCache {
    /**
     * Single shared instance; Query.collect and WriteAction both go through it.
     */
    public static final DiskCache instance;
    /**
     * One single-permit semaphore per cache file name, created on the first write of that name.
     * Writes to the same file run one at a time, while writes to different files can run in
     * parallel.
     */
    public static final ConcurrentHashMap<String, Semaphore> semaphores;

    /**
     * Describes one cache file. key is its file name in the cache directory, and type is the byte
     * written ahead of the list. The constructor sets only the filter, so reader and writer must
     * be assigned before collect or execute is used.
     */
    public static class Query<D> {
        /**
         * collect drops elements for which this returns true.
         */
        public Function1<? super D, Boolean> filter;
        public final String key;
        /**
         * Called once per stored element, with the type byte read from the file rather than this
         * query's own type.
         */
        public Function2<? super MsgpackReader, ? super Byte, ? extends D> reader;
        /**
         * Written as the first byte of the file by TypedListWriter.
         */
        public final byte type;
        /**
         * Called once per element by FieldWriter while the list is packed.
         */
        public Function2<? super MsgpackWriter, ? super D, Unit> writer;

        public Query(String key, byte type) {
            this.key = key;
            this.type = type;
            this.filter = AlwaysFalseFilter.INSTANCE;
        }

        /**
         * Bit 2 of mask means no format was given, so it defaults to DefaultCompression. Bit 4
         * means inBackground was not given, so it defaults to true. When inBackground is true the
         * write is scheduled through AppGlobals instead of running on the calling thread. obj is
         * unused.
         */
        public static void execute(Query query, List list, FormatKind format, boolean inBackground, int mask, Object obj) {
            if ((mask & 2) != 0) {
                format = DefaultCompression.INSTANCE;
            }
            if ((mask & 4) != 0) {
                inBackground = true;
            }
            // WriteAction keeps the list by reference, so a background write packs the list as it
            // is when the write runs, not as it was at this call.
            WriteAction writeAction = new WriteAction(query, format, list);
            if (inBackground) {
                AppGlobals appGlobals = AppGlobals.INSTANCE;
                // Returns at once and the write runs later. Exceptions raised by the write are
                // swallowed inside write, so the caller gets no result either way.
                AppGlobals.launch$default(appGlobals, 0L, new UnitActionAdapter(writeAction), 1);
                return;
            }
            writeAction.invoke();
        }

        /**
         * Reads the whole file on the calling thread and returns the kept elements in file order.
         * If the file is missing or reading fails partway, it returns whatever was added before
         * that point, which may be an empty list.
         */
        public List<D> collect() {
            final ArrayList<D> arrayList = new ArrayList<>();
            final class Collector extends Lambda implements Function1 {

                public Collector() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    MsgpackReader readContext = (MsgpackReader) obj;
                    // Layout matches TypedListWriter: one type byte, then an array of elements.
                    byte readByte = readContext.readByte();
                    MessageFormat nextType = readContext.nextType();
                    MessageFormat packType = MessageFormat.NIL;
                    Integer arrayLength = 0;
                    // A nil in place of the array, or a length of 0, means the loop never runs.
                    // For example, a file holding type 2 and an array of 3 calls reader three
                    // times, each with type 2.
                    if (nextType == packType) {
                        readContext.skipValue();
                    } else {
                        arrayLength = Integer.valueOf(readContext.readArrayLength());
                    }
                    Integer num = arrayLength.intValue() > 0 ? arrayLength : null;
                    if (num != null) {
                        Query<D> query2 = Query.this;
                        ArrayList<D> arrayList2 = arrayList;
                        int intValue = num.intValue();
                        for (int i = 0; i < intValue; i++) {
                            Function2 biConsumer = query2.reader;
                            // Each reader call must consume exactly one element, so the next call
                            // starts at the next element.
                            Object value = biConsumer.invoke(readContext, Byte.valueOf(readByte));
                            // Every element is decoded before the filter sees it; rejected
                            // elements are read and then discarded.
                            if (!query2.filter.invoke((D) value).booleanValue()) {
                                arrayList2.add((D) value);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }

            // read calls the Collector at most once and returns only after it finishes, so the
            // list is complete here.
            instance.read(this.key, new Collector());
            return arrayList;
        }
    }

    /**
     * The single channel list, stored under key "lchl" with type 2 and handled by the shared
     * PrimaryReader and PrimaryWriter.
     */
    public static final class PrimaryQuery extends Query<Channel> {
        public static final PrimaryQuery INSTANCE = new PrimaryQuery();
        /**
         * Static category map that PrimaryReader looks up on every element, so all PrimaryQuery
         * reads share it.
         */
        public static HashMap<String, CategoryItem> cache = new HashMap<>();

        static {
            // Static initialisers run in the order they appear, so INSTANCE and cache already
            // exist when this block runs.
            INSTANCE.reader = PrimaryReader.INSTANCE;
            INSTANCE.writer = PrimaryWriter.INSTANCE;
        }

        public PrimaryQuery() {
            super("lchl", (byte) 2);
        }

        @Override
        public List<Channel> collect() {
            // The reset must come before super.collect, because PrimaryReader reads this field
            // during the read.
            cache = new HashMap<>();
            return super.collect();
        }
    }

    /**
     * A numbered channel list in its own file, keyed by KeyBuilder.build("lchl", i). Unlike
     * PrimaryQuery, each instance owns its category map.
     */
    public static final class IndexedQuery extends Query<Channel> {
        public HashMap<String, CategoryItem> cache;

        public IndexedQuery(int i) {
            super(KeyBuilder.build("lchl", i), (byte) 2);
            this.cache = new HashMap<>();
            final class IndexReader extends Lambda implements Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    // cache here is the enclosing instance's field, read on every call, so this
                    // sees the map that collect has just replaced.
                    return BackupSettingsCodec.readSettings((MsgpackReader) obj, cache, ((Number) obj2).byteValue());
                }

                public IndexReader() {
                    super(2);
                }
            }
            this.reader = new IndexReader();
            IndexedWriter indexedWriter = IndexedWriter.INSTANCE;
            this.writer = indexedWriter;
        }

        @Override
        public List<Channel> collect() {
            cache = new HashMap<>();
            return super.collect();
        }
    }

    /**
     * Builds an EntryQuery for the file keyed by KeyBuilder.build("plml", i); the query is fixed
     * at construction.
     */
    public static final class ValueHolder {
        public final EntryQuery query;

        public ValueHolder(int i) {
            String build = KeyBuilder.build("plml", i);
            query = new EntryQuery(build);
        }
    }

    static {
        DiskCache diskCache = new DiskCache();
        instance = diskCache;
        semaphores = new ConcurrentHashMap<>();
    }

    /**
     * Opens the file for the key, decrypts it and passes a MsgpackReader to the callback. If decrypt
     * returns null, the callback is not called. Any Exception, including a missing file, is caught
     * and ignored.
     */
    public final void read(String fileName, Function1 reader) {
        // The outer handler catches only Exception, so an Error from the callback still propagates
        // after the streams are closed.
        try {
            System.currentTimeMillis();
            long timeOffset = AppGlobals.timeOffset;
            // The key is used directly as a file name in the cache directory, the same path write
            // renames its finished file to.
            FileInputStream fileInputStream = new FileInputStream(new File(AppBase.getInstance().getCacheDir(), fileName));
            try {
                BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                try {
                    InputStream decrypt = CryptoUtil.decompress(bufferedInputStream);
                    if (decrypt != null) {
                        try {
                            MessageUnpacker openReader = MessagePack.newDefaultUnpacker(decrypt);
                            try {
                                // Streams close innermost first: unpacker, decompressed stream,
                                // buffer, then file. On a throw, closeFinally still closes each
                                // one and attaches any close failure to the original as a
                                // suppressed exception.
                                reader.invoke(new MsgpackReader(openReader));
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    CloseableKt.closeFinally(openReader, th);
                                    throw th2;
                                }
                            }
                            CloseableKt.closeFinally(openReader, null);
                        } catch (Throwable th7) {
                            try {
                                throw th7;
                            } catch (Throwable th8) {
                                CloseableKt.closeFinally(decrypt, th7);
                                throw th8;
                            }
                        }
                        CloseableKt.closeFinally(decrypt, null);
                    }
                } catch (Throwable th3) {
                    try {
                        throw th3;
                    } catch (Throwable th4) {
                        CloseableKt.closeFinally(bufferedInputStream, th3);
                        throw th4;
                    }
                }
                CloseableKt.closeFinally(bufferedInputStream, null);
            } catch (Throwable th5) {
                try {
                    throw th5;
                } catch (Throwable th6) {
                    CloseableKt.closeFinally(fileInputStream, th5);
                    throw th6;
                }
            }
            CloseableKt.closeFinally(fileInputStream, null);
        } catch (Exception unused) {
        }
    }

    /**
     * Holds the file name's semaphore from before the temporary file is opened until after the
     * rename or cleanup, so two writes of one key never interleave. Exceptions are swallowed, and
     * a failed write leaves the previous cache file in place.
     */
    public final void write(String fileName, FormatKind format, Function1 writer) {
        ConcurrentHashMap<String, Semaphore> concurrentHashMap = semaphores;
        Semaphore semaphore = concurrentHashMap.get(fileName);
        boolean z = true;
        if (semaphore == null) {
            Semaphore semaphore2 = new Semaphore(1);
            // putIfAbsent makes racing first writers agree on one semaphore: the losing thread
            // drops its own and takes the one already stored.
            Semaphore putIfAbsent = concurrentHashMap.putIfAbsent(fileName, semaphore2);
            if (putIfAbsent != null) {
                semaphore2 = putIfAbsent;
            }
            semaphore = semaphore2;
        }
        try {
            // Blocks until any other write to this file name has finished.
            semaphore.acquire();
        } catch (InterruptedException e) {
            // acquire sits outside the try whose finally releases, so an interrupted acquire never
            // hands back a permit it did not get.
            throw sneakyThrow(e);
        }
        File cacheDir = AppBase.getInstance().getCacheDir();
        // data goes to a ".swp" file first and replaces the cache file only once fully written
        File file = new File(cacheDir, JsonUtils.withSuffix(fileName, ".swp"));
        try {
            System.currentTimeMillis();
            long timeOffset = AppGlobals.timeOffset;
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                MsgpackStreamWriter streamWriter = new MsgpackStreamWriter(writer);
                // PlainFormat writes the packed bytes as they are. XorKey wraps them in gzip. AesKey
                // collects them in memory and writes them in one call.
                if (format instanceof PlainFormat) {
                    streamWriter.invoke(fileOutputStream);
                } else {
                    if (format instanceof XorKey) {
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(fileOutputStream);
                        try {
                            streamWriter.invoke(gZIPOutputStream);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(gZIPOutputStream, th);
                            throw th;
                        }
                        // Closing the gzip stream writes its trailer into the file stream, and
                        // this must happen before the file stream is closed below.
                        CloseableKt.closeFinally(gZIPOutputStream, null);
                    } else if (format instanceof AesKey) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024);
                        streamWriter.invoke(byteArrayOutputStream);
                        fileOutputStream.write(byteArrayOutputStream.toByteArray());
                    } else {
                        if (!(format instanceof FastFormat)) {
                            if (!(format instanceof DefaultCompression)) {
                                z = false;
                            }
                        }
                        // FastFormat deflates at level 2 and DefaultCompression at level 6.
                        // No other format reaches this branch.
                        if (z) {
                            Deflater deflater = new Deflater(format instanceof FastFormat ? 2 : 6);
                            try {
                            DeflaterOutputStream deflateStream = new DeflaterOutputStream(fileOutputStream, deflater);
                            try {
                                streamWriter.invoke(deflateStream);
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(deflateStream, th);
                                throw th;
                            }
                            // Closing the deflate stream finishes the compressed data before the
                            // file stream closes.
                            CloseableKt.closeFinally(deflateStream, null);
                            } finally {
                                // DeflaterOutputStream does not end a Deflater passed in by its
                                // caller, so the Deflater's native memory is released here.
                                deflater.end();
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            // The temporary file is complete only after this close, so the swap below must come
            // after it.
            CloseableKt.closeFinally(fileOutputStream, null);
            File cacheDir2 = AppBase.getInstance().getCacheDir();
            File file2 = new File(cacheDir2, fileName);
            // The old file is deleted first because File.renameTo does not replace an existing
            // file on every platform.
            file2.delete();
            file.renameTo(file2);
        } catch (Exception unused) {
            // Removes the partial temporary file; the previous cache file is left as it was.
            file.delete();
        } finally {
            // Runs on success, on Exceptions and on Errors, so later writes to this key are never
            // left blocked.
            semaphore.release();
        }
    }

    /**
     * Rethrows a checked exception without declaring it. The cast to T is erased, so the original
     * object is thrown unchanged. The RuntimeException return type only lets callers write "throw
     * sneakyThrow(e)"; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

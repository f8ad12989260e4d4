package app.backup;

import app.vod.parse.CatalogItem;
import kotlin.Pair;
import kotlin.Unit;
import extras.ExtrasCodec;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import java.util.List;
import packing.PackWriter;
import storage.WriteContext;

/**
 * Cache query for catalog entries, using type byte 3. Each element is a pair of a string list and
 * a CatalogItem.
 */
public final class EntryQuery extends DiskCache.Query<Pair<? extends List<? extends String>, ? extends CatalogItem>> {
    /**
     * Passed to ExtrasCodec.encode for every entry written through this query.
     */
    public final StringBuilder buffer;

    public EntryQuery(String str) {
        super(str, (byte) 3);
        buffer = new StringBuilder();
        this.reader = EntryReader.INSTANCE;
        this.writer = new EntryWriter();
    }

    /**
     * Writes the fields in the same order EntryReader reads them. Changing one side without the
     * other shifts every later field.
     */
    private final class EntryWriter extends Lambda implements Function2 {

        @Override
        public Object invoke(Object obj, Object obj2) {

            WriteContext writeContext = (WriteContext) obj;
            Pair pair = (Pair) obj2;
            List list = (List) pair.getFirst();
            CatalogItem catalogItem = (CatalogItem) pair.getSecond();
            StringBuilder sb = EntryQuery.this.buffer;

            writeContext.writeStrings(list);
            writeContext.writeByte((byte) catalogItem.group.ordinal());
            writeContext.writer.writeInt(catalogItem.position);
            writeContext.writeByte((byte) catalogItem.level);
            net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue badge = catalogItem.badge;
            // 0 stands for no badge.
            writeContext.writer.writeInt(badge != null ? badge.ordinal() : 0);
            // For example, 1,700,000,000,500 ms is stored as 1,700,000,000, so the milliseconds
            // are dropped.
            long j = catalogItem.expiresAt;
            // stored in seconds, -1 when the entry never expires
            writeContext.writer.writeInt(j == Long.MAX_VALUE ? -1 : (int) (j / 1000L));

            writeContext.writeString(catalogItem.title);
            writeContext.writeString(catalogItem.subtitle);
            Integer num = catalogItem.number;
            // -1 stands for no number.
            writeContext.writer.writeInt(num != null ? num.intValue() : -1);
            writeContext.writeString(catalogItem.url);
            writeContext.writeMap(catalogItem.extras);
            // The flag is written as one raw byte, which EntryReader reads back with readBoolean.
            writeContext.writer.writeRawByte(Boolean.valueOf(catalogItem.adult).booleanValue() ? (byte) -61 : (byte) -62);
            writeContext.writeByte((byte) catalogItem.sortOrder);
            PackWriter packer = writeContext.writer;
            int i = catalogItem.sortRank;
            packer.writeInt(i);
            writeContext.writeString(catalogItem.icon);
            ExtrasCodec.INSTANCE.encode(writeContext.key, catalogItem.extra, sb);
            return Unit.INSTANCE;
        }

        public EntryWriter() {
            super(2);
        }
    }
}

/*
 * Saves catalog entries, each a list of strings paired with a CatalogItem, as type-3 records in a
 * DiskCache file. EntryWriter packs the fields in a fixed order, and EntryReader reads them back
 * in that same order. Any field added, removed or moved in one must be changed the same way in the
 * other.
 */
package app.backup;

import app.vod.parse.CatalogItem;
import kotlin.Pair;
import kotlin.Unit;
import extras.ExtrasCodec;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import java.util.List;
import app.common.MsgpackWriter;

public final class EntryQuery extends DiskCache.Query<Pair<? extends List<? extends String>, ? extends CatalogItem>> {
    /**
     * One scratch builder per query, handed to ExtrasCodec.encode on every entry this query
     * writes.
     */
    public final StringBuilder buffer;

    public EntryQuery(String str) {
        super(str, (byte) 3);
        buffer = new StringBuilder();
        this.reader = EntryReader.INSTANCE;
        this.writer = new EntryWriter();
    }

    private final class EntryWriter extends Lambda implements Function2 {

        @Override
        public Object invoke(Object obj, Object obj2) {

            MsgpackWriter writeContext = (MsgpackWriter) obj;
            Pair pair = (Pair) obj2;
            List list = (List) pair.getFirst();
            CatalogItem catalogItem = (CatalogItem) pair.getSecond();
            StringBuilder sb = EntryQuery.this.buffer;

            writeContext.writeStrings(list);
            // The enum ordinal is stored in one byte, and EntryReader maps it back through
            // GroupKind.values(), so reordering those constants changes what stored files mean.
            writeContext.writeByte((byte) catalogItem.kind.ordinal());
            writeContext.writeInt(catalogItem.position);
            writeContext.writeByte((byte) catalogItem.level);
            net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue badge = catalogItem.icon;
            // 0 stands for no icon.
            writeContext.writeInt(badge != null ? badge.ordinal() : 0);
            // Fractions of a second are dropped: 12,345 ms is written as 12.
            long j = catalogItem.expiresAt;
            // stored in seconds, -1 when the entry never expires
            writeContext.writeInt(j == Long.MAX_VALUE ? -1 : (int) (j / 1000L));

            writeContext.writeString(catalogItem.record.title);
            writeContext.writeString(catalogItem.record.subtitle);
            Integer num = catalogItem.record.number;
            // -1 marks an absent number.
            writeContext.writeInt(num != null ? num.intValue() : -1);
            writeContext.writeString(catalogItem.url);
            writeContext.writeMap(catalogItem.headers);
            // EntryReader reads the flag back with readBoolean.
            writeContext.writeBoolean(catalogItem.adult);
            writeContext.writeByte((byte) catalogItem.sortOrder);
            MsgpackWriter packer = writeContext;
            int i = catalogItem.sortRank;
            packer.writeInt(i);
            writeContext.writeString(catalogItem.imageUrl);
            // Extras are written last, straight into the underlying packer.
            ExtrasCodec.INSTANCE.encode(writeContext.packer, catalogItem.extrasJson, sb);
            return Unit.INSTANCE;
        }

        public EntryWriter() {
            super(2);
        }
    }
}

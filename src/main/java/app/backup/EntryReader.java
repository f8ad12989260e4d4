/*
 * Decodes one catalog entry written by EntryQuery's writer. It reads each field in the writer's
 * order and turns the sentinel values for icon, expiry and number back into absent fields. The
 * type byte passed in from the file goes on to ExtrasCodec.decode.
 */
package app.backup;

import app.channels.GroupKind;
import app.vod.parse.CatalogItem;
import kotlin.collections.EmptyList;
import kotlin.Pair;
import extras.ExtrasCodec;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import app.util.RandomUtils;
import app.common.MsgpackReader;

public final class EntryReader extends Lambda implements Function2 {
    public static final EntryReader INSTANCE;

    static {
        EntryReader entryReader = new EntryReader();
        INSTANCE = entryReader;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        MsgpackReader readContext2 = (MsgpackReader) obj;
        byte byteValue = ((Number) obj2).byteValue();
        // A nil string list becomes an empty list, so the returned pair never holds a null first
        // element.
        List<String> strings = readContext2.readStrings();
        if (strings == null) {
            strings = EmptyList.INSTANCE;
        }

        // The stored byte is used as an index into GroupKind.values().
        CatalogItem catalogItem = new CatalogItem(null, GroupKind.values()[readContext2.readByte()]);
        catalogItem.position = readContext2.readInt();
        catalogItem.level = readContext2.readByte();

        Integer num = Integer.valueOf(readContext2.readInt());
        // 0 stands for no icon and leaves icon unset.
        if (num.intValue() == 0) {
            num = null;
        }
        if (num != null) {
            int intValue = num.intValue();
            catalogItem.icon = net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.values()[intValue];
        }

        // -1 means the entry never expires
        Integer num2 = Integer.valueOf(readContext2.readInt());
        if (num2.intValue() == -1) {
            num2 = null;
        }
        catalogItem.expiresAt = num2 == null ? Long.MAX_VALUE : RandomUtils.seconds(num2.intValue());

        catalogItem.record.title = readContext2.readString();
        catalogItem.record.subtitle = readContext2.readString();

        Integer num3 = Integer.valueOf(readContext2.readInt());
        if (num3.intValue() == -1) {
            num3 = null;
        }
        // With -1, record.number keeps whatever the CatalogItem constructor set.
        if (num3 != null) {
            catalogItem.record.number = num3.intValue();
        }
        catalogItem.url = readContext2.readString();

        Map readMap = readContext2.readMap();
        // Copied into a LinkedHashMap, which keeps the read map's iteration order; a nil map stays
        // null.
        catalogItem.headers = readMap != null ? new LinkedHashMap(readMap) : null;

        catalogItem.adult = readContext2.readBoolean();
        catalogItem.sortOrder = readContext2.readByte();
        catalogItem.sortRank = readContext2.readInt();
        catalogItem.imageUrl = readContext2.readString();
        // Uses the type byte from the file header, which Collector passes in as the second
        // argument.
        catalogItem.extrasJson = ExtrasCodec.INSTANCE.decode(readContext2.unpacker, byteValue);

        return new Pair(strings, catalogItem);
    }

    public EntryReader() {
        super(2);
    }
}

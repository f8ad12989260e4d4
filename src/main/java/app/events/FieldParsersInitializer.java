/*
 * Builds the table behind ChannelMeta.fieldParsers. It lists the extra JSON fields kept in
 * ChannelMeta.extras, "epg" as a string and "sx" and "tun" as ints, and maps each field's name to
 * its field object.
 */
package app.events;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Arrays;

public final class FieldParsersInitializer extends Lambda implements Function0 {
    public static final FieldParsersInitializer INSTANCE = new FieldParsersInitializer();

    public FieldParsersInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        Iterable<JsonField> fields = Arrays.asList(new JsonField[]{new StringMetaField("epg"), new IntJsonField("sx"), new IntJsonField("tun")});
        // The list is presized to the field count, here 3, before the pairs are added.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(fields, 10));
        for (JsonField jsonField : fields) {
            arrayList.add(new Pair(jsonField.name, jsonField));
        }
        // toMap keeps the last pair for a repeated name, so two fields that share a name would
        // leave only the later one.
        return MapsKt.toMap((Iterable) arrayList);
    }
}

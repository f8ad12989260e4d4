package app.backup;

import java.util.List;

import app.common.MsgpackWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Save block of the "vsgst" data file: the favourites as one list with no type byte ahead of it,
 * each entry in the order RecordReader reads (two ints, a string, two shorts, four strings).
 */
public final class ArchiveCheck extends Lambda<Unit> implements Function1<MsgpackWriter, Unit> {
    public final List<FavoriteEntry> entries;

    public ArchiveCheck(List<FavoriteEntry> entries) {
        super(1);
        this.entries = entries;
    }

    @Override
    public Unit invoke(MsgpackWriter writer) {
        writer.writeList(this.entries, (Function1<FavoriteEntry, Unit>) entry -> {
            writer.writeInt(entry.stateKey);
            writer.writeInt(entry.sourceId);
            writer.writeString(entry.name);
            writer.writeInt((short) entry.number);
            writer.writeInt((short) entry.index);
            writer.writeString(entry.label);
            writer.writeString(entry.url);
            writer.writeString(entry.extra);
            writer.writeString(entry.meta);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}

package app.events;

import app.backup.DataFileStore;
import app.backup.ListLoaderCallback;
import app.backup.SettingsUploadAction;
import app.backup.StateSnapshot;
import app.vod.parse.CatalogItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Removes every stored link whose name equals the source item's name, then writes the rest back.
 */
public final class CleanupCall extends Lambda<Unit> implements Function0<Unit> {
    public final CatalogItem $source;

    public CleanupCall(CatalogItem source) {
        super(0);
        $source = source;
    }

    @Override
    public Unit invoke() {
        ArrayList<StateSnapshot> list = new ArrayList<>();
        DataFileStore.load(DataFileStore.instance, "vdfd", new ListLoaderCallback(list));
        String id = $source.record.name;
        ArrayList matches = new ArrayList<>();
        for (Object entry : list) {
            // Equality handles null, so a null name matches entries whose name is null.
            if (Intrinsics.areEqual(((StateSnapshot) entry).name, id)) {
                matches.add(entry);
            }
        }
        // only write back when something was removed
        if (!matches.isEmpty()) {
            list.removeAll(kotlin.collections.CollectionsKt.toSet(matches));
            // The write runs as a separate queued task after this read.
            ChannelRepository.INSTANCE.schedule(10, new SettingsUploadAction(list));
        }
        return Unit.INSTANCE;
    }
}

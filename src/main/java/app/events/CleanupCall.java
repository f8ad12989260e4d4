package app.events;

import app.vod.VodEntry;
import app.vod.VodEntryReader;
import app.vod.VodEntryWriter;
import app.vod.VodStore;
import app.vod.parse.CatalogItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Removes every stored entry whose id equals the source item's id, then writes the rest back.
 */
public final class CleanupCall extends Lambda<Unit> implements Function0<Unit> {
    public final CatalogItem $source;

    public CleanupCall(CatalogItem source) {
        super(0);
        $source = source;
    }

    @Override
    public Unit invoke() {
        ArrayList<VodEntry> list = new ArrayList<>();
        VodStore.read(VodStore.INSTANCE, "vdfd", new VodEntryReader(list));
        String id = $source.record.getId();
        ArrayList matches = new ArrayList<>();
        for (Object entry : list) {
            // Equality handles null, so a null id matches entries whose id is null.
            if (Intrinsics.areEqual(((VodEntry) entry).id, id)) {
                matches.add(entry);
            }
        }
        // only write back when something was removed
        if (!matches.isEmpty()) {
            list.removeAll(kotlin.collections.CollectionsKt.toSet(matches));
            // The write runs as a separate queued task after this read.
            AppCore.INSTANCE.runAsync(10, new VodEntryWriter(list));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Records a catalog item in the saved list unless it is already there, then tells the caller the
 * outcome on the main thread. invoke builds a StateSnapshot from the item's display name, the
 * names along its ancestor path, its record meta and its source id. It then loads the stored list
 * from DataFileStore under "vdfd" and checks it for a duplicate. A new entry is appended and the
 * whole list goes to SettingsUploadAction. onDone receives false through FalseCallbackRunner or
 * true through TrueCallbackRunner, and is skipped when null.
 */
package app.events;


import app.backup.StateSnapshot;
import app.backup.DataFileStore;
import app.backup.ListLoaderCallback;
import app.backup.SettingsUploadAction;
import app.common.AppGlobals;
import app.vod.parse.CatalogItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * Adds the given catalog item to the saved list unless an equal entry is already there,
 * then reports on the main thread whether it was added.
 */
public final class AddChannelTask extends Lambda implements Function0 {
    public final CatalogItem source;
    public final Function1<Boolean, Unit> onDone;

    public AddChannelTask(CatalogItem source, Function1<? super Boolean, Unit> onDone) {
        super(0);
        this.source = source;
        this.onDone = (Function1<Boolean, Unit>) onDone;
    }

    @Override
    public Object invoke() {
        String name = source.record.getDisplayName();
        Iterable<CatalogItem> children = (Iterable<CatalogItem>) source.getAncestors();
        // The list is presized to the ancestor count when that is a Collection, and to 10
        // otherwise.
        List<String> childNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(children, 10));
        for (CatalogItem c : children) {
            switch (c.kind) {
                // The path runs through the ancestors. A SearchGroup gets its title, a fixed
                // separator and its query, which PathResolveTask splits again.
                case SearchGroup:
                    childNames.add(c.record.getDisplayName()
                            + "\ud83d\uddc0"
                            + c.searchQuery);
                    break;
                default:
                    childNames.add(c.record.getDisplayName());
                    break;
            }
        }

        StateSnapshot candidate = new StateSnapshot(name, childNames, source.record.meta,
                source.sourceId);

        ArrayList<StateSnapshot> list = new ArrayList<>();
        // ListLoaderCallback fills list, and the duplicate check below sees only the entries it
        // has added by the time load returns.
        ListLoaderCallback cb = new ListLoaderCallback(list);
        DataFileStore.load(DataFileStore.instance, "vdfd", cb);

        boolean alreadyPresent = false;
        // Only name and items are compared, so an entry with the same name and path but a
        // different meta or source id still counts as present and nothing is written.
        for (StateSnapshot e : list) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(e.name, candidate.name)
                    && kotlin.jvm.internal.Intrinsics.areEqual(e.items, candidate.items)) {
                alreadyPresent = true;
                break;
            }
        }

        if (alreadyPresent) {
            Function1<Boolean, Unit> callback = onDone;
            if (callback != null) {
                // The delay is always -1, so the notifier is posted to the main handler at once
                // and the postDelayed branch never runs.
                long delay = Integer.valueOf(-1).longValue();
                FalseCallbackRunner notifier = new FalseCallbackRunner(null, null, null, callback);
                if (delay <= 0L) {
                    AppGlobals.mainHandler.getValue().post(notifier);
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(notifier, delay);
                }
            }
        } else {
            list.add(candidate);

            // The uploaded list is the full loaded list with the new entry at its end, not just
            // the new entry.
            ChannelRepository.INSTANCE.schedule(10, new SettingsUploadAction(list));

            Function1<Boolean, Unit> callback = onDone;
            if (callback != null) {
                long delay = Integer.valueOf(-1).longValue();
                TrueCallbackRunner notifier = new TrueCallbackRunner(null, null, null, callback);
                if (delay <= 0L) {
                    AppGlobals.mainHandler.getValue().post(notifier);
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(notifier, delay);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

package app.events;

import app.vod.FavoritesUpdate;
import app.vod.StoreTask;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Only schedules the favorites store. The write happens in a later task through AppCore.runAsync.
 */
public final class SaveCall extends Lambda<Unit> implements Function0<Unit> {
    public final Set<String> $favorites;

    public SaveCall(Set<String> favorites) {
        super(0);
        $favorites = favorites;
    }

    @Override
    public Unit invoke() {
        FavoritesUpdate update = new FavoritesUpdate($favorites);
        StoreTask task = new StoreTask(update);
        AppCore.INSTANCE.runAsync(10, task);
        return Unit.INSTANCE;
    }
}

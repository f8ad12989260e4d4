package app.events;

import app.backup.StoreAction;
import app.backup.StringSetHolder;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Only schedules the favorites store. The write happens in a later task on the repository.
 */
public final class SaveCall extends Lambda<Unit> implements Function0<Unit> {
    public final Set<String> $favorites;

    public SaveCall(Set<String> favorites) {
        super(0);
        $favorites = favorites;
    }

    @Override
    public Unit invoke() {
        StringSetHolder update = new StringSetHolder($favorites);
        StoreAction task = new StoreAction(update);
        ChannelRepository.INSTANCE.schedule(10, task);
        return Unit.INSTANCE;
    }
}

/*
 * Used as a Kotlin one-argument function: each Programme passed in is added to the shared set when
 * ArchiveIndex puts its entry at the given level.
 */
package app.menu;

import java.util.Set;

import app.channels.Programme;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Collects the visited programmes of one ArchiveIndex level into a set. */
public final class RecentCollector extends Lambda implements Function1 {
    public final int level;
    public final Set<Object> set;

    public RecentCollector(int level, Set<Object> set) {
        super(1);
        this.level = level;
        this.set = set;
    }

    @Override
    public Object invoke(Object item) {
        // Any item that is not a Programme throws ClassCastException here.
        Programme programme = (Programme) item;
        if (ArchiveIndex.levelOf(programme.toEntry()) == level) {
            set.add(programme);
        }
        return Unit.INSTANCE;
    }
}

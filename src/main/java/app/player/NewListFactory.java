/*
 * Supplies a new empty CopyOnWriteArrayList of Runnables on each call; AppBase passes it to
 * LazyKt.lazy, which calls it once to build the trim-callback list.
 */
package app.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NewListFactory extends Lambda<CopyOnWriteArrayList<Runnable>> implements Function0<CopyOnWriteArrayList<Runnable>> {
    public static final NewListFactory INSTANCE = new NewListFactory();

    public NewListFactory() {
        super(0);
    }

    @Override
    public CopyOnWriteArrayList<Runnable> invoke() {
        return new CopyOnWriteArrayList<>();
    }
}

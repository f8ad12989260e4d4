/*
 * Picks and builds the main coroutine dispatcher once, when the class is initialized. The
 * candidate factories come from b5.d_2.f() as an iterator and are collected into a list that can
 * be traversed only once. The factory with the highest getLoadPriority builds the dispatcher and
 * receives the whole list. A failing factory or an absent factory makes initialization throw
 * IllegalStateException, so any later access to MAIN_DISPATCHER fails too.
 */
package app.dispatch;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherLoader {
    public static final MainCoroutineDispatcher MAIN_DISPATCHER;

    static {
        kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
        MainCoroutineDispatcher dispatcher;
        try {
            Iterator iterator = b5.d_2.f();
            kotlin.sequences.Sequence sequence = kotlin.sequences.SequencesKt.asSequence(iterator);
            // The sequence is wrapped in ConstrainedOnceSequence unless it already is one, so it
            // can be iterated only once, and toList consumes it here so later code works on the
            // list.
            List list = kotlin.sequences.SequencesKt.toList(!(sequence instanceof kotlin.sequences.ConstrainedOnceSequence) ? new kotlin.sequences.ConstrainedOnceSequence<>(sequence) : sequence);
            Iterator iterator2 = list.iterator();
            dispatcher = null;
            Object best;
            // An empty list leaves best null, which falls through to the "missing" error below.
            if (!iterator2.hasNext()) {
                best = null;
            } else {
                best = iterator2.next();
                if (iterator2.hasNext()) {
                    int n = ((DispatcherFactory) best).getLoadPriority();
                    do {
                        Object e = iterator2.next();
                        int n2 = ((DispatcherFactory) e).getLoadPriority();
                        // The comparison is strict, so among equal priorities the earliest factory
                        // wins. For example, priorities 1, 3, 3 select the first factory with 3.
                        if (n < n2) {
                            best = e;
                            n = n2;
                        }
                    } while (iterator2.hasNext());
                }
            }
            DispatcherFactory dispatcherFactory = (DispatcherFactory) best;
            if (dispatcherFactory != null) {
                try {
                    dispatcher = dispatcherFactory.createDispatcher(list);
                } catch (Throwable e) {
                    // When the factory supplies a hint, it is appended after ". ", so a hint "H"
                    // gives "...failed to initialize. H". A null hint adds nothing.
                    String hint = dispatcherFactory.hintOnError();
                    throw new IllegalStateException("Module with the Main dispatcher had failed to initialize" + (hint == null ? "" : ". " + hint), e);
                }
            }
            // Reached when there are no factories, and also when the chosen factory returns null.
            if (dispatcher == null) {
                throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            }
        } catch (Throwable e) {
            throw e;
        }
        MAIN_DISPATCHER = dispatcher;
    }
}

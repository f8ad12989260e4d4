/*
 * Starts a new catalog search. It increments Analytics.generation, so any CandidateCollector still
 * walking with an older value stops at its next step. It then hands a new collector holding that
 * generation, the keys and the predicate to AppGlobals.launch with 500L.
 */
package app.core;

import app.analytics.Analytics;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.common.AppGlobals;
import kotlin.Unit;

public final class SearchRunnable extends Lambda implements Function0 {
    public final List<String> keys;
    public final Function1<Object, Boolean> predicate;

    @Override
    public Object invoke() {
        List<String> keys = this.keys;
        Function1<Object, Boolean> predicate = this.predicate;
        // The atomic increment gives each search its own generation, even when searches start from
        // several threads.
        int generation = Analytics.generation.incrementAndGet();
        AppGlobals.INSTANCE.launch(500L, new CandidateCollector(keys, generation, predicate));
        return Unit.INSTANCE;
    }

    public SearchRunnable(List<String> list, Function1<Object, Boolean> function1) {
        super(0);
        this.keys = list;
        this.predicate = function1;
    }
}

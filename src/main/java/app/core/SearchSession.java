package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The generation of the prefix search and the search groups: each new query raises it, and a
 * search that sees a newer value stops (the catalogue search has its own, Analytics.generation).
 */
public final class SearchSession {
    public static final AtomicInteger generationCounter = new AtomicInteger();

    private SearchSession() {
    }
}

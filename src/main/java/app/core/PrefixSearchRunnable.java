package app.core;

import java.util.List;
import java.util.Locale;

import app.cache.ItemCache;
import app.events.ChannelRepository;
import app.vod.parse.CatalogItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Searches the catalogue items loaded on demand (ItemCache) that a reload took out of the tree, so
 * the tree search (CandidateCollector) does not reach them: those with a word of the name or title
 * starting with one of the terms go to predicate, until it refuses one or a newer search starts.
 */
public final class PrefixSearchRunnable extends Lambda implements Function0 {
    public final List<String> keys;
    public final int generation;
    public final Function1<Object, Boolean> predicate;

    public PrefixSearchRunnable(List<String> keys, int generation, Function1<Object, Boolean> predicate) {
        super(0);
        this.keys = keys;
        this.generation = generation;
        this.predicate = predicate;
    }

    @Override
    public Object invoke() {
        CatalogItem root = ChannelRepository.browser.root;
        for (CatalogItem item : ItemCache.instance.items()) {
            if (generation != SearchSession.generationCounter.get()) {
                break;
            }
            if (!inTree(item, root) && (startsWord(item.record.name) || startsWord(item.record.title))
                    && !predicate.invoke(item)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }

    private static boolean inTree(CatalogItem item, CatalogItem root) {
        for (CatalogItem parent = item.parent; parent != null; parent = parent.parent) {
            if (parent == root) {
                return true;
            }
        }
        return false;
    }

    private boolean startsWord(String text) {
        if (text == null) {
            return false;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        for (String key : keys) {
            String term = key.toLowerCase(Locale.ROOT);
            if (!term.isEmpty() && (lower.startsWith(term) || lower.contains(" " + term))) {
                return true;
            }
        }
        return false;
    }
}

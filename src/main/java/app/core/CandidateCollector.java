/*
 * Walks the channel browser tree breadth-first, handing items that match the search keys to a
 * predicate, until the predicate returns false, the queue empties or a newer search generation
 * starts. The walk begins with the non-expandable children of the root. Each dequeued item's
 * children are queued only if they pass category, hidden, expiry and restriction checks. The
 * generation is compared with Analytics.generation on every step, which SearchRunnable increments
 * before creating a collector. The child-mode flag it reads is cached in LocaleHelper.cachedRtl
 * and shared across calls.
 */
package app.core;

import app.analytics.Analytics;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.events.ChannelRepository;
import app.common.AppGlobals;
import app.vod.parse.CatalogItem;
import kotlin.Unit;
import kotlin.collections.ArraysKt;

public final class CandidateCollector extends Lambda implements Function0 {
    public final List<String> keys;
    /**
     * Snapshot of Analytics.generation when the search started; once the counter moves on, the
     * walk stops at its next step.
     */
    public final int generation;
    /**
     * Receives each matching item; returning false ends the whole walk.
     */
    public final Function1<Object, Boolean> predicate;

    @Override
    public Object invoke() {
        Analytics analytics = Analytics.INSTANCE;
        List<String> keys = this.keys;
        int generation = this.generation;
        Function1<Object, Boolean> predicate = this.predicate;
        // An empty array disables the category filter below.
        int[] codes = ChannelRepository.settings.getCategoryIds();
        LinkedList<CatalogItem> queue = new LinkedList<>();
        Iterable<CatalogItem> rootItems = ChannelRepository.browser.root.children;
        ArrayList<CatalogItem> topLevel = new ArrayList<>();
        for (CatalogItem item : rootItems) {
            if (!item.kind.expandable) {
                topLevel.add(item);
            }
        }
        for (CatalogItem item : topLevel) {
            queue.offer(item);
        }
        boolean showRestricted;
        // showRestricted is true only when the options setting is enabled and child mode is off.
        // The child-mode value is read from settings once and then kept in LocaleHelper.cachedRtl.
        if (AppSettings2.options.isEnabled()) {
            Boolean cached = LocaleHelper.cachedRtl;
            boolean flag;
            if (cached != null) {
                flag = cached;
            } else {
                flag = AppSettings2.childModeEnabled.getBoolean(false);
                LocaleHelper.cachedRtl = flag;
            }
            showRestricted = !flag;
        } else {
            showRestricted = false;
        }
        // breadth-first walk until a match is rejected by the predicate or the search is superseded
        while (true) {
            CatalogItem item = queue.poll();
            // Because && binds tighter than ||, a matching item stops the walk only if the
            // predicate rejects it. A non-matching item, or a match the predicate accepts, still
            // has its children queued.
            if (item == null || generation != Analytics.generation.get()
                    || (analytics.matchesId(keys, item.record.id) || analytics.matchesInfo(keys, item.record))
                    && !predicate.invoke(item).booleanValue()) {
                return Unit.INSTANCE;
            }
            ArrayList<CatalogItem> accepted = new ArrayList<>();
            for (CatalogItem child : item.children) {
                boolean accept;
                if (!child.kind.expandable && !ChannelRepository.browser.isExpanded(child)) {
                    int groupId = child.sourceId;
                    // sourceId 0 passes any category. For example, with codes {3, 7} a child with
                    // sourceId 7 passes and one with 5 is dropped.
                    if ((groupId == 0 || codes.length == 0 || ArraysKt.contains(codes, groupId)) && !child.hidden) {
                        // Items whose expiresAt is earlier than the clock shifted by
                        // AppGlobals.timeOffset are skipped, along with restricted items unless
                        // showRestricted is set.
                        accept = child.expiresAt >= System.currentTimeMillis() + AppGlobals.timeOffset
                                && (showRestricted || !child.restricted);
                    } else {
                        accept = false;
                    }
                } else {
                    accept = false;
                }
                if (accept) {
                    accepted.add(child);
                }
            }
            // Queued after the scan, in the children's own order, which keeps the walk level by
            // level.
            for (CatalogItem child : accepted) {
                queue.offer(child);
            }
        }
    }

    public CandidateCollector(List<String> list, int i, Function1<Object, Boolean> function1) {
        super(0);
        this.keys = list;
        this.generation = i;
        this.predicate = function1;
    }
}

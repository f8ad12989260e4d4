/*
 * The query is normalized with TextNormalizer, then a breadth-first walk starts from root's
 * children, carrying for each row the list of ancestors that leads to it. A row is expanded only
 * when it is searchable, not yet visited, not a SearchRow and visible for the captured GuideState.
 * Branch rows are expanded into their children, and only leaf titles are matched. Each match is
 * rebuilt as a copy whose description comes from a DescriptionBuilder over its ancestor path. With
 * no matches a toast is shown and the root is reopened after a delay; with matches a new
 * SettingsItem holding them is shown over the root.
 */
package app.settings;

import android.app.Activity;
import android.os.Handler;

import app.core.DeviceUtils;
import app.player.Toasts;
import app.text.TextNormalizer;
import app.util.RandomUtils;
import app.common.AppGlobals;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * Searches the visible items below a menu for titles containing the query and opens the matches as a new menu.
 */
public final class MenuSearch extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Its children seed the walk; it is also passed to show and MenuReopenTask, so the result menu
     * or the reopened menu attaches to it.
     */
    public final SettingsItem root;
    /**
     * Passed to every visibility and title provider; its activity hosts the toast and the result
     * menu.
     */
    public final GuideState state;

    public MenuSearch(SettingsItem root, GuideState state) {
        super(1);
        this.root = root;
        this.state = state;
    }

    @Override
    public Object invoke(Object o) {
        // A null normalized query skips the search entirely and takes the MenuReopenTask path at
        // the bottom.
        String query = TextNormalizer.normalize((String) o);
        if (query != null) {
            ArrayList<SettingsItem> results = new ArrayList<>();
            // Prevents a row that is reached through two parents from being expanded or matched
            // twice; membership follows SettingsItem's equals and hashCode.
            HashSet<SettingsItem> visited = new HashSet<>();
            // breadth-first queue of (item, parent items leading to it)
            LinkedList<kotlin.Pair> queue = new LinkedList<>();
            SettingsItem root = this.root;
            Iterable<SettingsItem> rootChildren = root.children;
            if (rootChildren != null) {
                for (SettingsItem child : rootChildren) {
                    // Each top-level child starts with a path that holds only root.
                    List path = Collections.singletonList(root);
                    queue.add(new kotlin.Pair(child, path));
                }
            }
            while (!queue.isEmpty()) {
                kotlin.Pair entry = queue.poll();
                if (entry == null) {
                    break;
                }
                SettingsItem row = (SettingsItem) entry.getFirst();
                List path = (List) entry.getSecond();
                // The checks short-circuit in order, so an unsearchable row is never marked
                // visited and its visibleProvider is not called; a row that is not visible is
                // still marked visited, and its whole subtree is skipped.
                if (row.searchable && visited.add(row) && !(row instanceof SearchRow) && row.visibleProvider.invoke(this.state).booleanValue()) {
                    Collection<SettingsItem> children = row.children;
                    // A row with a non-empty children collection is a branch, so it is never
                    // matched itself; an empty collection makes it a leaf.
                    if (children != null && !children.isEmpty()) {
                        for (SettingsItem child : row.children) {
                            // plus returns a new list, so siblings never share or change each
                            // other's ancestor path.
                            List childPath = kotlin.collections.CollectionsKt.plus(path, row);
                            queue.add(new kotlin.Pair(child, childPath));
                        }
                        continue;
                    }
                    kotlin.jvm.functions.Function1<GuideState, String> title = row.titleProvider;
                    String titleText;
                    String normalizedTitle;
                    // A leaf matches only when its title and the normalized title are non-null and
                    // contain the query, ignoring case.
                    if (title != null && (titleText = title.invoke(this.state)) != null
                            && (normalizedTitle = TextNormalizer.normalize(titleText)) != null
                            && kotlin.text.StringsKt.contains(normalizedTitle, query, true)) {
                        // The copy keeps every field of the original except the description
                        // position, which gets a DescriptionBuilder over the row, the state and
                        // the ancestor path; the original row is left unchanged.
                        results.add(new SettingsItem(row.header, row.titleProvider, row.summaryProvider, new DescriptionBuilder(row, this.state, path), row.iconProvider, row.numberProvider, row.setting, row.pref, row.optionsProvider, row.detailsProvider, row.premiumKeysProvider, row.visibleProvider, row.children, row.onBeforeAction, row.onAction, row.requiresCode, row.onSecondary, row.childrenProvider, row.hideWhenUpperBound, row.toggleable, row.hideWhenLowerBound, row.searchable));
                    }
                }
            }
            // With no matches, a toast shows at once and MenuReopenTask is posted on the main
            // handler after RandomUtils.seconds(1).
            if (results.isEmpty()) {
                DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                Activity activity = this.state.activity;
                Toasts.show(wl.ukrainske.tv.R.string.error_search_nothing_found, deviceUtils, activity, null);
                long delay = RandomUtils.seconds(1);
                // The reopen task receives only the state and root; its first three arguments are
                // null.
                MenuReopenTask task = new MenuReopenTask(null, null, null, this.state, this.root);
                if (delay <= 0L) {
                    AppGlobals.mainHandler.getValue().post(task);
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(task, delay);
                }
            } else {
                // Matches open in breadth-first order as a new menu titled by SearchLabelFunction,
                // with a SearchQuerySubtitle over the normalized query in the description
                // position, shown over root.
                new SettingsItem(false, SearchLabelFunction.INSTANCE, null, new SearchQuerySubtitle(query), null, null, null, null, null, null, null, null, results, null, null, false, null, null, false, false, false, false, 4190197).show(this.state.activity, this.root);
            }
        } else {
            // The delay is always -1, so MenuReopenTask is always posted immediately.
            long delay = -1L;
            MenuReopenTask task = new MenuReopenTask(null, null, null, this.state, this.root);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(task);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(task, delay);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

package app.player.menu;

import java.util.List;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;
import app.common.AppGlobals;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Loads the stored search history (the "list" value, queries joined by '^', newest first, as
 * ContentBucketer stores it) into the dialog, then refreshes the dialog on the main thread so the
 * recent button shows.
 */
public final class RecentLoader extends Lambda implements Function0 {
    public final SearchDialog dialog;

    public RecentLoader(SearchDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        AnalyticsEvent stored = Analytics2.SEARCH_HISTORY.get();
        String joined = stored != null && stored.params != null ? stored.params.get("list") : null;
        if (joined != null && !StringsKt.isBlank(joined)) {
            List<String> history = StringsKt.split(joined, new String[]{"^"}, false, 0);
            this.dialog.historyList = history;
            AppGlobals.mainHandler.getValue().post(new SafeTaskRunnable(null, null, null, this.dialog));
        }
        return Unit.INSTANCE;
    }
}

package app.player.menu;

import java.lang.ref.WeakReference;
import java.util.Collections;

import app.common.AppGlobals;

/**
 * Runs a single-term query from the main handler. Any exception goes to AppGlobals.logError instead
 * of escaping into the handler's loop.
 */
public final class SearchDialog$DialogViews$ApplyQueryTask implements Runnable {
    public final SearchDialog searchDialog;
    public final String query;

    @Override
    public final void run() {
        try {
            SearchDialog.access$applyResults(this.searchDialog, Collections.singletonList(this.query));
        } catch (Exception e1) {
            AppGlobals.INSTANCE.logError(e1, null);
        }
    }

    public SearchDialog$DialogViews$ApplyQueryTask(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, SearchDialog searchDialog, String str) {
        this.searchDialog = searchDialog;
        this.query = str;
    }
}

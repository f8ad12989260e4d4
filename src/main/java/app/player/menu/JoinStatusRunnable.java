/*
 * Main-thread job that writes a list of statuses into a search dialog's query field and then
 * applies the same list as the dialog's results. Any exception is logged rather than thrown.
 */
package app.player.menu;

import java.lang.ref.WeakReference;
import java.util.List;

import app.common.AppGlobals;
import kotlin.collections.CollectionsKt;

public final class JoinStatusRunnable implements Runnable {
    public final SearchDialog $statusView;
    public final List $statuses;

    public JoinStatusRunnable(WeakReference holderRef, WeakReference viewRef, WeakReference fragmentRef, SearchDialog searchDialog, List list) {
        this.$statusView = searchDialog;
        this.$statuses = list;
    }

    @Override
    public final void run() {
        try {
            // The statuses are joined with "; " and no prefix or suffix; a limit of -1 disables
            // truncation, so ["a", "b"] becomes "a; b".
            this.$statusView.views.queryField.setText(CollectionsKt.joinToString(this.$statuses, "; ", "", "", -1, "...", null));
            SearchDialog.access$applyResults(this.$statusView, this.$statuses);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}

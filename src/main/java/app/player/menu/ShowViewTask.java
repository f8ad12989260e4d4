/*
 * Posted task that makes the search dialog's results block visible. It keeps only the dialog from
 * its constructor arguments and shows the block without any view-attachment check.
 */
package app.player.menu;

import android.view.View;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

public final class ShowViewTask implements Runnable {
    public final SearchDialog owner;

    public ShowViewTask(WeakReference contextRef, WeakReference viewRef, WeakReference ownerRef, SearchDialog searchDialog) {
        owner = searchDialog;
    }

    @Override
    public final void run() {
        try {
            // Any failure is reported instead of propagating out of the posted task.
            owner.views.resultsBlock.setVisibility(View.VISIBLE);
        } catch (Exception exc) {
            AppGlobals.INSTANCE.logError(exc, null);
        }
    }
}

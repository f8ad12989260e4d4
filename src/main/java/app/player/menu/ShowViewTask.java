package app.player.menu;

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
            // 0 is View.VISIBLE. Any failure is reported instead of propagating out of the posted
            // task.
            owner.views.resultsBlock.setVisibility(0);
        } catch (Exception exc) {
            AppGlobals.INSTANCE.logError(exc, null);
        }
    }
}

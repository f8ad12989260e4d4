/*
 * Runnable that DialogViews posts 32 ms after setup when autoSpeak is set. It starts a
 * VoiceSearchController for the dialog's activity, with a ListUpdate callback that fills the query
 * field and runs the search. Any exception goes to AppGlobals.logError.
 */
package app.player.menu;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

public final class SearchDialog$DialogViews$AutoSpeakTask implements Runnable {
    public final SearchDialog searchDialog;

    @Override
    public final void run() {
        try {
            SearchDialog dialog = searchDialog;
            new VoiceSearchController(dialog.activity, new SearchDialog$DialogViews$ListUpdate(dialog));
        } catch (Exception e1) {
            AppGlobals.INSTANCE.logError(e1, null);
        }
    }

    public SearchDialog$DialogViews$AutoSpeakTask(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, SearchDialog searchDialog) {
        this.searchDialog = searchDialog;
    }
}

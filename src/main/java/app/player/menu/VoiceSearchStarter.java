/*
 * Posted by the VoiceSearchController constructor, it calls showDialog on the main thread and logs
 * any exception instead of letting it escape the handler.
 */
package app.player.menu;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

public final class VoiceSearchStarter implements Runnable {
    public final VoiceSearchController controller;

    @Override
    public final void run() {
        try {
            VoiceSearchController.showDialog(this.controller);
        } catch (Exception exception) {
            AppGlobals.INSTANCE.logError(exception, null);
        }
    }

    /**
     * The three weak references are ignored; only the controller is kept.
     */
    public VoiceSearchStarter(WeakReference reference1, WeakReference reference2, WeakReference reference3, VoiceSearchController controller) {
        this.controller = controller;
    }
}

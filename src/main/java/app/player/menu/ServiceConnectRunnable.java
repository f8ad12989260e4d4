/*
 * Calls VoiceSearchController.startListening for the stored controller when run, logging any
 * Exception through AppGlobals rather than letting it leave run(); the three weak references given
 * to the constructor are not kept.
 */
package app.player.menu;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;

public final class ServiceConnectRunnable implements Runnable {
    public final VoiceSearchController holder;

    @Override
    public final void run() {
        try {
            VoiceSearchController.startListening(holder);
        } catch (Exception t) {
            AppGlobals.INSTANCE.logError(t, null);
        }
    }

    public ServiceConnectRunnable(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, VoiceSearchController voiceSearchController) {
        this.holder = voiceSearchController;
    }
}

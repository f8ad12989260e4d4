/*
 * Starts the controller's speech recognizer with the stored intent when run; the recognizer is
 * fetched at run time, and any Exception is logged through AppGlobals instead of leaving run().
 */
package app.player.menu;

import android.content.Intent;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;

public final class StartListeningRunnable implements Runnable {
    public final VoiceSearchController holder;
    public final Intent intent;

    @Override
    public final void run() {
        try {
            holder.getRecognizer().startListening(intent);
        } catch (Exception t) {
            AppGlobals.INSTANCE.logError(t, null);
        }
    }

    /**
     * The weak references are accepted but not stored.
     */
    public StartListeningRunnable(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, VoiceSearchController voiceSearchController, Intent intent) {
        this.holder = voiceSearchController;
        this.intent = intent;
    }
}

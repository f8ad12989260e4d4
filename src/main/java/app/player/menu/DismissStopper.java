/*
 * When the voice-search dialog is dismissed, this shuts down the controller's speech recognizer.
 * It stops listening, cancels pending recognition and detaches the listener, so the recognizer no
 * longer calls back into the controller.
 */
package app.player.menu;

import android.content.DialogInterface;

public final class DismissStopper implements DialogInterface.OnDismissListener {
    public final VoiceSearchController owner;

    public DismissStopper(VoiceSearchController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        VoiceSearchController voiceSearchController = this.owner;
        voiceSearchController.getRecognizer().stopListening();
        voiceSearchController.getRecognizer().cancel();
        voiceSearchController.getRecognizer().setRecognitionListener(null);
    }
}

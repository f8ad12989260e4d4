/*
 * Dialog for a StatusDialog that closes when any key in KeyCodes.dismissKeys is released. It first
 * removes the owner's pending hideTask from its handler so no scheduled runnable outlives the
 * dialog.
 */
package app.player.menu;

import android.app.Activity;
import android.view.KeyEvent;

import app.core.KeyCodes;
import androidx.appcompat.app.AppCompatDialog;

public final class KeyDismissDialog extends AppCompatDialog {
    public final StatusDialog owner;

    public KeyDismissDialog(Activity activity, StatusDialog owner) {
        super(activity, 0);
        this.owner = owner;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (KeyCodes.dismissKeys.contains(keyCode)) {
            // stop the periodic refresh before closing
            StatusDialog statusDialog = this.owner;
            Runnable runnable = statusDialog.hideTask;
            if (runnable != null) {
                statusDialog.handler.removeCallbacks(runnable);
                // Setting hideTask to null marks that no runnable is pending, so a repeated
                // dismiss key does nothing extra.
                statusDialog.hideTask = null;
            }
            dismiss();
            return true;
        }
        // All other keys get the default dialog handling.
        return super.onKeyUp(keyCode, event);
    }
}

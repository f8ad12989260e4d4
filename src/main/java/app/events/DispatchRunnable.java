package app.events;

import app.player.menu.StatusDialog;

/**
 * The once-a-second refresh of a StatusDialog fed by a provider: runs its refresh, which posts
 * the next one. mask is Kotlin's default-argument mask and selects nothing here.
 */
public final class DispatchRunnable implements Runnable {
    public final StatusDialog dialog;

    public DispatchRunnable(StatusDialog dialog, int mask) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.refresh();
    }
}

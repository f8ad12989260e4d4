package app.channels3;

import android.view.View;

import app.player.menu.RepositionDialog;

/**
 * The "to the top" button of the reposition dialog: moves the item to the first slot. mask is
 * Kotlin's default-argument mask and selects nothing here.
 */
public final class SelectorClickListener implements View.OnClickListener {
    public final RepositionDialog dialog;

    public SelectorClickListener(RepositionDialog dialog, int mask) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.position > 0) {
            this.dialog.position = 0;
            this.dialog.refreshLists();
        }
    }
}

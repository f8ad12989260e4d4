package app.channels3;

import android.view.View;

import app.player.menu.LetterSearchDialog;

/**
 * The clear button of the letter search: empties the typed text and shows every choice again. mask
 * is Kotlin's default-argument mask and selects nothing here.
 */
public final class ClearListener implements View.OnClickListener {
    public final LetterSearchDialog widget;

    public ClearListener(LetterSearchDialog widget, int mask) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        this.widget.valueView.setText("");
        this.widget.updateResults(false);
    }
}

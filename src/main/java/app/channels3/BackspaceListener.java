package app.channels3;

import android.view.View;
import android.widget.TextView;

import app.player.menu.LetterSearchDialog;

/**
 * The backspace button of the letter search: drops the last character of the typed text and filters
 * again. mask is Kotlin's default-argument mask and selects nothing here.
 */
public final class BackspaceListener implements View.OnClickListener {
    public final LetterSearchDialog widget;

    public BackspaceListener(LetterSearchDialog widget, int mask) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        TextView valueView = this.widget.valueView;
        CharSequence text = valueView.getText();
        if (text.length() > 0) {
            valueView.setText(text.subSequence(0, text.length() - 1));
        }
        this.widget.updateResults(false);
    }
}

package app.player.menu;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Keys of the letter search dialog: the delete key, and back while text is typed, drop the last
 * character; a typed letter or digit is added. Back with nothing typed closes the dialog as usual.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final LetterSearchDialog widget;

    public DialogKeyListener(LetterSearchDialog widget) {
        this.widget = widget;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        TextView valueView = this.widget.valueView;
        CharSequence text = valueView.getText();
        if (keyCode == KeyEvent.KEYCODE_DEL || (keyCode == KeyEvent.KEYCODE_BACK && text.length() > 0)) {
            if (text.length() > 0) {
                valueView.setText(text.subSequence(0, text.length() - 1));
                this.widget.updateResults(false);
            }
            return true;
        }
        int typed = event.getUnicodeChar();
        if (typed != 0 && Character.isLetterOrDigit(typed)) {
            valueView.setText(text.toString() + (char) typed);
            this.widget.updateResults(true);
            return true;
        }
        return false;
    }
}

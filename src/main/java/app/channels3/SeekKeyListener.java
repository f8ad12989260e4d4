package app.channels3;

import android.view.KeyEvent;
import android.view.View;

import app.player.menu.SeekWidget;

/**
 * Keys on the OK button of the manual seek picker: left and right move the offset by one minute,
 * so it can be set without leaving the button. mask is Kotlin's default-argument mask and selects
 * nothing here.
 */
public final class SeekKeyListener implements View.OnKeyListener {
    public final SeekWidget widget;

    public SeekKeyListener(SeekWidget widget, int mask) {
        this.widget = widget;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            this.widget.offsetMinutes += keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1;
            this.widget.updateStatusText();
        }
        return true;
    }
}

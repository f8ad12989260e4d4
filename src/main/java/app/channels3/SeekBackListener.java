package app.channels3;

import android.view.View;

import app.player.menu.SeekWidget;

/**
 * A minus button of the manual seek picker: moves the offset one minute back and shows it. mask is
 * Kotlin's default-argument mask and selects nothing here.
 */
public final class SeekBackListener implements View.OnClickListener {
    public final SeekWidget widget;

    public SeekBackListener(SeekWidget widget, int mask) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        this.widget.offsetMinutes -= 1;
        this.widget.updateStatusText();
    }
}

package app.channels3;

import android.view.View;

import app.player.menu.TvGuideDialog;

/**
 * The hide button of the programme guide: closes it. mask is Kotlin's default-argument mask and
 * selects nothing here.
 */
public final class GuideHideListener implements View.OnClickListener {
    public final TvGuideDialog dialog;

    public GuideHideListener(TvGuideDialog dialog, int mask) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissDialog();
    }
}

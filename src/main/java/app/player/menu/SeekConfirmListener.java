package app.player.menu;

import android.view.View;

public final class SeekConfirmListener implements View.OnClickListener {
    public final f.n_2 dialog;
    public final hb.l_2 onConfirm;
    public final SeekWidget seekHolder;

    public SeekConfirmListener(SeekWidget seekWidget, hb.l_2 function1, f.n_2 alertDialog) {
        this.seekHolder = seekWidget;
        this.onConfirm = function1;
        this.dialog = alertDialog;
    }

    /**
     * The callback runs only for a non-zero minute offset, so a zero offset confirms nothing. The
     * dialog closes in either case.
     */
    @Override
    public final void onClick(View view) {
        SeekWidget seekWidget = this.seekHolder;
        hb.l_2 function1 = this.onConfirm;
        f.n_2 alertDialog = this.dialog;
        int i = seekWidget.offsetMinutes;
        if (i != 0) {
            function1.invoke(Integer.valueOf(i));
        }
        alertDialog.dismiss();
    }
}

/*
 * OK-button handler of the manual seek dialog that passes the SeekWidget's accumulated
 * offsetMinutes to onConfirm and then dismisses the dialog.
 */
package app.player.menu;

import android.view.View;

public final class SeekConfirmListener implements View.OnClickListener {
    public final androidx.appcompat.app.AppCompatDialog dialog;
    public final kotlin.jvm.functions.Function1 onConfirm;
    public final SeekWidget seekHolder;

    public SeekConfirmListener(SeekWidget seekWidget, kotlin.jvm.functions.Function1 function1, androidx.appcompat.app.AppCompatDialog alertDialog) {
        this.seekHolder = seekWidget;
        this.onConfirm = function1;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        SeekWidget seekWidget = this.seekHolder;
        kotlin.jvm.functions.Function1 function1 = this.onConfirm;
        androidx.appcompat.app.AppCompatDialog alertDialog = this.dialog;
        int i = seekWidget.offsetMinutes;
        // A zero offset skips the callback, so confirming without any step only closes the dialog.
        // Example: an offset of -10 is passed on as Integer -10 before the dismiss.
        if (i != 0) {
            function1.invoke(Integer.valueOf(i));
        }
        alertDialog.dismiss();
    }
}

/*
 * Dispatches a view click to one of three targets, chosen by the mode fixed at construction. The
 * target is held as Object and cast inside onClick, so a mode that does not match the target's
 * type fails with a ClassCastException on the first click.
 */
package app.channels3;

import android.view.View;

import app.player.menu.ActionSheet;
import app.player.menu.BaseDialog;
import app.player.menu.VodInfoDialog;
import strings.StringDecoder;

public final class ActionClickListener2 implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public ActionClickListener2(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 calls the Function1 target with the view, 1 closes an ActionSheet, and any other
        // dismisses a VodInfoDialog.
        switch (this.mode) {
            case 0: {
                kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) target;
                StringDecoder.decode(-3003263818087067964L);
                listener.invoke(view);
                return;
            }
            case 1: {
                ((ActionSheet) target).dismissDialog();
                return;
            }
            default: {
                // The cast is to VodInfoDialog, so a target of any other BaseDialog type fails
                // here even though only dismissDialog is called.
                BaseDialog dialog = (VodInfoDialog) target;
                StringDecoder.decode(-3003272382251856188L);
                dialog.dismissDialog();
                return;
            }
        }
    }
}

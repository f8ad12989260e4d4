package app.channels3;

import android.view.View;

import app.player.menu.RepositionDialog;
import strings.StringDecoder;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public ActionClickListener(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // mode picks the target type: 0 a Function1 called with the view, 1 a EpgFragment, 2 a
        // RepositionDialog, others a dialog that the click closes.
        switch (this.mode) {
            case 0: {
                kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) target;
                StringDecoder.decode(-3003263715007852860L);
                listener.invoke(view);
                return;
            }
            case 1: {
                EpgFragment fragment = (EpgFragment) target;
                fragment.tryGoBack();
                return;
            }
            case 2: {
                RepositionDialog dialog = (RepositionDialog) target;
                // Report the new position only if it differs from the selected item's current index.
                if (dialog.position != dialog.items.indexOf(dialog.selectedItem)) {
                    dialog.onSelected.invoke(dialog.position);
                }
                // The dialog closes on every click, whether or not a new position was reported.
                dialog.dismissDialog();
                return;
            }
            default:
                ((app.player.menu.BaseDialog) target).dismissDialog();
                return;
        }
    }
}

/*
 * Click handler for a TextInputDialog button that runs action when one was given and otherwise
 * passes the dialog's pendingText to fallback.
 */
package app.player.menu;

import android.view.View;

public final class ClickDispatchListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 action;
    public final TextInputDialog holder;
    public final kotlin.jvm.functions.Function1 fallback;

    public ClickDispatchListener(kotlin.jvm.functions.Function0 function0, TextInputDialog textInputDialog, kotlin.jvm.functions.Function1 function1) {
        this.action = function0;
        this.holder = textInputDialog;
        this.fallback = function1;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function0 function0 = this.action;
        TextInputDialog textInputDialog = this.holder;
        kotlin.jvm.functions.Function1 function1 = this.fallback;
        if (function0 != null) {
            function0.invoke();
        } else {
            String str = textInputDialog.pendingText;
            if (str != null) {
                function1.invoke(str);
            }
        }
        textInputDialog.dismissDialog();
    }
}

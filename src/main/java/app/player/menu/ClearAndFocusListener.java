/*
 * Click handler that writes the text held in a shared ObjectRef into a TextInputDialog's input
 * field, hides the keyboard and moves focus to the apply button.
 */
package app.player.menu;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

public final class ClearAndFocusListener implements View.OnClickListener {
    public final Activity activity;
    public final TextInputDialog holder;
    public final kotlin.jvm.internal.Ref.ObjectRef value;

    public ClearAndFocusListener(TextInputDialog textInputDialog, kotlin.jvm.internal.Ref.ObjectRef objectRef, Activity activity2) {
        this.holder = textInputDialog;
        this.value = objectRef;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        TextInputDialog textInputDialog = this.holder;
        kotlin.jvm.internal.Ref.ObjectRef objectRef = this.value;
        Activity activity2 = this.activity;
        EditText editText = textInputDialog.inputField;
        if (editText == null) {
            editText = null;
        }
        // The ref's element is read at click time, so the text written is whatever value the
        // sharing code last stored, not the value at construction.
        editText.setText((CharSequence) objectRef.element);
        textInputDialog.hideKeyboard(activity2);
        View view2 = textInputDialog.applyButton;
        if (view2 == null) {
            view2 = null;
        }
        // Focus moves only after the keyboard is hidden.
        view2.requestFocus();
    }
}

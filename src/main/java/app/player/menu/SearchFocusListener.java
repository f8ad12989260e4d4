/*
 * Shows the soft keyboard for a search dialog view when the view gains focus. When focus leaves,
 * it hides the keyboard through the view's window token.
 */
package app.player.menu;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchDialog dialog;

    public SearchFocusListener(SearchDialog searchDialog) {
        this.dialog = searchDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // "input_method" is Context.INPUT_METHOD_SERVICE. The manager is looked up from the
        // dialog's activity on every focus change.
        InputMethodManager inputMethodManager = (InputMethodManager) this.dialog.activity.getSystemService("input_method");
        if (!z) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            inputMethodManager.showSoftInput(view, 0);
        }
    }
}

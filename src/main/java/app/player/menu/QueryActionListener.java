package app.player.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.Collections;

import kotlin.text.StringsKt;

/**
 * The search field's keyboard action (search, done or enter): runs the typed text as the query and
 * hides the keyboard. Any other action is left to the field.
 */
public final class QueryActionListener implements TextView.OnEditorActionListener {
    public final SearchDialog dialog;
    public final SearchDialog.DialogViews views;

    public QueryActionListener(SearchDialog dialog, SearchDialog.DialogViews views) {
        this.dialog = dialog;
        this.views = views;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId != 3 && actionId != 6 && !enter) {
            return false;
        }
        String query = StringsKt.trim(view.getText().toString()).toString();
        SearchDialog.access$applyResults(this.dialog, query.length() == 0 ? Collections.emptyList() : Collections.singletonList(query));
        InputMethodManager keyboard = (InputMethodManager) this.dialog.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return true;
    }
}

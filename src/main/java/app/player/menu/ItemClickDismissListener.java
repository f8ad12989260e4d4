/*
 * Handles a tap on a row of the letter search results list by finding the matching stored entry
 * and handing its value to the dialog's selection callback. The tapped row's text is compared
 * case-insensitively with the first element of each pair in the dialog's items, and the first
 * match wins. A match closes the dialog before the callback runs; a tap with no match does nothing
 * and leaves the dialog open.
 */
package app.player.menu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatDialog;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class ItemClickDismissListener implements AdapterView.OnItemClickListener {
    public final LetterSearchDialog $dialog;
    public final AppCompatDialog $this_apply;

    public ItemClickDismissListener(LetterSearchDialog letterSearchDialog, AppCompatDialog alertDialog) {
        this.$dialog = letterSearchDialog;
        this.$this_apply = alertDialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        LetterSearchDialog letterSearchDialog = this.$dialog;
        AppCompatDialog alertDialog = this.$this_apply;
        ArrayAdapter arrayAdapter = letterSearchDialog.resultsAdapter;
        Object found = null;
        if (arrayAdapter == null) {
            arrayAdapter = null;
        }
        // A missing row text becomes the empty string, so the search below still runs and simply
        // finds no match.
        String str = (String) arrayAdapter.getItem(i);
        if (str == null) {
            str = "";
        }
        Iterator it = letterSearchDialog.items.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Ignore-case comparison: a row reading "news" matches a pair whose first element is
            // "News".
            if (StringsKt.equals((String) ((Pair) next).getFirst(), str, true)) {
                found = next;
                break;
            }
        }
        Pair pair = (Pair) found;
        if (pair != null) {
            // Dismissal comes first so the selection callback runs with the dialog already closed.
            alertDialog.dismiss();
            letterSearchDialog.onSelect.invoke(pair.getSecond());
        }
    }
}

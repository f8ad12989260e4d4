/*
 * Handles a tap on a letter button by adding one character to the dialog's search value and
 * refreshing its results. A one-character label is used as is; a longer label is reduced to its
 * last character. The new text is the old value followed by that character, after which
 * updateResults(true) runs.
 */
package app.player.menu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import kotlin.text.StringsKt;

public final class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final LetterSearchDialog widget;

    public SearchItemClickListener(LetterSearchDialog letterSearchDialog) {
        this.widget = letterSearchDialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        LetterSearchDialog letterSearchDialog = this.widget;
        ArrayAdapter arrayAdapter = letterSearchDialog.buttonsAdapter;
        TextView valueText = null;
        if (arrayAdapter == null) {
            arrayAdapter = null;
        }
        // A missing label becomes the empty string.
        String str2 = (String) arrayAdapter.getItem(i);
        if (str2 == null) {
            str2 = "";
        }
        if (!(str2.length() == 1)) {
            // For "xyz" the substring after the first character is "yz" and its last character "z"
            // is appended.
            str2 = StringsKt.takeLast(str2.substring(1), 1);
        }
        TextView textView = letterSearchDialog.valueView;
        if (textView == null) {
            textView = null;
        }
        StringBuilder sb = new StringBuilder();
        TextView textView2 = letterSearchDialog.valueView;
        if (textView2 != null) {
            valueText = textView2;
        }
        sb.append((Object) valueText.getText());
        sb.append(str2);
        textView.setText(sb.toString());
        letterSearchDialog.updateResults(true);
    }
}

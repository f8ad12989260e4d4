/*
 * Shows a full-screen search dialog over (label, value) pairs, narrowed one character at a time.
 * show builds the views and adapters and then calls updateResults. updateResults filters items by
 * the typed query, lists up to maxResults distinct matching labels, and fills the button grid with
 * the sorted distinct characters that can come next. valueView and both adapters are assigned only
 * in show, so updateResults must not run before it. Clicks, keys, backspace and clear are handled
 * by listener objects that are given this instance.
 */
package app.player.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.channels3.BackspaceListener;
import app.channels3.ClearListener;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import app.core.DeviceUtils;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;
import app.player.ActionClickListener;
import app.player.AppBase;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.SequencesKt;
import app.settings.AppSettings2;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import wl.ukrainske.tv.R;

public final class LetterSearchDialog {

    /**
     * The first element of each pair is the label that is matched and shown; matching ignores
     * case.
     */
    public final List<Pair<String, Object>> items;
    public final Function1<Object, Unit> onSelect;
    public final String searchPath;
    /**
     * With prefixMatch true a label must start with the query; with false the query may appear
     * anywhere in it.
     */
    public final boolean prefixMatch;
    public final int maxResults;

    public TextView valueView;
    public ListView resultsList;
    public ArrayAdapter<String> resultsAdapter;
    public GridView buttonsGrid;
    public ArrayAdapter<String> buttonsAdapter;

    public LetterSearchDialog(List<? extends Pair<String, ? extends Object>> items,
                              Function1<Object, Unit> onSelect,
                              String searchPath,
                              boolean prefixMatch,
                              int maxResults) {
        this.items = (List<Pair<String, Object>>) (List) items;
        this.onSelect = onSelect;
        this.searchPath = searchPath;
        this.prefixMatch = prefixMatch;
        this.maxResults = maxResults;
    }

    // Bits of mask select default values for the omitted arguments.
    public LetterSearchDialog(List items, Function1 onSelect, String searchPath, boolean prefixMatch, int maxResults,
                              int mask) {
        // Bit 4 drops the path, which hides the path row. Bit 8 forces prefix matching, and bit 16
        // caps results at 20. The items and onSelect arguments are always taken as passed.
        String path = (mask & 4) != 0 ? null : searchPath;
        boolean prefix = (mask & 8) != 0 ? true : prefixMatch;
        int max = (mask & 0x10) != 0 ? 20 : maxResults;
        this.items = items;
        this.onSelect = onSelect;
        this.searchPath = path;
        this.prefixMatch = prefix;
        this.maxResults = max;
    }

    @SuppressLint("SetTextI18n")
    public final void updateResults(boolean autoSelect) {
        String query = valueView.getText().toString();
        List<Pair<String, Object>> filtered;

        // An empty query keeps every item, so all first characters become buttons, while the
        // results list stays empty because of the isBlank check below.
        if (query.length() == 0) {
            filtered = items;
        } else {
            filtered = new ArrayList<>();
            for (Pair<String, Object> item : items) {
                boolean matches;
                if (prefixMatch) {
                    matches = StringsKt.startsWith(item.getFirst(), query, true);
                } else {
                    matches = StringsKt.contains(item.getFirst(), query, true);
                }
                if (matches) {
                    filtered.add(item);
                }
            }
        }

        // Distinct, sorted characters that may follow the query
        Sequence remainders = SequencesKt.mapNotNull(
                SequencesKt.filter(CollectionsKt.asSequence(filtered), new LongerThanFilter(query)),
                new RemainderMapper(query));
        // Example with query "ab" and labels "Abc", "abd", "ab " and "ab": "ab" is not longer than
        // the query, "ab " leaves only blank text, and the rest yield "c" and "d". Distinct is
        // case-sensitive and sorting uses natural String order, so "C" and "c" are separate
        // buttons and "C" comes first.
        Sequence distinct = SequencesKt.distinct(remainders);
        List<String> nextChars = SequencesKt.toList(SequencesKt.sorted(distinct));

        // When exactly one next character exists and no label equals the query exactly
        // (case-sensitive), that character is appended and the method recurses. With only "abcd"
        // left, "ab" walks to "abcd" and stops when no longer label remains. A full label that is
        // also a prefix of another label, such as "ab" beside "abc", halts the walk.
        if (autoSelect && nextChars.size() == 1) {
            boolean exactMatch = false;
            for (Pair<String, Object> item : filtered) {
                if (Intrinsics.areEqual(item.getFirst(), query)) {
                    exactMatch = true;
                    break;
                }
            }
            if (!exactMatch) {
                valueView.setText(android.support.v4.media.c_2.d(query).append(nextChars.get(0)).toString());
                // Each recursion appends one character, so the depth is bounded by the longest
                // label.
                updateResults(autoSelect);
                return;
            }
        }

        resultsAdapter.clear();
        // Results appear only for a non-blank query; duplicate labels are dropped in first-seen
        // order before the maxResults cap.
        if (!StringsKt.isBlank(query)) {
            ArrayAdapter<String> adapter = resultsAdapter;
            List<String> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            for (Pair<String, Object> item : filtered) {
                values.add(item.getFirst());
            }
            adapter.addAll(CollectionsKt.take(CollectionsKt.distinct(values), maxResults));
        }

        buttonsAdapter.clear();
        ArrayAdapter<String> adapter = buttonsAdapter;
        List<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nextChars, 10));
        for (String char_ : nextChars) {
            // A space as the next character gets the label "(  )" so its button is not blank.
            if (Intrinsics.areEqual(char_, " ")) {
                char_ = "(  )";
            }
            labels.add(char_);
        }
        adapter.addAll(labels);

        // Focus goes to the buttons while any remain, otherwise to the results; it is left alone
        // when both are empty.
        if (buttonsAdapter.getCount() > 0) {
            buttonsGrid.requestFocus();
        } else if (resultsAdapter.getCount() > 0) {
            resultsList.requestFocus();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void show(Activity activity) {
        // With no items, no dialog is built and a "nothing found" toast is shown instead.
        if (items.isEmpty()) {
            DeviceUtils.INSTANCE.showToast(activity, AppBase.getInstance().getString(R.string.error_search_nothing_found), null);
            return;
        }

        AppCompatDialog dialog = new AppCompatDialog(activity, 0);
        if (AppSettings2.DISABLE_DIM.getBoolean(false)) {
            Window window = dialog.getWindow();
            // The window behind stays undimmed when the setting asks for it.
            if (window != null) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        Window window = dialog.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own backgrounds are
            // drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.setCancelable(true);
        // Android requires window features before setContentView, so this order must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.w_letter_search);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // This is set after setContentView, so the content fills the screen.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        View hideButton = dialog.findViewById(R.id.hide_button);
        if (hideButton != null) {
            DeviceUtils.INSTANCE.prepareFocus(hideButton);
            hideButton.setOnClickListener(new ActionClickListener(dialog, 2));
            // The hide button is kept only in touch mode.
            if (!hideButton.isInTouchMode()) {
                hideButton.setVisibility(View.GONE);
            }
        }

        View backspace = dialog.findViewById(R.id.btn_backspace);
        if (backspace != null) {
            DeviceUtils.INSTANCE.prepareFocus(backspace);
            backspace.setOnClickListener(new BackspaceListener(this, 2));
        }

        View clear = dialog.findViewById(R.id.btn_clear);
        if (clear != null) {
            DeviceUtils.INSTANCE.prepareFocus(clear);
            clear.setOnClickListener(new ClearListener(this, 2));
        }

        TextView pathView = (TextView) dialog.findViewById(R.id.search_path);
        // A null searchPath hides the path row instead of showing empty text.
        if (searchPath == null) {
            pathView.setVisibility(8);
        } else {
            pathView.setText(searchPath);
        }

        valueView = (TextView) dialog.findViewById(R.id.search_current_value);

        resultsList = (ListView) dialog.findViewById(R.id.block_results);
        ArrayAdapter listAdapter = new ArrayAdapter(activity, R.layout.simple_list_item_c_nn);
        resultsAdapter = listAdapter;
        resultsList.setAdapter(listAdapter);
        resultsList.setOnItemClickListener(new ItemClickDismissListener(this, dialog));

        buttonsGrid = (GridView) dialog.findViewById(R.id.block_buttons);
        // Touch mode uses 5 columns and key navigation uses 7.
        buttonsGrid.setNumColumns(buttonsGrid.isInTouchMode() ? 5 : 7);

        ArrayAdapter buttonsAdapterInstance = new ArrayAdapter(activity, R.layout.simple_list_item_c_l);
        buttonsAdapter = buttonsAdapterInstance;
        buttonsGrid.setAdapter(buttonsAdapterInstance);
        buttonsGrid.setOnItemClickListener(new SearchItemClickListener(this));

        dialog.setOnKeyListener(new DialogKeyListener(this));

        dialog.show();
        // The first fill passes false, so opening the dialog never auto-appends a character, even
        // when only one is possible.
        updateResults(false);
    }
}

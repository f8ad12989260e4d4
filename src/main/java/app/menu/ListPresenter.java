/*
 * Builds its views in code: a vertical LinearLayout holding a 20sp title, a details line of at
 * most three lines, and a single-column VerticalGridView that takes the remaining height. The
 * constructor points the browser's loader at show, its onFocus at the details line, and its
 * onClose at hiding the parent when the host gave none. It calls load only after that wiring is
 * done, so the first level lands in these views.
 */
package app.menu;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;

import java.util.List;

import app.channels.Category;
import app.channels.Channel;
import app.channels.Programme;
import kotlin.Unit;

/**
 * Shows a ListBrowser in a view: the level's title, a line about the focused row and the rows in a
 * vertical list. The back key goes one level up; the top level is loaded at once.
 */
public final class ListPresenter {
    public final ViewGroup parent;
    public final Activity activity;
    /** The browser shown; reset() returns it to the top level. */
    public final ListBrowser state;
    public final TextView titleView;
    public final TextView detailsView;
    public final VerticalGridView listView;
    public final ArrayObjectAdapter rows;

    @SuppressWarnings("unchecked")
    public ListPresenter(ViewGroup parent, Activity activity, ListBrowser browser, boolean keepViews) {
        this.parent = parent;
        this.activity = activity;
        this.state = browser;
        // Unless keepViews is set, the parent is emptied first, so the new layout replaces
        // whatever it showed.
        if (!keepViews) {
            parent.removeAllViews();
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        titleView.setTextSize(20f);
        detailsView = new TextView(activity);
        detailsView.setMaxLines(3);
        listView = new VerticalGridView(activity);
        listView.setNumColumns(1);
        // The browser's presenter selector decides how each kind of row is drawn; rows is the
        // adapter that show refills.
        rows = new ArrayObjectAdapter(browser.createPresenterSelector());
        listView.setAdapter(new ItemBridgeAdapter(rows));
        layout.addView(titleView);
        layout.addView(detailsView);
        // Height 0 with weight 1 lets the list take whatever height the two text views leave.
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        parent.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Back is consumed on both the down and the up event, so the grid never handles it itself;
        // onBack runs only on the up event, once per press.
        listView.setOnKeyInterceptListener(event -> {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    browser.onBack();
                }
                return true;
            }
            return false;
        });
        // An onClose the host set is kept. The default one only hides the parent and leaves its
        // views in place.
        if (browser.onClose == null) {
            browser.onClose = () -> {
                parent.setVisibility(View.GONE);
                return Unit.INSTANCE;
            };
        }
        browser.loader = (title, items, selected) -> {
            show((String) title, (List<?>) items, selected);
            return Unit.INSTANCE;
        };
        browser.onFocus = item -> {
            detailsView.setText(describe(item));
            return Unit.INSTANCE;
        };
        // This call must come last: loader and onFocus have to be set before load hands over the
        // first level.
        browser.load();
    }

    /** The form with Kotlin's default mask: bit 8 drops keepViews. */
    public ListPresenter(ViewGroup parent, Activity activity, ListBrowser browser, boolean keepViews, int mask) {
        // With mask 8 and keepViews true, keepViews becomes false; with mask 0 and keepViews true,
        // it stays true.
        this(parent, activity, browser, (mask & 8) == 0 && keepViews);
    }

    public void show(String title, List<?> items, Object selected) {
        titleView.setText(title);
        // The details line stays empty until a row gets the focus.
        detailsView.setText(null);
        rows.clear();
        rows.addAll(0, items);
        // A null selection, or one not among the rows (indexOf gives -1), falls back to position
        // 0.
        int position = selected != null ? rows.indexOf(selected) : -1;
        listView.setSelectedPosition(Math.max(position, 0));
        listView.requestFocus();
    }

    /**
     * Gives the details text for each row type; any other type gives null, which clears the line.
     */
    private static CharSequence describe(Object item) {
        if (item instanceof Programme) {
            return ((Programme) item).getDescription();
        }
        if (item instanceof Channel) {
            return ((Channel) item).getDisplayName();
        }
        if (item instanceof Category) {
            return ((Category) item).descriptionProvider.getValue();
        }
        return null;
    }
}

/*
 * Builds its whole view tree in code, with no layout file, and decides the orientation once in the
 * constructor. Callers fill the title, the list and the description through the three public
 * fields. A LinearLayout row holds two equal-weight halves: a padded vertical column with the
 * title above the list, and the description view.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import app.core.DeviceUtils;
import wl.ukrainske.tv.R;

/**
 * A list with a description beside it: a title line and a vertical list on the left, and a
 * ShowDescriptionView for the selected entry on the right (below the list on a vertical screen).
 */
public final class ListWDesc extends FrameLayout {
    public final TextView titleView;
    public final VerticalGridView listView;
    public final ShowDescriptionView descriptionView;

    public ListWDesc(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor, or when the context is not an Activity, this stays false and the
        // side-by-side form is built.
        boolean vertical = !isInEditMode() && context instanceof Activity && DeviceUtils.INSTANCE.isVertical((Activity) context);
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_normal);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        LinearLayout listColumn = new LinearLayout(context);
        listColumn.setOrientation(LinearLayout.VERTICAL);
        listColumn.setPadding(padding, padding, padding, padding);
        this.titleView = new TextView(context);
        this.titleView.setGravity(Gravity.CENTER_VERTICAL);
        this.titleView.setSingleLine(true);
        listColumn.addView(this.titleView, new LinearLayout.LayoutParams(-1, -2));
        this.listView = new VerticalGridView(context);
        this.listView.setClipToPadding(false);
        this.listView.setFocusable(true);
        // A height of 0 with weight 1 gives the list all the column's height left under the
        // single-line title.
        listColumn.addView(this.listView, new LinearLayout.LayoutParams(-1, 0, 1f));
        this.descriptionView = new ShowDescriptionView(context, null);
        if (vertical) {
            // Stacked: each half gets height 0 and weight 1, so each takes half of the row's
            // height.
            row.addView(listColumn, new LinearLayout.LayoutParams(-1, 0, 1f));
            row.addView(this.descriptionView, new LinearLayout.LayoutParams(-1, 0, 1f));
        } else {
            // Side by side: each half gets width 0 and weight 1, so each takes half of the row's
            // width.
            row.addView(listColumn, new LinearLayout.LayoutParams(0, -1, 1f));
            row.addView(this.descriptionView, new LinearLayout.LayoutParams(0, -1, 1f));
        }
        addView(row, new FrameLayout.LayoutParams(-1, -1));
    }
}

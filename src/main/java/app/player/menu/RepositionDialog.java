/*
 * Lets the user move one item to a new place in a list, showing up to three neighbours on each
 * side of that place. When the dialog is shown, the selected item is removed from items, and
 * position becomes the insertion index, from 0 to items.size(). Click and key listeners from
 * app.channels3 are attached to the move and OK buttons. refreshLists redraws both neighbour lists
 * whenever position changes.
 */
package app.player.menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels3.ActionClickListener;
import app.channels3.ClickRouter;
import app.channels3.ClickRouterSecondary;
import app.channels3.DialogClickHandler;
import app.channels3.KeyDispatchListener;
import app.channels3.SelectorClickListener;
import app.core.DeviceUtils;
import kotlin.jvm.functions.Function1;
import wl.ukrainske.tv.R;
import kotlin.Unit;

public final class RepositionDialog extends BaseDialog {
    public final ArrayList<Object> items;
    public final Object selectedItem;
    public final Function1<Integer, Unit> onSelected;

    /**
     * Insertion index into items once the selected item has been removed. It is -1 when
     * selectedItem is not in the list.
     */
    public int position;
    public LayoutInflater inflater;
    public LinearLayout listBefore;
    public LinearLayout listAfter;
    public boolean isVertical;

    public RepositionDialog(ArrayList<Object> items, Object selectedItem, Function1<? super Integer, Unit> onSelected) {
        super(10);
        this.items = items;
        this.selectedItem = selectedItem;
        this.onSelected = (Function1<Integer, Unit>) onSelected;

        // indexOf finds the first equal element, and the removal in show2 removes that same
        // element. The index therefore also serves as the insertion point in the shortened list.
        position = items.indexOf(selectedItem);
    }

    @Override
    public int getLayoutId() {
        return isVertical ? R.layout.reposition_widget_vertical : R.layout.reposition_widget;
    }

    @Override
    public void show2(Activity a) {
        // An empty list or a missing item opens nothing and leaves items unchanged.
        if (items.isEmpty() || position == -1) return;

        // The removal must happen before refreshLists, so the neighbour lists never include the
        // selected item. For example, items [A,B,C,D] with C selected gives position 2 and items
        // [A,B,D].
        items.remove(selectedItem);
        // Chooses between the vertical and horizontal layouts that getLayoutId returns.
        isVertical = DeviceUtils.INSTANCE.isVertical(a);
        super.show2(a);

        inflater = LayoutInflater.from(a);
        listBefore = (LinearLayout) getDialog().findViewById(R.id.list_before);
        ((TextView) getDialog().findViewById(R.id.reposition_selected)).setText(labelOf(selectedItem));
        listAfter = (LinearLayout) getDialog().findViewById(R.id.list_after);
        refreshLists();
        getDialog().findViewById(R.id.btn_reposition_up).setOnClickListener(new ClickRouterSecondary(this, 2));
        getDialog().findViewById(R.id.btn_reposition_top).setOnClickListener(new SelectorClickListener(this, 2));
        getDialog().findViewById(R.id.btn_reposition_bottom).setOnClickListener(new ClickRouter(this, 2));
        getDialog().findViewById(R.id.btn_reposition_down).setOnClickListener(new DialogClickHandler(this, 3));
        View okButton = getDialog().findViewById(R.id.btn_reposition_ok);
        okButton.setOnClickListener(new ActionClickListener(this, 2));
        okButton.setOnKeyListener(new KeyDispatchListener(this, 1));
        okButton.requestFocus();
        getDialog().show();
    }

    /**
     * Moves to the last insertion point, after every remaining item. It returns true even when
     * position is already at the end.
     */
    public final boolean jumpToEnd() {
        if (position < items.size()) {
            position = items.size();
            refreshLists();
        }
        return true;
    }

    // Shows up to three items on each side of the current position
    public final void refreshLists() {
        int i;
        listBefore.removeAllViews();
        listAfter.removeAllViews();
        // The before list shows indices from max(position-3, 0) up to position-1. Position 5 shows
        // 2, 3 and 4, and position 1 shows only 0.
        i = Math.max(position - 3, 0);
        final int position = this.position;
        while (i < position) {
            listBefore.addView(createItemView(i));
            i++;
        }
        int a = this.position;
        // The after list shows indices from position up to min(position+3, size)-1. Position 5 in
        // a list of 7 items shows 5 and 6.
        i = Math.min(a + 3, items.size());
        while (a < i) {
            listAfter.addView(createItemView(a));
            a++;
        }
    }

    /**
     * Steps one place later and stops at items.size(), the place after the last item.
     */
    public final boolean moveNext() {
        if (position < items.size()) {
            position++;
            refreshLists();
        }
        return true;
    }

    public final String labelOf(Object o) {
        if (o instanceof Channel) {
            return ((Channel) o).code;
        }
        // Items of any other type are labelled "??".
        return o instanceof CategoryItem ? ((CategoryItem) o).title : "??";
    }

    public final View createItemView(int n) {
        // listBefore serves only as the layout parent for inflation. Because attachToRoot is
        // false, the caller adds the view, to either list.
        final View inflate = inflater.inflate(R.layout.reposition_item_widget, listBefore, false);
        ((TextView) inflate.findViewById(R.id.reposition_item)).setText(labelOf(items.get(n)));
        return inflate;
    }
}

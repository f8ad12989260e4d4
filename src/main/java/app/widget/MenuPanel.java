package app.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A leanback grid showing a list of items through a presenter: it keeps the items in an
 * ArrayObjectAdapter, reports the selected item and selects items on request.
 */
public class MenuPanel<T> {
    public final BaseGridView view;
    public final ArrayObjectAdapter adapter;
    public final Function1<? super T, Unit> onSelected;
    /** Items it answers true for are not reported to onSelected. */
    public final Function1<? super T, Boolean> skip;
    public final int spacing;
    public final boolean smoothScroll;
    /** Selecting an item also moves the focus into the grid. */
    public final boolean focusOnSelect;

    /**
     * extra and extra2 are null in every caller. listMode (0 cards, 1 list) is shown by the
     * presenter's own layout; a positive cardWidth is given to every item view. The mask selects
     * the defaults: bits 4 to 32 null, 64 the grid's own spacing, 128 smooth scrolling, 256 no
     * focus on select, 512 no skip, 1024 and 2048 zero.
     */
    public MenuPanel(BaseGridView view, Presenter presenter, Object extra, View.OnKeyListener keyListener,
            Function1<? super T, Unit> onSelected, Object extra2, int spacing, boolean smoothScroll, boolean focusOnSelect,
            Function1<? super T, Boolean> skip, int listMode, int cardWidth, int mask) {
        this.view = view;
        this.adapter = new ArrayObjectAdapter(presenter);
        this.onSelected = (mask & 16) != 0 ? null : onSelected;
        this.skip = (mask & 512) != 0 ? null : skip;
        this.spacing = (mask & 64) != 0 ? view.getHorizontalSpacing() : spacing;
        this.smoothScroll = (mask & 128) != 0 || smoothScroll;
        this.focusOnSelect = (mask & 256) == 0 && focusOnSelect;
        int width = (mask & 2048) != 0 ? 0 : cardWidth;
        if ((mask & 64) == 0) {
            view.setItemSpacing(spacing);
        }
        ItemBridgeAdapter bridge = new ItemBridgeAdapter(this.adapter);
        if (width > 0) {
            bridge.setAdapterListener(new ItemBridgeAdapter.AdapterListener() {
                @Override
                public void onCreate(ItemBridgeAdapter.ViewHolder holder) {
                    ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                    if (params != null) {
                        params.width = width;
                    }
                }
            });
        }
        view.setAdapter(bridge);
        if ((mask & 8) == 0 && keyListener != null) {
            view.setOnKeyListener(keyListener);
        }
        view.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                T item = itemAt(position);
                if (item != null && MenuPanel.this.onSelected != null
                        && (MenuPanel.this.skip == null || !MenuPanel.this.skip.invoke(item))) {
                    MenuPanel.this.onSelected.invoke(item);
                }
            }
        });
    }

    /** Bit 2 of the mask drops requestFocus. */
    public static void setColumns(MenuPanel<?> panel, int count, boolean requestFocus, int mask) {
        panel.setColumns(count, (mask & 2) == 0 && requestFocus);
    }

    /** Columns of a vertical grid, rows of a horizontal one. */
    public final void setColumns(int count, boolean requestFocus) {
        if (this.view instanceof VerticalGridView) {
            ((VerticalGridView) this.view).setNumColumns(count);
        } else if (this.view instanceof HorizontalGridView) {
            ((HorizontalGridView) this.view).setNumRows(count);
        }
        if (requestFocus) {
            this.view.requestFocus();
        }
    }

    public final void setItems(Collection<? extends T> items) {
        this.adapter.clear();
        this.adapter.addAll(0, items);
    }

    public final void clear() {
        this.adapter.clear();
    }

    /** Binds every item again. */
    public final void notifyChanged() {
        this.adapter.notifyArrayItemRangeChanged(0, this.adapter.size());
    }

    public final int getItemCount() {
        return this.adapter.size();
    }

    public final ViewGroup.LayoutParams getLayoutParams() {
        return this.view.getLayoutParams();
    }

    @SuppressWarnings("unchecked")
    private T itemAt(int position) {
        return position >= 0 && position < this.adapter.size() ? (T) this.adapter.get(position) : null;
    }

    /** The selected item, or null. */
    public final T current() {
        return itemAt(this.view.getSelectedPosition());
    }

    /** Bit 2 of the mask drops fallback. */
    public static <T> void selectItem(MenuPanel<T> panel, T item, Function0<? extends T> fallback, int mask) {
        panel.selectItem(item, (mask & 2) != 0 ? null : fallback);
    }

    /** Selects item; when it is not in the list, the fallback's item instead. */
    public final void selectItem(T item, Function0<? extends T> fallback) {
        int position = this.adapter.indexOf(item);
        if (position < 0 && fallback != null) {
            position = this.adapter.indexOf(fallback.invoke());
        }
        if (position < 0) {
            return;
        }
        if (this.smoothScroll) {
            this.view.setSelectedPositionSmooth(position);
        } else {
            this.view.setSelectedPosition(position);
        }
        if (this.focusOnSelect) {
            this.view.requestFocus();
        }
    }
}

package app.menu;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.List;

import app.channels.Channel;
import app.channels.Programme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * A list that is browsed level by level (ChannelMenuPresenter and its categories) and that a
 * ListPresenter shows: the browser builds the rows of a level and hands them to loader; the host
 * says what happens when a programme or a channel is picked and when the browser closes.
 */
public abstract class ListBrowser<VH extends Presenter.ViewHolder, T> {
    /** Back was pressed at the top level. */
    public final Function0<Unit> onBackAtRoot;
    /** Two display flags of the list; this browser lays out the same for both. */
    public final boolean grid;
    public final boolean large;
    /** Closes the list; the ListPresenter sets one when the host did not. */
    public Function0<Unit> onClose;
    /** Shows a level: its title, its rows and the row to select (may be null). */
    public Function3<? super String, ? super List<?>, Object, Unit> loader;
    public Function1<? super Programme, Unit> onProgrammeSelected;
    public Function1<? super Channel, Unit> onChannelSelected;
    /** A row got the focus (the list shows more about it). */
    public Function1<Object, Unit> onFocus;

    public ListBrowser(Function0<Unit> onBackAtRoot, boolean grid, boolean large) {
        this.onBackAtRoot = onBackAtRoot;
        this.grid = grid;
        this.large = large;
    }

    /** Shows the top level. */
    public abstract void load();

    public abstract boolean isSelectable(Object item);

    public abstract void onBack();

    public abstract PresenterSelector createPresenterSelector();

    /** The row's menu (a long press). */
    public abstract void onItemClick(Object item);

    /** The row was chosen: enter it, or play it. */
    public abstract void onItemAction(Object item);

    public abstract String getTitle();

    /** Back to the top level. */
    public final void reset() {
        load();
    }

    public final void focus(Object item) {
        Function1<Object, Unit> listener = onFocus;
        if (listener != null) {
            listener.invoke(item);
        }
    }
}

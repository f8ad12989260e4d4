/*
 * Lazily creates, through RowPresenterSelector, the presenter for Category rows: an ItemPresenter
 * on the d_list_item layout with the shared ItemViewCreator, once per selector.
 */
package app.menu;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import wl.ukrainske.tv.R;

public final class ItemPresenterFactory extends Lambda implements Function0 {

    public final LayoutInflater inflater;
    public final ChannelMenuPresenter presenter;

    @Override
    public Object invoke() {
        ItemViewCreator itemViewCreator = ItemViewCreator.INSTANCE;
        return new ItemPresenter(inflater, presenter, R.layout.d_list_item, itemViewCreator);
    }

    public ItemPresenterFactory(LayoutInflater inflater, ChannelMenuPresenter presenter) {
        super(0);
        this.inflater = inflater;
        this.presenter = presenter;
    }
}

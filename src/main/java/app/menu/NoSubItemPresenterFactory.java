/*
 * Lazily creates, through RowPresenterSelector, the presenter for rows that are neither categories
 * nor programmes: a NoSubItemPresenter on the d_list_item_nosub layout with the shared
 * ItemViewCreator.
 */
package app.menu;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import wl.ukrainske.tv.R;

public final class NoSubItemPresenterFactory extends Lambda implements Function0 {

    public final LayoutInflater inflater;
    public final ChannelMenuPresenter presenter;

    @Override
    public Object invoke() {
        ItemViewCreator noSubViewCreator = ItemViewCreator.INSTANCE;
        return new NoSubItemPresenter(inflater, presenter, R.layout.d_list_item_nosub, noSubViewCreator);
    }

    public NoSubItemPresenterFactory(LayoutInflater inflater, ChannelMenuPresenter presenter) {
        super(0);
        this.inflater = inflater;
        this.presenter = presenter;
    }
}

/*
 * Lazily creates, through RowPresenterSelector, the presenter for Programme rows: an
 * EpisodePresenter on the d_list_item_show layout whose view holders come from ViewHolderFactory.
 */
package app.menu;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import wl.ukrainske.tv.R;

public final class ShowPresenterFactory extends Lambda implements Function0 {

    public final LayoutInflater inflater;
    public final ChannelMenuPresenter presenter;

    @Override
    public Object invoke() {
        ViewHolderFactory viewHolderFactory = ViewHolderFactory.INSTANCE;
        return new EpisodePresenter(inflater, presenter, R.layout.d_list_item_show,
                viewHolderFactory);
    }

    public ShowPresenterFactory(LayoutInflater inflater, ChannelMenuPresenter presenter) {
        super(0);
        this.inflater = inflater;
        this.presenter = presenter;
    }
}

/*
 * Chooses a row presenter by item type. Category rows use ItemPresenter, Programme rows use
 * EpisodePresenter, and everything else uses NoSubItemPresenter. Each presenter is built through
 * its factory the first time it is requested and then reused for the life of this selector. All
 * three factories share the same inflater and menu presenter.
 */
package app.menu;

import android.view.LayoutInflater;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import kotlin.LazyKt;
import app.channels.Category;
import app.channels.Programme;

import kotlin.Lazy;

public final class RowPresenterSelector extends PresenterSelector {

    public final Lazy<ItemPresenter> itemPresenter;
    public final Lazy<EpisodePresenter> showPresenter;
    public final Lazy<NoSubItemPresenter> noSubPresenter;

    @Override
    public Presenter getPresenter(Object item) {
        return item instanceof Category ? itemPresenter.getValue()
                : (item instanceof Programme ? showPresenter.getValue() :
                noSubPresenter.getValue());
    }

    public RowPresenterSelector(LayoutInflater layoutInflater, ChannelMenuPresenter presenter) {
        showPresenter = LazyKt.lazy(new ShowPresenterFactory(layoutInflater, presenter));
        itemPresenter = LazyKt.lazy(new ItemPresenterFactory(layoutInflater, presenter));
        noSubPresenter = LazyKt.lazy(new NoSubItemPresenterFactory(layoutInflater, presenter));
    }
}

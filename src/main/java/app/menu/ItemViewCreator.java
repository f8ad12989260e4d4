/*
 * Serves as the holder factory for the row presenters: each row view it gets is wrapped in a
 * ChannelMenuPresenter.CounterViewHolder, which ItemPresenter and NoSubItemPresenter cast back to.
 */
package app.menu;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Makes the holder of a category or channel row. */
public final class ItemViewCreator extends Lambda implements Function1 {
    public static final ItemViewCreator INSTANCE = new ItemViewCreator();

    public ItemViewCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object view) {
        // Anything that is not a View makes this cast throw ClassCastException.
        return new ChannelMenuPresenter.CounterViewHolder((View) view);
    }
}

/*
 * A one-argument function that wraps a given View in a ChannelMenuPresenter.ProgramViewHolder; row
 * presenters such as EpisodePresenter take it as their factory.
 */
package app.menu;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewHolderFactory extends Lambda implements Function1 {
    public static final ViewHolderFactory INSTANCE = new ViewHolderFactory();

    public ViewHolderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a View fails here with ClassCastException.
        View view = (View) o;
        return new ChannelMenuPresenter.ProgramViewHolder(view);
    }
}

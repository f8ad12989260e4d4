/*
 * Returns the menu to its root: it gives the loader the title with an empty list, then loads the
 * root rows. Any exception is logged through AppGlobals and not rethrown. The three weak reference
 * arguments are not kept.
 */
package app.menu;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

import kotlin.collections.EmptyList;

public final class ReloadRunnable implements Runnable {

    public final ChannelMenuPresenter presenter;

    @Override
    public final void run() {
        try {
            ChannelMenuPresenter target = presenter;
            kotlin.jvm.functions.Function3 loader = target.loader;
            String title = target.getTitle();
            EmptyList items = EmptyList.INSTANCE;
            loader.invoke(title, items, null);
            ChannelMenuPresenter.reloadItems(presenter, items, null, 2, null);
        } catch (Exception exception) {
            AppGlobals.INSTANCE.logError(exception, null);
        }
    }

    public ReloadRunnable(WeakReference weakReference2, WeakReference weakReference3, WeakReference weakReference4,
                   ChannelMenuPresenter presenter1) {
        presenter = presenter1;
    }
}

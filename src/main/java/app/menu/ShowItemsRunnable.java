package app.menu;

import java.lang.ref.WeakReference;
import java.util.List;

import app.common.AppGlobals;
import app.menu.ChannelMenuPresenter.MenuSelection;

/**
 * Hands the rows ItemsLoadAction built to the browser's loader on the main thread, with the title
 * of the level: the browser's own at the top, else the entered category or channel. Failures are
 * logged.
 */
public final class ShowItemsRunnable implements Runnable {
    public final ChannelMenuPresenter presenter;
    public final List<?> rows;
    public final Object selected;

    public ShowItemsRunnable(WeakReference<?> ref, WeakReference<?> ref2, WeakReference<?> ref3, ChannelMenuPresenter presenter, List<?> rows, Object selected) {
        this.presenter = presenter;
        this.rows = rows;
        this.selected = selected;
    }

    @Override
    public void run() {
        try {
            String title = presenter.getTitle();
            if (!presenter.items.isEmpty()) {
                MenuSelection last = presenter.items.get(presenter.items.size() - 1);
                if (last.entry != null) {
                    title = last.entry.title;
                } else if (last.folder != null) {
                    title = last.folder.getDisplayName();
                }
            }
            if (presenter.loader != null) {
                presenter.loader.invoke(title, rows, selected);
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}

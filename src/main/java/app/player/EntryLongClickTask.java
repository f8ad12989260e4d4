package app.player;

import java.lang.ref.WeakReference;

import app.player.menu.ActionSheet;

/** Runs a sheet item's long-click action, posted after the sheet was closed. */
public final class EntryLongClickTask implements Runnable {
    public final ActionSheet.MenuItem entry;

    public EntryLongClickTask(WeakReference<?> ref, WeakReference<?> ref2, WeakReference<?> ref3, ActionSheet.MenuItem entry) {
        this.entry = entry;
    }

    @Override
    public void run() {
        this.entry.longClickAction.invoke();
    }
}

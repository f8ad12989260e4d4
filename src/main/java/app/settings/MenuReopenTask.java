package app.settings;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

/** Shows a section again once a search through it ended without results. Failures are logged. */
public final class MenuReopenTask implements Runnable {
    public final GuideState state;
    public final SettingsItem section;

    public MenuReopenTask(WeakReference<?> ref, WeakReference<?> ref2, WeakReference<?> ref3, GuideState state, SettingsItem section) {
        this.state = state;
        this.section = section;
    }

    @Override
    public void run() {
        try {
            SettingsMenu.instance.addItems(state, section, null);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}

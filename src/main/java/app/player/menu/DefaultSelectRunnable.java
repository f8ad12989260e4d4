/*
 * Moves the palette menu's selection to the entry that the fragment's active mode has stored in
 * settings. PaletteSelectFragment.show2 builds it after filling the MenuPanel and posts it on the
 * main handler 50 ms later. run reads the fragment's mode flags in a fixed priority and logs any
 * exception instead of letting it escape the posted task.
 */
package app.player.menu;

import app.settings.AppSettings2;
import app.settings.ThemeEntry;
import app.common.AppGlobals;
import app.widget.MenuPanel;
import java.lang.ref.WeakReference;
import java.util.Iterator;

// Selects the list entry that matches the current setting.
public final class DefaultSelectRunnable implements Runnable {
    /**
     * Supplies the mode flags and initialTheme that decide which setting is read.
     */
    public final PaletteSelectFragment fragment;
    /**
     * Panel whose selection is moved; it must already hold its items, which show2 sets before
     * posting this runnable.
     */
    public final MenuPanel menuPanel;

    public DefaultSelectRunnable(WeakReference reference, WeakReference reference1, WeakReference reference2, PaletteSelectFragment paletteSelectFragment, MenuPanel menuPanel) {
        this.fragment = paletteSelectFragment;
        this.menuPanel = menuPanel;
    }

    /**
     * Theme mode selects by the key of the first theme whose key equals THEME_MODE_KEY's
     * value, or null if none matches. The other modes select the stored setting value directly as
     * the key.
     */
    @Override
    public final void run() {
        try {
            PaletteSelectFragment paletteSelectFragment = this.fragment;
            // Priority is themeMode, then normalMode, then highlightMode, then initialTheme; with
            // no flag set and initialTheme null, nothing is selected.
            if (paletteSelectFragment.themeMode) {
                MenuPanel panel = this.menuPanel;
                Iterator it = ((Iterable) ((kotlin.Lazy) ThemeEntry.entries).getValue()).iterator();
                Object next;
                do {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(((ThemeEntry) next).key, AppSettings2.THEME_MODE_KEY.getString(false)));
                ThemeEntry themeEntry = (ThemeEntry) next;
                // A null key is passed when no theme entry matches.
                MenuPanel.selectItem(panel, themeEntry != null ? themeEntry.key : null, null, 2);
                return;
            }
            if (paletteSelectFragment.normalMode) {
                MenuPanel.selectItem(this.menuPanel, AppSettings2.NORMAL_MODE_KEY.getString(false), null, 2);
            } else if (paletteSelectFragment.highlightMode) {
                MenuPanel.selectItem(this.menuPanel, AppSettings2.HIGHLIGHT_MODE_KEY.getString(false), null, 2);
            } else {
                AppSettings2 initialTheme = paletteSelectFragment.initialTheme;
                if (initialTheme != null) {
                    MenuPanel.selectItem(this.menuPanel, initialTheme.getString(false), null, 2);
                }
            }
        } catch (Exception e) {
            // Logged so that an exception from settings or the panel does not propagate out of the
            // task posted on the main handler.
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}

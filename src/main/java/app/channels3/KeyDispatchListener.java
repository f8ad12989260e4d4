/*
 * Handles key presses for two screens through one listener. On the VOD screen it opens the item
 * menu from the menu keys; in a reposition dialog the arrow keys move the pending position. Only
 * key-down events are acted on, and key-up events and unhandled keys return false so the view
 * keeps its default handling.
 */
package app.channels3;

import android.view.KeyEvent;
import android.view.View;

import app.actions.MenuHelper;
import app.core.KeyCodes;
import app.player.menu.RepositionDialog;
import app.vod.parse.CatalogItem;
import app.widget.MenuPanel;

// Mode 0 handles keys on the VOD screen; any other mode moves the selection in a reposition dialog.
public final class KeyDispatchListener implements View.OnKeyListener {

    /**
     * Selects the branch in onKey: 0 expects target to be a EpgFragment, any other value a
     * RepositionDialog, and a mismatch fails at the cast.
     */
    public final int mode;
    public final Object target;

    public KeyDispatchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (this.mode) {
            case 0: {
                EpgFragment fragment = (EpgFragment) this.target;
                // Action 0 is KeyEvent.ACTION_DOWN.
                if (event.getAction() == 0) {
                    int repeat = event.getRepeatCount();
                    if (repeat > 0) {
                        // A held key opens the menu on every third repeat.
                        if (event.getRepeatCount() % 3 == 1 && KeyCodes.menuKeys.contains(keyCode)) {
                            MenuPanel<CatalogItem> panel = fragment.dirController;
                            if (panel != null) {
                                CatalogItem holder = panel.current();
                                if (holder != null) {
                                    MenuHelper helper = MenuHelper.INSTANCE;
                                    androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                                    CatalogItem cur = fragment.currentItem;
                                    // The held-key path passes ReloadFirstHandler, while a first
                                    // press of keycode 82 passes ReloadSecondHandler.
                                    helper.showMenu(activity, holder, cur, new ReloadFirstHandler(fragment));
                                    return true;
                                }
                            }
                            // The key is consumed even when there is no panel or no current item,
                            // so no menu shows but the view does not see the key either.
                            return true;
                        }
                    } else if (keyCode == 82) { // KEYCODE_MENU
                        MenuPanel<CatalogItem> panel = fragment.dirController;
                        if (panel != null) {
                            CatalogItem holder = panel.current();
                            if (holder != null) {
                                MenuHelper helper = MenuHelper.INSTANCE;
                                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                                CatalogItem cur = fragment.currentItem;
                                helper.showMenu(activity, holder, cur, new ReloadSecondHandler(fragment));
                                return true;
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
            default: {
                RepositionDialog dialog = (RepositionDialog) this.target;
                if (event.getAction() == 0) {
                    switch (keyCode) {
                        case 19: { // DPAD_UP
                            int position = dialog.position;
                            // At position 0 nothing changes, but the key is still consumed so the
                            // view's default handling does not run.
                            if (position > 0) {
                                position--;
                                dialog.position = position;
                                dialog.refreshLists();
                            }
                            return true;
                        }
                        case 20: // DPAD_DOWN
                            dialog.moveNext();
                            return true;
                        case 21: // DPAD_LEFT
                            // Left jumps straight to the first position, and refreshLists is
                            // skipped when the selection is already there.
                            if (dialog.position > 0) {
                                dialog.position = 0;
                                dialog.refreshLists();
                            }
                            return true;
                        case 22: // DPAD_RIGHT
                            dialog.jumpToEnd();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        }
    }
}

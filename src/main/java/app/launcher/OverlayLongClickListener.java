/*
 * Handles long clicks for two kinds of target, chosen by kind. For a launcher menu item it runs
 * the item's own callback or, failing that, opens a settings menu, extended or plain. For an
 * action sheet entry with a long-click action it dismisses the sheet and posts an
 * EntryLongClickTask to the main handler.
 */
package app.launcher;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import app.events.RestrictedCode;
import app.player.menu.ActionSheet;
import app.player.EntryLongClickTask;
import app.player.HomeFragment;
import app.settings.AppSettings2;
import app.settings.MenuItems;
import app.settings.SettingsGroup;
import app.settings.SettingsItem;
import strings.StringDecoder;
import app.common.AppGlobals;
import java.util.Arrays;

/**
 * Click listener for the overlay
 */
public final class OverlayLongClickListener implements View.OnLongClickListener {
    /**
     * kind 0 means target is a LauncherMenu and $state its MenuItem. Any other value means target
     * is an ActionSheet.MenuItem and $state its ActionSheet.
     */
    public final int kind;
    /**
     * Target and $state are cast according to kind in onLongClick; a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    public final Object $state;

    public OverlayLongClickListener(Object target, Object $state, int kind) {
        this.kind = kind;
        this.target = target;
        this.$state = $state;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                LauncherMenu menu = (LauncherMenu) target;
                LauncherMenu.MenuItem item = (LauncherMenu.MenuItem) $state;
                StringDecoder.decode(-3003233053236326716L);
                StringDecoder.decode(-3003233083301097788L);
                // A finishing activity gets no menu, yet the click is still reported as handled.
                if (!menu.activity.isFinishing()) {
                    kotlin.jvm.functions.Function2<Activity, HomeFragment, kotlin.Unit> onLongClick = item.onLongClick;
                    if (onLongClick != null) {
                        onLongClick.invoke(menu.activity, menu.handler);
                    } else if (AppSettings2.LONG_PRESS_MENU.getInt(false) >= 0) {
                        // The extended menu, with live, alt, data, settings-group and player
                        // entries, opens only when no restricted code is set and EXTENDED_MENU is
                        // on; otherwise the plain MenuItems menu opens.
                        if (RestrictedCode.INSTANCE.isCodeUnset() && AppSettings2.EXTENDED_MENU.getBoolean(false)) {
                            new SettingsItem(false, PlayerScreenTitle.INSTANCE, null, null, null, null, null, null, null, null, null, null, Arrays.asList(new SettingsItem[]{MenuItems.LIVE_MENU_ITEM, MenuItems.ALT_MENU_ITEM, new SettingsItem(false, ClearDataSummary.INSTANCE, null, null, ClearDataIcon.INSTANCE, null, null, null, null, null, null, PlayerVisibility.INSTANCE, null, null, ScanAction.INSTANCE, false, null, null, false, false, true, false, 1030125), new SettingsGroup(SettingsTitleProvider.INSTANCE, null, 2), new SettingsItem(false, PlayerTitleProvider.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, new PlayerDialogAction(menu), false, null, null, false, false, false, false, 4177917)}), null, null, false, null, null, false, false, false, false, 4190205).show(menu.activity, null);
                        } else {
                            new MenuItems().show(menu.activity, null);
                        }
                    }
                }
                return true;
            }
            default: {
                ActionSheet.MenuItem entry = (ActionSheet.MenuItem) target;
                ActionSheet actionSheet = (ActionSheet) $state;

                // The sheet is dismissed before the task is queued, so the entry's action runs
                // from the handler queue rather than inside this click.
                if (entry.longClickAction != null) {
                    actionSheet.dismiss();
                    AppGlobals appGlobals = AppGlobals.INSTANCE;
                    // With longValue fixed at -1, the task is posted at once instead of being
                    // delayed.
                    long longValue = -1;
                    EntryLongClickTask task = new EntryLongClickTask(null, null, null, entry);
                    Handler handler = AppGlobals.mainHandler.getValue();

                    if (longValue <= 0) {
                        handler.post(task);
                    } else {
                        handler.postDelayed(task, longValue);
                    }
                    return true;
                }
            }
        }
        // Reached only for a sheet entry without a long-click action; returning false lets the
        // view apply its default handling.
        return false;
    }
}

/*
 * Opens a sheet of connection limits 1 through 10 and checks the row whose decimal text equals
 * selectedMax; each row's MaxConnectionsItemAction holds the screen and that number. buildSettings
 * builds it from the stored attribute or, when unset, from the source's getMaxConnections value as
 * text.
 */
package app.core;

import app.player.menu.ActionSheet;
import app.player.AppBase;
import wl.ukrainske.tv.R;

public final class MaxConnectionsMenu extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String selectedMax;
    public final ProviderSettingsScreen screen;

    @Override
    public Object invoke() {
        AppBase emptyBase = AppBase.EMPTY;
        String title = android.support.v4.media.c_2.a(R.string.max_connections, -3003284184821985596L);
        ActionSheet sheet = new ActionSheet(title, new ReopenSettingsCallback(screen), false, 4);
        // The bound i < 11 gives exactly ten rows, 1 to 10; a stored value outside that range,
        // e.g. "12", leaves every row unchecked.
        for (int i = 1; i < 11; i++) {
            String label = String.valueOf(i);
            // The comparison is on text, so a stored "05" would not match row 5 even though the
            // numbers are equal.
            Boolean checked = kotlin.jvm.internal.Intrinsics.areEqual(selectedMax, String.valueOf(i));
            // The action receives the int, not the label, so what it stores does not depend on how
            // the label is formatted.
            ActionSheet.addItem(
                    sheet,
                    label,
                    0,
                    null,
                    0,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    checked,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    new MaxConnectionsItemAction(screen, i),
                    260094);
        }
        sheet.show(screen.activity);
        return kotlin.Unit.INSTANCE;
    }

    public MaxConnectionsMenu(String selectedMax, ProviderSettingsScreen screen) {
        super(0);
        this.selectedMax = selectedMax;
        this.screen = screen;
    }
}

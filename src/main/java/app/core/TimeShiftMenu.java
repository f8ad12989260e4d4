/*
 * Opens a sheet of time-shift offsets from -12 to 12, checks the one equal to selectedOffset, and
 * gives each row a TimeShiftItemAction with the screen and that offset. buildSettings passes the
 * parsed attribute, with 0 as its fallback. The sheet's ReopenSettingsCallback holds the same
 * screen.
 */
package app.core;

import app.player.menu.ActionSheet;
import app.player.AppBase;
import wl.ukrainske.tv.R;

public final class TimeShiftMenu extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int selectedOffset;
    public final ProviderSettingsScreen screen;

    @Override
    public Object invoke() {
        AppBase emptyBase = AppBase.EMPTY;
        String title = android.support.v4.media.c_2.a(
                R.string.cfg_time_shift_from_utc,
                -3003282977936175420L
        );
        ActionSheet sheet = new ActionSheet(title, new ReopenSettingsCallback(screen), false, 4);

        // The bound offset < 13 gives 25 rows, -12 to 12 inclusive. Positive offsets print without
        // a plus sign, e.g. 5 shows "5", and a stored value outside the range, such as 14, leaves
        // every row unchecked.
        for (int offset = -12; offset < 13; offset++) {
            String label = String.valueOf(offset);
            // The comparison is between ints, so unlike MaxConnectionsMenu's text comparison, a
            // leading zero in the stored attribute does not prevent a match.
            boolean checked = offset == this.selectedOffset;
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
                    Boolean.valueOf(checked),
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    new TimeShiftItemAction(screen, offset),
                    260094
            );
        }

        sheet.show(screen.activity);
        return kotlin.Unit.INSTANCE;
    }

    public TimeShiftMenu(int selectedOffset, ProviderSettingsScreen screen) {
        super(0);
        this.selectedOffset = selectedOffset;
        this.screen = screen;
    }
}

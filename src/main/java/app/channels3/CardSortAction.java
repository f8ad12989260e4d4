/*
 * Sets the layout option to "card_s" and then redraws the holder's EpgFragment. It differs from
 * CardSelectAction only in the value written.
 */
package app.channels3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.settings.AppSettings2;

public final class CardSortAction extends Lambda implements Function0 {
    public final SettingsMenu $holder;

    public CardSortAction(SettingsMenu settingsMenu) {
        super(0);
        this.$holder = settingsMenu;
    }

    @Override
    public Object invoke() {
        AppSettings2.options.set(AppSettings2.LAYOUT, "card_s", false);
        EpgFragment.refresh$default(this.$holder.fragment, false, 1);
        return Unit.INSTANCE;
    }
}

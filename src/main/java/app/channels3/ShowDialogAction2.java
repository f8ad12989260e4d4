package app.channels3;

import android.app.Activity;
import app.settings.MenuItems;
import app.settings.SettingsItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens a new MenuItems (the settings root) over activity. show fills the remaining parameters with
 * defaults.
 */
public final class ShowDialogAction2 extends Lambda implements Function0 {
    public final Activity activity;

    public ShowDialogAction2(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        SettingsItem.show(new MenuItems(), activity, null, 2, null);
        return Unit.INSTANCE;
    }
}

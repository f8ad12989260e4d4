package app.channels3;

import android.app.Activity;
import app.settings.SettingsDialogItem;
import app.settings.SettingsItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens a new SettingsDialogItem over activity. show$default fills the remaining parameters with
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
        SettingsItem.show$default(new SettingsDialogItem(), activity, null, 2, null);
        return Unit.INSTANCE;
    }
}

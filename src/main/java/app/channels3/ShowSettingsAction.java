/*
 * Defers opening settings: it keeps a CategoryManager and an activity and calls showSettings with
 * them when invoked, returning Unit so it fits where a Kotlin Function0 is expected.
 */
package app.channels3;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowSettingsAction extends Lambda implements Function0 {
    public final CategoryManager settingsManager;
    public final Activity activity;

    public ShowSettingsAction(CategoryManager settingsManager, Activity activity) {
        super(0);
        this.settingsManager = settingsManager;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Opens settings through the given CategoryManager for the activity captured at construction.
        settingsManager.showSettings(activity);
        return Unit.INSTANCE;
    }
}

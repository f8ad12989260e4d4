package app.channels3;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowSettingsAction extends Lambda implements Function0 {
    public final Navigator settingsManager;
    public final Activity activity;

    public ShowSettingsAction(Navigator settingsManager, Activity activity) {
        super(0);
        this.settingsManager = settingsManager;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Opens settings through the given Navigator for the activity captured at construction.
        settingsManager.showSettings(activity);
        return Unit.INSTANCE;
    }
}

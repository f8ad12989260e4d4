package app.launcher;

import android.app.Activity;

import app.functions.BiConsumer;
import app.internal.LambdaBase;
import app.lang.Unit;
import app.player.HomeFragment;

/**
 * Click action for SettingsItem. The handler opens settings and receives the activity.
 */
public final class SettingsClickAction extends LambdaBase implements BiConsumer {
    public static final SettingsClickAction INSTANCE = new SettingsClickAction();

    @Override
    public Object accept(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        handler.openSettings(activity);
        return Unit.INSTANCE;
    }

    public SettingsClickAction() {
        super(2);
    }
}

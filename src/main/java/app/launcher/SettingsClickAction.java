/*
 * Click action for the Settings entry. It hands the activity to HomeFragment.openSettings and
 * returns Unit, checking nothing before it opens.
 */
package app.launcher;

import android.app.Activity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.player.HomeFragment;

public final class SettingsClickAction extends Lambda implements Function2 {
    public static final SettingsClickAction INSTANCE = new SettingsClickAction();

    @Override
    public Object invoke(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        handler.openSettings(activity);
        return Unit.INSTANCE;
    }

    public SettingsClickAction() {
        super(2);
    }
}

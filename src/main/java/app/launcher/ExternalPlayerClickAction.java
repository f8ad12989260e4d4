/*
 * Click action for the external player entry. It calls ProfileSettings.INSTANCE.apply with the
 * activity and null, and does not use the HomeFragment it receives.
 */
package app.launcher;

import android.app.Activity;

import app.events.ProfileSettings;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.player.HomeFragment;

public final class ExternalPlayerClickAction extends Lambda implements Function2 {
    public static final ExternalPlayerClickAction INSTANCE = new ExternalPlayerClickAction();

    @Override
    public Object invoke(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        ProfileSettings.INSTANCE.apply(activity, null);
        return Unit.INSTANCE;
    }

    public ExternalPlayerClickAction() {
        super(2);
    }
}

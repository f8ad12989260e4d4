/*
 * Click action for the Live entry. It does not use the activity; it asks the HomeFragment to open
 * live TV through openLiveTv and returns Unit.
 */
package app.launcher;

import android.app.Activity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.player.HomeFragment;

public final class LiveClickAction extends Lambda implements Function2 {
    public static final LiveClickAction INSTANCE = new LiveClickAction();

    @Override
    public Object invoke(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        handler.openLiveTv();
        return Unit.INSTANCE;
    }

    public LiveClickAction() {
        super(2);
    }
}

/*
 * Click action bound to SyncItem. It casts the activity and HomeFragment arguments and returns
 * Unit.INSTANCE with no other effect.
 */
package app.launcher;

import android.app.Activity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.player.HomeFragment;

public final class SyncClickAction extends Lambda implements Function2 {
    public static final SyncClickAction INSTANCE = new SyncClickAction();

    @Override
    public Object invoke(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        return Unit.INSTANCE;
    }

    public SyncClickAction() {
        super(2);
    }
}

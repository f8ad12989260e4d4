package app.launcher;

import android.app.Activity;

import app.functions.BiConsumer;
import app.internal.LambdaBase;
import app.lang.Unit;
import app.player.HomeFragment;

/**
 * Click action for SyncItem. It returns Unit and leaves both arguments untouched.
 */
public final class SyncClickAction extends LambdaBase implements BiConsumer {
    public static final SyncClickAction INSTANCE = new SyncClickAction();

    @Override
    public Object accept(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        return Unit.INSTANCE;
    }

    public SyncClickAction() {
        super(2);
    }
}

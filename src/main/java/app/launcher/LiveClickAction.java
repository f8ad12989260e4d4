package app.launcher;

import android.app.Activity;

import app.functions.BiConsumer;
import app.internal.LambdaBase;
import app.lang.Unit;
import app.player.HomeFragment;

/**
 * Click action for LiveItem. It opens live TV through the handler and ignores the activity.
 */
public final class LiveClickAction extends LambdaBase implements BiConsumer {
    public static final LiveClickAction INSTANCE = new LiveClickAction();

    @Override
    public Object accept(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        handler.openLiveTv();
        return Unit.INSTANCE;
    }

    public LiveClickAction() {
        super(2);
    }
}

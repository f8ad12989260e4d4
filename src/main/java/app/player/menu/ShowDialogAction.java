package app.player.menu;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction extends Lambda implements Function0 {
    public final Activity $activity;
    public final Function0<Unit> $callback;

    public ShowDialogAction(Activity activity, Function0<Unit> function0) {
        super(0);
        this.$activity = activity;
        this.$callback = function0;
    }

    @Override
    public Object invoke() {
        // Mask 12 leaves the third and fourth arguments at their defaults, so the null and false
        // passed here are ignored.
        MainMenuBuilder.showMenu$default(MainMenuBuilder.INSTANCE, this.$activity, this.$callback, null, false, 12);
        return Unit.INSTANCE;
    }
}

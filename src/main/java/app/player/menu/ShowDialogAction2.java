/*
 * A no-argument callback that opens the main menu through MainMenuBuilder.showMenu$default with
 * the stored activity and onDone callback. The null, false and 12 arguments are passed as given,
 * and it returns Unit.
 */
package app.player.menu;

import android.app.Activity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction2 extends Lambda implements Function0 {
    public final Activity activity;
    public final Function0<Unit> onDone;

    public ShowDialogAction2(Activity ctx, Function0<Unit> onDoneFn) {
        super(0);
        this.activity = ctx;
        this.onDone = onDoneFn;
    }

    @Override
    public final Object invoke() {
        MainMenuBuilder.showMenu$default(MainMenuBuilder.INSTANCE, this.activity, this.onDone, null, false, 12);
        return Unit.INSTANCE;
    }
}

/*
 * Menu action that passes both the given controller and that controller's activity to the shared
 * DetailsRouter singleton, which does all the work.
 */
package app.player.menu;

import app.core.DetailsRouter;
import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OpenExtraMenuAction extends Lambda implements Function1 {
    public static final OpenExtraMenuAction INSTANCE = new OpenExtraMenuAction();

    public OpenExtraMenuAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException if anything other than a PlaybackController is
        // passed.
        PlaybackController playbackController = (PlaybackController) o;
        // Opens the details of what this controller plays; only Unit
        // is returned.
        DetailsRouter.INSTANCE.openDetails(playbackController, playbackController.activity);
        return Unit.INSTANCE;
    }
}

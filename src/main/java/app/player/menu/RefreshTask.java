/*
 * Wraps one captured PlaybackController in a no-argument Kotlin function. A caller that holds only
 * a Function0 can then trigger DetailsRouter.seekBy on that controller, and always gets Unit back.
 */
package app.player.menu;

import app.core.DetailsRouter;
import app.display.PlaybackController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RefreshTask extends Lambda<Unit> implements Function0<Unit> {
    public final PlaybackController $source;

    public RefreshTask(PlaybackController playbackController) {
        super(0);
        this.$source = playbackController;
    }

    @Override
    public Unit invoke() {
        // Each call hands the captured controller to DetailsRouter.seekBy, passing false and
        // 60000.
        DetailsRouter.INSTANCE.seekBy(this.$source, false, 60000);
        return Unit.INSTANCE;
    }
}

/*
 * Holds one PlaybackController so the seek can run later; each invoke repeats the same seekBy
 * request with the same arguments and returns Unit.
 */
package app.player.menu;

import app.core.DetailsRouter;
import app.display.PlaybackController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ExtendCacheAction extends Lambda implements Function0
{
    public final PlaybackController user;

    public ExtendCacheAction(PlaybackController playback)
    {
        super(0);
        this.user = playback;
    }

    /**
     * Forwards the captured controller to DetailsRouter.seekBy with fixed arguments.
     */
    public final Object invoke()
    {
        DetailsRouter.INSTANCE.seekBy(this.user, true, 60000);
        return Unit.INSTANCE;
    }
}

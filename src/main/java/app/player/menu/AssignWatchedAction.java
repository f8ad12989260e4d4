/*
 * Deferred action that, when invoked, writes the captured Integer into the controller's errorCode
 * field; that Integer may be null, and nothing changes until invoke runs.
 */
package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AssignWatchedAction extends Lambda implements Function0
{
    public final PlaybackController playback;

    public final Integer errorCode;

    public AssignWatchedAction(PlaybackController playback, Integer num)
    {
        super(0);
        this.playback = playback;
        this.errorCode = num;
    }

    public final Object invoke()
    {
        this.playback.errorCode = this.errorCode;
        return Unit.INSTANCE;
    }
}

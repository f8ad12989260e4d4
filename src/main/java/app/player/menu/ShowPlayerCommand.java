/*
 * Menu action whose only effect is constructing a SearchDialog bound to the controller's activity
 * with fixed flag arguments; the new object is not kept.
 */
package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowPlayerCommand extends Lambda implements Function1 {
    public static final ShowPlayerCommand INSTANCE = new ShowPlayerCommand();

    public ShowPlayerCommand() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController playbackController = (PlaybackController) o;
        new SearchDialog(playbackController.activity, null, false, true, false, null, null, 118);
        return Unit.INSTANCE;
    }
}

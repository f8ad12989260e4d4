/*
 * Callback that opens the main item menu for the activity owned by the captured playback
 * controller.
 */
package app.player.menu;

import app.display.PlaybackController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistLoadAction extends Lambda implements Function0 {
    public final ItemMenu this$0;
    public final PlaybackController playlist;

    public PlaylistLoadAction(ItemMenu playerMenuWidget, PlaybackController playbackController) {
        super(0);
        this.this$0 = playerMenuWidget;
        this.playlist = playbackController;
    }

    @Override
    public Object invoke() {
        // The activity is read from the controller when invoked, not when this action is created.
        ItemMenu.showMainMenu(this.this$0, this.playlist.activity);
        return Unit.INSTANCE;
    }
}

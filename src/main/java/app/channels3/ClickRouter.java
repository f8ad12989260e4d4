/*
 * Click listener that routes a click by an integer kind to the matching action on the object held
 * in target. The caller must pair each kind with the right target type, or the cast throws
 * ClassCastException.
 */
package app.channels3;

import android.view.View;

import app.controls.ControlPanel;
import app.display.PlaybackController;
import app.player.menu.RepositionDialog;
import app.player.menu.SearchDialog;
import strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Kind 0 passes the clicked view to a Function1, kind 1 resets the player's hide timers,
        // kind 2 jumps a RepositionDialog to its end, kind 3 opens the live category in a
        // SearchDialog, and any other value calls ControlPanel.onPrimaryClick.
        if (i == 0) {
            Function1 function1 = (Function1) this.target;
            int mode = DetailFragment.SCREEN_ID;
            StringDecoder.decode(-3003263663468245308L);
            function1.invoke(view);
        } else if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    ((ControlPanel) this.target).onPrimaryClick();
                    return;
                } else {
                    ((SearchDialog) this.target).showCategory("live", true);
                    return;
                }
            }
            ((RepositionDialog) this.target).jumpToEnd();
        } else {
            PlayerLayerOverlayView playerLayerOverlayView = (PlayerLayerOverlayView) this.target;
            PlaybackController playbackController = playerLayerOverlayView.session;
            // resetHideTimers receives true unless the playback controller is reloading.
            playbackController.activity.resetHideTimers(!playbackController.reloading);
        }
    }
}

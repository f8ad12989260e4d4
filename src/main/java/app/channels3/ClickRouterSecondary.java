/*
 * Companion click listener to ClickRouter, using the same kind-and-target scheme but routing to
 * secondary actions. These are a Function1, an item menu, a step back in a RepositionDialog, voice
 * search in a SearchDialog, or ControlPanel.onSecondaryClick for any other kind.
 */
package app.channels3;

import android.app.Activity;
import android.view.View;

import app.controls.ControlPanel;
import app.player.menu.ItemMenu;
import app.player.menu.RepositionDialog;
import app.player.menu.SearchDialog;
import app.player.menu.VoiceSearchController;
import app.player.menu.SearchDialog$DialogViews$ListUpdate;
import strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class ClickRouterSecondary implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickRouterSecondary(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            Function1 function1 = (Function1) this.target;
            int mode = DetailFragment.SCREEN_ID;
            StringDecoder.decode(-3003263611928637756L);
            function1.invoke(view);
        } else if (i == 1) {
            Activity activity = (Activity) this.target;
            // The target is used both as a plain Activity and as a PlayerActivity, so kind 1
            // requires a PlayerActivity whose session feeds the menu.
            new ItemMenu(((PlayerActivity) activity).getSession()).show2(activity);
        } else if (i != 2) {
            if (i != 3) {
                ((ControlPanel) this.target).onSecondaryClick();
                return;
            }
            SearchDialog searchDialog = (SearchDialog) this.target;
            new VoiceSearchController(searchDialog.activity, new SearchDialog$DialogViews$ListUpdate(searchDialog));
        } else {
            RepositionDialog repositionDialog = (RepositionDialog) this.target;
            int i3 = repositionDialog.position;
            // The position is decremented only while it is above zero, so it stops at 0. For
            // example, position 1 becomes 0 and the lists refresh, while position 0 leaves
            // everything unchanged.
            if (i3 > 0) {
                repositionDialog.position = i3 - 1;
                repositionDialog.refreshLists();
            }
        }
    }
}

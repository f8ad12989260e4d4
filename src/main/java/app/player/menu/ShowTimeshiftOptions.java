/*
 * Menu action that branches on the controller's mode. In mode 0 it shows an action sheet titled
 * with the timeshift and timeshift-on details strings joined by ". ", whose two choices run
 * ExtendCacheAction or RefreshTask for the controller. In any other mode it restarts playback of
 * the controller's show and channel through PlayerActivity.runPlaybackDefault.
 */
package app.player.menu;

import app.display.PlaybackController;
import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.PlayerActivity;
import wl.ukrainske.tv.R;
import kotlin.Unit;

public final class ShowTimeshiftOptions extends Lambda implements Function1 {
    public static final ShowTimeshiftOptions INSTANCE = new ShowTimeshiftOptions();

    public ShowTimeshiftOptions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController playback = (PlaybackController) o;
        String string;
        if (playback.mode == 0) {
            AppBase appBase = AppBase.EMPTY;
            string = AppBase.getInstance().getString(R.string.player_menu_timeshift) + ". " + AppBase.getInstance().getString(R.string.player_menu_timeshift_on_details);
            ActionSheet actionSheet = new ActionSheet(string, null, false, 6);
            // Item labels are given as resource ids, with null for the text argument.
            ActionSheet.addItem(actionSheet, null, R.string.archive_auto_seek_no, null, 0, null, false, false, null, null, null, null, null, false, null, null, null, null, null, new ExtendCacheAction(playback), 262141);
            ActionSheet.addItem(actionSheet, null, R.string.pla_timeshift_from_current, null, 0, null, false, false, null, null, null, null, null, false, null, null, null, null, null, new RefreshTask(playback), 262141);
            actionSheet.show(playback.activity);
        } else {
            // Unlike PlayArchiveAction, this passes the controller's show rather than null.
            PlayerActivity.runPlaybackDefault(playback.activity, 0, playback.show, playback.channel, playback.breadcrumb, 0, 0L, false, 112);
        }
        return Unit.INSTANCE;
    }
}

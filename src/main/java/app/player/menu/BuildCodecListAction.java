/*
 * Builds and shows the sheet for choosing the picture-in-picture codec. The current PIP_CODEC
 * setting is read once, and each entry of AppSettings2.optionLabels becomes one row, labelled by
 * its string resource id and bound to a CodecSelectAction for that key and controller. A
 * ReleaseOnCloseAction for the menu, wrapped in an ActionLambda, goes to the sheet's constructor.
 * The sheet appears on the controller's activity.
 */
package app.player.menu;

import app.launcher.ActionLambda;
import app.launcher.CodecSelectAction;
import app.launcher.PipController;
import app.player.AppBase;
import app.settings.AppSettings2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.Map;
import java.util.Objects;
import wl.ukrainske.tv.R;
import kotlin.Unit;

public final class BuildCodecListAction extends Lambda implements Function0
{
    public final PipController controller;

    public final ItemMenu menu;

    public BuildCodecListAction(PipController pipController, ItemMenu playerMenuWidget)
    {
        super(0);
        this.controller = pipController;
        this.menu = playerMenuWidget;
    }

    public final Object invoke()
    {
        PipController pipController = this.controller;
        ReleaseOnCloseAction codecPickedAction = new ReleaseOnCloseAction(this.menu);
        Objects.requireNonNull(pipController);
        String codec = AppSettings2.PIP_CODEC.getString(false);
        AppBase appBase = AppBase.EMPTY;
        String string = AppBase.getInstance().getString(R.string.settings_player_pip_codec);
        ActionLambda actionLambda = new ActionLambda(codecPickedAction);
        ActionSheet actionSheet = new ActionSheet(string, actionLambda, false, 4);
        Objects.requireNonNull(AppSettings2.options);
        for (Map.Entry entry : AppSettings2.optionLabels.entrySet()) {
            String key = (String) entry.getKey();
            // Only the row whose key equals the saved codec is checked; if the saved value matches
            // no key, every row is unchecked.
            ActionSheet.addItem(actionSheet, null, ((Number) entry.getValue()).intValue(), null, 0, null, false, false, null, null, null, null, kotlin.jvm.internal.Intrinsics.areEqual(codec, key), false, null, null, null, null, null, new CodecSelectAction(key, pipController), 260093);
        }
        actionSheet.show(pipController.activity);
        return Unit.INSTANCE;
    }
}

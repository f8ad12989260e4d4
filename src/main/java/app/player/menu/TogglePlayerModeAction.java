package app.player.menu;

import app.settings.AppSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TogglePlayerModeAction extends Lambda implements Function0
{
    public static final TogglePlayerModeAction INSTANCE = new TogglePlayerModeAction();

    public TogglePlayerModeAction()
    {
        super(0);
    }

    public final Object invoke()
    {
        // Writes the inverse of the current value; a missing setting reads as false and so becomes
        // true.
        AppSettings.Editor.put(AppSettings.editor, AppSettings.PIP_ENABLED, !AppSettings.getBoolean(AppSettings.PIP_ENABLED, false, 1, null), false, 4);
        return Unit.INSTANCE;
    }
}

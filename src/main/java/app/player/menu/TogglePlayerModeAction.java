/*
 * Reads SOFTWARE_AUDIO_DEFAULT, inverts it and stores the result through AppSettings2.options,
 * e.g. false becomes true; PipToggleCallback reads the same setting for the checkbox.
 */
package app.player.menu;

import app.settings.AppSettings2;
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
        AppSettings2.options.set(AppSettings2.SOFTWARE_AUDIO_DEFAULT, !AppSettings2.SOFTWARE_AUDIO_DEFAULT.getBoolean(false), false);
        return Unit.INSTANCE;
    }
}

/*
 * Flips SUBTITLES_DEFAULT between "1" and "-1": a negative value becomes "1", while zero or a
 * positive value becomes "-1", so a stored 0 turns into -1.
 */
package app.player.menu;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ToggleOrientationAction extends Lambda implements Function0
{
    public static final ToggleOrientationAction INSTANCE = new ToggleOrientationAction();

    public ToggleOrientationAction()
    {
        super(0);
    }

    public final Object invoke()
    {
        AppSettings2.options.set(AppSettings2.SUBTITLES_DEFAULT, AppSettings2.SUBTITLES_DEFAULT.getInt(false) < 0 ? "1" : "-1", false);
        return Unit.INSTANCE;
    }
}

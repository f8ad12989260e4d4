/*
 * Sets the check state of the ActionSheet item it receives from SOFTWARE_AUDIO_DEFAULT, the same
 * setting that TogglePlayerModeAction inverts, so a row using both shows the value just stored.
 */
package app.player.menu;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PipToggleCallback extends Lambda implements Function1
{
    public static final PipToggleCallback INSTANCE = new PipToggleCallback();

    public PipToggleCallback()
    {
        super(1);
    }

    public final Object invoke(Object obj)
    {
        ActionSheet.MenuItem menuItem = (ActionSheet.MenuItem) obj;
        // Mirrors SOFTWARE_AUDIO_DEFAULT, which reads as false when it was never set.
        menuItem.setChecked(AppSettings2.SOFTWARE_AUDIO_DEFAULT.getBoolean(false));
        return Unit.INSTANCE;
    }
}

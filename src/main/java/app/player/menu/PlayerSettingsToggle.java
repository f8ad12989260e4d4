package app.player.menu;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PlayerSettingsToggle extends Lambda implements Function1
{
    public static final PlayerSettingsToggle INSTANCE = new PlayerSettingsToggle();

    public PlayerSettingsToggle()
    {
        super(1);
    }

    public final Object invoke(Object obj)
    {
        ActionSheet.MenuItem menuItem = (ActionSheet.MenuItem) obj;
        // Checked only for a positive SUBTITLES_DEFAULT value; zero and negative values leave it
        // unchecked.
        menuItem.setChecked(AppSettings2.SUBTITLES_DEFAULT.getInt(false) > 0);
        return Unit.INSTANCE;
    }
}

package app.player.menu;

import app.settings.AppSettings;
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
        ActionSheet.Item menuItem = (ActionSheet.Item) obj;
        // Mirrors PIP_ENABLED, which reads as false when it was never set.
        menuItem.setChecked(AppSettings.getBoolean(AppSettings.PIP_ENABLED, false, 1, null));
        return Unit.INSTANCE;
    }
}

package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SettingsRefresher extends Lambda implements Function1
{
    public static final SettingsRefresher INSTANCE = new SettingsRefresher();

    public SettingsRefresher()
    {
        super(1);
    }

    /**
     * Builds a new ItemMenu on every call, so no menu state carries over between calls.
     */
    public final Object invoke(Object obj)
    {
        PlaybackController playback = (PlaybackController) obj;
        new ItemMenu(playback).showSourcesMenu();
        return Unit.INSTANCE;
    }
}

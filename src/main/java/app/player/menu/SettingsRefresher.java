package app.player.menu;

import app.display.PlaybackController;
import hb.Function1;
import ib.Lambda;
import xa.Unit;

public final class SettingsRefresher extends Lambda implements Function1
{
    public static final SettingsRefresher INSTANCE = new SettingsRefresher();

    public SettingsRefresher()
    {
        super(1);
    }

    /**
     * Builds a new PlayerMenuWidget on every call, so no menu state carries over between calls.
     */
    public final Object invoke(Object obj)
    {
        PlaybackController playback = (PlaybackController) obj;
        new PlayerMenuWidget(playback).showSelectSourceMenu();
        return Unit.INSTANCE;
    }
}

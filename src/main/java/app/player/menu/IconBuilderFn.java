package app.player.menu;

import app.display.PlaybackController;
import hb.Function1;
import ib.Lambda;
import xa.Triple;

public final class IconBuilderFn extends Lambda implements Function1
{
    public static final IconBuilderFn INSTANCE = new IconBuilderFn();

    public IconBuilderFn()
    {
        super(1);
    }

    /**
     * The playback argument is ignored; every call returns a new Triple holding the same icon
     * constant.
     */
    public final Object invoke(Object obj)
    {
        PlaybackController playback = (PlaybackController) obj;
        return new Triple(net.steamcrafted.materialiconlib.a_2.b_2.S, null, null);
    }
}

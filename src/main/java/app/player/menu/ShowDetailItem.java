package app.player.menu;

import app.display.PlaybackController;
import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;
import xa.Triple;

public final class ShowDetailItem extends Lambda implements Function1
{
    public static final ShowDetailItem INSTANCE = new ShowDetailItem();

    public ShowDetailItem() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController playbackController = (PlaybackController) o;
        // Detail text is the current channel's code, read on each call; the title is always null.
        return new Triple<>(b_2.U2, null, playbackController.channel.code);
    }
}

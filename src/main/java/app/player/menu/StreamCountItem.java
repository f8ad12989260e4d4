package app.player.menu;

import app.display.PlaybackController;
import hb.Function1;
import ib.Lambda;
import net.steamcrafted.materialiconlib.a_2.b_2;
import xa.Triple;

public final class StreamCountItem extends Lambda implements Function1 {
    public static final StreamCountItem INSTANCE = new StreamCountItem();

    public StreamCountItem() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController playbackController = (PlaybackController) o;
        // Detail text is the playlist size, e.g. "3" for three programmes; an empty playlist shows
        // "0".
        return new Triple<>(b_2.r0, null, String.valueOf(playbackController.playlist.size()));
    }
}

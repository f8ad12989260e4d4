/*
 * Builds a display triple with the SERVER icon, a null title and the controller's playlist size as
 * text in the third slot.
 */
package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import kotlin.Triple;

public final class StreamCountItem extends Lambda implements Function1 {
    public static final StreamCountItem INSTANCE = new StreamCountItem();

    public StreamCountItem() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController playbackController = (PlaybackController) o;
        // The third slot is the playlist size as decimal text: three programmes give "3", an empty
        // playlist "0".
        return new Triple<>(IconValue.SERVER, null, String.valueOf(playbackController.playlist.size()));
    }
}

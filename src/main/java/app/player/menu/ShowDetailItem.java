/*
 * Builds a display triple with the PENCIL icon, a null title and the current channel's code in the
 * third slot, so the shown value follows whichever channel the controller holds.
 */
package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import kotlin.Triple;

public final class ShowDetailItem extends Lambda implements Function1
{
    public static final ShowDetailItem INSTANCE = new ShowDetailItem();

    public ShowDetailItem() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController playbackController = (PlaybackController) o;
        return new Triple<>(IconValue.PENCIL, null, playbackController.channel.code);
    }
}

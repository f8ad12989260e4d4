/*
 * Ignores the PlaybackController it is given and returns a new Triple of the SOURCE_BRANCH icon
 * and two nulls, so every call yields the same icon.
 */
package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;

public final class IconBuilderFn extends Lambda implements Function1
{
    public static final IconBuilderFn INSTANCE = new IconBuilderFn();

    public IconBuilderFn()
    {
        super(1);
    }

    public final Object invoke(Object obj)
    {
        PlaybackController playback = (PlaybackController) obj;
        return new Triple(net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.SOURCE_BRANCH, null, null);
    }
}

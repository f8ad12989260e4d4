/*
 * Predicate that returns the adult flag of the given PlaybackController's current channel,
 * autoboxed to a Boolean, ignoring mode and settings.
 */
package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExtractFlagOfState extends Lambda implements Function1 {
    public static final ExtractFlagOfState INSTANCE = new ExtractFlagOfState();

    public ExtractFlagOfState() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return ((PlaybackController) it).channel.adult;
    }
}

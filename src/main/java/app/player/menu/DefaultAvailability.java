package app.player.menu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The default for a player menu entry: it is offered for every playback.
 */
public final class DefaultAvailability extends Lambda implements Function1 {
    public static final DefaultAvailability INSTANCE = new DefaultAvailability();

    public DefaultAvailability() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        return Boolean.TRUE;
    }
}

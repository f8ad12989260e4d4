package app.player.menu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The default for a player menu entry: it does not keep the menu open, so choosing it closes the
 * menu first.
 */
public final class DefaultVisibility extends Lambda implements Function1 {
    public static final DefaultVisibility INSTANCE = new DefaultVisibility();

    public DefaultVisibility() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        return Boolean.FALSE;
    }
}

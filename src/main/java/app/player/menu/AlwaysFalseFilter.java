/*
 * A one-argument predicate over a PlaybackController that ignores its argument and always yields
 * false, shared through a single instance.
 */
package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseFilter extends Lambda<Boolean> implements Function1<PlaybackController, Boolean> {
    public static final AlwaysFalseFilter INSTANCE = new AlwaysFalseFilter();

    public AlwaysFalseFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(PlaybackController playbackController) {
        return Boolean.FALSE;
    }
}

package app.player.menu;

import app.display.PlaybackController;
import hb.Function1;
import ib.Lambda;

/**
 * Predicate that rejects every controller. The argument is never read.
 */
public final class AlwaysFalseFilter extends Lambda implements Function1<PlaybackController, Boolean> {
    public static final AlwaysFalseFilter INSTANCE = new AlwaysFalseFilter();

    public AlwaysFalseFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(PlaybackController playbackController) {
        return Boolean.FALSE;
    }
}

package app.player.menu;

import app.display.PlaybackController;
import app.launcher.DispatchLambda;
import app.launcher.DispatchWithAlphaLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the programme guide at the playing channel and its category; a pick there plays the
 * channel or the programme.
 */
public final class TvGuideAction extends Lambda implements Function1 {
    public static final TvGuideAction INSTANCE = new TvGuideAction();

    public TvGuideAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController playbackController = (PlaybackController) o;
        new TvGuideDialog(true, playbackController.channel.category, playbackController.channel,
                new DispatchLambda(playbackController.activity), new DispatchWithAlphaLambda(playbackController.activity))
                .show(playbackController.activity);
        return Unit.INSTANCE;
    }
}

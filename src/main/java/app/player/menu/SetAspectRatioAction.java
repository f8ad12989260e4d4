/*
 * Menu action with no state of its own: every call goes through the shared INSTANCE and acts only
 * on the controller passed in.
 */
package app.player.menu;

import app.display.PlaybackController;
import app.settings.ChannelItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetAspectRatioAction extends Lambda implements Function1 {
    public static final SetAspectRatioAction INSTANCE = new SetAspectRatioAction();

    public SetAspectRatioAction() {
        super(1);
    }

    /**
     * Invokes canPlayChannel on the controller with ChannelItem.ASPECT_RATIO; whatever it returns is
     * discarded here.
     */
    @Override
    public Object invoke(Object playback) {
        ((PlaybackController) playback).canPlayChannel(ChannelItem.ASPECT_RATIO);
        // Unit is returned so Kotlin callers can treat the action as a procedure.
        return Unit.INSTANCE;
    }
}

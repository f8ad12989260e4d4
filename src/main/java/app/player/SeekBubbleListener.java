/*
 * Updates the slider's bubble with the time under the thumb. The 0..1 fraction is multiplied by
 * startOffset and formatted as a duration.
 */
package app.player;

import app.core.TextFormat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class SeekBubbleListener extends Lambda implements Function1 {

    public final PlayerController controller;
    public final PlayerController.PlayerViews views;

    public SeekBubbleListener(PlayerController controller, PlayerController.PlayerViews views) {
        super(1);
        this.controller = controller;
        this.views = views;
    }

    @Override
    public Object invoke(Object p1) {
        String duration = TextFormat.formatDuration((long) (((Number) p1).floatValue() * this.controller.getIntentData().startOffset));
        // Text beginning with "0:" drops everything up to its first colon, so "0:05:30" is shown
        // as "05:30".
        this.views.seekBar.setBubbleText(StringsKt.startsWith(duration, "0:", false) ? StringsKt.substringAfter(duration, ':', duration) : duration);
        return Unit.INSTANCE;
    }
}

/*
 * Restarts playback for a channel, but only if it is still the controller's current channel. In
 * mode 1 it replays the controller's show from the shifted position, or the channel itself when
 * there is no show. In any other mode it calls playChannel with a null channel. Exceptions are
 * logged.
 */
package app.display;

import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;

import java.lang.ref.WeakReference;

public final class StatusUpdateRunnable implements Runnable
{
    public final Channel $channel;
    public final PlaybackActions this$0;
    
    public StatusUpdateRunnable(final WeakReference reference, final WeakReference reference1, final WeakReference reference2, final Channel $channel, final PlaybackActions this$0) {
        this.$channel = $channel;
        this.this$0 = this$0;
    }
    
    @Override
    public final void run() {
        try {
            // Only acts while the same channel is still playing
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.$channel, this.this$0.controller.channel)) {
                final PlaybackController controller = this.this$0.controller;
                if (controller.mode == 1) {
                    final Programme show = controller.show;
                    if (show == null) {
                        PlaybackActions.playChannel$default(this.this$0, controller.channel, null, 2);
                    }
                    else {
                        // The resume point is shiftMs plus the player position, e.g. 120000 + 5000
                        // resumes at 125000 ms into the show.
                        PlaybackActions.playProgramme$default(this.this$0, show, controller.shiftMs + controller.activity.getPlayer().getPosition(), null, null, 12);
                    }
                }
                else {
                    // Here the channel argument is null, whereas the show-less path above passes
                    // controller.channel.
                    PlaybackActions.playChannel$default(this.this$0, null, null, 3);
                }
            }
        }
        catch (final Exception ex) {
            AppGlobals.INSTANCE.logError(ex, null);
        }
    }
}

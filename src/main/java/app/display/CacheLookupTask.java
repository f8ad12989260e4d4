/*
 * Runs as a no-argument function that looks up the stored event for the controller's current
 * channel at the programme's start time. An event that has already ended is replayed as a
 * programme. Any other outcome, including no event found, hands a DeferredCallRunnable to the main
 * handler to reload local data for the tag.
 */
package app.display;


import app.channels.Programme;
import app.common.AppGlobals;
import app.events.ChannelRepository;
import app.epg.EventRecord;

public final class CacheLookupTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
{
    public final PlaybackActions this$0;
    public final Programme $it;
    public final String $tag;
    
    public CacheLookupTask(final PlaybackActions this$0, final Programme $it, final String $tag) {
        super(0);
        this.this$0 = this$0;
        this.$it = $it;
        this.$tag = $tag;
    }
    
    @Override
    public Object invoke() {
        // The lookup uses the channel the controller holds when this runs, not a channel captured
        // in this task, so a channel switched in the meantime is the one searched.
        final EventRecord event = ChannelRepository.loader.findEvent(this.this$0.controller.channel, this.$it.getStartMillis(), true);
        if (event != null) {
            // A stored event that has already ended is played back directly
            if (event.end < System.currentTimeMillis() + AppGlobals.timeOffset) {
                PlaybackActions.playProgramme$default(this.this$0, new Programme(event), 0L, null, null, 14);
                return kotlin.Unit.INSTANCE;
            }
        }
        // With a delay of -1 the check below takes the post branch, so the reload is queued
        // without waiting.
        final long delay = Integer.valueOf(-1).longValue();
        final DeferredCallRunnable runnable = new DeferredCallRunnable(null, null, null, this.this$0, this.$tag);
        if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(runnable);
        }
        else {
            AppGlobals.mainHandler.getValue().postDelayed(runnable, delay);
        }
        return kotlin.Unit.INSTANCE;
    }
}

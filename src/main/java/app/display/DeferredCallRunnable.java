/*
 * Main-thread job that reloads local playback data for the stored tag through PlaybackActions. Any
 * exception is logged rather than thrown onto the handler's thread.
 */
package app.display;

import app.common.AppGlobals;

import java.lang.ref.WeakReference;

public final class DeferredCallRunnable implements Runnable
{
    public final PlaybackActions this$0;
    public final String $tag;
    
    public DeferredCallRunnable(final WeakReference reference, final WeakReference reference1, final WeakReference reference2, final PlaybackActions this$0, final String $tag) {
        this.this$0 = this$0;
        this.$tag = $tag;
    }
    
    @Override
    public final void run() {
        try {
            PlaybackActions.reloadLocalData$default(this.this$0, this.$tag, false, false, 2);
        }
        catch (final Exception ex) {
            AppGlobals.INSTANCE.logError(ex, null);
        }
    }
}

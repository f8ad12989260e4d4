/*
 * Runnable for the main-thread handler that turns one playlist's change in channel count into a
 * text line for a callback, and logs any failure instead of throwing it.
 */
package app.channels2;

import app.common.AppGlobals;

import kotlin.jvm.functions.Function1;

import app.launch.PlaylistRepository;

import java.lang.ref.WeakReference;

public final class ChannelChangeNotifier implements Runnable {
    public final PlaylistRepository.Playlist channel;
    public final Function1 callback;
    public final int delta;
    public final int uid;

    public ChannelChangeNotifier(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, Function1 callback, int i, int i2, PlaylistRepository.Playlist playlist) {
        this.callback = callback;
        this.uid = i;
        this.delta = i2;
        this.channel = playlist;
    }

    @Override
    public final void run() {
        try {
            Function1 callback = this.callback;
            if (callback != null) {
                // The line is two spaces, the uid, a sign, the absolute delta, " channels" and the
                // playlist name, so uid 10 with delta -3 gives "  10-3 channels  " followed by the
                // name.
                callback.invoke("  " + this.uid + (this.delta > 0 ? "+" : "-") + Math.abs(this.delta) + " channels  " + this.channel.name);
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, (String) null);
        }
    }
}

package app.support;

import java.lang.ref.WeakReference;

import com.google.android.exoplayer2.ext.cast.CastPlayer;
import app.display.PlaybackController;
import app.player.PlayerController;

/**
 * Where the players meet the cast device: whether casting is available and connected, the cast
 * player, and the screens that may hand their stream to it (held weakly): the live player's
 * controller and the VOD player's intent data.
 */
public final class CastState {
    /** Set while a cast device can be used. */
    public static volatile boolean available;
    /** Set while a cast session is connected. */
    public static volatile boolean connected;
    public static volatile CastPlayer castPlayer;
    public static volatile WeakReference<PlaybackController> liveTarget;
    public static volatile WeakReference<PlayerController.VodIntentData> vodTarget;

    private CastState() {
    }
}

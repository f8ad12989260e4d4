/*
 * Starts casting one channel. Unless the bound activity is gone or finishing, it logs a play
 * event, wraps the stream URL and the channel's display name in a MediaItem and makes it the cast
 * player's only item. Any failure is logged instead of thrown.
 */
package app.launch;

import android.app.Activity;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.Collections;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import app.display.PlaybackController;
import app.common.AppGlobals;

public final class CastPlayTask implements Runnable {
    public final WeakReference activityRef;
    public final CastPlayer player;
    public final PlaybackController item;
    public final String url;

    @Override
    public void run() {
        try {
            WeakReference ref = activityRef;
            if (ref != null) {
                Activity activity = (Activity) ref.get();
                // Goes on only when the activity is still present and not finishing; when
                // activityRef is null, the check is skipped.
                if (!(activity != null ? !activity.isFinishing() : false)) {
                    return;
                }
            }
            AnalyticsLog.logEvent("chromecast", "play", "channel");
            CastPlayer castPlayer = player;
            MediaItem.Builder b = new MediaItem.Builder();
            MediaMetadata.Builder metadata = new MediaMetadata.Builder();
            metadata.setTitle(item.channel.getDisplayName());
            b.setMediaMetadata(metadata.build());
            b.setMimeType("video/x-unknown");
            // A null url gives a MediaItem with no URI.
            b.setUri(url == null ? null : Uri.parse(url));
            MediaItem mediaItem = b.build();
            // The true flag resets the playback position and replaces whatever was queued.
            castPlayer.setMediaItems(Collections.singletonList(mediaItem), true);
        } catch(Exception ex) {
            AppGlobals.INSTANCE.logError(ex, null);
        }
    }

    /**
     * Only activityRef is kept from the three weak references.
     */
    public CastPlayTask(WeakReference first, WeakReference second, WeakReference activityRef, CastPlayer player, PlaybackController item, String url) {
        this.activityRef = activityRef;
        this.player = player;
        this.item = item;
        this.url = url;
    }
}

/*
 * Sends one catalog item to a Cast session. run logs a chromecast play event, wraps the item's
 * display name and the stored URL in a single ExoPlayer MediaItem, and replaces the CastPlayer's
 * queue with it. ResolveAndPostTask builds this task and posts it to a handler, so all the work
 * happens when that handler runs it.
 */
package app.launch;

import android.net.Uri;

import app.vod.parse.CatalogItem;
import app.common.AppGlobals;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ext.cast.CastPlayer;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Objects;

    public final class ChromecastPlayTask implements Runnable {

        public final CastPlayer player;

        public final CatalogItem media;

        public final String url;

        public ChromecastPlayTask(
                WeakReference firstRef, WeakReference secondRef, WeakReference activityRef, CastPlayer player, CatalogItem media, String url) {
            this.player = player;
            this.media = media;
            this.url = url;
        }

        @Override
        public final void run() {
            try {
                AnalyticsLog.logEvent(
                        "chromecast",
                        "play",
                        "vod"
                );
                CastPlayer player = this.player;
                MediaItem.Builder itemBuilder = new MediaItem.Builder();

                MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
                metadataBuilder.setTitle(media.record.getDisplayName());
                itemBuilder.setMediaMetadata(metadataBuilder.build());
                itemBuilder.setMimeType("video/x-unknown");
                String urlValue = url;
                Uri uri = null;
                // A null url gives a MediaItem with no URI rather than failing here.
                if (urlValue != null) {
                    uri = Uri.parse(urlValue);
                }
                itemBuilder.setUri(uri);
                MediaItem item = itemBuilder.build();

                // A null player throws here and lands in the catch below, so nothing is loaded.
                Objects.requireNonNull(player);
                // Passing true resets the playback position to the default for the new one-item
                // list.
                player.setMediaItems(Collections.singletonList(item), true);

            } catch (Exception e) {
                // Every exception, including a null media or record, is logged and swallowed, so
                // the posted Runnable never throws into the handler's loop.
                AppGlobals.INSTANCE.logError(e, null);
            }
        }
    }

package app.launch;

import android.net.Uri;

import app.vod.parse.CatalogItem;
import app.common.AppGlobals;
import mediadata.MediaItem;
import mediadata.MediaMetadata;
import playback.Player;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Objects;

    /**
     * Runs on the main handler and hands the player a single media item built for the given URL.
     * Any failure is logged and swallowed, so nothing is thrown back to the handler.
     */
    public final class ChromecastPlayTask implements Runnable {

        public final Player player;

        public final CatalogItem media;

        public final String url;

        public ChromecastPlayTask(
                WeakReference firstRef, WeakReference secondRef, WeakReference activityRef, Player player, CatalogItem media, String url) {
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
                Player player = this.player;
                MediaItem.Builder itemBuilder = new MediaItem.Builder();

                MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
                // media and media.info must be non-null. A null here throws inside the try and is
                // only logged.
                metadataBuilder.title = media.record.getDisplayName();
                itemBuilder.metadata = metadataBuilder.build();
                itemBuilder.mimeType = "video/x-unknown";
                String urlValue = url;
                Uri uri = null;
                // A null URL leaves the item without a URI rather than failing in Uri.parse.
                if (urlValue != null) {
                    uri = Uri.parse(urlValue);
                }
                itemBuilder.uri = uri;
                MediaItem item = itemBuilder.build();

                // A null player throws here and lands in the catch, so nothing plays.
                Objects.requireNonNull(player);
                player.setMediaItems(Collections.singletonList(item), true);

            } catch (Exception e) {
                AppGlobals.INSTANCE.logError(e, null);
            }
        }
    }

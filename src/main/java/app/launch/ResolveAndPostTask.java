/*
 * Resolves a stream URL for a catalog item and queues a ChromecastPlayTask that loads it into the
 * given CastPlayer. The lookup runs on whatever thread calls invoke, while the Cast call runs on
 * the handler from AppGlobals.mainHandler.
 */
package app.launch;

import android.os.Handler;

import app.events.ChannelRepository;
import app.vod.parse.CatalogItem;
import kotlin.Unit;
import app.common.AppGlobals;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.google.android.exoplayer2.ext.cast.CastPlayer;

    public final class ResolveAndPostTask extends Lambda<Unit> implements Function0<Unit> {

        public final String url;

        public final CatalogItem media;

        public final CastPlayer player;

        public ResolveAndPostTask(String url, CatalogItem media, CastPlayer player) {
            super(0);

            this.url = url;
            this.media = media;
            this.player = player;
        }

        @Override
        public final Unit invoke() {
            String resolvedUrl = url;

            // A URL passed in wins; only a null one triggers the ChannelRepository lookup. If that
            // also yields null, nothing is posted and no error is reported.
            if (resolvedUrl == null) {
                resolvedUrl = ChannelRepository.browser.getChannelUrl(media, false);
            }

            if (resolvedUrl != null) {
                ChromecastPlayTask task = new ChromecastPlayTask(
                        null,
                        null,
                        null,
                        player,
                        media,
                        resolvedUrl);
                // With the fixed -1 delay the task is always posted at once; postDelayed would
                // only be reached with a positive delay.
                long delayMillis = Integer.valueOf(-1);

                if (delayMillis <= 0L) {
                    AppGlobals.mainHandler.getValue().post(task);
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(task, delayMillis);
                }
            }

            return Unit.INSTANCE;
        }
    }

/*
 * Serves Flussonic HLS streams at an address made of a base URL, the playlist token and a fixed
 * final segment. When no URL was passed in, loadChannels first asks a fixed endpoint for a base
 * URL. It stores any non-blank value it gets before the SourceBase channel load runs, so later
 * buildUri calls use the fetched base. processChannel rewrites one shape of icon URL before
 * passing each channel on to SourceBase.
 */
package app.catalog;

import android.net.Uri;

import app.channels.Channel;
import app.common.AppGlobals;
import app.json.JsonArrayHelper;
import app.common.UriBuilder;
import app.net.UrlBuilder;
import app.playlist.PlaylistItem;
import app.catalog.SourceBase.StreamType;
import strings.StringDecoder;
import app.util.AppUtils;

import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

/**
 * currentUrl can change after construction, and buildUri reads its value at call time.
 */
public final class FlussonicHlsProvider extends SourceBase {
    public String currentUrl;
    /**
     * The constructor argument as given; null tells loadChannels to fetch the base URL.
     */
    public final String initialUrl;

    public FlussonicHlsProvider(String url) {
        super(null, null, null, null, null, 31);
        this.initialUrl = url;
        // A null argument falls back to a fixed default, so currentUrl starts out non-null.
        this.currentUrl = url == null ? StringDecoder.decode(-3003180384052375868L) : url;
        this.streamType = StreamType.FlussonicHls;
    }

    @Override
    public Uri buildUri() {
        // Without a token there is no stream address, and null is returned.
        String alias = this.getPlaylist().token;
        if (alias == null) {
            return null;
        } else {
            UriBuilder pb = UriBuilder.Companion.create(UriBuilder.BASE, this.currentUrl, false, null, 6);
            UriBuilder.appendPath(pb, alias, false, 2);
            UriBuilder.appendPath(pb, StringDecoder.decode(-3003180435591983420L), false, 2);
            return pb.build();
        }
    }

    @Override
    public boolean processChannel(Channel channel, Map<PlaylistItem.ItemAttribute, String> attributes) {
        StringDecoder.decode(-3003180641750413628L);
        StringDecoder.decode(-3003180654635315516L);
        String iconUrl = channel.icon;

        if (iconUrl == null) {
            return super.processChannel(channel, attributes);
        } else {
            String prefix = StringDecoder.decode(-3003180676110151996L);
            // Only icons ending with the fixed suffix are changed; all others reach SourceBase as
            // they came.
            if (kotlin.text.StringsKt.endsWith(iconUrl, prefix, false)) {
                Uri uri = Uri.parse(iconUrl);
                // Four-segment URLs are rebuilt from the second segment, with the third moved into the query.
                if (uri.getPathSegments().size() == 4) {
                    String segment2 = (String) uri.getPathSegments().get(1);
                    String segment3 = (String) uri.getPathSegments().get(2);
                    String pathMarker = StringDecoder.decode(-3003180727649759548L);
                    String queryKey = StringDecoder.decode(-3003180774894399804L);
                    channel.icon = (new Uri.Builder())
                            .scheme(uri.getScheme())
                            .authority(uri.getAuthority())
                            .appendPath(segment2)
                            .appendPath(pathMarker)
                            .appendQueryParameter(queryKey, segment3)
                            .toString();
                }
            }

            return super.processChannel(channel, attributes);
        }
    }

    @Override
    public List<Channel> loadChannels() throws XmlPullParserException {
        // The lookup runs only when the constructor got no URL; a URL passed in is never replaced.
        if (this.initialUrl == null) {
            try {
                UrlBuilder urlBuilder = UrlBuilder.INSTANCE;
                UriBuilder pathBuilder = UriBuilder.Companion.create(UriBuilder.BASE, StringDecoder.decode(-3003180457066819900L), false, null, 6);
                UriBuilder.appendPath(pathBuilder, StringDecoder.decode(-3003180560146035004L), false, 2);
                String response = UrlBuilder.get(urlBuilder, pathBuilder.toString(), null, false, null, null, false, 62);
                // The response is parsed as a JSON object map and one fixed field is read; a
                // missing or blank field keeps the current URL.
                String value = (String) JsonArrayHelper.parseJsonObjectMap(response).get(StringDecoder.decode(-3003180611685642556L));

                if (value != null) {
                    String valueVar = AppUtils.trimToNull(value);
                    if (valueVar != null) {
                        this.currentUrl = valueVar;
                    }
                }
            } catch (Exception e) {
                // Any failure during the lookup is logged, and channels still load with the URL
                // held so far.
                AppGlobals.INSTANCE.logError(e, null);
            }

        }

        return super.loadChannels();
    }

    @Override
    public int getMaxConnections() {
        // Allows two connections at once.
        return 2;
    }
}

/*
 * Provides addresses and catalog listings for a token-based source. buildUri and the root catalog
 * request both append the playlist token to decoded bases. loadChildren fetches the root when no
 * item is given and otherwise follows the item's own path, each through a fresh VodSeriesParser
 * whose base is set to the requested address. Live and archive addresses are resolved by a
 * StreamStrategy chosen from a stored setting on every call, with UriStreamFactory extracting
 * address parts from each channel.
 */
package app.catalog;

import android.net.Uri;

import app.channels.Channel;
import app.channels.Programme;
import app.common.UriBuilder;
import app.events.ChannelBrowser;
import app.launch.StreamStrategy;
import app.settings.AppSettings2;
import strings.StringDecoder;
import app.vod.parse.CatalogItem;
import app.vod.parse.VodSeriesParser;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class XtreamProvider extends SourceBase {
    public XtreamProvider() {
        super(null, null, null, null, null, 31);
    }

    @Override // app.catalog.SourceBase
    public int getMaxConnections() {
        return 1;
    }

    @Override // app.catalog.SourceBase
    public Uri buildUri() {
        String alias = getPlaylist().token;
        if (alias == null) {
            return null;
        }
        UriBuilder append = UriBuilder.Companion.create$default(UriBuilder.BASE, StringDecoder.decode(-3003170780505502012L), true, null, 4);
        UriBuilder.appendSegment$default(append, StringDecoder.decode(-3003170832045109564L), false, 2);
        // The token and decoded suffix are joined into a single segment rather than appended as
        // two.
        UriBuilder.appendSegment$default(append, alias + StringDecoder.decode(-3003170870699815228L), false, 2);
        return append.build();
    }

    @Override // app.catalog.SourceBase
    public List<CatalogItem> loadChildren(CatalogItem catalogItem, ChannelBrowser.LoadProgress loadProgress) {
        StringDecoder.decode(-3003170986663932220L);
        String alias = getPlaylist().token;
        // Without a token neither listing can be built, so an empty list is returned.
        if (alias == null) {
            return EmptyList.INSTANCE;
        }
        // A null item means the top level: the request address is built from the token, and the
        // parser's base is set to that same address before parsing with no parent item.
        if (catalogItem == null) {
            VodSeriesParser itemParser = new VodSeriesParser();
            UriBuilder append = UriBuilder.Companion.create$default(UriBuilder.BASE, StringDecoder.decode(-3003171003843801404L), false, null, 6);
            UriBuilder.appendSegment$default(append, android.support.v4.media.c_2.d(alias).append(StringDecoder.decode(-3003171081153212732L)).toString(), false, 2);
            String uriBuilder = append.toString();
            itemParser.setBase(uriBuilder);
            return itemParser.parse(uriBuilder, null, loadProgress);
        } else if (catalogItem.path != null) {
            VodSeriesParser itemParser2 = new VodSeriesParser();
            String payload = catalogItem.path;
            if (payload == null) {
                return EmptyList.INSTANCE;
            }
            itemParser2.setBase(payload);
            return itemParser2.parse(payload, catalogItem, loadProgress);
        } else {
            return EmptyList.INSTANCE;
        }
    }

    public final StreamStrategy createStrategy() {
        UriStreamFactory uriStreamFactory = UriStreamFactory.INSTANCE;
        // The setting is read on each call, so a changed value applies to the next address built.
        String string$default = AppSettings2.STREAM_MODE_KEY.getString(false);
        // One stored value selects Primary; every other value, including the second one compared,
        // selects Fallback.
        if (Intrinsics.areEqual(string$default, StringDecoder.decode(-3003171102628049212L))) {
            return new StreamStrategy.Primary(uriStreamFactory);
        }
        return Intrinsics.areEqual(string$default, StringDecoder.decode(-3003171115512951100L)) ? new StreamStrategy.Fallback(uriStreamFactory) : new StreamStrategy.Fallback(uriStreamFactory);
    }

    @Override // app.catalog.SourceBase
    public String getStreamUrl(Channel channel) {
        StringDecoder.decode(-3003170896469619004L);
        // A new strategy is created per call, so no state is kept between channels.
        return createStrategy().resolve(channel);
    }

    @Override // app.catalog.SourceBase
    public String getArchiveUrl(Channel channel, Programme programme, int index) {
        StringDecoder.decode(-3003170930829357372L);
        StringDecoder.decode(-3003170965189095740L);
        // Archive addresses use the same strategy choice, with the programme and index passed
        // through unchanged.
        return createStrategy().resolveAt(channel, programme, index);
    }
}

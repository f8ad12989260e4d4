/*
 * Supplies playlist, stream, archive and guide URLs for a source keyed by the playlist's token
 * field. buildUri appends that token plus a decoded suffix to a fixed decoded base. Stream and
 * archive lookups each build a fresh strategy with createParser and hand it the channel. The guide
 * list is one fixed decoded URL.
 */
package app.catalog;

import android.net.Uri;

import app.channels.Channel;
import app.channels.Programme;
import app.common.UriBuilder;
import app.epg.LoadContext;
import app.launch.StreamStrategy;
import app.settings.AppSettings2;
import strings.StringDecoder;

import java.util.Collections;
import java.util.List;

/**
 * Every URL and id this source produces goes through a StreamStrategy picked at call time from the
 * stored source type.
 */
public final class ItemSource extends SourceBase {
    public ItemSource() {
        super(null, null, null, null, null, 31);
    }

    @Override
    public Uri buildUri() {
        String alias = getPlaylist().token;
        // A missing token yields no URI rather than a partial one.
        if (alias == null) return null;
        String baseUrl = StringDecoder.decode(-3003184837933461820L);
        UriBuilder builder = UriBuilder.Factory.create(UriBuilder.DEFAULT, baseUrl, true, null, 4);
        String basePath = StringDecoder.decode(-3003184893768036668L);
        UriBuilder.append(builder, basePath, false, 2);
        // The alias and the decoded suffix are appended together as one segment.
        UriBuilder.append(builder, alias + StringDecoder.decode(-3003184915242873148L), false, 2);
        return builder.build();
    }

    /**
     * Both recognised source types and any other value share the single UriParser instance; an
     * unrecognised or missing type falls back to Fallback, as the second type does.
     */
    public final StreamStrategy createParser() {
        UriParser uriParser = UriParser.instance;
        // The setting is read on every call, so a change applies to the next stream or archive
        // lookup without recreating the source.
        String sourceType = AppSettings2.SOURCE_TYPE.getString(false);
        if (kotlin.jvm.internal.Intrinsics.areEqual(sourceType, StringDecoder.decode(-3003185224480518460L))) {
            return new StreamStrategy.Primary(uriParser);
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(sourceType, StringDecoder.decode(-3003185237365420348L))) {
            return new StreamStrategy.Fallback(uriParser);
        }
        return new StreamStrategy.Fallback(uriParser);
    }

    @Override
    public String getStreamUrl(Channel channel) {
        StringDecoder.decode(-3003184941012676924L);
        // A new strategy wrapping the shared UriParser is built for each call, so the current
        // setting decides how the channel is resolved.
        StreamStrategy parser = createParser();
        return parser.resolve(channel);
    }

    @Override
    public List<String> getTvgUrls(LoadContext context) {
        StringDecoder.decode(-3003185031206990140L);
        // Always exactly one entry, whatever the context. The list is immutable, so callers cannot
        // add to it.
        return Collections.singletonList(StringDecoder.decode(-3003185056976793916L));
    }

    @Override
    public String getArchiveUrl(Channel channel, Programme programme, int pageIndex) {
        StringDecoder.decode(-3003184975372415292L);
        StringDecoder.decode(-3003185009732153660L);
        StreamStrategy parser = createParser();
        // pageIndex is passed through to the strategy unchanged.
        return parser.resolveAt(channel, programme, pageIndex);
    }

    @Override
    public int getMaxConnections() {
        return 1;
    }
}

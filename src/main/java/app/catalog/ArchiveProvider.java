/*
 * Builds the request address for an archive-type playlist from its token and url. After the base
 * class loads the channels, it fetches an XML listing and collects the ids of entries whose count
 * field is above zero. It then sets the adult flag on each loaded channel whose name is among
 * those ids. The constructor fixes the stream type, turns archive on and sets a 336-hour (14-day)
 * archive window, and getMaxConnections allows one connection.
 */
package app.catalog;

import android.net.Uri;

import app.channels.Channel;
import app.common.AppGlobals;
import app.net.UrlBuilder;
import app.catalog.SourceBase.StreamType;
import strings.StringDecoder;
import app.util.AppUtils;
import app.xml.XmlParsers;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import kotlin.jvm.internal.Intrinsics;

public final class ArchiveProvider extends SourceBase {
    public ArchiveProvider() {
        super(null, Collections.singletonList(StringDecoder.decode(-3003186457136132412L)), null, null, null, 29);
        this.streamType = StreamType.Archive;
        this.archiveEnabled = true;
        this.archiveHours = 336.0d;
    }

    @Override // app.catalog.SourceBase
    public int getMaxConnections() {
        return 1;
    }

    @Override // app.catalog.SourceBase
    public Uri buildUri() {
        // The playlist token is required; without it no address is built and null is returned.
        String alias = getPlaylist().token;
        if (alias == null) {
            return null;
        }
        String url = getPlaylist().url;
        // A missing playlist url falls back to a fixed decoded default, so only the token is
        // mandatory.
        if (url == null) {
            url = StringDecoder.decode(-3003186620344889660L);
        }
        return Uri.parse(StringDecoder.decode(-3003186628934824252L)).buildUpon().appendQueryParameter(StringDecoder.decode(-3003186723424104764L), alias).appendQueryParameter(StringDecoder.decode(-3003186740603973948L), url).appendQueryParameter(StringDecoder.decode(-3003186757783843132L), StringDecoder.decode(-3003186779258679612L)).build();
    }

    @Override // app.catalog.SourceBase
    public List<Channel> loadChannels() throws XmlPullParserException {
        // Channels come from the base class first; the XML request below only changes flags on
        // these objects and never adds or removes entries.
        List<Channel> list = super.loadChannels();
        Uri uri = Uri.parse(StringDecoder.decode(-3003186800733516092L)).buildUpon()
                .appendQueryParameter(StringDecoder.decode(-3003186895222796604L), getPlaylist().token)
                .appendQueryParameter(StringDecoder.decode(-3003186912402665788L), StringDecoder.decode(-3003186933877502268L)).build();
        try {
            UrlBuilder urlBuilder = UrlBuilder.INSTANCE;
            String requestUrl = uri.toString();
            StringDecoder.decode(-3003186951057371452L);
            // The listing request carries the playlist token as a query parameter; an IOException
            // here is logged below and the list is returned without any flags changed.
            String body = UrlBuilder.fetch$default(urlBuilder, requestUrl, null, false, null, null, false, 62);
            // A null body returns the channels already loaded, unmarked.
            if (body == null) {
                return list;
            }
            // Ids of entries whose archive count is above zero.
            HashSet<String> archived = new HashSet<>();
            XmlParsers xmlParsers = XmlParsers.INSTANCE;
            XmlPullParser parser = XmlParsers.create(new StringReader(body));
            // id and count hold the values seen inside the current entry; count is cleared at each
            // closing entry tag, while id keeps its last value until a new id element is read.
            String id = StringDecoder.decode(-3003187028366782780L);
            int count = 0;
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if (Intrinsics.areEqual(name, StringDecoder.decode(-3003187032661750076L))) {
                        // The value is read only when the very next event is text; an empty
                        // element produces no TEXT event and leaves id unchanged.
                        if (parser.next() == XmlPullParser.TEXT) {
                            id = parser.getText();
                            StringDecoder.decode(-3003187054136586556L);
                        }
                    } else if (Intrinsics.areEqual(name, StringDecoder.decode(-3003187105676194108L)) && parser.next() == XmlPullParser.TEXT) {
                        String text = parser.getText();
                        parser.getText();
                        // Non-numeric text gives 0, so such an entry is never collected; for
                        // example "3" gives 3 and is collected, while "abc" gives 0.
                        count = AppUtils.toIntOrDefault(text, 0);
                    }
                } else if (parser.getEventType() == XmlPullParser.END_TAG && Intrinsics.areEqual(parser.getName(), StringDecoder.decode(-3003187140035932476L))) {
                    // On the closing entry tag the current id is kept only when its count is
                    // positive, then count is reset so it cannot carry into the next entry.
                    if (count > 0) {
                        archived.add(id);
                    }
                    count = 0;
                }
                // Advancing at the bottom means each branch above shares one loop step; after a
                // text node has been read, this moves on to its end tag.
                parser.next();
            }
            for (Channel channel : (ArrayList<Channel>) list) {
                // Matching is by channel name against the collected ids; channels not listed keep
                // whatever flag the base loader gave them.
                if (archived.contains(channel.name)) {
                    channel.adult = true;
                }
            }
        } catch (IOException e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
        return list;
    }
}

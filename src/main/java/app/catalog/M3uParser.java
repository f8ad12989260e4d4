/*
 * Reads a playlist given as XML and reports each usable track to the playlist state's onTrack
 * callback. One pass over pull-parser events collects the children of a track element into an
 * attribute map plus a location. At the closing track tag it forwards them only when a name was
 * seen and the location starts with a stream scheme, then resets both, so each track starts empty.
 * PlaylistEntryHandler also reads the prefix and video-extension lists.
 */
package app.catalog;

import app.xml.XmlParsers;
import app.playlist.PlaylistItem;
import app.util.AppUtils;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class M3uParser {
    public static final List<String> streamPrefixes = Arrays.asList(new String[]{"http://", "https://", "udp://", "rtsp://", "rtmp://", "acestream://", "rtp://"});
    public static final List<String> httpPrefixes = Arrays.asList(new String[]{"http://", "https://"});
    public static final List<String> playlistExtensions = Arrays.asList(new String[]{".m3u", ".m3u8"});
    public static final List<String> imageExtensions = Arrays.asList(new String[]{".png", ".jpg", ".gif"});
    /**
     * PlaylistEntryHandler compares these with the URL path ignoring case, so "film.MKV?t=1"
     * matches after the query is cut.
     */
    public static final List<String> videoExtensions = Arrays.asList(new String[]{".mp4", ".mkv", ".avi", ".wmv", ".flv"});

    public static final void parse(BufferedReader bufferedReader, PlaylistItem.PlaylistState playlistState) throws IOException, XmlPullParserException {
        XmlParsers xmlParsers = XmlParsers.INSTANCE;
        XmlPullParser parser = XmlParsers.create(bufferedReader);
        // One map is reused for every track and cleared after each closing track tag; onTrack
        // receives this same map, so a callback that keeps it will find it emptied.
        LinkedHashMap<PlaylistItem.ItemAttribute, String> attributes = new LinkedHashMap<>();
        // Set by an opening track tag; while it is false, elements such as title are ignored.
        boolean inTrack = false;
        String location = null;
        // Elements outside a track are ignored.
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            int eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                if (inTrack) {
                    String name = parser.getName();
                    if (name != null) {
                        switch (name) {
                            case "category":
                                // nextText consumes the element text and leaves the parser on the
                                // end tag, so the parser.next() at the end of the loop moves past
                                // it.
                                attributes.put(PlaylistItem.ItemAttribute.GROUP_TITLE, parser.nextText());
                                break;
                            case "title":
                                attributes.put(PlaylistItem.ItemAttribute.NAME, parser.nextText());
                                break;
                            case "location":
                                // A repeated child element overwrites the earlier value; only the
                                // last one reaches onTrack.
                                location = parser.nextText();
                                break;
                            case "image":
                                // Blank image text is dropped instead of being stored as an empty
                                // logo.
                                String image = AppUtils.trimToNull(parser.nextText());
                                if (image != null) {
                                    attributes.put(PlaylistItem.ItemAttribute.TVG_LOGO, image);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(parser.getName(), "track")) {
                    inTrack = true;
                }
            } else if (eventType == XmlPullParser.END_TAG && kotlin.jvm.internal.Intrinsics.areEqual(parser.getName(), "track")) {
                if (attributes.get(PlaylistItem.ItemAttribute.NAME) != null) {
                    boolean hasStreamUrl = false;
                    List<String> list = streamPrefixes;
                    if (!list.isEmpty()) {
                        for (String prefix : list) {
                            if (location != null && kotlin.text.StringsKt.startsWith(location, prefix, false)) {
                                hasStreamUrl = true;
                                break;
                            }
                        }
                    }
                    if (hasStreamUrl) {
                        kotlin.jvm.functions.Function2 onTrack = playlistState.onTrack;
                        // With no callback set, the track is parsed but discarded.
                        if (onTrack != null) {
                            onTrack.invoke(attributes, location);
                        }
                    }
                }
                // The reset runs whether or not the track was forwarded.
                attributes.clear();
                location = null;
                inTrack = false;
            }
            // Because the advance comes at the end of the loop, the first pass handles the event
            // the parser is already on.
            parser.next();
        }
    }
}

/*
 * Reads one XMLTV guide from a local path or an HTTP response, unwraps gzip or a zip's first entry
 * by the stream's first two bytes, and walks it with a pull parser. The parse loop shares a few
 * variables across events: the current channel id and its names, the programme being built, the
 * last text read and the episode numbering system. Each channel goes to callback.onChannel at its
 * end tag, and each titled programme to onProgramme, with read and episode filling its fields.
 * After the document, onEnd runs. Then download runs task, but only when nothing returned early or
 * threw.
 */
package app.epg;

import android.util.Xml;
import app.net.UrlBuilder;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;
import kotlin.jvm.functions.Function0;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Downloads one guide file (XMLTV; plain, gzip or zip, from the network or a local file) and reads
 * it into an EpgParseCallback as it arrives.
 */
public final class EpgDownloader {
    public final String url;

    public EpgDownloader(String url) {
        this.url = url;
    }

    /** Reads the guide into callback, then runs task. An ignored source is only logged. */
    public final void download(EpgParseCallback callback, LoadContext context, String name, EpgSourceItem source, Function0<?> task) throws IOException, XmlPullParserException {
        if (source.ignored) {
            context.log.add(name + ": left out by its source");
            return;
        }
        Response response = null;
        InputStream input;
        if (url.startsWith("file://") || url.startsWith("/")) {
            input = new FileInputStream(new File(url.startsWith("file://") ? url.substring(7) : url));
        } else {
            response = UrlBuilder.client.newCall(UrlBuilder.INSTANCE.newRequest(url, null, false, null, null, null)).execute();
            ResponseBody body = response.body();
            // A failed status or a missing body is logged with the code and closed, and task is
            // not run.
            if (!response.isSuccessful() || body == null) {
                context.log.add(name + ": HTTP " + response.code());
                response.close();
                return;
            }
            input = body.byteStream();
        }
        try (InputStream stream = unpack(new BufferedInputStream(input))) {
            parse(stream, callback);
        } finally {
            if (response != null) {
                response.close();
            } else {
                input.close();
            }
        }
        task.invoke();
    }

    /** The stream unpacked by its first bytes: gzip, a zip's first entry, or as it is. */
    private static InputStream unpack(BufferedInputStream input) throws IOException {
        // The two bytes are read ahead and then put back, so the chosen wrapper still sees them.
        // 0x1f 0x8b opens gzip data and "PK" opens a zip.
        input.mark(4);
        int first = input.read();
        int second = input.read();
        input.reset();
        if (first == 0x1f && second == 0x8b) {
            return new GZIPInputStream(input, 65536);
        }
        if (first == 'P' && second == 'K') {
            ZipInputStream zip = new ZipInputStream(input);
            zip.getNextEntry();
            return zip;
        }
        return input;
    }

    private static void parse(InputStream stream, EpgParseCallback callback) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(stream, null);
        String channelId = null;
        ArrayList<String> names = new ArrayList<>();
        EventRecord programme = null;
        String text = null;
        String numbering = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                // The text is reset at every start and end tag, so the text before a child element
                // is never taken as that child's value.
                text = null;
                if ("channel".equals(tag)) {
                    channelId = parser.getAttributeValue(null, "id");
                    names.clear();
                } else if ("programme".equals(tag)) {
                    long start = time(parser.getAttributeValue(null, "start"));
                    long stop = time(parser.getAttributeValue(null, "stop"));
                    String channel = parser.getAttributeValue(null, "channel");
                    // Without a readable start or a channel, programme stays null and all its
                    // child elements are skipped. A missing or earlier stop gives a zero-length
                    // event, because stop is set to start.
                    programme = start > 0 && channel != null ? new EventRecord(start, stop > start ? stop : start, channel) : null;
                } else if ("icon".equals(tag) && programme != null) {
                    // Only a programme's icon is kept; a channel's icon is ignored.
                    programme.posterUrl = parser.getAttributeValue(null, "src");
                } else if ("episode-num".equals(tag)) {
                    numbering = parser.getAttributeValue(null, "system");
                }
            } else if (event == XmlPullParser.TEXT) {
                text = parser.getText();
            } else if (event == XmlPullParser.END_TAG) {
                String tag = parser.getName();
                String value = text != null ? text.trim() : null;
                text = null;
                if ("channel".equals(tag)) {
                    // The same names list is handed over for every channel and cleared at the next
                    // channel tag.
                    callback.onChannel(channelId, names);
                    channelId = null;
                } else if ("display-name".equals(tag) && channelId != null && value != null) {
                    names.add(value);
                } else if ("programme".equals(tag)) {
                    // A programme that never got a title is dropped.
                    if (programme != null && programme.title != null) {
                        callback.onProgramme(programme);
                    }
                    programme = null;
                } else if ("episode-num".equals(tag) && programme != null && value != null) {
                    episode(programme, value, numbering);
                } else if (programme != null && value != null && !value.isEmpty()) {
                    read(programme, tag, value);
                }
            }
        }
        callback.onEnd();
    }

    private static void read(EventRecord programme, String tag, String value) {
        switch (tag) {
            case "title":
                // When titles come in several languages, the first one is kept.
                if (programme.title == null) {
                    programme.title = value;
                }
                break;
            case "sub-title":
                programme.episodeTitle = value;
                break;
            case "desc":
                programme.description = value;
                break;
            case "category":
                if (programme.genres == null) {
                    programme.genres = new ArrayList<>();
                }
                programme.genres.add(value);
                break;
            case "date":
                // "2019-05-01" gives 2019. A shorter or non-numeric value gives 0.
                Integer year = value.length() >= 4 ? kotlin.text.StringsKt.toIntOrNull(value.substring(0, 4)) : null;
                programme.year = year != null ? year : 0;
                break;
            case "value":
                // Every value element inside a programme lands here. Once one has given a non-zero
                // number, later ones are skipped.
                if (programme.rating == 0.0) {
                    // A star rating "7.5/10" is kept as its first number.
                    Double rating = kotlin.text.StringsKt.toDoubleOrNull(kotlin.text.StringsKt.substringBefore(value, '/', value).trim());
                    programme.rating = rating != null ? rating : 0.0;
                }
                break;
            default:
                break;
        }
    }

    /** "xmltv_ns" numbers are "season.episode.part", counted from 0; "S2E5" forms are read too. */
    private static void episode(EventRecord programme, String value, String numbering) {
        if ("xmltv_ns".equals(numbering)) {
            // The -1 limit keeps empty parts. "1.4." gives ["1", "4", ""], so season 2 and episode
            // 5.
            String[] parts = value.split("\\.", -1);
            programme.season = part(parts, 0);
            programme.episode = part(parts, 1);
        } else {
            // For other systems, for example "S02E05" gives season 2 and episode 5. Text with no
            // match leaves both fields as they were.
            java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("[Ss](\\d+)\\s*[Ee](\\d+)").matcher(value);
            if (matcher.find()) {
                programme.season = Integer.parseInt(matcher.group(1));
                programme.episode = Integer.parseInt(matcher.group(2));
            }
        }
    }

    private static int part(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        // A part "4/12" gives 4, stored as 5. An empty or unreadable part gives 0, so 0 stands for
        // unknown while counted numbers start at 1.
        Integer number = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.substringBefore(parts[index].trim(), '/', parts[index].trim()));
        return number != null ? number + 1 : 0;
    }

    /** An XMLTV time, "20240315120000 +0200", in milliseconds; 0 when unreadable. */
    static long time(String value) {
        if (value == null || value.length() < 14) {
            return 0L;
        }
        String zone = value.substring(14).trim();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            // "20240315120000 +0200" is read in zone "GMT+0200" and gives 10:00 UTC. With no
            // offset, the time is taken as UTC.
            format.setTimeZone(TimeZone.getTimeZone(zone.isEmpty() ? "UTC" : "GMT" + zone));
            Date date = format.parse(value.substring(0, 14));
            return date != null ? date.getTime() : 0L;
        } catch (ParseException e) {
            // The 0 returned here makes the programme dropped where it is built.
            return 0L;
        }
    }
}

/*
 * Rewrites a stream URL for a programme that is airing now. Given a channel, a programme and a
 * URL, it returns a rebuilt URL when the current time, corrected by AppGlobals.timeOffset, falls
 * within the programme's start and end, and the URL contains either of two decoded markers. In
 * every other case the URL comes back as passed, null included.
 */
package app.launch;

import app.channels.Channel;
import app.channels.Programme;
import strings.StringDecoder;
import app.common.AppGlobals;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class StreamUrlRewriter extends Lambda implements Function3 {
    public static final StreamUrlRewriter INSTANCE = new StreamUrlRewriter();

    public StreamUrlRewriter() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        Channel channel = (Channel) o;
        Programme programme = (Programme) o1;
        String url = (String) o2;
        StringDecoder.decode(-3003162611477705020L);
        if (programme != null) {
            long startMillis = programme.getStartMillis();
            long endMillis = programme.getEndMillis();
            AppGlobals appGlobals = AppGlobals.INSTANCE;
            // Both bounds are inclusive, so a programme whose end equals the current time still
            // causes a rewrite.
            long now = System.currentTimeMillis() + AppGlobals.timeOffset;
            // Rewrites matching URLs only while the programme is running
            if (startMillis <= now && now <= endMillis && url != null && (StringsKt.contains(url, StringDecoder.decode(-3003162714556920124L), false) || StringsKt.contains(url, StringDecoder.decode(-3003162757506593084L), false))) {
                // For "/p/abc-123-x.ts?k=v", base is "/p", tail is "abc-123-x.ts" (the last
                // segment without its query), and query is "k=v". query is empty when there is no
                // '?'.
                String base = StringsKt.substringBeforeLast(url, '/', url);
                String tail = StringsKt.substringBefore(StringsKt.substringAfterLast(url, '/', url), '?', StringsKt.substringAfterLast(url, '/', url));
                String query = StringsKt.substringAfter(url, '?', "");
                // The new URL is base, a decoded string, the extracted token, another decoded
                // string, and then the original query text.
                StringBuilder builder = android.support.v4.media.c_2.d(base);
                builder.append(StringDecoder.decode(-3003162791866331452L));
                // Takes the text between the first and second '-' of tail and cuts it at the first
                // '.': "abc-123-x.ts" gives "123". With no '-' the whole tail is used, so "abc.ts"
                // gives "abc".
                builder.append(StringsKt.substringBefore(StringsKt.substringBefore(StringsKt.substringAfter(tail, '-', tail), '-', StringsKt.substringAfter(tail, '-', tail)), '.', StringsKt.substringBefore(StringsKt.substringAfter(tail, '-', tail), '-', StringsKt.substringAfter(tail, '-', tail))));
                builder.append(StringDecoder.decode(-3003162860585808188L));
                builder.append(query);
                url = builder.toString();
            }
        }
        return url;
    }
}

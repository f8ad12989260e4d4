/*
 * Default index-to-URI function for WallpaperSource: it builds a file name for the index and
 * appends it to a fixed base path built with UriBuilder.
 */
package app.launcher;

import android.net.Uri;

import app.common.UriBuilder;
import strings.StringDecoder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WallpaperUriMapper extends Lambda<Uri> implements Function1<Integer, Uri> {
    public final static WallpaperUriMapper INSTANCE = new WallpaperUriMapper();

    public WallpaperUriMapper() {
        super(1);
    }

    @Override
    public final Uri invoke(Integer pos) {

        // Seven indices get their own naming form. This test runs first, so 3, for example, never
        // reaches the 0 to 32 form.
        boolean listed = (pos == 3 || pos == 10 || pos == 12 || pos == 20 || pos == 6 || pos == 7 || pos == 21);

        // The later forms are tried in order: 25 and 33 to 77 share one prefix and suffix, 0 to 32
        // use another (25 is already taken by the earlier test), and everything else, such as 78
        // or 188, gets only a suffix.
        String name = (listed ? (pos + StringDecoder.decode(-3003234182812725564L)) :
                (pos == 25 || (33 <= pos && pos < 78)) ? (StringDecoder.decode(-3003234204287562044L) + pos + StringDecoder.decode(-3003234247237235004L)) :
                        (0 <= pos && pos < 33) ? (StringDecoder.decode(-3003234268712071484L) + pos + StringDecoder.decode(-3003234311661744444L)) :
                                (pos + StringDecoder.decode(-3003234333136580924L)));

        // The base path and the three fixed segments are the same for every index; only the last
        // segment varies.
        UriBuilder builder = UriBuilder.Factory.createWithPath(UriBuilder.FACTORY, StringDecoder.decode(-3003234354611417404L), false, StringDecoder.decode(-3003234406151024956L), 2);
        UriBuilder.append(builder, StringDecoder.decode(-3003234423330894140L), false, 2);
        UriBuilder.append(builder, StringDecoder.decode(-3003234440510763324L), false, 2);
        UriBuilder.append(builder, StringDecoder.decode(-3003234470575534396L), false, 2);
        UriBuilder.append(builder, name, false, 2);
        return builder.build();
    }
}

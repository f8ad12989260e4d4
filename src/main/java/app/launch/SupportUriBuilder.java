/*
 * Builds a URI from a playlist token, and returns null when the token is null. It starts at
 * UriBuilder.ROOT with a decoded base and adds one fixed segment. Next comes a segment chosen by
 * comparing a stored setting with a decoded value, and last the token joined to a decoded suffix.
 */
package app.launch;

import android.net.Uri;

import strings.StringDecoder;
import app.common.UriBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.settings.AppSettings2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SupportUriBuilder extends Lambda implements Function0 {
    public final PlaylistRepository.Playlist request;

    public SupportUriBuilder(PlaylistRepository.Playlist playlist) {
        super(0);
        this.request = playlist;
    }

    @Override
    public Object invoke() {
        String str = this.request.token;
        Uri uri = null;
        if (str != null) {
            UriBuilder builder = UriBuilder.Companion.create(UriBuilder.ROOT, StringDecoder.decode(-3003162160506138940L), true, null, 4);
            UriBuilder.appendPath(builder, StringDecoder.decode(-3003162216340713788L), false, 2);
            // Intrinsics.areEqual tolerates null. A match selects the first decoded segment; any
            // other value, including null, selects the second.
            UriBuilder.appendPath(builder, Intrinsics.areEqual(AppSettings2.settingKey.getString(false), StringDecoder.decode(-3003162254995419452L)) ? StringDecoder.decode(-3003162267880321340L) : StringDecoder.decode(-3003162293650125116L), false, 2);
            UriBuilder.appendPath(builder, str + StringDecoder.decode(-3003162310829994300L), false, 2);
            uri = builder.build();
        }
        return uri;
    }
}

/*
 * Maps a playlist to an MD5 hex string: the device time zone id from ClockUtils is looked up
 * through AppCore, and the result is hashed by AppUtils.md5Hex. The output depends only on the
 * current time zone id, so every playlist gets the same value within one zone.
 */
package app.launch;

import strings.StringDecoder;
import app.core.AppCore;
import app.core.ClockUtils;
import app.util.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultProviderList extends Lambda<String> implements Function1<PlaylistRepository.Playlist, String> {
    public static final DefaultProviderList INSTANCE = new DefaultProviderList();

    public DefaultProviderList() {
        super(1);
    }

    @Override
    public final String invoke(PlaylistRepository.Playlist playlist) {
        StringDecoder.decode(-3003162551348162876L);
        AppCore appCore = AppCore.INSTANCE;
        String timeZoneId = ClockUtils.getTimeZoneId();
        StringDecoder.decode(-3003162564233064764L);
        return AppUtils.md5Hex(appCore.lookup(timeZoneId));
    }
}

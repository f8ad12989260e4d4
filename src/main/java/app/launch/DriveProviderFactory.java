/*
 * Singleton factory for buildExtra's fourth entry, which IsApi25CheckAlt gates; each call returns
 * a new PlayerSource built from a decoded constant, ignoring the playlist.
 */
package app.launch;

import app.catalog.PlayerSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class DriveProviderFactory extends Lambda implements Function1 {
    public static final DriveProviderFactory INSTANCE = new DriveProviderFactory();

    public DriveProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003162461153849660L);
        // PlayerProviderFactory passes the same trailing arguments, so only the decoded name
        // differs between the two sources.
        return new PlayerSource(StringDecoder.decode(-3003162474038751548L), null, null, false, null, 30);
    }
}

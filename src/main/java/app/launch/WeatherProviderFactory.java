/*
 * Singleton factory for buildAll slot 33; each call returns a new FlussonicHlsProvider built from
 * a decoded constant and ignores the playlist.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class WeatherProviderFactory extends Lambda implements Function1 {
    public static final WeatherProviderFactory INSTANCE = new WeatherProviderFactory();

    public WeatherProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003161838383591740L);
        // TokenProviderFactory builds the same type, so only the constant distinguishes the two
        // sources.
        return new app.catalog.FlussonicHlsProvider(StringDecoder.decode(-3003161851268493628L));
    }
}

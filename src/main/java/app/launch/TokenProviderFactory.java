/*
 * Singleton factory for buildAll slot 34; each call returns a new FlussonicHlsProvider built from
 * a decoded constant, unlike the null that MailProviderFactory passes.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class TokenProviderFactory extends Lambda implements Function1 {
    public static final TokenProviderFactory INSTANCE = new TokenProviderFactory();

    public TokenProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003161962937643324L);
        // WeatherProviderFactory builds the same type from its own constant.
        return new app.catalog.FlussonicHlsProvider(StringDecoder.decode(-3003161975822545212L));
    }
}

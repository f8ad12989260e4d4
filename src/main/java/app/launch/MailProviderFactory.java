/*
 * Singleton factory for buildAll slot 19; each call returns a new FlussonicHlsProvider given null,
 * unlike the decoded constant that TokenProviderFactory and WeatherProviderFactory pass.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class MailProviderFactory extends Lambda implements Function1 {
    public static final MailProviderFactory INSTANCE = new MailProviderFactory();

    public MailProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160730282029372L);
        // The playlist is only cast and never read.
        return new app.catalog.FlussonicHlsProvider(null);
    }
}

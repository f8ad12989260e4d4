/*
 * Singleton factory for buildAll slot 31; each call returns a new ItemSource and reads nothing
 * from the playlist it casts.
 */
package app.launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class BrowserProviderFactory extends Lambda implements Function1 {
    public static final BrowserProviderFactory INSTANCE = new BrowserProviderFactory();

    public BrowserProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003161696649670972L);
        // The factory has no fields, so every call yields an independent source.
        return new app.catalog.ItemSource();
    }
}

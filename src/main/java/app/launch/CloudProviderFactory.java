package app.launch;

import app.catalog.HostSource;
import functions.Function1;
import runtime.LambdaBase;
import strings.StringDecoder;

/**
 * Source factory: builds a HostSource with its own fixed string argument. The playlist is only
 * cast, never read.
 */
public final class CloudProviderFactory extends LambdaBase implements Function1 {
    public static final CloudProviderFactory INSTANCE = new CloudProviderFactory();

    public CloudProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160756051833148L);
        return new HostSource(StringDecoder.decode(-3003160768936735036L));
    }
}

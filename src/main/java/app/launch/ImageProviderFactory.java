package app.launch;

import functions.Function1;
import runtime.LambdaBase;
import strings.StringDecoder;

/**
 * Source factory: builds a new GroupingSource on each call. The playlist is only cast, never read.
 */
public final class ImageProviderFactory extends LambdaBase implements Function1 {
    public static final ImageProviderFactory INSTANCE = new ImageProviderFactory();

    public ImageProviderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) o;
        StringDecoder.decode(-3003160631497781564L);
        return new app.catalog.GroupingSource();
    }
}

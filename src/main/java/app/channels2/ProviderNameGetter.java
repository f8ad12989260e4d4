/*
 * Maps a playlist to its name; ChannelLoader uses it as the joinToString transform for its
 * start-of-load progress line.
 */
package app.channels2;

import app.launch.PlaylistRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProviderNameGetter extends Lambda implements Function1 {
    public static final ProviderNameGetter INSTANCE = new ProviderNameGetter();

    public ProviderNameGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) { return ((PlaylistRepository.Playlist) obj).name;}
}

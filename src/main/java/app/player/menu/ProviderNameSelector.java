package app.player.menu;

import app.kotlin.function.Function1;
import app.kotlin.internal.LambdaBase;
import app.launch.PlaylistRepository;

public final class ProviderNameSelector extends LambdaBase implements Function1 {
    public static final ProviderNameSelector INSTANCE = new ProviderNameSelector();

    /**
     * Maps a playlist to its name, used to join provider names in the "all providers" subtitle.
     */
    @Override
    public Object invoke(Object obj) {
        return ((PlaylistRepository.Playlist) obj).name;
    }

    public ProviderNameSelector() {
        super(1);
    }
}

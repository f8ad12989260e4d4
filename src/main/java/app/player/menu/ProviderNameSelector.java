/*
 * Maps a playlist to its name; QuickSettingsMenu uses it with joinToString to list the provider
 * names in the subtitle of the all-providers item.
 */
package app.player.menu;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.launch.PlaylistRepository;

public final class ProviderNameSelector extends Lambda implements Function1 {
    public static final ProviderNameSelector INSTANCE = new ProviderNameSelector();

    @Override
    public Object invoke(Object obj) {
        return ((PlaylistRepository.Playlist) obj).name;
    }

    public ProviderNameSelector() {
        super(1);
    }
}

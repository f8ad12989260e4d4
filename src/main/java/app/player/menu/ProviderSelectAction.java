package app.player.menu;

import app.events.ChannelRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.launch.PlaylistRepository;
import app.settings.AppSettings;

public final class ProviderSelectAction extends Lambda implements Function0 {
    public final PlaylistRepository.Playlist playlist;
    public final QuickSettingsMenu menu;

    @Override
    public Object invoke() {
        // Stores this playlist as the single provider, then reloads the channels and the
        // catalogue. onChanged is called last and may be null.
        AppSettings.INSTANCE.getProviderPref().set(playlist.id);
        ChannelRepository.guide.requestUpdate();
        ChannelRepository.browser.loadChannels(false);
        Function0 function0 = menu.onChanged;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    public ProviderSelectAction(PlaylistRepository.Playlist playlist, QuickSettingsMenu quickSettingsMenu) {
        super(0);
        this.playlist = playlist;
        this.menu = quickSettingsMenu;
    }
}

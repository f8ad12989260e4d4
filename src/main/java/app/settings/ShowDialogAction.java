/*
 * Opens a ProviderApplyWidget for the first playlist returned by
 * PlaylistRepository.getPlaylists(true), on the state's activity.
 */
package app.settings;

import app.launch.PlaylistRepository;
import app.launch.PlaylistRepository.Playlist;
import app.player.menu.ProviderApplyWidget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class ShowDialogAction extends Lambda<Unit> implements Function1<GuideState, Unit> {
    public static final ShowDialogAction INSTANCE = new ShowDialogAction();

    public ShowDialogAction() {
        super(1);
    }

    @Override // Function1
    public final Unit invoke(GuideState settingsState) {
        // firstOrNull gives null for an empty list, and then no widget is shown.
        Playlist params = CollectionsKt.firstOrNull(PlaylistRepository.INSTANCE.getPlaylists(true));
        if (params != null) {
            // The widget is shown on the state's activity; apart from the playlist and true, the
            // remaining constructor arguments are null, null and 12.
            new ProviderApplyWidget(params, true, null, null, 12).show(settingsState.activity);
        }
        return Unit.INSTANCE;
    }
}

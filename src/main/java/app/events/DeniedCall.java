/*
 * Deferred call that passes a stored playlist to one listener's onDenied.
 * EventDispatcher.onPlaylistAccess creates one per listener when access is refused and queues each
 * through ChannelRepository.schedule.
 */
package app.events;

import app.launch.PlaylistRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeniedCall extends Lambda<Unit> implements Function0<Unit> {
    public final EventDispatcher.Listener $listener;
    public final PlaylistRepository.Playlist $settings;

    public DeniedCall(EventDispatcher.Listener listener, PlaylistRepository.Playlist settings) {
        super(0);
        $listener = listener;
        $settings = settings;
    }

    @Override
    public Unit invoke() {
        $listener.onDenied($settings);
        return Unit.INSTANCE;
    }
}

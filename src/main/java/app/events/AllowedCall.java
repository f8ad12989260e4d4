/*
 * Deferred call that passes a stored playlist to one listener's onAllowed.
 * EventDispatcher.onPlaylistAccess builds one per listener when access is allowed and queues it
 * through ChannelRepository.schedule.
 */
package app.events;

import app.launch.PlaylistRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AllowedCall extends Lambda<Unit> implements Function0<Unit> {
    public final EventDispatcher.Listener $listener;
    public final PlaylistRepository.Playlist $settings;

    public AllowedCall(EventDispatcher.Listener listener, PlaylistRepository.Playlist settings) {
        super(0);
        $listener = listener;
        $settings = settings;
    }

    @Override
    public Unit invoke() {
        $listener.onAllowed($settings);
        return Unit.INSTANCE;
    }
}

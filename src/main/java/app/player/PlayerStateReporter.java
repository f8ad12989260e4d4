/*
 * No-argument function that sets bit 0x40 in AppFlags.flags and notifies listeners through
 * EventDispatcher. It stores in playingPref whether the application's session manager is active,
 * or false when there is none, and then reloads the repository settings.
 */
package app.player;

import app.events.ChannelRepository;
import app.events.EventDispatcher;
import app.settings.AppSettings;

public final class PlayerStateReporter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AppBase application;

    @Override
    public Object invoke() {
        AppFlags.flags |= 0x40;
        EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
        AppSettings.playingPref.set((application.sessionManager != null ? application.sessionManager.isActive() : false));
        ChannelRepository.settings.loadSettings(true);
        return kotlin.Unit.INSTANCE;
    }

    public PlayerStateReporter(AppBase application) {
        super(0);
        this.application = application;
    }
}

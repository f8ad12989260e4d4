package app.player;

import android.app.Application;

import app.events.ChannelRepository;
import app.events.EventDispatcher;

/**
 * Checks the owner's class hierarchy. On failure it sets flag bit 0x2000, dispatches
 * AppEvents.INSTANCE and blocks the channel repository.
 */
public final class ApplicationCheckAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final AppBase owner;

    @Override
    public Object invoke() {
        // The application class is expected to sit two levels below Application.
        Class class_ = this.owner.getClass().getSuperclass().getSuperclass();
        if (!kotlin.jvm.internal.Intrinsics.areEqual(class_, Application.class)) {
            // The OR keeps the other bits in AppFlags.flags as they are.
            AppFlags.flags |= 0x2000;
            EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
            ChannelRepository.INSTANCE.setBlocked(true);
        }
        return kotlin.Unit.INSTANCE;
    }

    public ApplicationCheckAction(AppBase appBase) {
        super(0);
        this.owner = appBase;
    }
}

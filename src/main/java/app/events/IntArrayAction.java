package app.events;

import app.core.ProfileGuard;
import app.player.AppBase;
import app.player.AppEvents;
import app.player.AppFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The app's integrity check against its supported codes, run again some seconds after start: when
 * it fails the app is flagged and the channel services are blocked, as in AppStartup.
 */
public final class IntArrayAction extends Lambda<Unit> implements Function0<Unit> {
    public final int[] codes;

    public IntArrayAction(int[] codes) {
        super(0);
        this.codes = codes;
    }

    @Override
    public Unit invoke() {
        if (!ProfileGuard.check(AppBase.getInstance(), codes)) {
            AppFlags.flags |= 0x200000;
            EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
            ChannelRepository.scheduleRefresh$default(ChannelRepository.INSTANCE, 0L, 1);
        }
        return Unit.INSTANCE;
    }
}

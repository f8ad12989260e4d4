package app.player;

import app.events.ChannelRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Start-up step run once the channel services have started (see ChannelTask): from now on a heavy
 * memory trim first saves the channel and group settings, so they survive if the process is
 * ended to free memory.
 */
public final class LoadStep extends Lambda<Unit> implements Function0<Unit> {
    public final AppBase app;

    public LoadStep(AppBase app) {
        super(0);
        this.app = app;
    }

    @Override
    public Unit invoke() {
        app.addTrimCallback(ChannelRepository.cache::flush);
        return Unit.INSTANCE;
    }
}

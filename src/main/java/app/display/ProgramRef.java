package app.display;

import android.os.Handler;

import app.common.AppGlobals;
import app.epg.EventRecord;
import app.events.ChannelRepository;
import app.util.RandomUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * PlaybackTicker's check for a new programme, run off the main thread once a minute: when the
 * channel's current guide event began within the last minute, callback gets that event on the main
 * thread.
 */
public final class ProgramRef extends Lambda implements Function0 {
    public final PlaybackController session;
    public final Function1 callback;

    public ProgramRef(PlaybackController session, Function1 callback) {
        super(0);
        this.session = session;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        final EventRecord event = ChannelRepository.loader.findEvent(this.session.channel, now, false);
        if (event != null && event.start <= now && event.start > now - RandomUtils.minutes(1)) {
            AppGlobals.mainHandler.getValue().post(new Runnable() {
                @Override
                public void run() {
                    ProgramRef.this.callback.invoke(event);
                }
            });
        }
        return Unit.INSTANCE;
    }
}

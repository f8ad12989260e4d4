package core;

import android.os.Handler;

import app.channels.Channel;
import app.common.AppGlobals;
import app.display.PlaybackController;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the now and next programme of a live stream current once it has started: each second
 * (tick) it asks the session whether they need reloading, takes them from the guide when so and
 * refreshes the info panel. It ends when the screen closes, another channel plays or a newer start
 * replaced it.
 */
public final class PlaybackStartTask extends Lambda<Unit> implements Function0<Unit> {
    public static final long TICK_MILLIS = 1000L;
    /** Bumped by every start (a negative tick), so only the newest loop goes on. */
    public static final AtomicInteger generation = new AtomicInteger();

    public final PlaybackController session;
    public final long tick;
    public final Channel channel;
    public final int loop;

    public PlaybackStartTask(PlaybackController session, long tick) {
        this(session, tick, tick < 0 ? generation.incrementAndGet() : generation.get());
    }

    private PlaybackStartTask(PlaybackController session, long tick, int loop) {
        super(0);
        this.session = session;
        this.tick = tick;
        this.channel = session.channel;
        this.loop = loop;
    }

    @Override
    public Unit invoke() {
        final PlayerActivity activity = session.activity;
        if (activity.isFinishing() || session.channel != channel || channel == null || loop != generation.get()) {
            return Unit.INSTANCE;
        }
        long next = tick + 1;
        if (session.mode == 0 && session.shouldReload(next)) {
            session.show = ChannelGuide.currentEntry$default(ChannelRepository.guide, channel, false, 0L, 6);
            session.pendingShow = ChannelGuide.currentEntry$default(ChannelRepository.guide, channel, true, 0L, 4);
            AppGlobals.mainHandler.getValue().post(() -> {
                PlayerHud hud = activity.getHud();
                if (hud != null) {
                    hud.refresh();
                }
            });
        }
        ChannelRepository.INSTANCE.schedule(TICK_MILLIS, new PlaybackStartTask(session, next, loop));
        return Unit.INSTANCE;
    }
}

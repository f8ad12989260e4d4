package app.core;

import android.os.Debug;

import java.util.concurrent.TimeUnit;

import app.events.ChannelRepository;
import app.events.EventDispatcher;
import app.player.AppEvents;

/**
 * Started by AppStartup in place of the signature check when a debugger is attached or the build
 * is debuggable: checks once a minute, in the background, whether a debugger is attached, and
 * while one is, keeps the channel repository blocked (as a failed integrity check does).
 */
public final class DebugMonitor implements Runnable {
    public static final DebugMonitor INSTANCE = new DebugMonitor();

    private DebugMonitor() {
    }

    public void startBackgroundTask() {
        ChannelRepository.executor.scheduleWithFixedDelay(this, 0L, 60L, TimeUnit.SECONDS);
    }

    @Override
    public void run() {
        if (Debug.isDebuggerConnected() && !ChannelRepository.disabled) {
            ChannelRepository.INSTANCE.setBlocked(true);
            EventDispatcher.INSTANCE.dispatchEach(AppEvents.INSTANCE);
        }
    }
}

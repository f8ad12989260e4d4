package app.player;

import app.events.EventDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app-wide events handed to every EventDispatcher listener through dispatchEach: each one
 * calls the listener method it stands for. STARTUP is only logged.
 */
public enum AppEvents implements Function1<EventDispatcher.Listener, Unit> {
    /** AppFlags changed (channels loading, loaded, missing, the guide loading). */
    INSTANCE,
    /** A channel reload was asked for. */
    CHANNEL_REFRESH,
    /** The catalogue tree gained or lost items. */
    CHANNELS_CHANGED,
    /** A guide load started, so shown programmes are to be read again. */
    RESET,
    STARTUP;

    @Override
    public Unit invoke(EventDispatcher.Listener listener) {
        switch (this) {
            case CHANNELS_CHANGED:
                listener.onUpdate(null);
                break;
            case RESET:
                listener.onReset();
                break;
            case STARTUP:
                break;
            default:
                listener.onRefresh();
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Deferred call that forwards a stored activity to one listener's onActivity.
 * EventDispatcher.onActivity creates one per registered listener and hands it to
 * ChannelRepository.schedule.
 */
package app.events;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCall extends Lambda<Unit> implements Function0<Unit> {
    public final EventDispatcher.Listener $listener;
    public final Activity $activity;

    public ActivityCall(EventDispatcher.Listener listener, Activity activity) {
        super(0);
        $listener = listener;
        $activity = activity;
    }

    @Override
    public Unit invoke() {
        $listener.onActivity($activity);
        return Unit.INSTANCE;
    }
}

/*
 * Deferred action holding an activity and an EventRecord; each run launches a new PositionSaveTask
 * for that pair through AppGlobals.launch$default and then returns Unit.
 */
package app.player.menu;

import android.app.Activity;
import app.epg.EventRecord;
import app.common.AppGlobals;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StartPlaybackAction extends Lambda implements Function0 {
    public final Activity activity;
    public final EventRecord record;

    @Override
    public Object invoke() {
        AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new PositionSaveTask(this.activity, this.record), 1);
        return Unit.INSTANCE;
    }

    public StartPlaybackAction(Activity activity, EventRecord eventRecord) {
        super(0);
        this.activity = activity;
        this.record = eventRecord;
    }
}

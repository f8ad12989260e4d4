/*
 * Sheet action that shifts a GuideView's window by delta through rebuildTimeline when invoked; the
 * shift sheet builds one for each of its items.
 */
package app.channels3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimelineRebuildAction extends Lambda implements Function0 {
    public final GuideView guide;
    public final int delta;

    public TimelineRebuildAction(GuideView guide, int delta) {
        super(0);
        this.guide = guide;
        this.delta = delta;
    }

    @Override
    public Object invoke() {
        guide.rebuildTimeline(delta);
        return Unit.INSTANCE;
    }
}

/*
 * Click action for the TV guide entry. It first has the HomeFragment open its default source, then
 * logs an analytics event, then shows a TvGuideDialog on the activity.
 */
package app.launcher;

import android.app.Activity;

import kotlin.jvm.functions.Function2;
import app.player.menu.TvGuideDialog;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.launch.AnalyticsLog;
import app.player.HomeFragment;
import strings.StringDecoder;

public final class TvGuideClickAction extends Lambda implements Function2 {
    public static final TvGuideClickAction INSTANCE = new TvGuideClickAction();

    @Override
    public Object invoke(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        HomeFragment.openDefaultSource$default(handler, false, false, false, 7);

        AnalyticsLog.logEvent(null, StringDecoder.decode(-3003230532090523964L), StringDecoder.decode(-3003230553565360444L));
        // Both callbacks capture the same activity that shows the dialog. The dialog is built with
        // false and two null arguments.
        new TvGuideDialog(false, null, null, new DispatchLambda(activity), new DispatchWithAlphaLambda(activity)).show(activity);
        return Unit.INSTANCE;
    }

    public TvGuideClickAction() {
        super(2);
    }
}

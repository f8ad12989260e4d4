package app.launcher;

import android.app.Activity;

import app.functions.BiConsumer;
import app.player.menu.TvGuideDialog;
import app.internal.LambdaBase;
import app.lang.Unit;
import app.launch.AnalyticsLog;
import app.player.HomeFragment;
import strings.StringDecoder;

/**
 * Click action for TvGuideItem.
 */
public final class TvGuideClickAction extends LambdaBase implements BiConsumer {
    public static final TvGuideClickAction INSTANCE = new TvGuideClickAction();

    @Override
    public Object accept(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        // The default source is opened before the guide dialog, so the dialog is shown over it. An
        // event is logged between the two steps.
        HomeFragment.openDefaultSource$default(handler, false, false, false, 7);

        AnalyticsLog.log(null, StringDecoder.decode(-3003230532090523964L), StringDecoder.decode(-3003230553565360444L));
        new TvGuideDialog(false, null, null, new DispatchLambda(activity), new DispatchWithAlphaLambda(activity)).show(activity);
        return Unit.INSTANCE;
    }

    public TvGuideClickAction() {
        super(2);
    }
}

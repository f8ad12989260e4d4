/*
 * Function1 that ignores its argument, turns EventLogger on or off from AppSettings2.STATS (false
 * as the default) and returns Unit; PremiumMenu passes it as the stats toggle row's
 * onBeforeAction.
 */
package app.settings;

import app.logging.EventLogger;

public final class ActivatePremiumAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ActivatePremiumAction INSTANCE = new ActivatePremiumAction();
    public ActivatePremiumAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The event log follows the stats setting just changed.
        EventLogger.setEnabled(AppSettings2.STATS.getBoolean(false));
        return kotlin.Unit.INSTANCE;
    }

}

package app.settings;

import app.events.EventLogger;

public final class ActivatePremiumAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ActivatePremiumAction INSTANCE = new ActivatePremiumAction();
    public ActivatePremiumAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Logs a copy of AppSettings2.STATS with its first property set to false; the other
        // properties are taken from STATS.
        EventLogger.log(AppSettings2.STATS.getBoolean(false));
        return kotlin.Unit.INSTANCE;
    }

}

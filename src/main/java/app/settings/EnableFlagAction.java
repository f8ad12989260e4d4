/*
 * Function1 that casts its argument to GuideState, sets pendingRefresh to true and returns Unit;
 * PremiumMenu passes it as the menu-settings row's onBeforeAction.
 */
package app.settings;

public final class EnableFlagAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final EnableFlagAction INSTANCE = new EnableFlagAction();
    public EnableFlagAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ((GuideState) o).pendingRefresh = true;
        return kotlin.Unit.INSTANCE;
    }

}

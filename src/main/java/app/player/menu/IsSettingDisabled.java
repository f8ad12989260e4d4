/*
 * Predicate that ignores its argument and returns the negation of the parental lock setting, so it
 * is true only while the lock reads false.
 */
package app.player.menu;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsSettingDisabled extends Lambda implements Function1 {
    public static final IsSettingDisabled INSTANCE = new IsSettingDisabled();

    public IsSettingDisabled() {
        super(1);
    }

    @Override
    public Object invoke(Object playback) {
        return !AppSettings2.parentalLock.getBoolean(false);
    }
}

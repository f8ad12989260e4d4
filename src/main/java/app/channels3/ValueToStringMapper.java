/*
 * Turns a string resource id into its text for joinToString in ProvidersScreen.show2. Id 0 yields
 * an empty string without a lookup, since 0 is never a valid Android resource id.
 */
package app.channels3;

import app.player.AppBase;

public final class ValueToStringMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ValueToStringMapper instance = new ValueToStringMapper();

    @Override
    public Object invoke(Object obj) {
        int num = ((Number) obj).intValue();
        String string;
        if (num == 0) {
            string = "";
        } else {
            string = AppBase.getInstance().getString(num);
        }
        return string;
    }

    public ValueToStringMapper() {
        super(1);
    }
}

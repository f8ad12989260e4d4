/*
 * Function1 that ignores its argument and returns Prefs.settingValue cast to String; PremiumMenu
 * uses it as the title of the row that runs PurchaseAction.
 */
package app.settings;

import app.core.Prefs;

public final class ReadStringSetting extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ReadStringSetting INSTANCE = new ReadStringSetting();
    public ReadStringSetting() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return (String) Prefs.settingValue.getValue();
    }

}

/*
 * Singleton one-argument function that casts its argument to GuideState and returns the
 * application's localized settings_provider string. The label is the same for every state.
 */
package app.player;

import app.settings.GuideState;
import wl.ukrainske.tv.R;

public final class SettingsProviderName2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final SettingsProviderName2 INSTANCE;

    @Override
    public Object invoke(Object obj) {

        GuideState guideState = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.settings_provider);
    }

    public SettingsProviderName2() {
        super(1);
    }

    static {
        INSTANCE = new SettingsProviderName2();
    }
}

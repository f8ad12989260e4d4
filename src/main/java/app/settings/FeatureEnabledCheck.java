/*
 * Condition for the menu settings item: true only when menuSettingsEnabled reads true and
 * CacheHolder.enabledA is set; && skips the flag when the setting is false.
 */
package app.settings;

import app.player.CacheHolder;

public final class FeatureEnabledCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final FeatureEnabledCheck INSTANCE = new FeatureEnabledCheck();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003072391394685244L);
        return AppSettings2.menuSettingsEnabled.getBoolean(false)
               && CacheHolder.enabledA;
    }

    public FeatureEnabledCheck() {
        super(1);
    }
}

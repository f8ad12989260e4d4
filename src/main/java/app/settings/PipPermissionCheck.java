/*
 * Condition for the systemUiMode item: true only when SettingsMenu.MenuDefaults.favoritesEnabled
 * is true and the device is a tablet; isTablet runs only when the field is true.
 */
package app.settings;

import app.core.DeviceUtils;

public final class PipPermissionCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final PipPermissionCheck INSTANCE = new PipPermissionCheck();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003079671364251964L);
        boolean disabled = SettingsMenu.MenuDefaults.favoritesEnabled;
        DeviceUtils device = DeviceUtils.INSTANCE;
        return disabled && device.isTablet();
    }

    public PipPermissionCheck() {
        super(1);
    }
}

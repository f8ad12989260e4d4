/*
 * Condition for the category group near the end of SettingsScreen; it returns Boolean.FALSE on
 * every device and SDK level.
 */
package app.settings;

import android.os.Build;
import app.core.DeviceUtils;

/**
 * Always hides the entry; on TV devices from Android 8.0 it only loads the menu defaults.
 */
public final class AndroidOBooleanCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final AndroidOBooleanCheck INSTANCE = new AndroidOBooleanCheck();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003081883272409404L);
        boolean sdkOk = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        // Both checks run before the if, so isTv is called on every invocation, even below API 26.
        boolean isTv = DeviceUtils.INSTANCE.isTv();
        if (isTv && sdkOk) {
            SettingsMenu.MenuDefaults menuDefaults = SettingsMenu.MenuDefaults.INSTANCE;
        }
        // Neither check affects the returned value.
        return Boolean.FALSE;
    }

    public AndroidOBooleanCheck() {
        super(1);
    }
}

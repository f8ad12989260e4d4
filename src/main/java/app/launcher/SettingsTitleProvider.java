/*
 * Title provider for a GuideState entry. It returns menu_settings through c_2.a whatever the
 * state, using a different constant from SettingsTitle.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.settings.GuideState;

import wl.ukrainske.tv.R;

public final class SettingsTitleProvider extends Lambda implements Function1 {
    public static final SettingsTitleProvider INSTANCE = new SettingsTitleProvider();

    @Override
    public Object invoke(Object o) {
        GuideState state = (GuideState) o;
        return android.support.v4.media.c_2.a(R.string.menu_settings, -3003232426171101500L);
    }

    public SettingsTitleProvider() {
        super(1);
    }
}

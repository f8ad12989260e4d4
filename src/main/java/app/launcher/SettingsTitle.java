/*
 * Label supplier for Settings. It returns menu_settings through c_2.a on each call, with no
 * sharedValues override.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import wl.ukrainske.tv.R;

public final class SettingsTitle extends Lambda implements Function0 {
    public static final SettingsTitle INSTANCE = new SettingsTitle();

    @Override
    public String invoke() {
        return android.support.v4.media.c_2.a(R.string.menu_settings, -3003229260780204348L);
    }

    public SettingsTitle() {
        super(0);
    }
}

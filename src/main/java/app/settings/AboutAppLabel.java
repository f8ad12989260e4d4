/*
 * Function1 that ignores its argument and returns the about_app string from the AppBase instance,
 * looked up again on every call; PremiumMenu uses it as the section title.
 */
package app.settings;

import app.player.AppBase;

public final class AboutAppLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final AboutAppLabel INSTANCE = new AboutAppLabel();
    public AboutAppLabel() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(wl.ukrainske.tv.R.string.about_app);
    }

}

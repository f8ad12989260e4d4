/*
 * Title for the menu settings item: a builder from a helper, a decoded prefix, then the
 * R.string.menu_settings text read from the AppBase instance.
 */
package app.settings;

import app.player.AppBase;

public final class MenuSettingsTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final MenuSettingsTitle INSTANCE = new MenuSettingsTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        StringBuilder sb = android.support.v4.media.c_2.c(-3003072168056385852L)
                .append(strings.StringDecoder.decode(-3003072180941287740L));
        String menuSettings = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.menu_settings);
        strings.StringDecoder.decode(-3003072223890960700L);
        // The localized text is appended last, after the prefix, and fetched again on each call.
        return sb.append(menuSettings).toString();
    }

    public MenuSettingsTitle() {
        super(1);
    }
}

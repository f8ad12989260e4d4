/*
 * Returns the localized cfg_ch_icons_dir string, read through the AppBase instance on every call;
 * ChannelSettings passes it to the icons-directory item.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class IconsDirTitle extends Lambda implements Function1 {
    public static final IconsDirTitle INSTANCE = new IconsDirTitle();

    public IconsDirTitle() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(R.string.cfg_ch_icons_dir);
    }
}

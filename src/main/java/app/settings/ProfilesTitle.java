/*
 * Returns the localized user_profiles string, read through the AppBase instance on each call, for
 * the ProfilesSettings item.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ProfilesTitle extends Lambda implements Function1 {
    public static final ProfilesTitle INSTANCE = new ProfilesTitle();

    public ProfilesTitle() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(R.string.user_profiles);
    }
}

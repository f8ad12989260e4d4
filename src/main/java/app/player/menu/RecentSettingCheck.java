/*
 * A no-argument predicate that is true when RECENT_SETTING_POSITION is zero or greater.
 * MainMenuBuilder passes it with the Settings item.
 */
package app.player.menu;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecentSettingCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public static final RecentSettingCheck INSTANCE = new RecentSettingCheck();

    public RecentSettingCheck() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return AppSettings2.RECENT_SETTING_POSITION.getInt(false) >= 0;
    }
}

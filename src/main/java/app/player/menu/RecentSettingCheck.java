package app.player.menu;

import app.settings.AppSettings2;
import hb.Function0;
import ib.Lambda;

/**
 * True when the saved recent-setting position is zero or more. Any negative position gives false.
 */
public final class RecentSettingCheck extends Lambda implements Function0<Boolean> {
    public static final RecentSettingCheck INSTANCE = new RecentSettingCheck();

    public RecentSettingCheck() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return AppSettings2.getInt$default(AppSettings2.RECENT_SETTING_POSITION, false, 1, null) >= 0;
    }
}

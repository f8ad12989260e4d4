package app.events;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function0;

/**
 * The filters a channel list applies beyond hidden and adult channels, worked out once per
 * listing: DEFAULT gives TRUE while child mode restricts the list to channels allowed for
 * children.
 */
public enum ListFilters implements Function0<Boolean> {
    DEFAULT;

    @Override
    public Boolean invoke() {
        return AppSettings2.childModeEnabled.getBoolean(false) && !AppSettings2.PARENTAL_UNLOCKED.getBoolean(false);
    }
}

/*
 * Returns the two entries of the update settings section for a GuideState. One entry is for the
 * update channel and the other checks for updates. Each SettingsItem is assembled from shared
 * lambda singletons that provide its title, icon, value handling and action.
 */
package app.launch;

import strings.StringDecoder;
import app.settings.GuideState;
import app.settings.SettingsItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;
import java.util.List;

public final class SettingsList extends Lambda<List<? extends SettingsItem>> implements Function1<GuideState, List<? extends SettingsItem>> {
    public static final SettingsList INSTANCE = new SettingsList();

    public SettingsList() {
        super(1);
    }

    @Override
    public final List<? extends SettingsItem> invoke(GuideState state) {
        StringDecoder.decode(-3003153265628868924L);
        AppUpdater categoryConstants = AppUpdater.INSTANCE;
        // The first item is bound to AppUpdater.UPDATE_PREF and uses LanguageMapLambda and
        // HasMultipleItems. The second has no preference and runs UpdateCheckAction instead.
        // Arrays.asList returns a fixed-size list.
        return Arrays.asList(new SettingsItem[]{new SettingsItem(false, UpdateChannelTitle.INSTANCE, null, null, UpdateChannelIcon.INSTANCE, null, null, AppUpdater.UPDATE_PREF, LanguageMapLambda.INSTANCE, null, null, HasMultipleItems.INSTANCE, null, null, null, false, null, null, false, false, false, false, 4191853), new SettingsItem(false, UpdateCheckItem.INSTANCE, null, null, IconSetting.INSTANCE, null, null, null, null, null, null, null, null, null, UpdateCheckAction.INSTANCE, false, null, null, false, false, false, false, 4177901)});
    }
}

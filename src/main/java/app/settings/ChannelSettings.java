/*
 * Builds the channel-logo settings group as a SettingsItem subclass. The group itself carries the
 * LogoPreferTitle, ConstantId55 and HiddenNegation functions, and buildItems supplies three child
 * items, each bound to an AppSettings2 setting. In order, the children are the logo-source choice
 * with LogoSourceOptions and IconDirInitializer, the icons-directory entry with
 * LogoDefaultProvider and StoragePermissionAction, and the ignored-words entry that runs
 * DelayedRefreshAction. All behaviour lives in the singleton function objects; this class only
 * places them in constructor positions.
 */
package app.settings;

import java.util.Arrays;
import java.util.List;

public final class ChannelSettings extends SettingsItem {

    /**
     * Each new instance builds new child items, while the function objects passed in are shared
     * singletons.
     */
    public ChannelSettings() {
        // Arguments are positional, so moving a value to another slot changes which constructor
        // parameter receives it; the three children use the same 23-argument layout as this call.
        super(
                false,
                LogoPreferTitle.INSTANCE,
                null,
                null,
                ConstantId55.INSTANCE,
                null,
                null,
                null,
                null,
                null,
                null,
                HiddenNegation.INSTANCE,
                buildItems(),
                null,
                null,
                false,
                null,
                null,
                false,
                false,
                true,
                false,
                3139565
        );
    }

    /**
     * Static because it is evaluated inside the super(...) argument list, where no instance method
     * of the object under construction may be called yet.
     */
    private static List buildItems() {
        // Arrays.asList returns a fixed-size list, so adding or removing children later throws
        // UnsupportedOperationException; the list order is the order the items are written here.
        return Arrays.asList(
                new SettingsItem(
                        false,
                        LogoPreferTitleAlt.INSTANCE,
                        null,
                        null,
                        ConstantId55Alt.INSTANCE,
                        null,
                        AppSettings2.logoSourceSetting,
                        null,
                        LogoSourceOptions.INSTANCE,
                        null,
                        null,
                        null,
                        null,
                        IconDirInitializer.INSTANCE,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        4185773
                ),
                new SettingsItem(
                        false,
                        IconsDirTitle.INSTANCE,
                        null,
                        null,
                        ConstantId56.INSTANCE,
                        null,
                        AppSettings2.iconsDirSetting,
                        null,
                        null,
                        null,
                        null,
                        LogoDefaultProvider.INSTANCE,
                        null,
                        null,
                        StoragePermissionAction.INSTANCE,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        4175789
                ),
                new SettingsItem(
                        false,
                        IgnoredWordsTitle.INSTANCE,
                        null,
                        null,
                        ConstantId39.INSTANCE,
                        null,
                        AppSettings2.ignoredWordsSetting,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        DelayedRefreshAction.INSTANCE,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        4186029
                )
        );
    }
}

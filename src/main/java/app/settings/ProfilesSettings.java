/*
 * Builds the user-profiles settings item from singleton functions: ProfilesTitle,
 * ProfilesListProvider, ProfilesIcon, ProfilesDefault and ProfilesApplier, which runs
 * ProfileSettings.apply with the GuideState's activity and onDismiss. Unlike the channel and
 * player groups, it passes no child list.
 */
package app.settings;

public final class ProfilesSettings extends SettingsItem {

    public ProfilesSettings() {
        super(
                false,
                ProfilesTitle.INSTANCE,
                null,
                ProfilesListProvider.INSTANCE,
                ProfilesIcon.INSTANCE,
                null,
                null,
                null,
                null,
                null,
                null,
                ProfilesDefault.INSTANCE,
                null,
                null,
                ProfilesApplier.INSTANCE,
                true,
                null,
                null,
                false,
                true,
                false,
                false,
                3618789
        );
    }
}

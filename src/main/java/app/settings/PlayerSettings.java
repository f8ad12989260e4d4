/*
 * Builds the video-preview settings group as a SettingsItem subclass with six child items from
 * buildItems. The group carries PreviewTitleProvider and RequestCodeProvider. In order, the
 * children are bound to the AppSettings2 preview-feature, two-click-preview, codec,
 * preview-feature-wp, preview-sound and delay settings. Only the codec and delay children carry an
 * icon function and a choice-map function (MapToOptions and DelayOptions); the other four pass
 * only a text function and their setting. The group's boolean arguments match those of
 * ProfilesSettings and differ from ChannelSettings in three positions.
 */
package app.settings;

import java.util.Arrays;
import java.util.List;

/**
 * A subclass only to fix the constructor arguments; it adds no fields or methods of its own.
 */
public final class PlayerSettings extends SettingsItem {

    /**
     * Each new instance builds a fresh child list and fresh child items, while every function
     * argument is a shared singleton.
     */
    public PlayerSettings() {
        // The group text and the first child's text both come from the premium_fea_pre_vid string,
        // through PreviewTitleProvider and PreviewFeatureTitle. Arguments are positional, so a
        // value moved to another slot reaches a different parameter.
        super(
                false,
                PreviewTitleProvider.INSTANCE,
                null,
                null,
                RequestCodeProvider.INSTANCE,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                buildItems(),
                null,
                null,
                true,
                null,
                null,
                false,
                true,
                false,
                false,
                3633133
        );
    }

    /**
     * Static because it runs inside the super(...) argument list, before the instance exists, so
     * it cannot use instance state.
     */
    private static List buildItems() {
        // The fixed-size list from Arrays.asList rejects add and remove with
        // UnsupportedOperationException. A new child means another SettingsItem here with the same
        // 23-argument layout, with its setting in the seventh position as in the existing
        // children. Each trailing integer is passed through unchanged.
        return Arrays.asList(
                new SettingsItem(
                        false,
                        PreviewFeatureTitle.INSTANCE,
                        null,
                        null,
                        null,
                        null,
                        AppSettings2.previewFeatureSetting,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        4194237
                ),
                new SettingsItem(
                        false,
                        TwoClickPreviewTitle.INSTANCE,
                        null,
                        null,
                        null,
                        null,
                        AppSettings2.twoClickPreviewSetting,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        4194237
                ),
                new SettingsItem(
                        false,
                        CodecTitle.INSTANCE,
                        null,
                        null,
                        CodecIcon.INSTANCE,
                        null,
                        AppSettings2.codecSetting,
                        null,
                        MapToOptions.INSTANCE,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        4193965
                ),
                new SettingsItem(
                        false,
                        PreviewFeatureWpTitle.INSTANCE,
                        null,
                        null,
                        null,
                        null,
                        AppSettings2.previewFeatureWpSetting,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        4194237
                ),
                new SettingsItem(
                        false,
                        PreviewSoundTitle.INSTANCE,
                        null,
                        null,
                        null,
                        null,
                        AppSettings2.previewSoundSetting,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        4194237
                ),
                new SettingsItem(
                        false,
                        DelayTitle.INSTANCE,
                        null,
                        null,
                        DelayIcon.INSTANCE,
                        null,
                        AppSettings2.delaySetting,
                        null,
                        DelayOptions.INSTANCE,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        4193965
                )
        );
    }
}

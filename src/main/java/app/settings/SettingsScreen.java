/*
 * Assembles the settings tree as nested SettingsItem objects whose behaviour comes from the
 * singleton lambdas of this package, each invoked with a GuideState. The constructor builds the
 * root item and gives it the list from buildItems; the child mode, system settings and category
 * groups carry their own nested lists. The lambdas cooperate through shared state:
 * UpdateFlagsFromOffset writes GuideState.hasLowerBound, which NotDefaultFlag reads, and
 * SetUpdateInterval and SetRefreshInterval write AppGlobals fields. Every construction creates new
 * item objects, while the lambdas are the same INSTANCE objects each time.
 */
package app.settings;

import java.util.Arrays;

/**
 * Items here share one argument layout: the second argument takes a text lambda, the fourth an
 * optional second text, the fifth an icon supplier or a constant Integer, the seventh an
 * AppSettings2 entry, the ninth an option map lambda, the twelfth a condition lambda, the
 * thirteenth a child list, and the fourteenth, fifteenth and seventeenth actions returning Unit.
 * In every item here the fourteenth argument holds an action only when the seventh holds a
 * setting, and the fifteenth holds one only when it does not.
 */
public final class SettingsScreen extends SettingsItem {

    /**
     * Root item: ExtendedSettingsTitle2 supplies its text and ConstantSeventyTwo its fifth
     * argument. It has no setting, condition or actions, and its children are the eighteen entries
     * from buildItems, among them ProfilesSettings, PlayerSettings, RecordingSettings,
     * BackupSettings, a SettingsGroup and MenuItems, each built by its own constructor.
     */
    public SettingsScreen() {
        // buildItems runs while these arguments are evaluated, so all nested items exist before
        // SettingsItem's constructor body starts. Arrays.asList wraps the array in a fixed-size
        // list: set works on it, but add or remove through that list throws
        // UnsupportedOperationException, so entries are added or removed in buildItems.
        super(
            false,
            ExtendedSettingsTitle2.INSTANCE,
            null,
            null,
            ConstantSeventyTwo.INSTANCE,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            Arrays.asList(buildItems()),
            null, null,
            false,
            null, null,
            false, false, false, false,
            4190189
        );
    }

    /**
     * Returns the top-level entries in array order. In the child mode group all four conditions
     * read childModeEnabled: when it is true only the exit item's H0EnabledCheck yields true; when
     * it is false the number and categories items yield true, and the enter item does so only if
     * pipStartSetting differs from its default. Exit runs ToggleAndPostHandler and enter runs
     * ToggleAndPostHandler2, so each item's action flips the value its own condition depends on.
     * The auto-start item pairs InstallYesNoOptions with AccountPresentCheck, which is true only
     * while the guide has no program for autoStartChannel.
     */
    private static SettingsItem[] buildItems() {
        // The userExpLevel item runs UpdateFlagsFromOffset, so a stored level of -1 sets
        // hasLowerBound and turns the extended SettingsGroup's NotDefaultFlag false, while 0 or 1
        // leave it true. In the system settings group, L3EnabledCheck on waitForNetwork reads
        // START_ON_BOOT, the run-at-boot item's setting, and a cacheMinutes choice of 30 becomes a
        // timeOffset of 1800000. The category group's AndroidOBooleanCheck returns false whatever
        // its children's conditions say. NotDebugFlag on the first item is true exactly when
        // StartupSettingsAction proceeds.
        return new SettingsItem[]{

            (SettingsItem) new SettingsItem(
                false,
                DeviceInfoSummary.INSTANCE,
                null,
                DeviceInfoBuilder.INSTANCE,
                IconX0Supplier.INSTANCE,
                null,
                null,
                null,
                null,
                null,
                null,
                NotDebugFlag.INSTANCE,
                null, null,
                InstallationNumberDialog.INSTANCE,
                false,
                StartupSettingsAction.INSTANCE,
                null,
                false, false, false, false,
                4110309
            ),

            (SettingsItem) new SettingsItem(
                false,
                UserExpLevelTitle.INSTANCE,
                null, null,
                IconB2Supplier.INSTANCE,
                null,
                AppSettings2.userExpLevel,
                null,
                SimplifiedModeOptions.INSTANCE,
                null, null, null, null,
                UpdateFlagsFromOffset.INSTANCE,
                null,
                false, null,
                null,
                false, false, false, false,
                4185773
            ),

            new ProfilesSettings(),

            (SettingsItem) new SettingsItem(
                false,
                MenuSettingsTitle.INSTANCE,
                null, null,
                IconKProvider.INSTANCE,
                null,
                null,
                null,
                null,
                null, null,
                FeatureEnabledCheck.INSTANCE,
                null,
                null,
                StartActivityAction.INSTANCE,
                false, null,
                null,
                false, false, false, false,
                4175853
            ),

            (SettingsItem) new SettingsItem(
                false,
                ChannelManagerTitle.INSTANCE,
                null,
                ChannelManagerCategoriesLabel.INSTANCE,
                IconM1Supplier.INSTANCE,
                null, null, null, null,
                null, null,
                ReadNLabel.INSTANCE,
                null, null,
                OpenMediaLibraryAction.INSTANCE,
                false, null,
                null,
                false, true, false, false,
                3651557
            ),

            new PlayerSettings(),

            (SettingsItem) new SettingsItem(
                false,
                AutoStartLastChannelTitle.INSTANCE,
                null, null,
                ConstantFifteen.INSTANCE,
                null,
                AppSettings2.autoStartLastChannel,
                null,
                InstallYesNoOptions.INSTANCE,
                null,
                null,
                AccountPresentCheck.INSTANCE,
                null,
                null, null,
                false,
                null,
                null,
                false, false, false, false,
                4191917
            ),

            new RecordingSettings(),

            (SettingsItem) new SettingsItem(
                false,
                ChildModeLabel.INSTANCE,
                null, null,
                IconU2Supplier.INSTANCE,
                null, null, null, null, null, null, null,
                Arrays.asList((Object[]) new SettingsItem[]{
                    (SettingsItem) new SettingsItem(
                        false,
                        ExitChildModeTitle.INSTANCE,
                        null, null,
                        IconU2Supplier2.INSTANCE,
                        null, null, null, null,
                        null, null,
                        H0EnabledCheck.INSTANCE,
                        null,
                        null,
                        ToggleAndPostHandler.INSTANCE,
                        false, null,
                        null,
                        false, false, false, false,
                        4175853
                    ),
                    (SettingsItem) new SettingsItem(
                        false,
                        EnterChildModeTitle.INSTANCE,
                        null, null,
                        IconU2Supplier3.INSTANCE,
                        null, null, null, null,
                        null, null,
                        NotMenuSettingEnabled.INSTANCE,
                        null,
                        null,
                        ToggleAndPostHandler2.INSTANCE,
                        false, null,
                        null,
                        false, false, false, false,
                        4175853
                    ),
                    (SettingsItem) new SettingsItem(
                        false,
                        ChildModeNumberTitle.INSTANCE,
                        null, null,
                        DefaultCount40.INSTANCE,
                        null,
                        AppSettings2.pipStartSetting,
                        null, null, null, null,
                        NegatedH0Flag.INSTANCE,
                        null,
                        ValidateStoredCode.INSTANCE,
                        null,
                        false, null,
                        null,
                        false, false, false, false,
                        4183981
                    ),
                    (SettingsItem) new SettingsItem(
                        false,
                        ChildCategoriesTitle.INSTANCE,
                        null, null, null, null,
                        AppSettings2.childCategories,
                        null, null, null, null,
                        NegatedH0Flag2.INSTANCE,
                        null, null, null,
                        false, null,
                        null,
                        false, false, false, false,
                        4192189
                    )
                }),
                null, null,
                false, null,
                null,
                false, true, false, false,
                3665901
            ),

            new BackupSettings(),

            new SettingsGroup(ExtendedSettingsTitle.INSTANCE, NotDefaultFlag.INSTANCE),

            (SettingsItem) new SettingsItem(
                false,
                QuickSettingsProviderTitle.INSTANCE,
                null, null, null, null,
                AppSettings2.quickSettingsProvider,
                null, null, null,
                null,
                NotHNotGFlag.INSTANCE,
                null, null, null,
                false, null,
                null,
                false, false, true, false,
                3143613
            ),
            (SettingsItem) new SettingsItem(
                false,
                StreamTechTitle.INSTANCE,
                null, null,
                IconN2Supplier.INSTANCE,
                null,
                AppSettings2.streamTech,
                null,
                AutoChoiceOptions.INSTANCE,
                null, null, null, null, null, null,
                false, null,
                null,
                false, false, true, false,
                3145389
            ),
            (SettingsItem) new SettingsItem(
                false,
                RunAtBootTitle.INSTANCE,
                null, null, null, null,
                AppSettings2.START_ON_BOOT,
                null, null, null,
                null,
                NotGNotHNotPFlag.INSTANCE,
                null,
                ShowPipAction.INSTANCE,
                null,
                false, null,
                null,
                false, true, false, false,
                3659709
            ),
            (SettingsItem) new SettingsItem(
                false,
                AutoStartSystemPipTitle.INSTANCE,
                null, null, null, null,
                AppSettings2.autoStartSystemPip,
                null, null, null,
                null,
                SdkAtLeast26Flag.INSTANCE,
                null, null, null,
                false, null,
                null,
                false, false, false, false,
                4192189
            ),

            (SettingsItem) new SettingsItem(
                false,
                SysSettingsTitle.INSTANCE,
                null, null,
                IconKSupplier.INSTANCE,
                null, null, null, null, null, null, null,
                Arrays.asList((Object[]) new SettingsItem[]{
                    (SettingsItem) new SettingsItem(
                        false,
                        TimeShiftInternalLabel.INSTANCE,
                        null, null,
                        IconI2Supplier.INSTANCE,
                        null,
                        AppSettings2.cacheMinutes,
                        null,
                        MinutesOptions.INSTANCE,
                        null, null, null, null,
                        SetUpdateInterval.INSTANCE,
                        null,
                        false, null,
                        null,
                        false, false, true, false,
                        3137197
                    ),
                    (SettingsItem) new SettingsItem(
                        false,
                        TimeShiftFromUtcLabel.INSTANCE,
                        null, null,
                        IconQSupplier.INSTANCE,
                        null,
                        AppSettings2.timeShiftDisplayed,
                        null,
                        OffsetMinutesOptions.INSTANCE,
                        null, null, null, null,
                        SetRefreshInterval.INSTANCE,
                        null,
                        false, null,
                        null,
                        false, false, true, false,
                        3137197
                    ),
                    (SettingsItem) new SettingsItem(
                        false,
                        TimeWarpLabel.INSTANCE,
                        null, null,
                        IconQSupplier2.INSTANCE,
                        null,
                        AppSettings2.timeWarp,
                        null,
                        HourOffsetOptions.INSTANCE,
                        null, null,
                        ProviderStatusSupplier2.INSTANCE,
                        null, null, null,
                        false, null,
                        null,
                        false, false, true, false,
                        3143341
                    ),
                    (SettingsItem) new SettingsItem(
                        false,
                        AllowBadSslTitle.INSTANCE,
                        null, null, null, null,
                        AppSettings2.TRUST_ALL_CERTIFICATES,
                        null, null, null, null,
                        NotRestartFlag.INSTANCE,
                        null,
                        RestartRequiredDialog2.INSTANCE,
                        null,
                        false, null,
                        null,
                        false, false, true, false,
                        3135421
                    ),
                    (SettingsItem) new SettingsItem(
                        false,
                        ConstantStringA.INSTANCE,
                        null, null, null, null,
                        AppSettings2.systemToggle,
                        null, null, null, null, null, null, null, null,
                        false, null,
                        null,
                        false, false, true, false,
                        3145661
                    ),
                    (SettingsItem) new SettingsItem(
                        false,
                        ConstantStringC.INSTANCE,
                        null, null, null, null,
                        AppSettings2.phoneOnlyOption,
                        null, null, null, null,
                        NotDeviceCheck.INSTANCE,
                        null, null, null,
                        false, null,
                        null,
                        false, false, true, false,
                        3143613
                    ),
                    (SettingsItem) new SettingsItem(
                        false,
                        WaitForNetworkTitle.INSTANCE,
                        null, null,
                        IconH3Supplier.INSTANCE,
                        null,
                        AppSettings2.waitForNetwork,
                        null,
                        SecondsOptions.INSTANCE,
                        null, null,
                        L3EnabledCheck.INSTANCE,
                        null, null, null,
                        false, null,
                        null,
                        false, false, true, false,
                        3143341
                    ),
                    (SettingsItem) new SettingsItem(
                        false,
                        ConstantString.INSTANCE,
                        null, null, null, null,
                        AppSettings2.systemUiMode,
                        null, null, null, null,
                        PipPermissionCheck.INSTANCE,
                        null,
                        ActivityWindowTint.INSTANCE,
                        null,
                        false, null,
                        null,
                        false, false, false, false,
                        4183997
                    ),
                    (SettingsItem) new SettingsItem(
                        false,
                        ConstantString2.INSTANCE,
                        null, null,
                        ConstantTwo.INSTANCE,
                        null,
                        AppSettings2.customUrl,
                        null, null, null, null, null, null,
                        ResetCachedSessionState.INSTANCE,
                        null,
                        false, null,
                        null,
                        false, false, false, false,
                        4186029
                    )
                }),
                null, null,
                false, null,
                null,
                false, true, true, false,
                2617325
            ),

            (SettingsItem) new SettingsItem(
                false,
                ConstantStringB.INSTANCE,
                null, null,
                IconU2NSupplier.INSTANCE,
                null, null, null, null, null, null,
                AndroidOBooleanCheck.INSTANCE,
                Arrays.asList((Object[]) new SettingsItem[]{
                    (SettingsItem) new SettingsItem(
                        false,
                        CatVrContinueLabel.INSTANCE,
                        null, null, null, null,
                        AppSettings2.continueShowsCategory,
                        null, null, null, null,
                        ProviderStatusSupplier.INSTANCE,
                        null, null, null,
                        false, null,
                        null,
                        false, false, false, false,
                        4192189
                    ),
                    (SettingsItem) new SettingsItem(
                        false,
                        CatVrContinueTvLabel.INSTANCE,
                        null, null, null, null,
                        AppSettings2.continueChannelsCategory,
                        null, null, null, null, null, null, null, null,
                        false, null,
                        null,
                        false, false, false, false,
                        4194237
                    ),
                    (SettingsItem) new SettingsItem(
                        false,
                        FavChannelsTitle.INSTANCE,
                        null, null, null, null,
                        AppSettings2.favChannelsCategory,
                        null, null, null, null, null, null, null, null,
                        false, null,
                        null,
                        false, false, false, false,
                        4194237
                    ),
                    (SettingsItem) new SettingsItem(
                        false,
                        PremiumPreviewTitle.INSTANCE,
                        null, null, null, null,
                        AppSettings2.previewVideosCategory,
                        null, null, null, null, null, null, null, null,
                        false, null,
                        null,
                        false, false, false, false,
                        4194237
                    ),
                    (SettingsItem) new SettingsItem(
                        false,
                        SplitChannelsTitle.INSTANCE,
                        null, null, null, null,
                        AppSettings2.splitChannels,
                        null, null, null, null, null, null,
                        RestartRequiredDialog.INSTANCE,
                        null,
                        false, null,
                        null,
                        false, false, false, false,
                        4186045
                    ),
                    (SettingsItem) new SettingsItem(
                        false,
                        MediaLibraryTitle.INSTANCE,
                        null, null, null, null,
                        AppSettings2.mediaLibraryCategory,
                        null, null, null, null, null, null, null, null,
                        false, null,
                        null,
                        false, false, false, false,
                        4194237
                    )
                }),
                null, null,
                false, null,
                null,
                false, true, false, false,
                3663853
            ),

            new MenuItems(),
        };
    }
}

/*
 * Builds the settings tree for the channel-list section: one root SettingsItem whose children are
 * assembled in createItems as a nested, ordered list of prebuilt sections, group headers and
 * individual items. Each leaf pairs an AppSettings2 key (one uses AppSettings) with Function1
 * singletons from this package that supply its title, icon, option map, a boolean predicate and a
 * callback taking GuideState. The callbacks feed back into shared state: the SetFlag classes copy
 * values into SettingsCache statics, the ResetCacheAction classes clear ChannelFoldCache, and
 * ProcessChannelFlagsAction wipes custom channel and category orders. How each slot is used is
 * decided inside SettingsItem.
 */
package app.settings;

import java.util.Arrays;
import java.util.List;

/**
 * Root node of the section; it holds no setting key of its own and only groups the children
 * produced by createItems under the ListsSectionTitle heading with the IconS0 icon.
 */
public final class ChannelListSettings extends SettingsItem {
    public ChannelListSettings() {
        // createItems must be static because Java forbids calling instance methods while the
        // arguments to super(...) are being evaluated; the tree is rebuilt with new item objects
        // each time this constructor runs, while the Function1 singletons inside it are shared by
        // all instances.
        super(false, ListsSectionTitle.INSTANCE, null, null, IconS0.INSTANCE, null, null, null, null, null, null, null, createItems(), null, null, false, null, null, false, false, false, false, 4190189);
    }

    /**
     * Children are listed in the order written, so moving an entry changes its position relative
     * to the group headers around it. Across every item, option maps sit two slots after the
     * AppSettings2 key, predicates in the slot just before the child list, and callbacks in the
     * slot just after it.
     */
    private static List<SettingsItem> createItems() {
        // Arrays.asList gives a fixed-size list, so adding or removing entries at runtime throws
        // UnsupportedOperationException; edit the literal instead. Nested lists build three
        // submenus: list appearance (ListViewTitleThree), sort order (SelectSortOrderTitle) and
        // channel manager (ChannelsManagerTitle), the last holding a fold-duplicates submenu whose
        // three items each carry a callback resetting ChannelFoldCache. Several predicates read
        // other settings listed here: the columns and cyclic-navigation items test LIST_VIEW, so
        // choosing any sbs mode makes both predicates false; the local-numbering and
        // auto-numbering items test SHOW_CHANNEL_NUMBERS, so its "-1" option makes theirs false.
        return Arrays.asList(new GuideSettings(),
                new SettingsGroup(SectionDescriptionTitle.INSTANCE, NotDisabledCheck4.INSTANCE),
                new PlayerSettings(),
                new ListsSectionItem(),
                new SettingsGroup(CategoriesTitle.INSTANCE, NotDisabledCheck3.INSTANCE),
                new SettingsItem(false, HideAdultTitle.INSTANCE, null, null, null, null, AppSettings2.HIDE_ADULT, null, null, null, null, IsXZeroCheck.INSTANCE, null, null, null, false, null, null, false, true, false, false, 3667901),

                new ListsSectionExtraItem(),
                new SettingsGroup(ListViewTitleAlt.INSTANCE, null, 2),
                new SettingsItem(false, ListViewTitleThree.INSTANCE, ListPosEllipsisTitle.INSTANCE, null, IconF3Alt.INSTANCE, null, null, null, null, null, null, null, Arrays.asList(
                        new SettingsItem(false, ListViewTitle.INSTANCE, null, null, ListViewIcon.INSTANCE, null, AppSettings2.LIST_VIEW, null, ListViewModeOptions.INSTANCE, null, null, null, null, RecommendDisablingDialog.INSTANCE, null, false, null, null, false, false, false, false, 4185773),
                        new SettingsItem(false, ListNumColumnsTitle.INSTANCE, null, null, TimeOffsetOption.INSTANCE, null, AppSettings2.LIST_COLUMNS, null, NumberMapOptions.INSTANCE, null, null, NotSideBySideCheck.INSTANCE, null, null, null, false, null, null, false, false, false, false, 4191917),
                        new SettingsItem(false, CyclicCategoryNavTitle.INSTANCE, null, null, null, null, AppSettings2.CYCLIC_CATEGORY_NAV, null, null, null, null, NotSideBySideCheck2.INSTANCE, null, null, null, false, null, null, false, false, false, false, 4192189),
                        new SettingsItem(false, ListPosOnScreenTitle.INSTANCE, null, null, IconM2.INSTANCE, null, AppSettings2.LIST_POSITION, null, ListPosOptions.INSTANCE, null, null, null, null, null, null, false, null, null, false, false, false, false, 4193965),
                        new SettingsItem(false, ListSizeOnScreenTitle.INSTANCE, null, null, IconP2.INSTANCE, null, AppSettings2.LIST_SIZE, null, PercentOptions.INSTANCE, null, null, null, null, null, null, false, null, null, false, false, false, false, 4193965),
                        new SettingsItem(false, SpacingBetweenElemsTitle.INSTANCE, null, null, null, null, AppSettings2.LIST_SPACING, null, null, null, null, null, null, null, null, false, null, null, false, false, true, false, 3145661)
                ), null, null, false, null, null, false, false, false, false, 4190185),
                new SettingsItem(false, SelectSortOrderTitle.INSTANCE, null, null, IconG1.INSTANCE, null, null, null, null, null, null, null, Arrays.asList(
                        new SettingsItem(false, ChannelSortModeTitle.INSTANCE, null, null, IconH1.INSTANCE, null, AppSettings2.CHANNEL_SORT_MODE, null, SortModeOptions.INSTANCE, null, null, null, null, SetFlagB.INSTANCE, null, false, null, null, false, true, false, false, 3661485),
                        new SettingsItem(false, FavoritesGoTopTitle.INSTANCE, null, null, null, null, AppSettings2.FAVORITES_ON_TOP, null, null, null, null, HasSortOrderCheck.INSTANCE, null, SetCustomFlagC.INSTANCE, null, false, null, null, false, true, false, false, 3659709),
                        new SettingsGroup(ExtendedSettingsTitle.INSTANCE, NotDisabledCheck.INSTANCE),
                        new SettingsItem(false, ClearCustomOrderTitle.INSTANCE, null, null, IconU.INSTANCE, null, null, null, null, null, null, null, null, ProcessChannelFlagsAction.INSTANCE, null, false, null, null, false, true, false, false, 3661805)
                ), null, null, false, null, null, false, true, false, false, 3665901),
                new SettingsItem(false, ChannelsManagerTitle.INSTANCE, FoldDuplicateEllipsisTitle.INSTANCE, null, IconN2.INSTANCE, null, null, null, null, null, null, null, Arrays.asList(
                        new SettingsItem(false, ShowChNumbersTitle.INSTANCE, null, null, IconN0.INSTANCE, null, AppSettings2.SHOW_CHANNEL_NUMBERS, null, ShowNumbersOptions.INSTANCE, null, null, null, null, null, null, false, null, null, false, true, false, false, 3669677),
                        new SettingsItem(false, ProvChannelNameTitle.INSTANCE, null, null, null, null, AppSettings2.PROVIDER_CHANNEL_NAME, null, null, null, null, CanShowCheck.INSTANCE, null, null, null, false, null, null, false, true, false, false, 3667901),
                        new SettingsItem(false, MoreEpgTitle.INSTANCE, null, null, IconP2Alt.INSTANCE, null, AppSettings2.MORE_EPG, null, PositionOptionsAlt.INSTANCE, null, null, null, null, null, null, false, null, null, false, true, false, false, 3669677),
                        new SettingsItem(false, CurrentEpgInfoTitle.INSTANCE, null, null, null, null, null, AppSettings.CURRENT_EPG_INFO, null, null, null, null, null, null, null, false, null, null, false, true, false, false, 3669885),
                        new SettingsGroup(LiveBrowseHeaderTitle.INSTANCE, SortModeAvailableCheck.INSTANCE),
                        new SettingsItem(false, UseLocalChNumbersTitle.INSTANCE, null, null, null, null, AppSettings2.LOCAL_CHANNEL_NUMBERS, null, null, null, null, HasQ3Check.INSTANCE, null, SetFlagE.INSTANCE, null, false, null, null, false, true, false, false, 3659709),
                        new SettingsItem(false, AutoNumberFavChannelsTitle.INSTANCE, null, null, null, null, AppSettings2.AUTO_NUMBER_FAVORITES, null, null, null, null, HasSortAndQ3Check.INSTANCE, null, SetFlagF.INSTANCE, null, false, null, null, false, true, false, false, 3659709),
                        new SettingsGroup(ExtendedSettingsTitle2.INSTANCE, NotDisabledCheck2.INSTANCE),
                        new SettingsItem(false, FoldDuplicateTitle2.INSTANCE, null, null, IconS.INSTANCE, null, null, null, null, null, null, null, Arrays.asList(
                                new SettingsItem(false, FoldDuplicateTitle.INSTANCE, null, null, null, null, AppSettings2.FOLD_DUPLICATES, null, null, null, null, null, null, ResetCacheAction.INSTANCE, null, false, null, null, false, false, false, false, 4186045),
                                new SettingsItem(false, FoldPrioritySuffixesTitle.INSTANCE, null, null, IconJ.INSTANCE, null, AppSettings2.FOLD_PRIORITY_SUFFIXES, null, null, null, null, null, null, ResetCacheAction2.INSTANCE, null, false, null, null, false, false, false, false, 4186029),
                                new SettingsItem(false, FoldChByTitle.INSTANCE, null, null, IconV1.INSTANCE, null, AppSettings2.FOLD_BY, null, NameFieldOptions.INSTANCE, null, null, null, null, ResetCacheAction3.INSTANCE, null, false, null, null, false, false, false, false, 4185773)
                        ), null, null, true, null, null, false, true, false, false, 3633133),
                        new SettingsItem(false, ListNoCountryTitle.INSTANCE, null, null, null, null, AppSettings2.LIST_NO_COUNTRY, null, null, null, null, null, null, SetFlagD.INSTANCE, null, false, null, null, false, true, false, false, 3661757),

                        new ChannelSettings()
                ), null, null, false, null, null, false, true, false, false, 3665897),
                new SettingsGroup(ExtendedSettingsTitle3.INSTANCE, ReturnEFlag.INSTANCE),
                new SettingsItem(false, LeftRightAsPgDownTitle.INSTANCE, null, null, null, null, AppSettings2.LEFT_RIGHT_PAGE_DOWN, null, null, null, null, null, null, null, null, false, null, null, false, false, true, false, 3145661)
        );
    }
}

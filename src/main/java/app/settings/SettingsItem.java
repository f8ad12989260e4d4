package app.settings;

import android.app.Activity;

import java.util.List;
import java.util.Map;

import app.prefs.BooleanPref;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One entry of the settings menu: a section with children, a setting or preference to edit, an
 * action, or (header) a section title. Each provider is asked with the menu's GuideState.
 * SettingsMenu.addItems shows a section's children as an action sheet.
 */
public class SettingsItem {
    public final boolean header;
    public final Function1<GuideState, String> titleProvider;
    public final Function1<GuideState, CharSequence> summaryProvider;
    public final Function1<GuideState, CharSequence> subtitleProvider;
    /** An IconValue or an icon number. */
    public final Function1<GuideState, Object> iconProvider;
    public final Function1<GuideState, Integer> numberProvider;
    public final AppSettings2 setting;
    public final BooleanPref pref;
    public final Function1<GuideState, Map<String, String>> optionsProvider;
    public final Function1<GuideState, List<String>> detailsProvider;
    public final Function1<GuideState, List<String>> premiumKeysProvider;
    public final Function1<GuideState, Boolean> visibleProvider;
    public final List<SettingsItem> children;
    public final Function1<GuideState, Unit> onBeforeAction;
    public final Function1<GuideState, Unit> onAction;
    public final boolean requiresCode;
    public final Function1<GuideState, Unit> onSecondary;
    public final Function1<GuideState, List<SettingsItem>> childrenProvider;
    public final boolean hideWhenUpperBound;
    public final boolean toggleable;
    public final boolean hideWhenLowerBound;
    public final boolean searchable;

    @SuppressWarnings("unchecked")
    public SettingsItem(boolean header, Function1 titleProvider, Function1 summaryProvider, Function1 subtitleProvider,
            Function1 iconProvider, Function1 numberProvider, AppSettings2 setting, BooleanPref pref,
            Function1 optionsProvider, Function1 detailsProvider, Function1 premiumKeysProvider, Function1 visibleProvider,
            List children, Function1 onBeforeAction, Function1 onAction, boolean requiresCode, Function1 onSecondary,
            Function1 childrenProvider, boolean hideWhenUpperBound, boolean toggleable, boolean hideWhenLowerBound,
            boolean searchable) {
        this.header = header;
        this.titleProvider = titleProvider;
        this.summaryProvider = summaryProvider;
        this.subtitleProvider = subtitleProvider;
        this.iconProvider = iconProvider;
        this.numberProvider = numberProvider;
        this.setting = setting;
        this.pref = pref;
        this.optionsProvider = optionsProvider;
        this.detailsProvider = detailsProvider;
        this.premiumKeysProvider = premiumKeysProvider;
        this.visibleProvider = visibleProvider;
        this.children = children;
        this.onBeforeAction = onBeforeAction;
        this.onAction = onAction;
        this.requiresCode = requiresCode;
        this.onSecondary = onSecondary;
        this.childrenProvider = childrenProvider;
        this.hideWhenUpperBound = hideWhenUpperBound;
        this.toggleable = toggleable;
        this.hideWhenLowerBound = hideWhenLowerBound;
        this.searchable = searchable;
    }

    /**
     * The form with defaults: bit n-1 of the mask gives parameter n its default. visibleProvider
     * defaults to AlwaysTrue and searchable to true; every other default is null or false.
     */
    public SettingsItem(boolean header, Function1 titleProvider, Function1 summaryProvider, Function1 subtitleProvider,
            Function1 iconProvider, Function1 numberProvider, AppSettings2 setting, BooleanPref pref,
            Function1 optionsProvider, Function1 detailsProvider, Function1 premiumKeysProvider, Function1 visibleProvider,
            List children, Function1 onBeforeAction, Function1 onAction, boolean requiresCode, Function1 onSecondary,
            Function1 childrenProvider, boolean hideWhenUpperBound, boolean toggleable, boolean hideWhenLowerBound,
            boolean searchable, int mask) {
        this((mask & 1) == 0 && header, (mask & 2) != 0 ? null : titleProvider, (mask & 4) != 0 ? null : summaryProvider,
                (mask & 8) != 0 ? null : subtitleProvider, (mask & 16) != 0 ? null : iconProvider,
                (mask & 32) != 0 ? null : numberProvider, (mask & 64) != 0 ? null : setting, (mask & 128) != 0 ? null : pref,
                (mask & 256) != 0 ? null : optionsProvider, (mask & 512) != 0 ? null : detailsProvider,
                (mask & 1024) != 0 ? null : premiumKeysProvider, (mask & 2048) != 0 ? AlwaysTrue.INSTANCE : visibleProvider,
                (mask & 4096) != 0 ? null : children, (mask & 8192) != 0 ? null : onBeforeAction,
                (mask & 16384) != 0 ? null : onAction, (mask & 32768) == 0 && requiresCode,
                (mask & 65536) != 0 ? null : onSecondary, (mask & 131072) != 0 ? null : childrenProvider,
                (mask & 262144) == 0 && hideWhenUpperBound, (mask & 524288) == 0 && toggleable,
                (mask & 1048576) == 0 && hideWhenLowerBound, (mask & 2097152) != 0 || searchable);
    }

    /** Bit 2 of the mask drops marked. */
    public static void show(SettingsItem item, Activity activity, SettingsItem marked, int mask, Object unused) {
        item.show(activity, (mask & 2) != 0 ? null : marked);
    }

    /**
     * Shows this item's children as a new settings menu, with marked as the current entry. The
     * menu's search (the sheets' footer) looks through this item.
     */
    public void show(Activity activity, SettingsItem marked) {
        GuideState state = new GuideState(activity);
        state.currentItem = this;
        SettingsMenu.instance.addItems(state, this, marked);
    }
}

/*
 * Builds the app's nested settings menus and shows each level as an ActionSheet. openSettings
 * first looks among the items from itemsProvider for the one titled with the provider-settings
 * string and runs its actions. If none matches, a non-premium user who passes the playlist
 * restriction checks gets ProvidersScreen through RestrictedCode. showSettings handles the
 * child-mode unlock, posts a profile check, schedules a session event and then builds a root
 * SettingsItem over the fixed sections. addItems renders one level per call, picking a row kind
 * for each visible child. A GuideState is shared across every level: its items list supplies the
 * level to reopen, its onDismiss holds the pending apply action, and its extras cache
 * playerActions.
 */
package app.settings;

import android.app.Activity;

import app.player.AppBase;
import app.player.CacheHolder;
import app.player.SettingsProviderName2;
import app.common.AppGlobals;
import app.events.ChannelRepository;
import app.events.RestrictedCode;
import app.launch.PlaylistRepository;
import data.SettingsEvents;
import app.player.menu.ActionSheet;
import app.player.menu.DigitInputDialog;
import app.player.menu.TextInputDialog;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.util.RandomUtils;
import app.prefs.BooleanPref;
import app.channels3.ProvidersScreen;
import session.SessionEvent;
import session.SessionState;
import studio.daldefen.ottnavigator.MainActivity;
import strings.StringDecoder;
import app.core.DeviceUtils;
import app.core.LocaleHelper;
import app.core.ProfileGuard;

import wl.ukrainske.tv.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stateless singleton whose static fields are replaceable hooks. Rendering reads them on each
 * call, so a replaced hook takes effect on the next menu shown.
 */
public final class SettingsMenu {
    /**
     * Read by openSettings on every call. A null hook, or a hook that returns null, is treated as
     * an empty list, so nothing matches and the default provider path runs.
     */
    public static Function1<? super GuideState, ? extends List<? extends SettingsItem>> itemsProvider;
    public static Function1<? super GuideState, ? extends List<? extends SettingsItem>> extraItemsProvider;
    public static final SettingsMenu instance = new SettingsMenu();
    /**
     * The identity by default. showSettings applies it to the non-null section list, and its
     * result becomes the root's children, so a replacement can reorder, add or drop sections. It
     * must not be null, because showSettings calls Objects.requireNonNull on it first.
     */
    public static Function1<? super List<? extends SettingsItem>, ? extends List<? extends SettingsItem>> sectionMapper = new Function1<List<? extends SettingsItem>, List<? extends SettingsItem>>() {
        @Override
        public List<? extends SettingsItem> invoke(List<? extends SettingsItem> list) {
            return list;
        }
    };
    /**
     * Supplies the section placed in slot 8 of the root menu. It yields null for premium users,
     * and showSettings then puts a placeholder built around FalseConstant in that slot.
     */
    public static Function0<? extends SettingsItem> itemFactory = new Function0<SettingsItem>() {
        @Override
        public SettingsItem invoke() {
            return CacheHolder.premium ? null : new DefaultSettingsItem();
        }
    };

    /**
     * Feature flags and lists fixed once by the static initializer. Each flag that depends on
     * CacheHolder.premium reflects the value premium held when this class was first loaded, and
     * later changes to premium leave these flags as they are.
     */
    public static final class MenuDefaults {
        public static final MenuDefaults INSTANCE = new MenuDefaults();
        public static boolean sideLoaded;
        public static boolean parentalEnabled;
        public static boolean recordingEnabled;
        public static boolean timeshiftEnabled;
        public static Map<String, Integer> actionMap;
        public static List<? extends AppSettings2> favoriteSources;
        public static List<? extends AppSettings2> otherSources;
        public static Function1<? super BooleanPref, Boolean> visibilityCheck;
        public static boolean epgEnabled;
        public static boolean ratingEnabled;
        public static boolean playerEnabled;
        public static boolean searchEnabled;
        public static boolean favoritesEnabled;
        public static boolean historyEnabled;
        public static boolean catchupEnabled;
        public static boolean downloadsEnabled;
        public static boolean debugEnabled;
        public static boolean studioEnabled;

        static {
            // Read once. Every premium-dependent flag below is the negation of this single
            // snapshot.
            boolean premium = CacheHolder.premium;
            sideLoaded = !premium;
            parentalEnabled = true;
            recordingEnabled = !premium;
            timeshiftEnabled = !premium;
            actionMap = MapsKt.emptyMap();
            // Both lists start as the same shared empty list, so isItemVisible finds no favorite
            // source until one of these fields is replaced.
            otherSources = favoriteSources = EmptyList.INSTANCE;
            // The default check accepts every BooleanPref. A pref-backed item is then hidden only
            // by the bound flags or its own visibleProvider.
            visibilityCheck = new Function1<BooleanPref, Boolean>() {
                @Override
                public Boolean invoke(BooleanPref booleanPref) {
                    return Boolean.TRUE;
                }
            };
            epgEnabled = !premium;
            ratingEnabled = !premium;
            playerEnabled = true;
            searchEnabled = true;
            favoritesEnabled = true;
            historyEnabled = true;
            catchupEnabled = true;
            downloadsEnabled = true;
            debugEnabled = !premium;
            studioEnabled = true;
        }
    }

    /**
     * Reopens the level recorded last in guideState.items and reports whether it did. An empty
     * list yields false and shows nothing, and callers such as the action row use that result to
     * re-render the current level instead.
     */
    public static final boolean access$showNextPending(SettingsMenu settingsMenu, GuideState guideState, SettingsItem settingsItem) {
        if (guideState.items.isEmpty()) {
            return false;
        }
        // The entry is picked by kotlin.collections.CollectionsKt.last. The item passed in becomes the marked entry of the
        // reopened sheet.
        SettingsItem remove = kotlin.collections.CollectionsKt.last(guideState.items);
        // List.remove(Object) drops the first element equal to the item. That is the last element
        // unless the same item also sits earlier in the list.
        guideState.items.remove(remove);
        settingsMenu.addItems(guideState, remove, settingsItem);
        return true;
    }

    /**
     * Opens a text dialog titled with the search button label. MenuSearch receives the item and
     * state to act on the entered text.
     */
    public static final void access$showSearchDialog(SettingsMenu settingsMenu, GuideState guideState, SettingsItem settingsItem) {
        String string = AppBase.getInstance().getString(R.string.btn_search);
        new TextInputDialog(string, false, false, 6).show(guideState.activity, null, new MenuSearch(settingsItem, guideState));
    }

    /**
     * The checks run in a fixed order, and the first decisive one wins. A setting listed in
     * favoriteSources is visible at once, before the pref check or either bound flag is looked at.
     * Example: an item with hideWhenUpperBound true in a state whose hasUpperBound is false
     * returns false without ever calling visibleProvider.
     */
    public final boolean isItemVisible(GuideState guideState, SettingsItem settingsItem) {
        AppSettings2 setting = settingsItem.setting;
        if (setting != null) {
            if (MenuDefaults.favoriteSources.contains(setting)) {
                return true;
            }
            MenuDefaults.otherSources.contains(settingsItem.setting);
        }
        if (settingsItem.pref != null) {
            // Throws NullPointerException if the hook has been replaced with null, rather than
            // treating the pref as visible.
            Objects.requireNonNull(MenuDefaults.visibilityCheck);
            if (!MenuDefaults.visibilityCheck.invoke(settingsItem.pref).booleanValue()) {
                return false;
            }
        }
        if (settingsItem.hideWhenUpperBound && !guideState.hasUpperBound) {
            return false;
        }
        // Reaching visibleProvider needs either hideWhenLowerBound to be false or the state to
        // have no lower bound. Only when both are true is the item hidden here.
        if (!settingsItem.hideWhenLowerBound || !guideState.hasLowerBound) {
            // visibleProvider is dereferenced without a null check. Any item that reaches this
            // point must carry one.
            return settingsItem.visibleProvider.invoke(guideState).booleanValue();
        }
        return false;
    }

    /**
     * Returns a map from each ChannelItem key to its lower-cased label, with NONE first and the
     * rest ordered by label. The result is cached in guideState.extras under "playerActions", and
     * later calls with the same state return that cached map without rebuilding it. With a null
     * state, or a state without extras, the map is rebuilt on each call and never stored.
     */
    public final Map<String, String> playerActions(GuideState guideState) {
        if (guideState != null) {
            ConcurrentHashMap<String, Object> extras = guideState.extras;
            if (extras != null) {
                Object cached = extras.get("playerActions");
                if (cached != null) {
                    // Unchecked cast. Whatever other code stores under "playerActions" must be
                    // this same kind of map, or callers fail later on use.
                    return (Map) cached;
                }
            }
        }
        // NONE is kept apart from the sorted entries and is supplied as the first map to
        // kotlin.collections.MapsKt.plus.
        ChannelItem current = ChannelItem.NONE;
        String key = current.key;
        String invoke = current.valueProvider.invoke();
        // An empty label is kept as is; any other label is lower-cased with the device's default
        // locale. Example: "Record" becomes "record".
        Map singletonMap = Collections.singletonMap(key, invoke.length() == 0 ? invoke : invoke.toLowerCase(Locale.getDefault()));
        ChannelItem[] values = ChannelItem.values();
        // Every other ChannelItem is collected here; NONE is excluded so it is not added twice.
        ArrayList<ChannelItem> arrayList = new ArrayList<>();
        for (ChannelItem channelItem : values) {
            if (channelItem != ChannelItem.NONE) {
                arrayList.add(channelItem);
            }
        }
        // collectionSizeOrDefault returns the size of arrayList, because it is a Collection, so
        // the list is sized exactly.
        ArrayList<kotlin.Pair> arrayList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (ChannelItem channelItem2 : arrayList) {
            String key2 = channelItem2.key;
            String invoke2 = channelItem2.valueProvider.invoke();
            if (invoke2.length() != 0) {
                invoke2 = invoke2.toLowerCase(Locale.getDefault());
            }
            arrayList2.add(new kotlin.Pair(key2, invoke2));
        }
        // entries are ordered by their lower-cased value
        Map<String, String> plus = kotlin.collections.MapsKt.plus(singletonMap, kotlin.collections.MapsKt.toMap((Iterable) kotlin.collections.CollectionsKt.sortedWith(arrayList2, new Comparator<Object>() {
            @Override
            public final int compare(Object t, Object t2) {
                // Example: the labels "Zoom" and "audio" sort as "audio" then "zoom". A plain
                // String.compareTo on the original text would put "Zoom" first, because 'Z' (90)
                // is below 'a' (97).
                String value1 = (String) ((kotlin.Pair) t).getSecond();
                String str = value1.length() == 0 ? value1 : value1.toLowerCase(Locale.getDefault());
                String value2 = (String) ((kotlin.Pair) t2).getSecond();
                return kotlin.comparisons.ComparisonsKt.compareValues(str, value2.length() == 0 ? value2 : value2.toLowerCase(Locale.getDefault()));
            }
        })));
        // ConcurrentHashMap.put replaces any earlier value. If two calls build the map at the same
        // time, the one that stores last is the one kept.
        if (guideState != null) {
            ConcurrentHashMap<String, Object> extras = guideState.extras;
            if (extras != null) {
                extras.put("playerActions", plus);
            }
        }
        return plus;
    }

    /**
     * Either runs the provider-settings item offered by itemsProvider, or falls back to the
     * built-in providers screen. The fallback is skipped for premium users and for restricted
     * playlists.
     */
    public final void openSettings(final Activity activity) {
        GuideState guideState = new GuideState(activity);
        Function1<? super GuideState, ? extends List<? extends SettingsItem>> provider = itemsProvider;
        List<? extends SettingsItem> invoke;
        // A missing hook and a null result both become an empty list, so the loop below finds
        // nothing and control reaches the premium check.
        if (provider == null || (invoke = provider.invoke(guideState)) == null) {
            invoke = EmptyList.INSTANCE;
        }
        Iterator<? extends SettingsItem> it = invoke.iterator();
        while (it.hasNext()) {
            SettingsItem settingsItem = it.next();
            String title = null;
            Function1<GuideState, String> titleProvider = settingsItem.titleProvider;
            if (titleProvider != null) {
                title = titleProvider.invoke(guideState);
            }
            // Items are matched by their displayed title against the localized provider-settings
            // string, not by identity. Only the first match is run, and the method then returns
            // without reaching the fallback path.
            if (Intrinsics.areEqual(title, AppBase.getInstance().getString(R.string.settings_provider))) {
                // onBeforeAction always runs before onAction, and either one may be absent.
                Function1<GuideState, Unit> onBeforeAction = settingsItem.onBeforeAction;
                if (onBeforeAction != null) {
                    onBeforeAction.invoke(guideState);
                }
                Function1<GuideState, Unit> onAction = settingsItem.onAction;
                if (onAction != null) {
                    onAction.invoke(guideState);
                }
                return;
            }
        }
        // For premium users a missing provider item ends the call here with nothing shown.
        if (CacheHolder.premium) {
            return;
        }
        boolean z = true;
        // The restriction checks apply only while some playlist is active. restrictedKey is
        // checked first, so when it is set the simplified-mode toast is never shown. The toast
        // text is the access-restricted string followed by the blocking setting's name in
        // parentheses.
        if (PlaylistRepository.INSTANCE.hasActivePlaylists()) {
            if (AppSettings2.restrictedKey.getBoolean(false)) {
                DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                StringBuilder append = new StringBuilder().append(AppBase.getInstance().getString(R.string.access_restricted)).append(" (");
                deviceUtils.showToast(activity, append.append(AppBase.getInstance().getString(R.string.settings_provider)).append(')').toString(), null);
                z = false;
            } else if (AppSettings2.simplifiedModeKey.getInt(false) < 0) {
                DeviceUtils deviceUtils2 = DeviceUtils.INSTANCE;
                StringBuilder append2 = new StringBuilder().append(AppBase.getInstance().getString(R.string.access_restricted)).append(" (");
                deviceUtils2.showToast(activity, append2.append(AppBase.getInstance().getString(R.string.simplified_mode)).append(')').toString(), null);
                z = false;
            }
        }
        if (z) {
            // ProvidersScreen is opened only from inside the function handed to
            // RestrictedCode.checkCodeAndRun, never directly from here.
            RestrictedCode.INSTANCE.checkCodeAndRun(activity, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    new ProvidersScreen().show2(activity);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * z marks a call that has already passed the child-mode prompt. The digit dialog calls back
     * into this method with true after a matching entry, so the prompt is not shown a second time.
     */
    public final void showSettings(final Activity activity, boolean z) {
        // A null activity makes the whole call a no-op: no dialog, no profile check and no session
        // event.
        if (activity == null) {
            return;
        }
        // The child-mode flag is read from settings once and then cached in
        // LocaleHelper.cachedRtl. Later changes to childModeKey are not seen while that cache
        // holds a value.
        Boolean rtlLocale = LocaleHelper.cachedRtl;
        boolean childMode;
        if (rtlLocale != null) {
            childMode = rtlLocale;
        } else {
            childMode = AppSettings2.childModeEnabled.getBoolean(false);
            LocaleHelper.cachedRtl = childMode;
        }
        // With child mode on and no prior unlock, only the digit dialog is shown, and everything
        // below waits for a matching entry.
        if (childMode && !z) {
            String string = AppBase.getInstance().getString(R.string.child_mode_unlock_cfg);
            new DigitInputDialog(string, 0, new Function1<String, Boolean>() {
                @Override
                public Boolean invoke(String str) {
                    Boolean result;
                    // Intrinsics.areEqual compares null-safely. The entry is checked against the
                    // stored pipStartSetting string, and the Boolean returned reports whether they
                    // matched.
                    if (Intrinsics.areEqual(str, AppSettings2.pipStartSetting.getString(false))) {
                        SettingsMenu.instance.showSettings(activity, true);
                        result = Boolean.TRUE;
                    } else {
                        result = Boolean.FALSE;
                    }
                    return result;
                }
            }, 2).show(activity);
            return;
        }
        // The window ends at the offset-adjusted current time and starts RandomUtils.days(20)
        // earlier. The build time must fall inside it, bounds included, for the profile check to
        // be posted. AppGlobals.timeOffset shifts both bounds equally.
        long windowStart = System.currentTimeMillis() + AppGlobals.timeOffset - RandomUtils.days(20);
        long windowEnd = System.currentTimeMillis() + AppGlobals.timeOffset;
        long buildTime = AppBase.getInstance().getBuildTime();
        if (windowStart <= buildTime && buildTime <= windowEnd) {
            // j is -1, so the first branch is taken. The runnable is posted to the main handler
            // without delay and runs after showSettings has returned, not inline.
            long j = -1;
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    try {
                        // Any exception is caught and logged through AppGlobals.logError. That
                        // includes an ArrayIndexOutOfBoundsException from an empty supported-codes
                        // array, so a failure here never stops the menu from opening.
                        if (AppBase.getInstance().getSupportedCodes()[0] == 0) {
                            ProfileGuard.check(activity);
                        }
                    } catch (Exception e) {
                        AppGlobals.INSTANCE.logError(e, null);
                    }
                }
            };
            if (j <= 0L) {
                AppGlobals.mainHandler.getValue().post(runnable);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(runnable, j);
            }
        }
        // A session event is scheduled only when live data holds a state whose entries list is
        // non-empty. A null state, or an empty one, schedules nothing.
        SessionState value = AppBase.requireSessionManager().liveData.getValue();
        if (value != null && !value.entries.isEmpty()) {
            ChannelRepository.INSTANCE.schedule(10, new SessionEvent(value));
        }
        // The menu is built inside the RestrictedCode callback, so every section object is created
        // fresh each time that callback runs.
        RestrictedCode.INSTANCE.checkCodeAndRun(activity, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Slot order is the order the sections appear in the root menu, before
                // sectionMapper is applied.
                SettingsItem[] settingsItemArr = new SettingsItem[11];
                settingsItemArr[0] = new SettingsItem(false, null, null, null, null, null, null, null, null, null, null, HiddenFlagSelector.INSTANCE, null, null, null, false, null, ItemsListProvider.INSTANCE, false, false, false, false, 4061183);
                // Slot 1 is null for premium users. filterNotNull removes it, so the sections
                // after it each move up one place.
                settingsItemArr[1] = CacheHolder.premium ? null : new SettingsItem(false, SettingsProviderName2.INSTANCE, null, null, SizeProvider.INSTANCE, null, null, null, null, null, null, VisibilityCheck.INSTANCE, null, null, ShowAction.INSTANCE, false, null, null, false, false, false, false, 4175853);
                settingsItemArr[2] = new PlaylistSettings();
                settingsItemArr[3] = new ChannelListSettings();
                settingsItemArr[4] = new GeneralSettings();
                settingsItemArr[5] = new PlayerSettings();
                settingsItemArr[6] = new RecordingSettings();
                settingsItemArr[7] = new EpgSettingsScreen();
                // itemFactory may return null. The fallback keeps slot 8 filled with an item built
                // around FalseConstant, in the argument position where entry passes AlwaysTrue.
                SettingsItem invoke2 = SettingsMenu.itemFactory.invoke();
                if (invoke2 == null) {
                    invoke2 = new SettingsItem(false, null, null, null, null, null, null, null, null, null, null, FalseConstant.INSTANCE, null, null, null, false, null, null, false, false, false, false, 4192255);
                }
                settingsItemArr[8] = invoke2;
                settingsItemArr[9] = new SettingsScreen();
                settingsItemArr[10] = new PremiumMenu();
                // The array, including a possible null in slot 1, is passed to kotlin.collections.ArraysKt.filterNotNull as it
                // stands.
                List list = kotlin.collections.ArraysKt.filterNotNull(settingsItemArr);
                Objects.requireNonNull(SettingsMenu.sectionMapper);
                // The mapper's output is used exactly as the root's children, with no further null
                // filtering.
                list = SettingsMenu.sectionMapper.invoke((List<? extends SettingsItem>) list);
                // The root carries only a title (MenuSettingsLabel) and the section list. Showing
                // it passes the root itself as both arguments of show.
                SettingsItem root = new SettingsItem(false, MenuSettingsLabel.INSTANCE, null, null, null, null, null, null, null, null, null, null, list, null, null, false, null, null, false, false, false, false, 4190205);
                root.show(activity, root);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Renders the children of settingsItem as one ActionSheet. settingsItem2 is the child to mark
     * as selected, and it may be null or absent from the list. Row callbacks call back into this
     * method and into showNextPending, which is how menu levels are entered and left.
     */
    public final void addItems(final GuideState guideState, final SettingsItem settingsItem, final SettingsItem settingsItem2) {
        // Cleared on every render. The rows that run onAction set a fresh ApplyStateAction just
        // before doing so, so a value from an earlier level never survives into this one.
        guideState.onDismiss = null;
        // While pendingRefresh is set, both this parent check and the per-child check below are
        // skipped, and hidden items are shown as well.
        if (!guideState.pendingRefresh && !isItemVisible(guideState, settingsItem)) {
            return;
        }
        Collection<SettingsItem> children = settingsItem.children;
        // A parent with null or empty children produces no sheet at all, and the previous screen
        // stays as it was.
        if (children == null || children.isEmpty()) {
            return;
        }
        Function1<GuideState, String> titleProvider = settingsItem.titleProvider;
        // The sheet's callback reopens the last level recorded in guideState.items, using the same
        // showNextPending that the leaf rows use.
        ActionSheet actionSheet = new ActionSheet(titleProvider != null ? titleProvider.invoke(guideState) : null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SettingsMenu.access$showNextPending(SettingsMenu.instance, guideState, settingsItem);
                return Unit.INSTANCE;
            }
        }, false, 4);
        // The footer action exists only while the state has a currentItem. The search dialog works
        // on that item, not on the parent being rendered.
        final SettingsItem currentItem = guideState.currentItem;
        if (currentItem != null) {
            actionSheet.footerAction = new kotlin.Pair<>(69, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    SettingsMenu.access$showSearchDialog(SettingsMenu.instance, guideState, currentItem);
                    return Unit.INSTANCE;
                }
            });
        }
        // The summary comes first, then each detail line. A single message is set as is. Several
        // are joined with newlines and the limit -1 means no truncation, so a summary "A" with
        // details ["B","C"] gives "A\nB\nC".
        ArrayList<CharSequence> messages = new ArrayList<>();
        Function1<GuideState, CharSequence> summaryProvider = settingsItem.summaryProvider;
        if (summaryProvider != null) {
            CharSequence invoke = summaryProvider.invoke(guideState);
            if (invoke != null) {
                messages.add(invoke);
            }
        }
        Function1<GuideState, List<String>> detailsProvider = settingsItem.detailsProvider;
        if (detailsProvider != null) {
            List<String> invoke2 = detailsProvider.invoke(guideState);
            if (invoke2 != null) {
                for (String detail : invoke2) {
                    messages.add(detail);
                }
            }
        }
        if (messages.size() == 1) {
            ActionSheet.setMessage(actionSheet, kotlin.collections.CollectionsKt.first(messages).toString(), null, 2);
        } else if (messages.size() > 1) {
            ActionSheet.setMessage(actionSheet, kotlin.collections.CollectionsKt.joinToString(messages, "\n", "", "", -1, "...", new Function1<CharSequence, String>() {
                @Override
                public String invoke(CharSequence charSequence) {
                    return charSequence.toString();
                }
            }), null, 2);
        }
        // A child with a childrenProvider is replaced by the items that provider returns, and the
        // child itself is not listed. The provider must not return null, since
        // ArrayList.addAll(null) throws NullPointerException.
        ArrayList<SettingsItem> entries = new ArrayList<>();
        for (SettingsItem settingsItem3 : settingsItem.children) {
            Function1<GuideState, List<SettingsItem>> childrenProvider = settingsItem3.childrenProvider;
            if (childrenProvider != null) {
                entries.addAll(childrenProvider.invoke(guideState));
                continue;
            }
            entries.add(settingsItem3);
        }
        // Each entry gets exactly one row kind, chosen by the first match in this order: header,
        // toggleable, setting-backed, pref-backed, parent of children, item with no action, item
        // with an action.
        for (final SettingsItem settingsItem4 : entries) {
            if (!guideState.pendingRefresh && !isItemVisible(guideState, settingsItem4)) {
                continue;
            }
            // A header row carries only its title text and no action. A header whose title
            // provider is missing or returns null adds no row at all.
            if (settingsItem4.header) {
                Function1<GuideState, String> titleProvider2 = settingsItem4.titleProvider;
                if (titleProvider2 != null) {
                    String invoke3 = titleProvider2.invoke(guideState);
                    if (invoke3 != null) {
                        ActionSheet.MenuItem menuItem = new ActionSheet.MenuItem();
                        menuItem.header = invoke3;
                        actionSheet.items.add(menuItem);
                    }
                }
                continue;
            }
            // the icon is either a drawable resource id or a material icon
            Function1<GuideState, Object> iconProvider = settingsItem4.iconProvider;
            Object invoke4 = iconProvider != null ? iconProvider.invoke(guideState) : null;
            kotlin.Pair pair;
            // Only an Integer or a MaterialDrawableBuilder.IconValue yields an icon. Any other
            // type is treated like null and the row has no icon. Example: 7 becomes (7, null), so
            // num is 7 and icon is null.
            if (invoke4 == null) {
                pair = new kotlin.Pair<>(null, null);
            } else if (invoke4 instanceof net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue) {
                pair = new kotlin.Pair<>(null, invoke4);
            } else if (invoke4 instanceof Integer) {
                pair = new kotlin.Pair<>(invoke4, null);
            } else {
                pair = new kotlin.Pair<>(null, null);
            }
            Integer num = (Integer) pair.getFirst();
            net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue icon = (net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue) pair.getSecond();
            // In compact mode this premium-gated row is skipped, and the item falls through to the
            // setting, pref and action checks that follow.
            if (settingsItem4.toggleable && !guideState.compactMode) {
                Function1<GuideState, String> titleProvider3 = settingsItem4.titleProvider;
                ActionSheet.addItem(actionSheet, titleProvider3 != null ? titleProvider3.invoke(guideState) : null, 0, null, 0, null, false, false, num, icon, null, null, null, Intrinsics.areEqual(settingsItem2, settingsItem4), null, null, null, Boolean.TRUE, null, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The session manager is refreshed before PremiumGateTask runs, with the
                        // parent and this item as its arguments.
                        PremiumGateTask playerActionTask = new PremiumGateTask(guideState, settingsItem, settingsItem4);
                        StringDecoder.decode(-3003219382355423548L);
                        AppBase.requireSessionManager().refresh();
                        if (!CacheHolder.premium) {
                            boolean enabledA = CacheHolder.enabledA;
                        }
                        playerActionTask.invoke();
                        return Unit.INSTANCE;
                    }
                }, 192126);
                continue;
            }
            AppSettings2 setting = settingsItem4.setting;
            if (setting != null) {
                // A premium setting shows the feature_requires_premium text as its subtitle unless
                // the state is compact. A compact state treats it like any other setting.
                if (setting.premium && !guideState.compactMode) {
                    Function1<GuideState, String> titleProvider4 = settingsItem4.titleProvider;
                    ActionSheet.addItem(actionSheet, titleProvider4 != null ? titleProvider4.invoke(guideState) : null, 0, null, R.string.feature_requires_premium, null, false, false, num, icon, null, null, null, Intrinsics.areEqual(settingsItem2, settingsItem4), null, null, null, Boolean.TRUE, null, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            PremiumGateTask premiumGateTask = new PremiumGateTask(guideState, settingsItem, settingsItem4);
                            StringDecoder.decode(-3003219382355423548L);
                            AppBase.requireSessionManager().refresh();
                            if (!CacheHolder.premium) {
                                boolean enabledA = CacheHolder.enabledA;
                            }
                            premiumGateTask.invoke();
                            return Unit.INSTANCE;
                        }
                    }, 192118);
                    continue;
                }
                // With onAction set, the row shows the setting's current value as its checked
                // state but never writes the setting itself. Changing it is left to onAction, and
                // ApplyStateAction is stored first for the sheet to use.
                boolean toggle = setting.toggle;
                if (toggle && settingsItem4.onAction != null) {
                    Function1<GuideState, String> titleProvider5 = settingsItem4.titleProvider;
                    String invoke7 = titleProvider5 != null ? titleProvider5.invoke(guideState) : null;
                    boolean z6 = settingsItem4.setting.getBoolean(false);
                    CharSequence subtitle;
                    Function1<GuideState, CharSequence> subtitleProvider = settingsItem4.subtitleProvider;
                    // The subtitle falls back from subtitleProvider to summaryProvider, and stays
                    // null when both are absent or return null.
                    if (subtitleProvider == null || (subtitle = subtitleProvider.invoke(guideState)) == null) {
                        Function1<GuideState, CharSequence> summaryProvider2 = settingsItem4.summaryProvider;
                        subtitle = summaryProvider2 != null ? summaryProvider2.invoke(guideState) : null;
                    }
                    boolean areEqual = Intrinsics.areEqual(settingsItem2, settingsItem4);
                    Function0<Unit> createCallback = createCallback(guideState, settingsItem4);
                    ActionSheet.addItem(actionSheet, invoke7, 0, subtitle, 0, null, false, false, null, null, null, null, z6, areEqual, null, createCallback, null, null, null, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            guideState.onDismiss = new ApplyStateAction(guideState, settingsItem, settingsItem2);
                            settingsItem4.onAction.invoke(guideState);
                            return Unit.INSTANCE;
                        }
                    }, 239610);
                    continue;
                }
                // Without onAction, a click flips the stored value itself. The Function1 handed to
                // addItem refills the row's title, checked state and summary from current values.
                if (toggle) {
                    Function1<GuideState, String> titleProvider6 = settingsItem4.titleProvider;
                    String invoke8 = titleProvider6 != null ? titleProvider6.invoke(guideState) : null;
                    boolean z7 = settingsItem4.setting.getBoolean(false);
                    CharSequence subtitle;
                    Function1<GuideState, CharSequence> subtitleProvider = settingsItem4.subtitleProvider;
                    if (subtitleProvider == null || (subtitle = subtitleProvider.invoke(guideState)) == null) {
                        Function1<GuideState, CharSequence> summaryProvider3 = settingsItem4.summaryProvider;
                        subtitle = summaryProvider3 != null ? summaryProvider3.invoke(guideState) : null;
                    }
                    boolean areEqual = Intrinsics.areEqual(settingsItem2, settingsItem4);
                    Function0<Unit> createCallback = createCallback(guideState, settingsItem4);
                    ActionSheet.addItem(actionSheet, invoke8, 0, subtitle, 0, new Function1<ActionSheet.MenuItem, Unit>() {
                        @Override
                        public Unit invoke(ActionSheet.MenuItem menuItem2) {
                            Function1<GuideState, String> titleProvider7 = settingsItem4.titleProvider;
                            menuItem2.title = titleProvider7 != null ? titleProvider7.invoke(guideState) : null;
                            menuItem2.setChecked(settingsItem4.setting.getBoolean(false));
                            Function1<GuideState, CharSequence> summaryProvider4 = settingsItem4.summaryProvider;
                            menuItem2.summary = summaryProvider4 != null ? summaryProvider4.invoke(guideState) : null;
                            return Unit.INSTANCE;
                        }
                    }, false, false, null, null, null, null, z7, areEqual, null, createCallback, null, null, null, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            AppSettings2.SettingsEditor companion = AppSettings2.options;
                            AppSettings2 setting2 = settingsItem4.setting;
                            // The write happens before SettingsEvents.onChanged and
                            // onBeforeAction, so both already see the new value.
                            companion.set(setting2, !setting2.getBoolean(false), false);
                            SettingsEvents.onChanged(settingsItem4.setting.id);
                            Function1<GuideState, Unit> onBeforeAction = settingsItem4.onBeforeAction;
                            if (onBeforeAction != null) {
                                onBeforeAction.invoke(guideState);
                            }
                            if (guideState.activity instanceof MainActivity) {
                                // j is -1, so DelayedRefreshRunnable is posted at once rather than
                                // delayed. The refresh happens only when the sheet's activity is a
                                // MainActivity.
                                long j = -1;
                                DelayedRefreshRunnable delayedRefreshRunnable = new DelayedRefreshRunnable(null, null, null, guideState);
                                if (j <= 0L) {
                                    AppGlobals.mainHandler.getValue().post(delayedRefreshRunnable);
                                } else {
                                    AppGlobals.mainHandler.getValue().postDelayed(delayedRefreshRunnable, j);
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }, 239594);
                    continue;
                }
                // The row text falls back from subtitle, to summary, to the label of the current
                // key, to the raw key. Example: key "hd" with options {"hd": "High"} shows "High",
                // while a key missing from the map shows itself. The row reads getString(true),
                // whereas the chooser below marks getString(false).
                if (settingsItem4.optionsProvider != null) {
                    String key = setting.getString(true);
                    Map<String, String> invoke9 = settingsItem4.optionsProvider.invoke(guideState);
                    Function1<GuideState, String> titleProvider7 = settingsItem4.titleProvider;
                    String invoke10 = titleProvider7 != null ? titleProvider7.invoke(guideState) : null;
                    Function1<GuideState, Integer> numberProvider = settingsItem4.numberProvider;
                    Integer invoke11 = numberProvider != null ? numberProvider.invoke(guideState) : null;
                    CharSequence invoke12;
                    Function1<GuideState, CharSequence> subtitleProvider = settingsItem4.subtitleProvider;
                    if (subtitleProvider == null || (invoke12 = subtitleProvider.invoke(guideState)) == null) {
                        Function1<GuideState, CharSequence> summaryProvider4 = settingsItem4.summaryProvider;
                        invoke12 = summaryProvider4 != null ? summaryProvider4.invoke(guideState) : null;
                        if (invoke12 == null) {
                            String str8 = invoke9.get(key);
                            invoke12 = str8 != null ? str8 : key;
                        }
                    }
                    ActionSheet.addItem(actionSheet, invoke10, 0, invoke12, 0, null, false, false, num, icon, null, invoke11, null, Intrinsics.areEqual(settingsItem2, settingsItem4), settingsItem4, createCallback(guideState, settingsItem4), null, null, null, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // A custom onAction replaces the built-in chooser entirely. The
                            // chooser is only built when onAction is null.
                            if (settingsItem4.onAction != null) {
                                guideState.onDismiss = new ApplyStateAction(guideState, settingsItem, settingsItem2);
                                settingsItem4.onAction.invoke(guideState);
                            } else {
                                AppSettings2 setting2 = settingsItem4.setting;
                                if (settingsItem4.optionsProvider != null) {
                                    String current = setting2.getString(false);
                                    Map<String, String> options = settingsItem4.optionsProvider.invoke(guideState);
                                    Function1<GuideState, List<String>> premiumKeysProvider = settingsItem4.premiumKeysProvider;
                                    List<String> premiumKeys = premiumKeysProvider != null ? premiumKeysProvider.invoke(guideState) : null;
                                    Function1<GuideState, String> titleProvider8 = settingsItem4.titleProvider;
                                    // The chooser's callback is an ApplyStateAction given this
                                    // item, whereas the onAction path gives it the outer selected
                                    // item.
                                    ActionSheet optionsSheet = new ActionSheet(titleProvider8 != null ? titleProvider8.invoke(guideState) : null, new ApplyStateAction(guideState, settingsItem, settingsItem4), false, 4);
                                    Function1<GuideState, List<String>> detailsProvider2 = settingsItem4.detailsProvider;
                                    Collection<String> details = detailsProvider2 != null ? detailsProvider2.invoke(guideState) : null;
                                    if (details != null && !details.isEmpty()) {
                                        ActionSheet.setMessage(optionsSheet, kotlin.collections.CollectionsKt.joinToString(details, "\n", "", "", -1, "...", null), null, 2);
                                    }
                                    String defaultValue = setting2.getDefault();
                                    // Rows follow the iteration order of the map returned by
                                    // optionsProvider, and are not sorted here.
                                    for (Map.Entry<String, String> entry : options.entrySet()) {
                                        // Premium keys become gated rows that run PremiumGateTask
                                        // directly. In compact mode they are listed as ordinary
                                        // choices.
                                        if (premiumKeys != null && premiumKeys.contains(entry.getKey()) && !guideState.compactMode) {
                                            ActionSheet.addItem(optionsSheet, entry.getValue(), 0, null, R.string.feature_requires_premium, null, false, false, null, null, null, null, null, false, null, null, null, Boolean.TRUE, null, new PremiumGateTask(guideState, settingsItem, settingsItem4), 196598);
                                            continue;
                                        }
                                        // Only the key equal to the setting's default gets end
                                        // icon 45, and only the key equal to the current value is
                                        // checked. ChannelSelectAction handles the pick.
                                        Integer endIcon = Intrinsics.areEqual(defaultValue, entry.getKey()) ? Integer.valueOf(45) : null;
                                        ActionSheet.addItem(optionsSheet, entry.getValue(), 0, null, 0, null, false, false, null, null, endIcon, null, Intrinsics.areEqual(entry.getKey(), current), false, null, null, null, null, null, new ChannelSelectAction(setting2, entry, settingsItem4, guideState, settingsItem), 259582);
                                    }
                                    optionsSheet.show(guideState.activity);
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }, 232058);
                    continue;
                }
                // A setting that is neither a toggle nor backed by options is edited as text. Its
                // subtitle falls back last to AppUtils.trimToNull of the stored string.
                Function1<GuideState, String> titleProvider8 = settingsItem4.titleProvider;
                String invoke14 = titleProvider8 != null ? titleProvider8.invoke(guideState) : null;
                Function1<GuideState, Integer> numberProvider2 = settingsItem4.numberProvider;
                Integer invoke15 = numberProvider2 != null ? numberProvider2.invoke(guideState) : null;
                CharSequence invoke16;
                Function1<GuideState, CharSequence> subtitleProvider2 = settingsItem4.subtitleProvider;
                if (subtitleProvider2 == null || (invoke16 = subtitleProvider2.invoke(guideState)) == null) {
                    Function1<GuideState, CharSequence> summaryProvider5 = settingsItem4.summaryProvider;
                    invoke16 = summaryProvider5 != null ? summaryProvider5.invoke(guideState) : null;
                    if (invoke16 == null) {
                        invoke16 = AppUtils.trimToNull(settingsItem4.setting.getString(false));
                    }
                }
                ActionSheet.addItem(actionSheet, invoke14, 0, invoke16, 0, null, false, false, num, icon, null, invoke15, null, Intrinsics.areEqual(settingsItem2, settingsItem4), null, createCallback(guideState, settingsItem4), null, null, null, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (settingsItem4.onAction != null) {
                            guideState.onDismiss = new ApplyStateAction(guideState, settingsItem, settingsItem2);
                            settingsItem4.onAction.invoke(guideState);
                        } else {
                            String dialogTitle;
                            Function1<GuideState, String> titleProvider9 = settingsItem4.titleProvider;
                            // A missing or null title gives the dialog an empty title rather than
                            // failing.
                            if (titleProvider9 == null || (dialogTitle = titleProvider9.invoke(guideState)) == null) {
                                dialogTitle = "";
                            }
                            TextInputDialog textInputDialog = new TextInputDialog(dialogTitle, false, false, 6);
                            TextInputDialog.resetInput$default(textInputDialog, settingsItem4.setting.getString(false), null, 2);
                            // The dialog starts filled with the stored value, and SourceAddAction
                            // receives the entered text together with this item and its parent.
                            textInputDialog.show(guideState.activity, null, new SourceAddAction(settingsItem4, guideState, settingsItem));
                        }
                        return Unit.INSTANCE;
                    }
                }, 240250);
                continue;
            }
            // The pref branches follow the same order as the setting branches. Each title falls
            // back from the item's titleProvider to the pref's own titleProvider.
            BooleanPref pref = settingsItem4.pref;
            if (pref != null) {
                if (pref.premium && !guideState.compactMode) {
                    String invoke18;
                    Function1<GuideState, String> titleProvider9 = settingsItem4.titleProvider;
                    if (titleProvider9 == null || (invoke18 = titleProvider9.invoke(guideState)) == null) {
                        Function0<String> titleProvider10 = settingsItem4.pref.titleProvider;
                        invoke18 = titleProvider10 != null ? titleProvider10.invoke() : null;
                    }
                    ActionSheet.addItem(actionSheet, invoke18, 0, null, R.string.feature_requires_premium, null, false, false, num, icon, null, null, null, Intrinsics.areEqual(settingsItem2, settingsItem4), null, null, null, Boolean.TRUE, null, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            PremiumGateTask premiumPromptTask = new PremiumGateTask(guideState, settingsItem, settingsItem4);
                            StringDecoder.decode(-3003219382355423548L);
                            AppBase.requireSessionManager().refresh();
                            if (!CacheHolder.premium) {
                                boolean enabledA = CacheHolder.enabledA;
                            }
                            premiumPromptTask.invoke();
                            return Unit.INSTANCE;
                        }
                    }, 192118);
                    continue;
                }
                boolean toggle = pref.toggle;
                // As with settings, when onAction is set the pref's value is only displayed, never
                // flipped here.
                if (toggle && settingsItem4.onAction != null) {
                    String invoke19;
                    Function1<GuideState, String> titleProvider11 = settingsItem4.titleProvider;
                    if (titleProvider11 == null || (invoke19 = titleProvider11.invoke(guideState)) == null) {
                        Function0<String> titleProvider12 = settingsItem4.pref.titleProvider;
                        invoke19 = titleProvider12 != null ? titleProvider12.invoke() : null;
                    }
                    boolean isChecked = settingsItem4.pref.get();
                    CharSequence subtitle;
                    Function1<GuideState, CharSequence> subtitleProvider = settingsItem4.subtitleProvider;
                    if (subtitleProvider == null || (subtitle = subtitleProvider.invoke(guideState)) == null) {
                        Function1<GuideState, CharSequence> summaryProvider6 = settingsItem4.summaryProvider;
                        subtitle = summaryProvider6 != null ? summaryProvider6.invoke(guideState) : null;
                    }
                    boolean areEqual6 = Intrinsics.areEqual(settingsItem2, settingsItem4);
                    Function0<Unit> createCallback3 = createCallback(guideState, settingsItem4);
                    ActionSheet.addItem(actionSheet, invoke19, 0, subtitle, 0, null, false, false, null, null, null, null, isChecked, areEqual6, null, createCallback3, null, null, null, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            guideState.onDismiss = new ApplyStateAction(guideState, settingsItem, settingsItem2);
                            settingsItem4.onAction.invoke(guideState);
                            return Unit.INSTANCE;
                        }
                    }, 239610);
                    continue;
                }
                if (toggle) {
                    String invoke20;
                    Function1<GuideState, String> titleProvider13 = settingsItem4.titleProvider;
                    if (titleProvider13 == null || (invoke20 = titleProvider13.invoke(guideState)) == null) {
                        Function0<String> titleProvider14 = settingsItem4.pref.titleProvider;
                        invoke20 = titleProvider14 != null ? titleProvider14.invoke() : null;
                    }
                    boolean isChecked2 = settingsItem4.pref.get();
                    CharSequence subtitle;
                    Function1<GuideState, CharSequence> subtitleProvider = settingsItem4.subtitleProvider;
                    if (subtitleProvider == null || (subtitle = subtitleProvider.invoke(guideState)) == null) {
                        Function1<GuideState, CharSequence> summaryProvider7 = settingsItem4.summaryProvider;
                        subtitle = summaryProvider7 != null ? summaryProvider7.invoke(guideState) : null;
                    }
                    boolean areEqual7 = Intrinsics.areEqual(settingsItem2, settingsItem4);
                    Function0<Unit> createCallback4 = createCallback(guideState, settingsItem4);
                    ActionSheet.addItem(actionSheet, invoke20, 0, subtitle, 0, new Function1<ActionSheet.MenuItem, Unit>() {
                        @Override
                        public Unit invoke(ActionSheet.MenuItem menuItem2) {
                            CharSequence itemTitle;
                            Function1<GuideState, String> titleProvider15 = settingsItem4.titleProvider;
                            if (titleProvider15 == null || (itemTitle = titleProvider15.invoke(guideState)) == null) {
                                Function0<String> titleProvider16 = settingsItem4.pref.titleProvider;
                                itemTitle = titleProvider16 != null ? titleProvider16.invoke() : null;
                            }
                            menuItem2.title = itemTitle;
                            menuItem2.setChecked(settingsItem4.pref.get());
                            Function1<GuideState, CharSequence> summaryProvider8 = settingsItem4.summaryProvider;
                            menuItem2.summary = summaryProvider8 != null ? summaryProvider8.invoke(guideState) : null;
                            return Unit.INSTANCE;
                        }
                    }, false, false, null, null, null, null, isChecked2, areEqual7, null, createCallback4, null, null, null, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            BooleanPref pref2 = settingsItem4.pref;
                            // The pref is flipped through its own set. This path fires no
                            // SettingsEvents.onChanged and posts MainActivityRefresher rather than
                            // DelayedRefreshRunnable.
                            pref2.set(!pref2.get());
                            Function1<GuideState, Unit> function15 = settingsItem4.onBeforeAction;
                            if (function15 != null) {
                                function15.invoke(guideState);
                            }
                            if (guideState.activity instanceof MainActivity) {
                                long j = -1;
                                MainActivityRefresher prefRefreshRunnable = new MainActivityRefresher(null, null, null, guideState);
                                if (j <= 0L) {
                                    AppGlobals.mainHandler.getValue().post(prefRefreshRunnable);
                                } else {
                                    AppGlobals.mainHandler.getValue().postDelayed(prefRefreshRunnable, j);
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }, 239594);
                    continue;
                }
                // A pref with neither its own options nor an options provider is edited as text.
                // The numeric flag is passed to the dialog, and PrefInputSaveCallback receives the
                // entered value.
                if (!pref.hasOptions && settingsItem4.optionsProvider == null) {
                    String invoke21;
                    Function1<GuideState, String> titleProvider15 = settingsItem4.titleProvider;
                    if (titleProvider15 == null || (invoke21 = titleProvider15.invoke(guideState)) == null) {
                        Function0<String> titleProvider16 = settingsItem4.pref.titleProvider;
                        invoke21 = titleProvider16 != null ? titleProvider16.invoke() : null;
                    }
                    Function1<GuideState, Integer> numberProvider3 = settingsItem4.numberProvider;
                    Integer invoke23 = numberProvider3 != null ? numberProvider3.invoke(guideState) : null;
                    CharSequence invoke24;
                    Function1<GuideState, CharSequence> subtitleProvider3 = settingsItem4.subtitleProvider;
                    if (subtitleProvider3 == null || (invoke24 = subtitleProvider3.invoke(guideState)) == null) {
                        Function1<GuideState, CharSequence> summaryProvider8 = settingsItem4.summaryProvider;
                        invoke24 = summaryProvider8 != null ? summaryProvider8.invoke(guideState) : null;
                        if (invoke24 == null) {
                            invoke24 = AppUtils.trimToNull(settingsItem4.pref.getValue());
                        }
                    }
                    ActionSheet.addItem(actionSheet, invoke21, 0, invoke24, 0, null, false, false, num, icon, null, invoke23, null, Intrinsics.areEqual(settingsItem2, settingsItem4), null, createCallback(guideState, settingsItem4), null, null, null, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            if (settingsItem4.onAction != null) {
                                guideState.onDismiss = new ApplyStateAction(guideState, settingsItem, settingsItem2);
                                settingsItem4.onAction.invoke(guideState);
                            } else {
                                String dialogTitle;
                                Function1<GuideState, String> titleProvider17 = settingsItem4.titleProvider;
                                if (titleProvider17 == null || (dialogTitle = titleProvider17.invoke(guideState)) == null) {
                                    Function0<String> titleProvider18 = settingsItem4.pref.titleProvider;
                                    if (titleProvider18 != null) {
                                        dialogTitle = titleProvider18.invoke();
                                    } else {
                                        dialogTitle = "";
                                    }
                                }
                                boolean numeric = settingsItem4.pref.numeric;
                                TextInputDialog textInputDialog = new TextInputDialog(dialogTitle, numeric, false, 4);
                                TextInputDialog.resetInput$default(textInputDialog, settingsItem4.pref.getValue(), null, 2);
                                textInputDialog.show(guideState.activity, null, new PrefInputSaveCallback(settingsItem4, guideState, settingsItem));
                            }
                            return Unit.INSTANCE;
                        }
                    }, 240250);
                    continue;
                }
                // Options are taken from pref.optionsProvider first, then from the item's
                // optionsProvider. With neither, the chooser is built from an empty map and shows
                // no choices.
                String key2 = pref.getValue();
                final Map<String, String> options;
                Function0<Map<String, String>> optionsProvider = settingsItem4.pref.optionsProvider;
                Map<String, String> prefOptions = optionsProvider != null ? optionsProvider.invoke() : null;
                if (prefOptions != null) {
                    options = prefOptions;
                } else if (settingsItem4.optionsProvider != null) {
                    options = settingsItem4.optionsProvider.invoke(guideState);
                } else {
                    options = MapsKt.emptyMap();
                }
                String invoke22;
                Function1<GuideState, String> titleProvider15 = settingsItem4.titleProvider;
                if (titleProvider15 == null || (invoke22 = titleProvider15.invoke(guideState)) == null) {
                    Function0<String> titleProvider16 = settingsItem4.pref.titleProvider;
                    invoke22 = titleProvider16 != null ? titleProvider16.invoke() : null;
                }
                Function1<GuideState, Integer> numberProvider3 = settingsItem4.numberProvider;
                Integer invoke23 = numberProvider3 != null ? numberProvider3.invoke(guideState) : null;
                CharSequence invoke24;
                Function1<GuideState, CharSequence> subtitleProvider3 = settingsItem4.subtitleProvider;
                if (subtitleProvider3 == null || (invoke24 = subtitleProvider3.invoke(guideState)) == null) {
                    Function1<GuideState, CharSequence> summaryProvider8 = settingsItem4.summaryProvider;
                    invoke24 = summaryProvider8 != null ? summaryProvider8.invoke(guideState) : null;
                    if (invoke24 == null) {
                        // The fallback text is the label of the current value, or the raw value
                        // when the map lacks it.
                        String str9 = options.get(key2);
                        invoke24 = str9 != null ? str9 : key2;
                    }
                }
                ActionSheet.addItem(actionSheet, invoke22, 0, invoke24, 0, null, false, false, num, icon, null, invoke23, null, Intrinsics.areEqual(settingsItem2, settingsItem4), settingsItem4, createCallback(guideState, settingsItem4), null, null, null, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        BooleanPref pref2 = settingsItem4.pref;
                        String value = pref2.getValue();
                        String sheetTitle;
                        Function1<GuideState, String> titleProvider17 = settingsItem4.titleProvider;
                        if (titleProvider17 == null || (sheetTitle = titleProvider17.invoke(guideState)) == null) {
                            Function0<String> titleProvider18 = pref2.titleProvider;
                            sheetTitle = titleProvider18 != null ? titleProvider18.invoke() : null;
                        }
                        ActionSheet optionsSheet = new ActionSheet(sheetTitle, new ApplyStateAction(guideState, settingsItem, settingsItem4), false, 4);
                        Function1<GuideState, List<String>> detailsProvider2 = settingsItem4.detailsProvider;
                        Collection<String> details = detailsProvider2 != null ? detailsProvider2.invoke(guideState) : null;
                        if (details != null && !details.isEmpty()) {
                            ActionSheet.setMessage(optionsSheet, kotlin.collections.CollectionsKt.joinToString(details, "\n", "", "", -1, "...", null), null, 2);
                        }
                        // The default key comes from pref.defaultValueProvider. When that is
                        // absent no row gets end icon 45.
                        Function0<String> defaultValueProvider = pref2.defaultValueProvider;
                        String defaultValue = defaultValueProvider != null ? defaultValueProvider.invoke() : null;
                        for (Map.Entry<String, String> entry : options.entrySet()) {
                            Integer endIcon = Intrinsics.areEqual(defaultValue, entry.getKey()) ? Integer.valueOf(45) : null;
                            ActionSheet.addItem(optionsSheet, entry.getValue(), 0, null, 0, null, false, false, null, null, endIcon, null, Intrinsics.areEqual(entry.getKey(), value), false, null, null, null, null, null, new PrefOptionSelectAction(pref2, entry, settingsItem4, guideState, settingsItem), 259582);
                        }
                        optionsSheet.show(guideState.activity);
                        return Unit.INSTANCE;
                    }
                }, 232058);
                continue;
            }
            // A parent row carries end icon 24. When requiresCode is set it is opened only through
            // RestrictedCode; otherwise OpenItemTask runs at once.
            if (settingsItem4.children != null) {
                Function1<GuideState, String> titleProvider17 = settingsItem4.titleProvider;
                String invoke26 = titleProvider17 != null ? titleProvider17.invoke(guideState) : null;
                Function1<GuideState, Integer> numberProvider4 = settingsItem4.numberProvider;
                Integer invoke27 = numberProvider4 != null ? numberProvider4.invoke(guideState) : null;
                CharSequence subtitle;
                Function1<GuideState, CharSequence> subtitleProvider4 = settingsItem4.subtitleProvider;
                if (subtitleProvider4 == null || (subtitle = subtitleProvider4.invoke(guideState)) == null) {
                    Function1<GuideState, CharSequence> summaryProvider9 = settingsItem4.summaryProvider;
                    subtitle = summaryProvider9 != null ? summaryProvider9.invoke(guideState) : null;
                }
                boolean areEqual9 = Intrinsics.areEqual(settingsItem2, settingsItem4);
                Function0<Unit> createCallback6 = createCallback(guideState, settingsItem4);
                ActionSheet.addItem(actionSheet, invoke26, 0, subtitle, 0, null, false, false, num, icon, 24, invoke27, null, areEqual9, null, createCallback6, null, null, null, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        OpenItemTask openItemTask = new OpenItemTask(guideState, settingsItem, settingsItem4);
                        if (settingsItem4.requiresCode) {
                            RestrictedCode.INSTANCE.checkCodeAndRun(guideState.activity, openItemTask);
                        } else {
                            openItemTask.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                }, 239738);
                continue;
            }
            // An item with no children and no actions gets end icon 23. Clicking it reopens the
            // previous level, and when there is none nothing happens.
            if (settingsItem4.onBeforeAction == null && settingsItem4.onAction == null) {
                Function1<GuideState, String> titleProvider18 = settingsItem4.titleProvider;
                String invoke27 = titleProvider18 != null ? titleProvider18.invoke(guideState) : null;
                Function1<GuideState, Integer> numberProvider4 = settingsItem4.numberProvider;
                Integer invoke29 = numberProvider4 != null ? numberProvider4.invoke(guideState) : null;
                CharSequence invoke28;
                Function1<GuideState, CharSequence> subtitleProvider5 = settingsItem4.subtitleProvider;
                if (subtitleProvider5 == null || (invoke28 = subtitleProvider5.invoke(guideState)) == null) {
                    Function1<GuideState, CharSequence> summaryProvider10 = settingsItem4.summaryProvider;
                    invoke28 = summaryProvider10 != null ? summaryProvider10.invoke(guideState) : null;
                }
                boolean areEqual10 = Intrinsics.areEqual(settingsItem2, settingsItem4);
                Function0<Unit> createCallback7 = createCallback(guideState, settingsItem4);
                ActionSheet.addItem(actionSheet, invoke27, 0, invoke28, 0, null, false, false, num, icon, 23, invoke29, null, areEqual10, null, createCallback7, null, null, null, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        SettingsMenu.access$showNextPending(SettingsMenu.instance, guideState, settingsItem);
                        return Unit.INSTANCE;
                    }
                }, 239738);
                continue;
            }
            // An action row carries end icon 22. Without onAction, onBeforeAction runs and then
            // the previous level is reopened. When no previous level exists, this level is
            // re-rendered with the clicked item marked.
            Function1<GuideState, String> titleProvider19 = settingsItem4.titleProvider;
            String invoke30 = titleProvider19 != null ? titleProvider19.invoke(guideState) : null;
            Function1<GuideState, Integer> numberProvider5 = settingsItem4.numberProvider;
            Integer invoke31 = numberProvider5 != null ? numberProvider5.invoke(guideState) : null;
            CharSequence invoke32;
            Function1<GuideState, CharSequence> subtitleProvider5 = settingsItem4.subtitleProvider;
            if (subtitleProvider5 == null || (invoke32 = subtitleProvider5.invoke(guideState)) == null) {
                Function1<GuideState, CharSequence> summaryProvider11 = settingsItem4.summaryProvider;
                invoke32 = summaryProvider11 != null ? summaryProvider11.invoke(guideState) : null;
            }
            boolean areEqual11 = Intrinsics.areEqual(settingsItem2, settingsItem4);
            Function0<Unit> createCallback8 = createCallback(guideState, settingsItem4);
            ActionSheet.addItem(actionSheet, invoke30, 0, invoke32, 0, null, false, false, num, icon, 22, invoke31, null, areEqual11, null, createCallback8, null, null, null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (settingsItem4.onAction != null) {
                        guideState.onDismiss = new ApplyStateAction(guideState, settingsItem, settingsItem2);
                        settingsItem4.onAction.invoke(guideState);
                    } else {
                        Function1<GuideState, Unit> onBeforeAction = settingsItem4.onBeforeAction;
                        if (onBeforeAction != null) {
                            onBeforeAction.invoke(guideState);
                        }
                        SettingsMenu settingsMenu = SettingsMenu.instance;
                        if (!SettingsMenu.access$showNextPending(settingsMenu, guideState, settingsItem)) {
                            settingsMenu.addItems(guideState, settingsItem, settingsItem4);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }, 239738);
        }
        // The sheet is shown only after every row has been added.
        actionSheet.show(guideState.activity);
    }

    /** A plain entry of a section that edits one setting: toggle, choice of options, or text. */
    public static SettingsItem entry(int titleRes, AppSettings2 setting, Function1 options) {
        return new SettingsItem(false, new ResourceLabel(titleRes), null, null, null, null, setting, null, options, null, null,
                AlwaysTrue.INSTANCE, null, null, null, false, null, null, false, false, false, true);
    }

    /**
     * Returns the row's secondary action, or null when the item has no onSecondary. The returned
     * function binds this item and state, so it runs onSecondary with that state when invoked.
     */
    public final Function0<Unit> createCallback(final GuideState guideState, final SettingsItem settingsItem) {
        if (settingsItem.onSecondary == null) {
            return null;
        }
        return new Function0<Unit>() {
            @Override
            public Unit invoke() {
                settingsItem.onSecondary.invoke(guideState);
                return Unit.INSTANCE;
            }
        };
    }
}

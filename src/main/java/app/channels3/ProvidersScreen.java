/*
 * Builds the screen that lists the user's playlists, and the menus for adding new ones. After
 * super.show2, show2 wires the back, refresh, add and help views and the list, then fills the list
 * through refreshList from PlaylistRepository. About a second later, if the list is still empty,
 * it checks the playlist URL from Prefs through ChannelRepository.schedule and posts
 * DelayedDialogTask on the main handler. The add button leads to buildProviderMenu, which
 * assembles one ActionSheet from several sources, each added only when CacheHolder and settings
 * flags allow. The nested listeners and actions hold the activity and screen they need and call
 * back into openProvider and buildProviderMenu.
 */
package app.channels3;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.EditProviderActivity;

import app.player.menu.ActionSheet;
import app.player.menu.BaseDialog;
import app.player.menu.ProviderApplyWidget;
import app.player.menu.TextInputDialog;
import app.launch.PlaylistRepository;
import app.launch.ProviderInfo;
import app.launch.SharedOptionsProvider;
import app.player.AppBase;
import app.player.CacheHolder;
import app.player.UiHelpers;
import app.settings.AppSettings2;
import app.settings.SettingsMenu;
import app.core.DeviceUtils;
import app.core.LocaleHelper;
import app.core.ClockUtils;
import app.core.Prefs;
import app.util.AppUtils;
import app.naming.NameResolver;
import app.text.StringConcat;
import app.common.AppGlobals;
import app.util.Duration;
import app.util.RandomUtils;
import app.events.ChannelRepository;
import app.net.UrlBuilder;
import app.settings.AppSettings;
import unnamed.NameStrings;
import wl.ukrainske.tv.R;

/**
 * listView, adapter and refreshView are set in show2. refreshList and ProviderItemClickListener
 * read adapter, so they need show2 to have run first.
 */
public final class ProvidersScreen extends BaseDialog {
    public ListView listView;
    public ProviderAdapter adapter;
    /**
     * Stays null when the layout has no refresh view; refreshList checks for this before changing
     * its visibility.
     */
    public View refreshView;

    public ProvidersScreen() {
        super(12);
    }

    /**
     * Chooses how to start with a ready-made provider from its flag bits, tested in this order.
     * extraFlags bit 0x10 builds and applies a playlist at once. flags bit 0x80 asks about PIN
     * activation. Anything else opens the editor. For example, a provider with both extraFlags
     * 0x10 and flags 0x80 takes the first path, because that test comes first.
     */
    public static final void openProvider(final ProvidersScreen dialog, final Activity activity, final ProviderInfo possibleProvider) {
        if ((possibleProvider.extraFlags & 0x10) == 16) {
            // The playlist takes the provider's id and title. Its name is then replaced by what
            // NameResolver gives, and it is marked active before ProviderApplyWidget receives it
            // along with RefreshAction on this screen.
            final PlaylistRepository.Playlist playlist = new PlaylistRepository.Playlist(possibleProvider.id, possibleProvider.getTitle(), null, null, null, null, null, possibleProvider,
                    124);
            playlist.name = NameResolver.INSTANCE.resolveName(playlist, null);
            playlist.active = true;

            new ProviderApplyWidget(playlist, false, possibleProvider, new RefreshAction(dialog), 2).show2(activity);
        } else if ((possibleProvider.flags & 0x80) == 128) {
            String title = AppBase.getInstance().getString(R.string.try_pin_activation);
            String name = possibleProvider.getTitle();
            long linkHashCode = RandomUtils.seconds(10);
            ActionSheet.Builder.confirm(ActionSheet.defaultBuilder, activity, title, name, null, new Duration(linkHashCode),
                    new PinNeutralAction(activity, possibleProvider, dialog),
                    new PinConfirmAction(activity, possibleProvider, dialog), 8);
        } else {
            // The editor starts with no playlist, as on every add path of this screen.
            EditProviderActivity.launcher.start(activity, possibleProvider, null, dialog);
        }
    }

    /**
     * Used by the back action of the middleware sheet in addProviderTypes, so leaving that sheet
     * rebuilds the add-provider menu with no message.
     */
    public static void openAddProvider(final ProvidersScreen fragment, final Activity activity, final String list, int mask) {
        // the menu opens without a subtitle
        fragment.buildProviderMenu(activity, null);
    }

    @Override
    public int getLayoutId() {
        // isTablet picks the vertical layout.
        return isTablet ? R.layout.providers_screen_vertical : R.layout.providers_screen;
    }

    @Override
    public void show2(final Activity activity) {
        // When CacheHolder.premium is set, nothing below runs: no dialog, no listeners and no
        // delayed check.
        if (CacheHolder.premium) return;
        super.show2(activity);
        // flagHolder remembers that DPAD_LEFT went down on this screen. This way a key-up without
        // a matching down here, such as one whose press began on another screen, does not close
        // it.
        final kotlin.jvm.internal.Ref.BooleanRef flagHolder = new kotlin.jvm.internal.Ref.BooleanRef();
        // DPAD_LEFT pressed and released on this screen goes back to the settings
        final kotlin.jvm.functions.Function3 onKeyEvent = new kotlin.jvm.functions.Function3() {
            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                int keyCode = ((Number) o1).intValue();
                KeyEvent event = (KeyEvent) o2;
                boolean handled = false;
                // Only the first down event of a press counts. Repeats from holding the key match
                // neither branch and are returned as not handled.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0
                        && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    flagHolder.element = true;
                    handled = true;
                } else if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                        && flagHolder.element) {
                    // The dialog is dismissed before the settings are shown, so the left key acts
                    // as a step back to the settings menu.
                    dismissDialog();
                    SettingsMenu.instance.showSettings(activity, false);
                    handled = true;
                }
                return handled;
            }
        };
        // The back icon also gets the key handler, so left pressed on it goes back as well.
        // prepareFocus is applied to it as to the other buttons.
        final View close = getDialog().findViewById(R.id.manage_back_icon);
        close.setOnClickListener(new MenuClickHandler(this, activity, 0));
        close.setOnKeyListener(new ListKeyListener(onKeyEvent, 0));
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        deviceUtils.prepareFocus(close);

        getDialog().findViewById(R.id.click_catcher).setOnClickListener(new MenuClickHandler(this, activity, 0));
        // The two intro strings are joined with a newline through ValueToStringMapper, and -1 sets
        // no limit. The text fills the note view and is also the message of the add-provider menu
        // and of DelayedDialogTask.
        final String tmp = kotlin.collections.CollectionsKt.joinToString(Arrays.asList(new Integer[]{
                R.string.settings_provider_select_type_intro1,
                R.string.settings_provider_select_type_intro2}), "\n", "", "", -1, "...",
                ValueToStringMapper.instance);
        ((TextView) getDialog().findViewById(R.id.providers_screen_note)).setText(tmp);

        View refresh = getDialog().findViewById(R.id.manage_refresh);
        refreshView = refresh;
        // Only the listener is guarded here. refreshView keeps the null, so refreshList skips it
        // later.
        if (refresh != null)
            refresh.setOnClickListener(new RefreshClickListener(activity, 1));
        deviceUtils.prepareFocus(refreshView);

        final View providerAdd = getDialog().findViewById(R.id.providers_screen_add);
        providerAdd.setOnClickListener(new AddProviderClickListener(this, activity, tmp));
        deviceUtils.prepareFocus(providerAdd);

        // The adapter starts empty; refreshList below fills it before the dialog is shown.
        adapter = new ProviderAdapter(LayoutInflater.from(activity), activity);
        listView = (ListView) getDialog().findViewById(R.id.providers_screen_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ProviderItemClickListener(this, activity));

        final View help = getDialog().findViewById(R.id.manage_help);
        // The help icon is visible only with the debug flag on, but it is wired either way.
        help.setVisibility(SettingsMenu.MenuDefaults.debugEnabled ? View.VISIBLE : View.GONE);
        help.setOnClickListener(new HelpClickListener(activity, 1));
        deviceUtils.prepareFocus(help);
        // Must come after the adapter is created, because refreshList clears and refills it.
        refreshList();
        listView.setOnKeyListener(new ListKeyListener(onKeyEvent, 0));
        getDialog().show();

        // The check is posted to the main handler, delayed when the value from
        // RandomUtils.seconds(1) is positive. The weak reference lets the check skip if the
        // activity is gone or finishing by then.
        long delay = RandomUtils.seconds(1);
        final WeakReference<Activity> reference = new WeakReference<>(activity);
        // with no providers yet, look for a playlist that can be offered right away
        Runnable check = new Runnable() {
            @Override
            public final void run() {
                try {
                    if (reference != null) {
                        Activity current = reference.get();
                        if (current == null || current.isFinishing()) {
                            return;
                        }
                    }
                    // The emptiness test runs in the posted check. The URL request goes through
                    // ChannelRepository.schedule, and its result comes back to the main handler as
                    // a task.
                    if (adapter.isEmpty()) {
                        ChannelRepository.INSTANCE.schedule(10, new kotlin.jvm.functions.Function0() {
                            @Override
                            public Object invoke() {
                                PlaylistRepository repository = PlaylistRepository.INSTANCE;
                                PlaylistRepository.Playlist playlist = null;
                                // Premium and enabledB skip the lookup. playlist then stays null,
                                // and DelayedDialogTask still runs with no playlist.
                                if (!CacheHolder.premium && !CacheHolder.enabledB) {
                                    // The single map entry pairs the playlist URL from Prefs with
                                    // the text #EXTM3U. A download counts only if it contains that
                                    // text, case-sensitive, so an empty or unrelated reply is
                                    // passed over.
                                    for (Map.Entry entry : Collections.singletonMap(((kotlin.Lazy) Prefs.playlistUrl).getValue(), "#EXTM3U").entrySet()) {
                                        String key = (String) entry.getKey();
                                        String value = (String) entry.getValue();
                                        try {
                                            String content = UrlBuilder.request(UrlBuilder.INSTANCE, key, null, false, null, null, false, 30);
                                            if (content == null || !kotlin.text.StringsKt.contains(content, value, false)) {
                                                continue;
                                            }
                                            String name = (String) ((kotlin.Lazy) Prefs.playlistName).getValue();
                                            // A match becomes an active _playlist entry with the
                                            // name from Prefs and the URL just checked. break
                                            // stops at the first match.
                                            ProviderInfo providerInfo = repository.findProvider("_playlist", SharedOptionsProvider.INSTANCE);
                                            playlist = new PlaylistRepository.Playlist("_playlist", name, null, null, null, null, null, providerInfo, 124);
                                            playlist.url = key;
                                            playlist.active = true;
                                            break;
                                        } catch (Exception e) {
                                            // an unreachable source is skipped
                                        }
                                    }
                                }
                                // longValue is -1, so the task is posted at once rather than
                                // delayed.
                                long longValue = -1L;
                                WeakReference<Activity> activityReference = activity != null ? new WeakReference<>(activity) : null;
                                // DelayedDialogTask receives the found playlist, which may be
                                // null, a weak reference to the activity, the screen, the activity
                                // and the intro text.
                                DelayedDialogTask task = new DelayedDialogTask(null, null, activityReference, playlist,
                                        ProvidersScreen.this, activity, tmp);
                                if (longValue <= 0L) {
                                    AppGlobals.mainHandler.getValue().post(task);
                                } else {
                                    AppGlobals.mainHandler.getValue().postDelayed(task, longValue);
                                }
                                return kotlin.Unit.INSTANCE;
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception in the check is logged and ends it; the screen itself is left
                    // as it is.
                    AppGlobals.INSTANCE.logError(e, null);
                }
            }
        };
        if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(check);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(check, delay);
        }
    }

    /**
     * Replaces the rows with repository.getPlaylists(false). The refresh button is shown only
     * while some playlist is active, because refreshing concerns active playlists.
     */
    public final void refreshList() {
        adapter.clear();
        PlaylistRepository repository = PlaylistRepository.INSTANCE;
        adapter.addAll(repository.getPlaylists(false));
        if (refreshView != null)
            refreshView.setVisibility(repository.hasActivePlaylists() ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds the four middleware types, sorted by label and given digit keys for their position.
     * With a sheet passed in, it only adds the items and leaves showing the sheet to the caller,
     * as buildProviderMenu does. With null, it builds a sheet titled with the middleware label,
     * whose back action returns to the add-provider menu, and shows it.
     */
    public final void addProviderTypes(final Activity activity, ActionSheet subtitle) {
        ActionSheet sheet;
        if (subtitle == null) {
            String title = AppBase.getInstance().getString(R.string.provider_generic_middleware);
            sheet = new ActionSheet(title, new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    openAddProvider(ProvidersScreen.this, activity, null, 2);
                    return kotlin.Unit.INSTANCE;
                }
            }, false, 4);
        } else {
            sheet = subtitle;
        }
        // Each pair is a label and an action that opens the editor for the built-in provider with
        // the matching id. Two labels come from Prefs and two are fixed text.
        kotlin.Pair[] list = new kotlin.Pair[4];
        list[0] = new kotlin.Pair<>(((kotlin.Lazy) Prefs.xcLabel).getValue(), new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                EditProviderActivity.launcher.start(activity, PlaylistRepository.INSTANCE.findProvider("_xc", SharedOptionsProvider.INSTANCE), null, ProvidersScreen.this);
                return kotlin.Unit.INSTANCE;
            }
        });
        list[1] = new kotlin.Pair<>(((kotlin.Lazy) Prefs.stalkerLabel).getValue(), new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                EditProviderActivity.launcher.start(activity, PlaylistRepository.INSTANCE.findProvider("_stalker", SharedOptionsProvider.INSTANCE), null, ProvidersScreen.this);
                return kotlin.Unit.INSTANCE;
            }
        });
        list[2] = new kotlin.Pair<>("MAC Portal", new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                EditProviderActivity.launcher.start(activity, PlaylistRepository.INSTANCE.findProvider("_stalkermac", SharedOptionsProvider.INSTANCE), null, ProvidersScreen.this);
                return kotlin.Unit.INSTANCE;
            }
        });
        list[3] = new kotlin.Pair<>("Cesbo Astra", new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                EditProviderActivity.launcher.start(activity, PlaylistRepository.INSTANCE.findProvider("astra", SharedOptionsProvider.INSTANCE), null, ProvidersScreen.this);
                return kotlin.Unit.INSTANCE;
            }
        });
        int index = 0;
        // The digit key follows the sorted position, not the array slot. For example, if the Prefs
        // label for _xc sorted last, its item would get the key for index 3.
        for (Object obj : kotlin.collections.CollectionsKt.sortedWith(Arrays.asList(list), new ProviderNameComparator<>())) {
            int index2 = index + 1;
            kotlin.Pair i = (kotlin.Pair) obj;
            String label = (String) i.getFirst();
            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) i.getSecond();
            ActionSheet.addItem(sheet, label, 0, null, 0, null, false, false, DeviceUtils.INSTANCE.getDigitKeyCode(index), null,
                    null, null, null, false, null, null, null, null, null, action, 262014);
            index = index2;
        }
        if (subtitle == null)
            sheet.show(activity);
    }

    /**
     * Builds and shows the add-provider menu, with tmpS as its message when it is not null. Items
     * are added in a fixed order, each under its own condition: supported ready-made providers
     * unless premium, the playlist link, the middleware types inline or as a submenu, the playlist
     * file scan, the language-filtered ready-made list, and backup loading when there are no
     * playlists yet.
     */
    public final void buildProviderMenu(final Activity activity, String tmpS) {
        String title = AppBase.getInstance().getString(R.string.btn_add_provider);
        ActionSheet listMenu = new ActionSheet(title, null, false, 6);
        if (tmpS != null)
            ActionSheet.setMessage(listMenu, tmpS, null, 2);
        // The sorted provider list is built on first use only and is shared by the
        // supported-provider loop and the language filter below.
        kotlin.Lazy list = kotlin.LazyKt.lazy(ProvidersSupplier.instance);
        if (!CacheHolder.premium) {
            ArrayList<ProviderInfo> collection = new ArrayList<>();
            for (Object obj : (List) ((kotlin.Lazy) list).getValue()) {
                kotlin.jvm.functions.Function0<Boolean> enabledCheck = ((ProviderInfo) obj).supportCheck;
                // A provider with no supportCheck is left out; one with a check is listed only
                // when the check returns true.
                if (enabledCheck != null ? enabledCheck.invoke().booleanValue() : false) {
                    collection.add((ProviderInfo) obj);
                }
            }
            for (final ProviderInfo providerInfo2 : collection) {
                String name = providerInfo2.getTitle();
                String description = AppBase.getInstance().getString(R.string.provider_generic_list_desc);
                ActionSheet.addItem(listMenu, name, 0, description, 0, null, false, false, null,
                        net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FORMAT_LIST_BULLETED, null, null, null, false, null, null, null, null, null,
                        new kotlin.jvm.functions.Function0() {
                            @Override
                            public Object invoke() {
                                openProvider(ProvidersScreen.this, activity, providerInfo2);
                                return kotlin.Unit.INSTANCE;
                            }
                        }, 261882);
            }
        }
        StringBuilder builder = new StringBuilder();
        // The playlist item opens the editor for the provider whose id the repository gives as the
        // playlist provider id.
        ActionSheet.addItem(listMenu, null, R.string.provider_playlist,
                StringConcat.concat(builder, (String) ((kotlin.Lazy) Prefs.playlistLabel).getValue(), " (xml/xspf\u2026)"), 0, null, false, false,
                null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.LINK_VARIANT, null, null, null, false, null, null, null, null,
                null, new kotlin.jvm.functions.Function0() {
                    @Override
                    public Object invoke() {
                        EditProviderActivity.Launcher launcher = EditProviderActivity.launcher;
                        PlaylistRepository repository = PlaylistRepository.INSTANCE;
                        launcher.start(activity, repository.findProvider(repository.getPlaylistProviderId(), SharedOptionsProvider.INSTANCE), null, ProvidersScreen.this);
                        return kotlin.Unit.INSTANCE;
                    }
                }, 261881);
        // With enabledB, the middleware types go straight into this menu and this menu shows them.
        // Otherwise a single item opens them in their own sheet.
        if (CacheHolder.enabledB) {
            addProviderTypes(activity, listMenu);
        } else {
            ActionSheet.addItem(listMenu, AppBase.getInstance().getString(R.string.provider_generic_middleware), 0,
                    "MAC, Portal, XC, \u2026", 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.SERVER,
                    null, null, null, false, null, null, null, null, null, new kotlin.jvm.functions.Function0() {
                        @Override
                        public Object invoke() {
                            addProviderTypes(activity, null);
                            return kotlin.Unit.INSTANCE;
                        }
                    }, 261882);
        }
        if (SettingsMenu.MenuDefaults.catchupEnabled) {
            ActionSheet.addItem(listMenu, null, R.string.provider_playlist_file, null, 0, null, false, false, null,
                    net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FILE, null, null, null, false, null, null, null, null, null,
                    new kotlin.jvm.functions.Function0() {
                        @Override
                        public Object invoke() {
                            NameStrings names = NameStrings.INSTANCE;
                            String id = names.get(82);
                            String key = names.normalize(id);
                            // The provider is looked up first in the repository's providers map,
                            // then in ProviderInfo's map. If neither has it, the item does
                            // nothing.
                            ProviderInfo providerInfo = (ProviderInfo) ((Map) ((kotlin.Lazy) PlaylistRepository.providers).getValue()).get(key);
                            if (providerInfo == null) {
                                providerInfo = (ProviderInfo) ProviderInfo.Companion.getProviderMap().get(key);
                            }
                            if (providerInfo != null) {
                                String name = providerInfo.getTitle();
                                PlaylistRepository.Playlist direct = new PlaylistRepository.Playlist(id, name,
                                        null, null, null, null, null, null, 252);
                                // The URL is the id with ".playlist" appended. It is stored on the
                                // playlist and handed to ScanTask with the screen.
                                String url = direct.url = StringConcat.concat(new StringBuilder(), direct.id, ".playlist");
                                new ScanTask(activity, ProvidersScreen.this, url, direct);
                            }
                            return kotlin.Unit.INSTANCE;
                        }
                    }, 261885);
        }
        // The ready-made list is left out for premium, whether premium comes from the stored
        // setting or from CacheHolder.
        if (!AppSettings.premium.get() && !CacheHolder.premium) {
            // Resolved once, then cached in LocaleHelper.cachedLanguage. The order is the cached value,
            // the saved preference, the settings default, then the system locale.
            String propSigILanguage = LocaleHelper.cachedLanguage;
            if (propSigILanguage == null) {
                SharedPreferences preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(AppBase.getInstance());
                HashMap<String, String> defaultValues = AppSettings2.defaultValues;
                AppSettings2 languageSetting = AppSettings2.LANGUAGE;
                String fallback = defaultValues.get(languageSetting.key);
                if (fallback == null) {
                    fallback = Locale.getDefault().getLanguage();
                }
                // trimToNull turns a blank saved value into null, which then takes the same
                // fallback.
                propSigILanguage = AppUtils.trimToNull(preferences.getString(languageSetting.key, fallback));
                if (propSigILanguage == null) {
                    propSigILanguage = fallback;
                }
                LocaleHelper.cachedLanguage = propSigILanguage;
            }
            // before this moment every provider is listed whatever its languages
            boolean legacy = ClockUtils.currentTimeMillis() < 1551268618000L;
            ArrayList<ProviderInfo> filtered = new ArrayList<>();
            for (Object obj3 : (List) ((kotlin.Lazy) list).getValue()) {
                ProviderInfo providerInfo = (ProviderInfo) obj3;
                boolean show;
                // Providers marked extra or carrying flags bit 2 never appear here. The rest show
                // when they have no language tags, when the resolved language is among their tags,
                // or before the fixed moment. For example, tags {uk, ru} with language en are
                // hidden after that moment.
                if (!providerInfo.extra && (providerInfo.flags & 2) != 2) {
                    String[] languages = providerInfo.tags;
                    show = languages.length == 0 || kotlin.collections.ArraysKt.indexOf(languages, propSigILanguage) >= 0 || legacy;
                } else {
                    show = false;
                }
                if (show) {
                    filtered.add(providerInfo);
                }
            }
            // An empty result drops the entry, so the user never opens an empty list.
            if (filtered.isEmpty()) {
                filtered = null;
            }
            if (filtered != null) {
                ActionSheet.addItem(listMenu, null, R.string.provider_generic_list, null,
                        R.string.provider_generic_list_desc, null, false, false, null,
                        net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FORMAT_LIST_CHECKS, null, null, null, false, null, null, null, null,
                        null, new GenericListAction(filtered, activity, this), 261877);
            }
        }
        // Backup loading is offered only when there are no playlists, sideLoaded is set, and
        // neither premium nor enabledB is on.
        if (PlaylistRepository.INSTANCE.getPlaylists(false).isEmpty()) {
            if (SettingsMenu.MenuDefaults.sideLoaded) {
                if (!CacheHolder.premium && !CacheHolder.enabledB) {
                    ActionSheet.addItem(listMenu, AppBase.getInstance().getString(R.string.btn_backup_load), 0, null, 0, null, false,
                            false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.BACKUP_RESTORE, null, null, null, false, null,
                            null, null, null, null, new kotlin.jvm.functions.Function0() {
                                @Override
                                public Object invoke() {
                                    // The screen is dismissed first. Because longValue is -1, the
                                    // backup prompt is then posted to the main handler at once.
                                    ProvidersScreen.this.dismissDialog();
                                    long longValue = -1L;
                                    BackupLoadTask task = new BackupLoadTask(null, null, null, activity);
                                    if (longValue <= 0L) {
                                        AppGlobals.mainHandler.getValue().post(task);
                                    } else {
                                        AppGlobals.mainHandler.getValue().postDelayed(task, longValue);
                                    }
                                    return kotlin.Unit.INSTANCE;
                                }
                            }, 261886);
                }
            }
        }
        listMenu.show(activity);
    }

    /** "No" to PIN activation: the provider's editor opens as usual. */
    public static final class PinNeutralAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Activity activity;
        public final ProviderInfo provider;
        public final ProvidersScreen screen;

        public PinNeutralAction(Activity activity, ProviderInfo provider, ProvidersScreen screen) {
            super(0);
            this.activity = activity;
            this.provider = provider;
            this.screen = screen;
        }

        @Override
        public Object invoke() {
            EditProviderActivity.launcher.start(activity, provider, null, screen);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** "Yes" to PIN activation: the PIN typed in goes to StartSessionAction. */
    public static final class PinConfirmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Activity activity;
        public final ProviderInfo provider;
        public final ProvidersScreen screen;

        public PinConfirmAction(Activity activity, ProviderInfo provider, ProvidersScreen screen) {
            super(0);
            this.activity = activity;
            this.provider = provider;
            this.screen = screen;
        }

        @Override
        public Object invoke() {
            // The input dialog is titled with the provider's title. StartSessionAction receives
            // the provider, the activity and the screen together with the entered text.
            new TextInputDialog(provider.getTitle(), true, false, 4).show(activity, null, new StartSessionAction(provider, activity, screen));
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Hands a key on the view to the screen's handler (view, key code, event). */
    public static final class ListKeyListener implements View.OnKeyListener {
        public final kotlin.jvm.functions.Function3 handler;

        public ListKeyListener(kotlin.jvm.functions.Function3 handler, int kind) {
            this.handler = handler;
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // The handler's result decides whether the event is consumed, and it must be a Boolean
            // for the cast to succeed. Both the back icon and the list share one handler and its
            // flag.
            return (Boolean) handler.invoke(view, keyCode, event);
        }
    }

    /** Reloads the channels of the active playlists in the background, then says it is done. */
    public static final class RefreshClickListener implements View.OnClickListener {
        public final Activity activity;

        public RefreshClickListener(Activity activity, int kind) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            ChannelRepository.INSTANCE.schedule(10, new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    // The toast text depends only on the Boolean that loadChannels returns.
                    boolean loaded = app.events.ChannelGuide.loadChannels$default(ChannelRepository.guide, false, null, null, 2);
                    DeviceUtils.INSTANCE.showToast(activity, AppBase.getInstance().getString(
                            loaded ? R.string.settings_provider_select_status_success : R.string.settings_provider_select_status_error), null);
                    return kotlin.Unit.INSTANCE;
                }
            });
        }
    }

    /** Opens the app's help pages. */
    public static final class HelpClickListener implements View.OnClickListener {
        public final Activity activity;

        public HelpClickListener(Activity activity, int kind) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            DeviceUtils.INSTANCE.openHelpPage(activity, null);
        }
    }

    /** The add button opens the add-provider menu with the intro text as its message. */
    public static final class AddProviderClickListener implements View.OnClickListener {
        public final ProvidersScreen screen;
        public final Activity activity;
        public final String message;

        public AddProviderClickListener(ProvidersScreen screen, Activity activity, String message) {
            this.screen = screen;
            this.activity = activity;
            this.message = message;
        }

        @Override
        public void onClick(View view) {
            screen.buildProviderMenu(activity, message);
        }
    }

    /** A row opens the playlist's sheet: switch it on or off, edit it, its settings, delete it. */
    public static final class ProviderItemClickListener implements android.widget.AdapterView.OnItemClickListener {
        public final ProvidersScreen screen;
        public final Activity activity;

        public ProviderItemClickListener(ProvidersScreen screen, Activity activity) {
            this.screen = screen;
            this.activity = activity;
        }

        @Override
        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
            // A null item opens nothing. The sheet is titled with the playlist name, and its
            // active item is given playlist.active.
            PlaylistRepository.Playlist playlist = screen.adapter.getItem(position);
            if (playlist == null) return;
            ActionSheet sheet = new ActionSheet(playlist.name, null, false, 6);
            ActionSheet.addItem(sheet, null, R.string.provider_field_active, null, 0, null, false, false, null, null, null, null,
                    playlist.active, false, null, null, null, null, null, new ProviderClickAction(playlist, activity, screen), 0);
            ActionSheet.addItem(sheet, null, R.string.btn_provider_attrs, null, 0, null, false, false, null, null, null, null,
                    null, false, null, null, null, null, null, new EditProviderAction(activity, playlist, screen), 0);
            ActionSheet.addItem(sheet, null, R.string.settings_provider, null, 0, null, false, false, null, null, null, null,
                    null, false, null, null, null, null, null, new ProviderInfoAction(activity, playlist), 0);
            ActionSheet.addItem(sheet, null, R.string.btn_provider_delete, null, 0, null, false, false, null, null, null, null,
                    null, false, null, null, null, null, null, new DeleteProviderAction(activity, playlist, screen), 0);
            sheet.show(activity);
        }
    }

    /** Asks where the backup to load is, as the settings' load item does. */
    public static final class BackupLoadTask implements Runnable {
        public final Activity activity;

        public BackupLoadTask(WeakReference first, WeakReference second, WeakReference third, Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            new app.backup.BackupMenu(activity, true, false, null, null, 28).promptForLocation();
        }
    }

    /**
     * Rows show each playlist's active icon and its name. Views are reused through a ViewHolder
     * stored under the tag_holder key, so each row looks up its child views only once, when
     * inflated.
     */
    public final class ProviderAdapter extends ArrayAdapter<PlaylistRepository.Playlist> {
        public final LayoutInflater inflater;

        public ProviderAdapter(final LayoutInflater inflater, final Activity activity) {
            super(activity, 0);
            this.inflater = inflater;
        }

        @Override
        public View getView(final int pos, View view, final ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.provider_item, parent, false);
                holder = new ViewHolder(view);
                view.setTag(R.id.tag_holder, holder);
            } else {
                holder = (ViewHolder) view.getTag(R.id.tag_holder);
            }
            DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
            // prepareFocus runs every time a row is bound, on reused views too.
            deviceUtils.prepareFocus(view);
            final PlaylistRepository.Playlist playlist = getItem(pos);
            // A null item returns the row without rebinding, so a reused view keeps what it showed
            // before.
            if (playlist == null) return view;
            holder.icon.setIcon(deviceUtils.iconFor(playlist.active));
            holder.title.setText(playlist.name);
            return view;
        }

    }

    /**
     * Holds the icon and title views found once per inflated row.
     */
    public static final class ViewHolder {
        public final MaterialIconView icon;
        public final TextView title;

        public ViewHolder(final View view) {
            icon = ((MaterialIconView) view.findViewById(R.id.provider_item_mark));
            title = ((TextView) view.findViewById(R.id.provider_item_title));
        }
    }
}

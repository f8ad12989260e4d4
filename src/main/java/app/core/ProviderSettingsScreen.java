/*
 * Builds and shows the settings sheet for one PlaylistRepository.Playlist, and every row reads or
 * writes that playlist's attrs string map. The constructor calls buildSettings at once, which lays
 * out status lines, section headers and rows; which sections appear depends on the playlist type,
 * isFile, the provider's isWebOnly and the profile settings. Some rows open child sheets
 * (CodecMenu, StreamTechMenu, MaxConnectionsMenu, TimeShiftMenu, showMenu and the local archive
 * and type sheets) whose ReopenSettingsCallback holds this screen. The toggle actions and
 * storeAttr change attrs and then serialize the whole PlaylistRepository.playlists list into
 * AppSettings2's preferences.
 */
package app.core;

import android.app.Activity;
import android.content.SharedPreferences;

import app.launch.PlaylistRepository;
import app.player.menu.ActionSheet;
import app.player.menu.ActionSheet.MenuItem;
import app.player.Helpers;
import app.player.UiHelpers;
import app.player.AppBase;
import app.settings.AppSettings2;
import app.events.ProfileSettings;
import app.catalog.SourceBase;
import app.util.AppUtils;
import strings.StringDecoder;
import app.json.JsonArrayHelper;
import app.profiles.ProfileEntry;
import wl.ukrainske.tv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ProviderSettingsScreen {
    /**
     * Every sheet built from this screen is shown on this activity; child menus reach it through
     * their screen reference.
     */
    public final Activity activity;
    /**
     * The playlist being edited. Its attrs map is changed in place, and saving then serializes the
     * whole PlaylistRepository.playlists list.
     */
    public final PlaylistRepository.Playlist providerSession;

    /**
     * Wraps showMenu as a no-argument callback, so the key/value row in buildSettings can open the
     * attribute-map editor on the same screen.
     */
    static final class ShowMenuAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        final ProviderSettingsScreen screen;

        @Override
        public Object invoke() {
            ProviderSettingsScreen.showMenu(this.screen);
            return kotlin.Unit.INSTANCE;
        }

        ShowMenuAction(ProviderSettingsScreen providerSettingsScreen) {
            super(0);
            this.screen = providerSettingsScreen;
        }
    }

    /**
     * Constructing this object also shows its sheet, so the activity must be able to show dialogs.
     * Both fields are assigned before buildSettings because it reads both.
     */
    public ProviderSettingsScreen(Activity activity, PlaylistRepository.Playlist providerSession) {
        StringDecoder.decode(-3003284352325710140L);
        StringDecoder.decode(-3003284369505579324L);
        this.activity = activity;
        this.providerSession = providerSession;
        buildSettings();
    }

    /**
     * Lists the key/value pairs parsed from one JSON attribute as rows, then an add row. The map
     * is parsed once, and that one instance goes to every ChoiceSelectAction and to
     * OpenInputDialog, so they all work on the same map object.
     */
    public static final void showMenu(ProviderSettingsScreen providerSettingsScreen) {
        Objects.requireNonNull(providerSettingsScreen);
        ActionSheet actionSheet = new ActionSheet(StringDecoder.decode(-3003291241453252924L), new ReopenSettingsCallback(providerSettingsScreen), false, 4);
        JsonArrayHelper jsonArrayHelper = JsonArrayHelper.INSTANCE;
        Map inputMap = JsonArrayHelper.parseMap(providerSettingsScreen.providerSession.attrs.get(StringDecoder.decode(-3003291340237500732L)));
        Iterator iterator = inputMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Each row shows the key as its title and the value as its subtitle; mask 261882 is
            // the same one buildSettings uses for its key/value and provider-type rows.
            ActionSheet.addItem(actionSheet, (CharSequence) entry.getKey(), 0, (CharSequence) entry.getValue(), 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.TAG_TEXT, null, null, null, false, null, null, null, null, null, new ChoiceSelectAction(inputMap, providerSettingsScreen, entry), 261882);
        }
        AppBase appBase = AppBase.EMPTY;
        // The add row is appended after the loop, so it always comes after every existing pair.
        ActionSheet.addItem(actionSheet, android.support.v4.media.c_2.a(R.string.add_new_item, -3003291366007304508L), 0, null, 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.PLUS, null, null, null, false, null, null, null, null, null, new OpenInputDialog(providerSettingsScreen, inputMap), 261886);
        actionSheet.show(providerSettingsScreen.activity);
    }

    /**
     * Adds a row whose subtitle is the label map gives for the attribute's current value, and
     * whose action is a TreeNode that holds the title, map, current key, flag and attribute key.
     * Bits of i override arguments: bit 16 forces z2 to false and bit 32 forces num to null. For
     * example buildSettings passes 64, so neither bit is set and z2=true, num=61 go through; the
     * stalker call passes 112 (64+32+16), so z2 becomes false and num null.
     */
    public static void addMappedChoice(ProviderSettingsScreen providerSettingsScreen, ActionSheet actionSheet, String str, String str2, Map map, boolean z2, Integer num, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue name, int i) {
        if ((i & 16) != 0) {
            z2 = false;
        }
        Integer num3 = (i & 32) != 0 ? null : num;
        String str3 = providerSettingsScreen.providerSession.attrs.get(str2);
        // An unset attribute is looked up under a decoded default key, so the subtitle shows that
        // default's label; if map has no such key, map.get gives null and the row has no subtitle.
        String str4 = str3 == null ? StringDecoder.decode(-3003291237158285628L) : str3;
        ActionSheet.addItem(actionSheet, str, 0, (String) map.get(str4), 0, null, false, z2, num3, null, null, null, null, false, null, null, null, null, null, new TreeNode(str, map, providerSettingsScreen, str4, z2, str2), 261690);
    }

    /**
     * Adds a row that shows the attribute's raw value (null when unset) and a TextChangeAction for
     * this title and key. Bit 8 clears z2, bit 16 clears num and bit 32 clears name. For example,
     * 56 (8+16+32) drops all three; 24 (8+16) keeps only the icon; 40 (8+32) keeps num only; 32
     * keeps z2 and num.
     */
    public static void addTextItem(ProviderSettingsScreen providerSettingsScreen, ActionSheet actionSheet, String str, String str2, boolean z2, Integer num, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue name, int i) {
        boolean z3 = (i & 8) != 0 ? false : z2;
        Integer num2 = (i & 16) != 0 ? null : num;
        net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue name2 = (i & 32) != 0 ? null : name;
        ActionSheet.addItem(actionSheet, str, 0, providerSettingsScreen.providerSession.attrs.get(str2), 0, null, false, z3, num2, name2, null, null, null, false, null, null, null, null, null, new TextChangeAction(str, providerSettingsScreen, str2), 261690);
    }

    /**
     * Adds a checkable row bound to attribute str2. With z2 false the row starts checked only when
     * the attribute equals one decoded value; with z2 true the test is inverted, so an unset
     * attribute starts checked. Each branch gives addItem a Function1 that recomputes the check
     * from attrs whenever it is called, and a click action that changes attrs and saves all
     * playlists.
     */
    public final void addToggleItem(ActionSheet actionSheet, String str, String str2, boolean z2) {
        Helpers.validateLongs(-3003291146963972412L, -3003291159848874300L, -3003291185618678076L);
        if (!z2) {
            // Checked while the attribute holds the decoded "on" value
            boolean z4 = kotlin.jvm.internal.Intrinsics.areEqual(this.providerSession.attrs.get(str2), StringDecoder.decode(-3003291219978416444L));
            // Reads attrs when invoked instead of using the captured z4, so the check mark
            // reflects the attribute at that moment, including changes made after the row was
            // built.
            final class ToggleCheckedUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                @Override
                public Object invoke(Object o) {
                    MenuItem item = (MenuItem) o;
                    StringDecoder.decode(-3003281410273112380L);
                    item.setChecked(kotlin.jvm.internal.Intrinsics.areEqual(ProviderSettingsScreen.this.providerSession.attrs.get(str2), StringDecoder.decode(-3003281431747948860L)));
                    return kotlin.Unit.INSTANCE;
                }

                public ToggleCheckedUpdate() {
                    super(1);
                }
            }
            final class ToggleClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                @Override
                public Object invoke() {
                    // Flips by removal: a matching value deletes the key, and anything else,
                    // including no value, stores the decoded value.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(ProviderSettingsScreen.this.providerSession.attrs.get(str2), StringDecoder.decode(-3003281440337883452L))) {
                        ProviderSettingsScreen.this.providerSession.attrs.remove(str2);
                    } else {
                        ProviderSettingsScreen.this.providerSession.attrs.put(str2, StringDecoder.decode(-3003281448927818044L));
                    }
                    // Saves every playlist, not only this one: the list is converted with toJson
                    // and written into the preferences from AppSettings2.options.
                    PlaylistRepository repository = PlaylistRepository.INSTANCE;
                    SharedPreferences preferences = AppSettings2.options.getPreferences();
                    repository.save(repository.toJson(PlaylistRepository.playlists), preferences);
                    return kotlin.Unit.INSTANCE;
                }

                public ToggleClickAction() {
                    super(0);
                }
            }
            // Mask 260078 differs from the pick-one menus' 260094 in that it also passes the
            // Function1 updater for the check state.
            ActionSheet.addItem(actionSheet, str, 0, null, 0, new ToggleCheckedUpdate(), false, false, null, null, null, null, z4, false, null, null, null, null, null, new ToggleClickAction(), 260078);
        } else {
            // Checked unless the attribute holds the decoded "off" value
            boolean z5 = !kotlin.jvm.internal.Intrinsics.areEqual(this.providerSession.attrs.get(str2), StringDecoder.decode(-3003291228568351036L));
            // Same recomputation as ToggleCheckedUpdate with the result negated, so the check
            // follows the attribute in the inverted sense.
            final class InvertedToggleCheckedUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                @Override
                public Object invoke(Object o) {
                    MenuItem item = (MenuItem) o;
                    StringDecoder.decode(-3003281457517752636L);
                    item.setChecked(!kotlin.jvm.internal.Intrinsics.areEqual(ProviderSettingsScreen.this.providerSession.attrs.get(str2), StringDecoder.decode(-3003281478992589116L)));
                    return kotlin.Unit.INSTANCE;
                }

                public InvertedToggleCheckedUpdate() {
                    super(1);
                }
            }
            final class InvertedToggleClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                @Override
                public Object invoke() {
                    // Same remove-or-store flip as ToggleClickAction, with the decoded values of
                    // this branch, followed by the same full save.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(ProviderSettingsScreen.this.providerSession.attrs.get(str2), StringDecoder.decode(-3003281487582523708L))) {
                        ProviderSettingsScreen.this.providerSession.attrs.remove(str2);
                    } else {
                        ProviderSettingsScreen.this.providerSession.attrs.put(str2, StringDecoder.decode(-3003281496172458300L));
                    }
                    PlaylistRepository repository = PlaylistRepository.INSTANCE;
                    SharedPreferences preferences = AppSettings2.options.getPreferences();
                    repository.save(repository.toJson(PlaylistRepository.playlists), preferences);
                    return kotlin.Unit.INSTANCE;
                }

                public InvertedToggleClickAction() {
                    super(0);
                }
            }
            ActionSheet.addItem(actionSheet, str, 0, null, 0, new InvertedToggleCheckedUpdate(), false, false, null, null, null, null, z5, false, null, null, null, null, null, new InvertedToggleClickAction(), 260078);
        }
    }

    /** Stores value under key in the playlist's attributes (null removes it), then saves the playlists. */
    public final void storeAttr(String key, String value) {
        if (value == null) {
            this.providerSession.attrs.remove(key);
        } else {
            this.providerSession.attrs.put(key, value);
        }
        // Saving the full list here means callers do not save again; any other in-memory edits to
        // other playlists are written at the same time.
        PlaylistRepository repository = PlaylistRepository.INSTANCE;
        repository.save(repository.toJson(PlaylistRepository.playlists), AppSettings2.options.getPreferences());
    }

    /**
     * Builds the main sheet from top to bottom; each add appends to actionSheet.items, so the
     * on-screen order follows the call order. Unlike the child sheets, this sheet is given a null
     * callback and 6 as its last argument instead of 4.
     */
    public final void buildSettings() {
        int i2 = 0;
        AppBase appBase = AppBase.EMPTY;
        ActionSheet actionSheet = new ActionSheet(android.support.v4.media.c_2.a(R.string.btn_provider_attrs, -3003284382390481212L), null, false, 6);
        // The name is always shown; the provider title gets its own status line only when the name
        // does not already contain it, ignoring case, so name "Sports HD" with title "sports"
        // gives a single line.
        ActionSheet.addStatus(actionSheet, this.providerSession.name, null, 2);
        if (!kotlin.text.StringsKt.contains(this.providerSession.name, this.providerSession.getProvider().getTitle(), true)) {
            ActionSheet.addStatus(actionSheet, this.providerSession.getProvider().getTitle(), null, 2);
        }
        actionSheet.footer = StringDecoder.decode(-3003284537009303868L);
        // The source adds its own rows straight after the status lines and footer, before the
        // shared codec row.
        this.providerSession.getSource().addMenuItems(actionSheet, this);
        // An unset codec falls back to a decoded default key; the same resolved key goes to
        // CodecMenu, so its check mark matches what this row shows.
        String str = this.providerSession.attrs.get(StringDecoder.decode(-3003284545599238460L));
        if (str == null) {
            str = StringDecoder.decode(-3003284562779107644L);
        }
        Objects.requireNonNull(AppSettings2.options);
        kotlin.Pair pairM = AppSettings2.codecs.get(str);
        // When the key is missing from AppSettings2.codecs, 0 is passed in place of the pair's
        // second number.
        ActionSheet.addItem(actionSheet, null, R.string.settings_codec, null, pairM != null ? ((Number) pairM.getSecond()).intValue() : 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CODE_BRACES, null, null, null, false, null, null, null, null, null, new CodecMenu(str, this), 261877);
        PlaylistRepository.Playlist playlist = this.providerSession;
        // i2 only flags whether the playlist type is one of the two listed, which is what gates
        // the stream-technology row.
        if (kotlin.jvm.internal.Intrinsics.areEqual(playlist.type, "_xc") || kotlin.jvm.internal.Intrinsics.areEqual(playlist.type, "_xc1")) {
            i2 = 1;
        }
        if (i2 != 0) {
            String str2 = this.providerSession.attrs.get(StringDecoder.decode(-3003284584253944124L));
            if (str2 == null) {
                str2 = StringDecoder.decode(-3003284601433813308L);
            }
            // Three fixed choices, each a decoded key paired with a label. mapOf with several
            // pairs keeps insertion order, so StreamTechMenu lists them in this order.
            Map map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{
                    new kotlin.Pair<>(StringDecoder.decode(-3003284622908649788L), android.support.v4.media.c_2.a(R.string.choose_auto, -3003284648678453564L)),
                    new kotlin.Pair<>(StringDecoder.decode(-3003284803297276220L), StringDecoder.decode(-3003284820477145404L)),
                    new kotlin.Pair<>(StringDecoder.decode(-3003284837657014588L), StringDecoder.decode(-3003284850541916476L))});
            // The subtitle is null when the stored value is none of the three keys; the same
            // resolved value seeds StreamTechMenu's check mark.
            ActionSheet.addItem(actionSheet, android.support.v4.media.c_2.a(R.string.cfg_stream_tech, -3003284889196622140L), 0, (CharSequence) map.get(str2), 0, null, false, false, 15, null, null, null, null, false, null, null, null, null, null, new StreamTechMenu(map, str2, this), 262010);
        }
        // The expiry toggle uses the plain, non-inverted form, so it reads as off until its
        // attribute is stored.
        if (!this.providerSession.isFile()) {
            addToggleItem(actionSheet, android.support.v4.media.c_2.a(R.string.disable_expire_data, -3003285048110412092L), StringDecoder.decode(-3003285202729234748L), false);
        }
        // The reload-interval row is built only for playlists that are not files and whose
        // provider is not web-only. Its title joins three localized strings with decoded
        // separators and a closing parenthesis.
        if (!this.providerSession.isFile() && !this.providerSession.getProvider().isWebOnly()) {
            String reloadLabel = AppBase.getInstance().getString(R.string.reload_data);
            StringDecoder.decode(-3003285228499038524L);
            String providerLabel = AppBase.getInstance().getString(R.string.settings_provider);
            StringDecoder.decode(-3003285400297730364L);
            String channelsLabel = AppBase.getInstance().getString(R.string.category_all_channels);
            StringDecoder.decode(-3003285576391389500L);
            String str3 = reloadLabel + StringDecoder.decode(-3003285383117861180L) + providerLabel + StringDecoder.decode(-3003285554916553020L) + channelsLabel + ")";
            String str4 = StringDecoder.decode(-3003285731010212156L);
            String autoKey = StringDecoder.decode(-3003285756780015932L);
            String autoLabel = AppBase.getInstance().getString(R.string.auto_detected);
            StringDecoder.decode(-3003285765369950524L);
            Map mapSingletonMap = Collections.singletonMap(autoKey, autoLabel);
            // Minute choices: the key is the minute count as text, e.g. 45 gives "45", and the
            // label is built from the number through Helpers.newBuilder plus the localized minutes
            // string. The resulting list is later merged into the map as pairs.
            Iterable iterableAsList = Arrays.asList(new Integer[]{10, 20, 30, 45, 60, 90});
            ArrayList minuteChoices = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterableAsList, 10));
            for (Number number : (Iterable<Number>) iterableAsList) {
                int intValue = number.intValue();
                String key = String.valueOf(intValue);
                StringBuilder builder = Helpers.newBuilder(intValue, ' ');
                String minutes = AppBase.getInstance().getString(R.string.minutes);
                StringDecoder.decode(-3003285924283740476L);
                UiHelpers.getStr(key, builder.append(minutes).toString(), minuteChoices);
            }
            // plus returns a new map with the auto entry first and the minute entries after it.
            // The hour entries are appended next, so every key counts minutes, running 10 to 90
            // and then 120 to 1200. No hour key collides with a minute key because the smallest
            // hour key is 120.
            Map mapPlusMap = kotlin.collections.MapsKt.plus(mapSingletonMap, minuteChoices);
            Iterable iterableAsList2 = Arrays.asList(new Integer[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 14, 16, 18, 20});
            ArrayList hourChoices = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterableAsList2, 10));
            for (Number number : (Iterable<Number>) iterableAsList2) {
                int intValue = number.intValue();
                // Stored in minutes
                String key = String.valueOf(intValue * 60);
                // The label still uses the hour count, e.g. 4 shows as four hours while its key is
                // "240".
                StringBuilder builder = Helpers.newBuilder(intValue, ' ');
                String hours = AppBase.getInstance().getString(R.string.hours);
                StringDecoder.decode(-3003286083197530428L);
                UiHelpers.getStr(key, builder.append(hours).toString(), hourChoices);
            }
            // Mask 64 sets neither bit 16 nor bit 32, so z2=true and num=61 both reach TreeNode
            // and addItem.
            addMappedChoice(this, actionSheet, str3, str4, kotlin.collections.MapsKt.plus(mapPlusMap, hourChoices), true, 61, null, 64);
        }
        ProfileSettings profileSettings = ProfileSettings.INSTANCE;
        // Built only when profiles are enabled and more than one profile exists.
        if (ProfileSettings.enabled && ProfileSettings.profiles.size() > 1) {
            AppBase appBase2 = AppBase.EMPTY;
            String str6 = android.support.v4.media.c_2.a(R.string.ch_man_allow_access, -3003286242111320380L);
            String str7 = StringDecoder.decode(-3003286396730143036L);
            String allKey = StringDecoder.decode(-3003286413910012220L);
            String profilesLabel = AppBase.getInstance().getString(R.string.user_profiles);
            StringDecoder.decode(-3003286422499946812L);
            // The "all profiles" entry comes first, followed by one entry per profile, keyed by
            // its id as text and labelled with its name.
            Map mapSingletonMap2 = Collections.singletonMap(allKey, profilesLabel + StringDecoder.decode(-3003286577118769468L));
            Iterable iterable = ProfileSettings.profiles;
            ArrayList profileChoices = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ProfileEntry profileEntry : (Iterable<ProfileEntry>) iterable) {
                UiHelpers.getStr(String.valueOf(profileEntry.id), profileEntry.name, profileChoices);
            }
            // The same mask 64 as the reload row, so z2=true and num=83 are kept.
            addMappedChoice(this, actionSheet, str6, str7, kotlin.collections.MapsKt.plus(mapSingletonMap2, profileChoices), true, 83, null, 64);
        }
        // Section headers are bare MenuItems with only a title, appended directly to items rather
        // than through addItem.
        if (!this.providerSession.getProvider().isWebOnly()) {
            AppBase appBase3 = AppBase.EMPTY;
            String str8 = android.support.v4.media.c_2.a(R.string.enabled_modules, -3003286594298638652L);
            ArrayList<MenuItem> menuItems = actionSheet.items;
            MenuItem menuItem = new MenuItem();
            menuItem.title = str8;
            menuItems.add(menuItem);
            String str9 = AppBase.getInstance().getString(R.string.menu_live);
            StringDecoder.decode(-3003286753212428604L);
            // Passing true selects the inverted toggle, so the live module counts as enabled while
            // its attribute is unset.
            addToggleItem(actionSheet, str9, StringDecoder.decode(-3003286907831251260L), true);
            // The media-library toggle is skipped for files and for playlists whose type equals
            // PlaylistRepository's title.
            if (!this.providerSession.isFile() && !kotlin.jvm.internal.Intrinsics.areEqual(this.providerSession.type, PlaylistRepository.INSTANCE.getTitle())) {
                addToggleItem(actionSheet, android.support.v4.media.c_2.a(R.string.settings_media_library, -3003286937896022332L), StringDecoder.decode(-3003287092514844988L), true);
            }
        }
        // This condition is the exact complement of the media-library condition for providers that
        // are not web-only: file playlists and that one type get the archive and type rows
        // instead.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.providerSession.type, PlaylistRepository.INSTANCE.getTitle()) || this.providerSession.isFile()) {
            AppBase appBase4 = AppBase.EMPTY;
            String str11 = android.support.v4.media.c_2.a(R.string.menu_archive, -3003287122579616060L);
            ArrayList<MenuItem> menuItems2 = actionSheet.items;
            MenuItem menuItem2 = new MenuItem();
            menuItem2.title = str11;
            menuItems2.add(menuItem2);
            final class ArchiveMenuAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                @Override
                public Object invoke() {
                    ActionSheet sheet = new ActionSheet(StringDecoder.decode(-3003283381663101244L), new ReopenSettingsCallback(ProviderSettingsScreen.this), false, 4);
                    // Each value becomes a row whose ArchiveItemAction receives the int itself;
                    // for example 3 shows "3" and passes 3.
                    Iterator iterator = Arrays.asList(new Integer[]{-1, 0, 1, 2, 3, 4, 5, 6, 7}).iterator();
                    while (iterator.hasNext()) {
                        int intValue = ((Number) iterator.next()).intValue();
                        // -1 means auto-detect and 0 means none
                        String label;
                        if (intValue != -1) {
                            if (intValue != 0) {
                                label = String.valueOf(intValue);
                            } else {
                                AppBase base = AppBase.EMPTY;
                                label = android.support.v4.media.c_2.a(R.string.no, -3003283600706433340L);
                            }
                        } else {
                            AppBase base = AppBase.EMPTY;
                            label = android.support.v4.media.c_2.a(R.string.auto_detected, -3003283441792643388L);
                        }
                        // No checked value is passed here, unlike the codec and offset sheets, so
                        // no row is marked as current.
                        ActionSheet.addItem(sheet, label, 0, null, 0, null, false, false, null, null, null, null, null, false, null, null, null, null, null, new ArchiveItemAction(intValue, ProviderSettingsScreen.this), 262142);
                    }
                    sheet.show(ProviderSettingsScreen.this.activity);
                    return kotlin.Unit.INSTANCE;
                }

                public ArchiveMenuAction() {
                    super(0);
                }
            }
            // The subtitle is the raw attribute value, null when unset, not a mapped label.
            ActionSheet.addItem(actionSheet, StringDecoder.decode(-3003287277198438716L), 0, this.providerSession.attrs.get(StringDecoder.decode(-3003287333033013564L)), 0, null, false, false, 66, null, null, null, null, false, null, null, null, null, null, new ArchiveMenuAction(), 262010);
            final class ProviderTypeMenuAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                @Override
                public Object invoke() {
                    ActionSheet sheet = new ActionSheet(StringDecoder.decode(-3003283948598784316L), new ReopenSettingsCallback(ProviderSettingsScreen.this), false, 4);
                    AppBase base = AppBase.EMPTY;
                    String autoLabel = AppBase.getInstance().getString(R.string.auto_detected);
                    StringDecoder.decode(-3003284008728326460L);
                    // The auto label comes first, then every StreamType name sorted
                    // alphabetically. The mutable set keeps insertion order and drops duplicates,
                    // so a StreamType name equal to the auto label appears only once, in first
                    // place.
                    List list = Collections.singletonList(autoLabel);
                    SourceBase.StreamType[] kinds = SourceBase.StreamType.values();
                    ArrayList labels = new ArrayList<>(kinds.length);
                    for (SourceBase.StreamType kind : kinds) {
                        labels.add(kind.name());
                    }
                    List sortedLabels = kotlin.collections.CollectionsKt.sorted(kotlin.collections.CollectionsKt.toList(labels));
                    Set set = kotlin.collections.CollectionsKt.toMutableSet(list);
                    kotlin.collections.CollectionsKt.addAll(set, sortedLabels);
                    for (String label : (Set<String>) set) {
                        // ProviderTypeItemAction receives the shown label itself, the auto label
                        // included, rather than an enum constant.
                        ActionSheet.addItem(sheet, label, 0, null, 0, null, false, false, null, null, null, null, null, false, null, null, null, null, null, new ProviderTypeItemAction(label, ProviderSettingsScreen.this), 262142);
                    }
                    sheet.show(ProviderSettingsScreen.this.activity);
                    return kotlin.Unit.INSTANCE;
                }

                public ProviderTypeMenuAction() {
                    super(0);
                }
            }
            // The subtitle shows the stored type attribute as raw text.
            ActionSheet.addItem(actionSheet, StringDecoder.decode(-3003287350212882748L), 0, this.providerSession.attrs.get(StringDecoder.decode(-3003287406047457596L)), 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FORMAT_LIST_BULLETED_TYPE, null, null, null, false, null, null, null, null, null, new ProviderTypeMenuAction(), 261882);
        }
        // A section only for the two stalker playlist types: four text rows, a VOD-genre toggle
        // and a mapped choice.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.providerSession.type, "_stalker") || kotlin.jvm.internal.Intrinsics.areEqual(this.providerSession.type, "_stalkermac")) {
            String str12 = StringDecoder.decode(-3003287423227326780L);
            ArrayList<MenuItem> menuItems3 = actionSheet.items;
            MenuItem menuItem3 = new MenuItem();
            menuItem3.title = str12;
            menuItems3.add(menuItem3);
            int minCapacity = 16;
            // Mask 56 clears z2, num and name, so these rows carry only a title, a value and an
            // action.
            addTextItem(this, actionSheet, StringDecoder.decode(-3003287453292097852L), StringDecoder.decode(-3003287513421639996L), false, null, null, 56);
            addTextItem(this, actionSheet, StringDecoder.decode(-3003287539191443772L), StringDecoder.decode(-3003287637975691580L), false, null, null, 56);
            addTextItem(this, actionSheet, StringDecoder.decode(-3003287650860593468L), StringDecoder.decode(-3003287715285102908L), false, null, null, 56);
            AppBase appBase6 = AppBase.EMPTY;
            addToggleItem(actionSheet, android.support.v4.media.c_2.a(R.string.disable_vod_genres, -3003287749644841276L), StringDecoder.decode(-3003287904263663932L), false);
            addTextItem(this, actionSheet, StringDecoder.decode(-3003287938623402300L), StringDecoder.decode(-3003288015932813628L), false, null, null, 56);
            String str15 = StringDecoder.decode(-3003288037407650108L);
            String str16 = StringDecoder.decode(-3003288076062355772L);
            String defaultKey = StringDecoder.decode(-3003288097537192252L);
            String defaultLabel = AppBase.getInstance().getString(R.string.by_default);
            StringDecoder.decode(-3003288106127126844L);
            Map mapSingletonMap3 = Collections.singletonMap(defaultKey, defaultLabel);
            Iterable iterableAsList3 = Arrays.asList(new String[]{StringDecoder.decode(-3003288260745949500L), StringDecoder.decode(-3003288290810720572L), StringDecoder.decode(-3003288320875491644L)});
            // The capacity comes from mapCapacity but is never below 16; for these three values
            // mapCapacity is under 16, so 16 is used.
            int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterableAsList3, 10));
            Map sameValues = new LinkedHashMap<>(capacity >= 16 ? capacity : minCapacity);
            // Each choice is shown as its own value
            for (Object element : iterableAsList3) {
                String value = (String) element;
                sameValues.put(value, value);
            }
            // Mask 112 clears z2 and num. The default entry heads the map, followed by the three
            // values, each labelled with itself.
            addMappedChoice(this, actionSheet, str15, str16, kotlin.collections.MapsKt.plus(mapSingletonMap3, sameValues), false, null, null, 112);
        }
        AppBase appBase7 = AppBase.EMPTY;
        // The network section is added for every playlist, whatever its type or provider.
        String str17 = android.support.v4.media.c_2.a(R.string.cfg_network, -3003288355235230012L);
        ArrayList<MenuItem> menuItems4 = actionSheet.items;
        MenuItem menuItem4 = new MenuItem();
        menuItem4.title = str17;
        menuItems4.add(menuItem4);
        // Mask 24 clears z2 and num but keeps the icon passed here.
        addTextItem(this, actionSheet, StringDecoder.decode(-3003288509854052668L), StringDecoder.decode(-3003288578573529404L), false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.TEXT_SHORT, 24);
        addTextItem(this, actionSheet, StringDecoder.decode(-3003288591458431292L), StringDecoder.decode(-3003288647293006140L), false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FORM_TEXTBOX, 24);
        // An unset limit shows the source's own getMaxConnections value as text, and that same
        // string seeds MaxConnectionsMenu's check mark.
        String str18 = this.providerSession.attrs.get(StringDecoder.decode(-3003288664472875324L));
        if (str18 == null) {
            str18 = String.valueOf(this.providerSession.getSource().getMaxConnections());
        }
        StringDecoder.decode(-3003288681652744508L);
        ActionSheet.addItem(actionSheet, null, R.string.max_connections, str18, 0, null, false, false, 60, null, null, null, null, false, null, null, null, null, null, new MaxConnectionsMenu(str18, this), 262009);
        String str19 = StringDecoder.decode(-3003288900696076604L);
        JsonArrayHelper jsonArrayHelper = JsonArrayHelper.INSTANCE;
        // Builds the summary of the key/value attribute: entries are joined as "key=value" with a
        // decoded separator. A limit of -1 means no limit, so "..." is never appended. The result
        // then goes through AppUtils.trimToNull.
        Map inputMap = JsonArrayHelper.parseMap(this.providerSession.attrs.get(StringDecoder.decode(-3003288999480324412L)));
        int size = inputMap.size();
        ArrayList entries = new ArrayList<>(size);
        for (Map.Entry entry : (Set<Map.Entry>) inputMap.entrySet()) {
            entries.add((String) entry.getKey() + "=" + (String) entry.getValue());
        }
        // Tapping opens showMenu through ShowMenuAction; that sheet's callback holds this screen.
        ActionSheet.addItem(actionSheet, str19, 0, AppUtils.trimToNull(kotlin.collections.CollectionsKt.joinToString(entries, StringDecoder.decode(-3003289020955160892L), "", "", -1, "...", null)), 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FORMAT_LIST_TEXT, null, null, null, false, null, null, null, null, null, new ShowMenuAction(this), 261882);
        // This extra toggle appears only while the global providerFlagKey preference is true, with
        // false as the default passed to getBoolean.
        if (AppSettings2.providerFlagKey.getBoolean(false)) {
            addToggleItem(actionSheet, StringDecoder.decode(-3003289029545095484L), StringDecoder.decode(-3003289124034375996L), false);
        }
        if (!this.providerSession.getProvider().isWebOnly()) {
            AppBase appBase8 = AppBase.EMPTY;
            String str20 = android.support.v4.media.c_2.a(R.string.cfg_section_lists, -3003289154099147068L);
            ArrayList<MenuItem> menuItems5 = actionSheet.items;
            MenuItem menuItem5 = new MenuItem();
            menuItem5.title = str20;
            menuItems5.add(menuItem5);
            String noCategories = AppBase.getInstance().getString(R.string.cfg_no_categories);
            StringDecoder.decode(-3003289313012937020L);
            // Both list toggles use the plain form, so they stay off until their attribute is
            // stored.
            addToggleItem(actionSheet, noCategories, StringDecoder.decode(-3003289467631759676L), false);
            String orderAbc = AppBase.getInstance().getString(R.string.replace_provider_order_abc);
            StringDecoder.decode(-3003289497696530748L);
            addToggleItem(actionSheet, orderAbc, StringDecoder.decode(-3003289652315353404L), false);
        }
        if (!this.providerSession.getProvider().isWebOnly()) {
            AppBase appBase9 = AppBase.EMPTY;
            String str21 = android.support.v4.media.c_2.a(R.string.settings_epg, -3003289673790189884L);
            ArrayList<MenuItem> menuItems6 = actionSheet.items;
            MenuItem menuItem6 = new MenuItem();
            menuItem6.title = str21;
            menuItems6.add(menuItem6);
            // The offset is parsed from the attribute with 0 as the fallback given to
            // toIntOrDefault; for example "3" gives 3. The same int seeds TimeShiftMenu so its
            // matching row is checked.
            int integerOrDefault = AppUtils.toIntOrDefault(this.providerSession.attrs.get(StringDecoder.decode(-3003289828409012540L)), 0);
            ActionSheet.addItem(actionSheet, android.support.v4.media.c_2.a(R.string.cfg_time_shift_from_utc, -3003289849883849020L), 0, String.valueOf(integerOrDefault), 0, null, false, false, 66, null, null, null, null, false, null, null, null, null, null, new TimeShiftMenu(integerOrDefault, this), 262010);
            addToggleItem(actionSheet, android.support.v4.media.c_2.a(R.string.disable_provider_epg, -3003290008797638972L), StringDecoder.decode(-3003290163416461628L), false);
            String epgLabel = AppBase.getInstance().getString(R.string.btn_provider_attr_epg);
            StringDecoder.decode(-3003290189186265404L);
            // The five EPG source rows share the localized EPG label plus a decoded suffix. This
            // first one uses mask 40, which clears z2 and keeps num 3; the other four use 32,
            // which keeps z2=true and num 4 to 7.
            addTextItem(this, actionSheet, epgLabel + StringDecoder.decode(-3003290343805088060L), StringDecoder.decode(-3003290356689989948L), false, 3, null, 40);
            String epgLabel2 = AppBase.getInstance().getString(R.string.btn_provider_attr_epg);
            StringDecoder.decode(-3003290378164826428L);
            addTextItem(this, actionSheet, epgLabel2 + StringDecoder.decode(-3003290532783649084L), StringDecoder.decode(-3003290545668550972L), true, 4, null, 32);
            String epgLabel3 = AppBase.getInstance().getString(R.string.btn_provider_attr_epg);
            StringDecoder.decode(-3003290571438354748L);
            addTextItem(this, actionSheet, epgLabel3 + StringDecoder.decode(-3003290726057177404L), StringDecoder.decode(-3003290738942079292L), true, 5, null, 32);
            String epgLabel4 = AppBase.getInstance().getString(R.string.btn_provider_attr_epg);
            StringDecoder.decode(-3003290764711883068L);
            addTextItem(this, actionSheet, epgLabel4 + StringDecoder.decode(-3003290919330705724L), StringDecoder.decode(-3003290932215607612L), true, 6, null, 32);
            String epgLabel5 = AppBase.getInstance().getString(R.string.btn_provider_attr_epg);
            StringDecoder.decode(-3003290957985411388L);
            addTextItem(this, actionSheet, epgLabel5 + StringDecoder.decode(-3003291112604234044L), StringDecoder.decode(-3003291125489135932L), true, 7, null, 32);
        }
        // Shown last, after every row has been appended.
        actionSheet.show(activity);
    }
}

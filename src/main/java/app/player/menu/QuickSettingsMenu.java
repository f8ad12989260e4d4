/*
 * Builds and shows the quick-settings action sheet for choosing a channel provider, and hosts the
 * actions its items run. buildMenu stops with a toast unless the install is premium; otherwise it
 * adds an all-providers item, a multi-select item when there are more than two playlists, one item
 * per playlist, then a settings heading with a keep-favorites toggle and an optional
 * provider-config toggle. Both constructors call buildMenu, so creating the object shows the
 * sheet, and ReloadMenuAction calls it again to rebuild. The provider actions change the stored
 * selection, ask the guide and browser to reload, then call onChanged when it is set.
 */
package app.player.menu;

import android.app.Activity;

import app.channels.Channel;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import app.core.DeviceUtils;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.launch.PlaylistRepository;
import app.player.AppBase;
import app.player.CacheHolder;
import app.services.AppServices;
import app.settings.AppSettings;
import app.settings.AppSettings2;
import wl.ukrainske.tv.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class QuickSettingsMenu {
    public final Activity activity;
    /**
     * Called after the provider selection changes and by ProviderConfigAction; null when built
     * through the three-argument constructor.
     */
    public final Function0<Unit> onChanged;

    public final void buildMenu() {
        if (!AppBase.getInstance().isPremium()) {
            DeviceUtils.INSTANCE.showToast(activity, AppBase.getInstance().getString(R.string.feature_requires_premium), null);
            return;
        }
        ChannelRepository repository = ChannelRepository.INSTANCE;
        // These channels supply the totals: all of them for the all-providers subtitle and a
        // per-provider count further down.
        List<Channel> channels = ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false, true, false, false, 19);
        // An empty array is treated as every provider: the all-providers item is checked only
        // then, and MultiProviderAction starts with every playlist selected.
        int[] selectedIds = ChannelRepository.settings.getCategoryIds();
        ActionSheet styleFrom = new ActionSheet(AppBase.getInstance().getString(R.string.menu_qs_provider), null, false, 6);
        int size = channels.size();
        String string = AppBase.getInstance().getString(R.string.browse_description_header_live);
        PlaylistRepository repo = PlaylistRepository.INSTANCE;
        // The subtitle is the channel count and the live header, then on a second line every
        // provider name joined by " + "; a limit of -1 means the "..." truncation never applies.
        // With 120 channels and playlists A and B, the second line reads A + B.
        ActionSheet.addItem(styleFrom, null, R.string.menu_qs_provider_all, size + " " + string + "\n" + CollectionsKt.joinToString(repo.getPlaylists(true), " + ", "", "", -1, "...", ProviderNameSelector.INSTANCE), 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.ALL_INCLUSIVE, null, null, selectedIds.length == 0 ? Boolean.TRUE : null, false, null, null, null, null, null, new AllProvidersAction(), 259833);
        // With one or two playlists the multi-select item is left out.
        if (repo.getPlaylists(true).size() > 2) {
            ActionSheet.addItem(styleFrom, null, R.string.menu_qs_provider_multiple, null, 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CHECKBOX_MULTIPLE_MARKED, null, null, null, false, null, null, null, null, null, new MultiProviderAction(), 261885);
        }
        Iterator<PlaylistRepository.Playlist> iterator = repo.getPlaylists(true).iterator();
        while (iterator.hasNext()) {
            PlaylistRepository.Playlist playlist = iterator.next();
            // A playlist's item is checked when its id is among the stored category ids.
            boolean selected = kotlin.collections.ArraysKt.contains(selectedIds, playlist.id);
            // Number of channels belonging to this provider
            int count;
            if (channels.isEmpty()) {
                count = 0;
            } else {
                Iterator<Channel> channelIterator = channels.iterator();
                count = 0;
                while (channelIterator.hasNext()) {
                    // Counts channels whose number equals the playlist id; the ++count < 0 test
                    // throws once the int count overflows.
                    if (channelIterator.next().number == playlist.id && ++count < 0) {
                        kotlin.collections.CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            ActionSheet.addItem(styleFrom, playlist.name, 0, count + " " + AppBase.getInstance().getString(R.string.browse_description_header_live), 0, null, false, false, null, null, null, null, selected, false, null, null, null, null, null, new ProviderSelectAction(playlist, this), 260090);
        }
        String settingsTitle = AppBase.getInstance().getString(R.string.menu_settings);
        ArrayList<ActionSheet.MenuItem> items = styleFrom.items;
        // A bare MenuItem with only a title and no action is added straight to the item list,
        // ahead of the settings toggles.
        ActionSheet.MenuItem header = new ActionSheet.MenuItem();
        header.title = settingsTitle;
        items.add(header);
        String keepFavTitle = AppBase.getInstance().getString(R.string.menu_qs_keep_fav);
        AppSettings settings = AppSettings.INSTANCE;
        // KeepFavoritesState is given as the item's state callback, which sets its checked state
        // from the setting, and ToggleKeepFavoritesAction is passed as the item's action, which
        // flips that setting.
        ActionSheet.addItem(styleFrom, keepFavTitle, 0, null, 0, KeepFavoritesState.INSTANCE, false, false, null, null, null, null, settings.getKeepFavorites().get(), false, null, null, null, null, null, ToggleKeepFavoritesAction.INSTANCE, 260078);
        // The provider-config toggle appears only when CacheHolder.premium is false and the
        // setting is already on; its checked state comes from that same setting, so it is shown
        // checked.
        if (!CacheHolder.premium) {
            AppSettings2 settings2 = AppSettings2.providerConfigEnabled;
            if (settings2.getBoolean(false)) {
                String providerCfgTitle = AppBase.getInstance().getString(R.string.menu_qs_provider_cfg);
                ActionSheet.addItem(styleFrom, providerCfgTitle, 0, null, 0, new ProviderConfigAction(), false, false, null, null, null, null, settings2.getBoolean(false), false, null, null, null, null, null, ToggleProviderConfigAction.INSTANCE, 260078);
            }
        }
        styleFrom.show(activity);
    }

    public QuickSettingsMenu(Activity activity, Function0<Unit> onChanged) {
        this.activity = activity;
        this.onChanged = onChanged;
        buildMenu();
    }

    // Default-argument constructor: no change callback is kept
    public QuickSettingsMenu(Activity activity, Function0 onChanged, int mask) {
        this.activity = activity;
        this.onChanged = null;
        buildMenu();
    }

    /**
     * State callback for the provider-config item: it calls onChanged when set, then sets the
     * item's checked state from the provider-config setting.
     */
    final class ProviderConfigAction extends Lambda implements Function1 {

        @Override
        public Object invoke(Object obj) {
            ActionSheet.MenuItem item = (ActionSheet.MenuItem) obj;
            Function0 function0 = onChanged;
            if (function0 != null) {
                function0.invoke();
            }
            item.setChecked(AppSettings2.providerConfigEnabled.getBoolean(false));
            return Unit.INSTANCE;
        }

        ProviderConfigAction() {
            super(1);
        }
    }

    final class MultiProviderAction extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            QuickSettingsMenu menu = QuickSettingsMenu.this;
            HashSet hashSet = new HashSet();
            List<PlaylistRepository.Playlist> playlists = PlaylistRepository.INSTANCE.getPlaylists(true);
            ChannelRepository repo = ChannelRepository.INSTANCE;
            int[] selectedIds = ChannelRepository.settings.getCategoryIds();
            // No stored ids means every provider counts as selected, so the sheet opens with each
            // playlist checked.
            if (selectedIds.length == 0) {
                int checkedItems = CollectionsKt.collectionSizeOrDefault(playlists, 10);
                ArrayList arrayList = new ArrayList(checkedItems);
                for (PlaylistRepository.Playlist playlist : playlists) {
                    arrayList.add(playlist.id);
                }
                hashSet.addAll(arrayList);
            } else {
                int length = selectedIds.length;
                List listOf;
                // One id gives a singleton list; more ids are boxed one by one into an ArrayList.
                if (length != 0) {
                    if (length != 1) {
                        ArrayList idList = new ArrayList(selectedIds.length);
                        listOf = idList;
                        for (int id : selectedIds) {
                            idList.add(id);
                        }
                    } else {
                        listOf = Collections.singletonList(selectedIds[0]);
                    }
                } else {
                    listOf = EmptyList.INSTANCE;
                }
                hashSet.addAll(listOf);
            }
            // ReloadMenuAction is handed to this sheet; when run it calls buildMenu on the outer
            // menu, rebuilding the provider sheet.
            ActionSheet styleFrom = new ActionSheet(AppBase.getInstance().getString(R.string.menu_qs_provider_multiple), new ReloadMenuAction(menu), false, 4);
            for (PlaylistRepository.Playlist playlist2 : playlists) {
                String name = playlist2.name;
                boolean contains = hashSet.contains(playlist2.id);
                // The check callback and ToggleSelection share hashSet with the apply item's
                // SelectionCommitter, so the edits made here are what the committer receives.
                ContainsSelectionCallback containsSelectionCallback = new ContainsSelectionCallback(hashSet, playlist2);
                ActionSheet.addItem(styleFrom, name, 0, null, 0, containsSelectionCallback, false, false, null, null, null, null, contains, false, null, null, null, null, null, new ToggleSelection(hashSet, playlist2), 260078);
            }
            ActionSheet.addItem(styleFrom, null, R.string.settings_provider_select_apply, null, 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CHECK, null, null, null, false, null, null, null, null, null, new SelectionCommitter(hashSet, menu), 261885);

            styleFrom.show(menu.activity);
            return Unit.INSTANCE;
        }

        MultiProviderAction() {
            super(0);
        }
    }

    /**
     * Clears the provider setting by storing null, then requests a guide update, reloads channels,
     * and calls onChanged if present.
     */
    final class AllProvidersAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            AppSettings.INSTANCE.getProviderPref().set(null);
            ChannelRepository.guide.requestUpdate();
            ChannelRepository.browser.loadChannels(false);
            Function0 function0 = onChanged;
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        }

        AllProvidersAction() {
            super(0);
        }
    }
}

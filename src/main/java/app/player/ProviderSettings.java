/*
 * Wires one provider into shared settings, provider and updater registries as a side effect of
 * construction. It also offers a dialog for entering and saving that provider's access token. The
 * constructor writes static fields of other classes: a menu items provider, the provider list and
 * filter, default options, favorite sources and update URL providers. It also registers an event
 * listener, so each constructed instance adds one more. On pause the listener always schedules a
 * provider refresh, and on reset only when reloadPending is set. Both refreshes get a callback
 * that sets reloadPending to true. showProviderDialog builds an action sheet whose token item
 * edits a shared TokenHolder and whose save item writes that token to the provider's playlist and
 * schedules a reload.
 */
package app.player;

import android.app.Activity;
import android.os.Build;

import app.settings.AppSettings2;
import app.settings.GuideState;
import app.settings.SettingsItem;
import app.settings.SettingsMenu;

import app.events.ChannelRepository;
import app.events.EventDispatcher;

import app.player.menu.ActionSheet;
import app.player.menu.TextInputDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.launcher.BaseActivity;

import app.channels.Channel;
import app.channels.Programme;

import app.launch.AppUpdater;
import app.launch.PlaylistRepository;
import app.launch.PlaylistRepository.Playlist;
import app.launch.SharedOptionsProvider;
import app.launch.ProviderInfo;
import app.launch.SettingsList;

import sync.ProviderClient;

import app.core.DeviceUtils;

import app.vod.parse.CatalogItem;

public final class ProviderSettings {

    /**
     * Starts false. It is set to true by the callbacks handed to ProviderClient.refresh, and
     * cleared just before onReset schedules a refresh. onReset does nothing while it is false.
     */
    public boolean reloadPending;
    public ProviderSettings() {
        SettingsMenu menu = SettingsMenu.instance;

        // Builds the settings entries from the state each time it is invoked. The state must be a
        // GuideState, because each item's action captures it cast to that type.
        final class ItemsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public final Object invoke(Object state) {
                // There are three entries: two provider items whose actions capture this instance
                // and the state, then an EPG reload item. The reload item places its
                // ScheduleLoadingAction one argument earlier than the other two place their
                // actions.
                return Arrays.asList(
                        new SettingsItem(
                                false,
                                SettingsProviderName.INSTANCE,
                                null,
                                null,
                                IconMapperAction.INSTANCE,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                new LoadItemAction(ProviderSettings.this, (GuideState) state),
                                false,
                                null,
                                null,
                                false,
                                false,
                                false,
                                false,
                                4177901),
                        new SettingsItem(
                                false,
                                SettingsProviderName2.INSTANCE,
                                null,
                                null,
                                IconProvider.INSTANCE,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                AlwaysFalse.INSTANCE,
                                null,
                                null,
                                new ItemActionHandler(
                                        ProviderSettings.this, (GuideState) state),
                                false,
                                null,
                                null,
                                false,
                                false,
                                false,
                                false,
                                4175853),
                        new SettingsItem(
                                false,
                                EpgReloadLabel.INSTANCE,
                                null,
                                null,
                                IconLambda.INSTANCE,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                new ScheduleLoadingAction((GuideState) state),
                                null,
                                false,
                                null,
                                null,
                                false,
                                false,
                                false,
                                false,
                                4186093));
            }

            public ItemsProvider() {
                super(1);
            }
        }

        ItemsProvider itemsProvider = new ItemsProvider();
        // Stored statically on SettingsMenu, so the most recently constructed ProviderSettings
        // supplies the menu items.
        SettingsMenu.itemsProvider = itemsProvider;

        EventDispatcher dispatcher = EventDispatcher.INSTANCE;

        // Only onReset and onPause do anything. Every other event reaches an empty body and is
        // ignored.
        EventDispatcher.Listener listener1 =
                new EventDispatcher.Listener() {
                    @Override
                    public final void onRefresh() {}

                    @Override
                    public final void onPosition(Channel channel, Programme programme, long progress) {}

                    @Override
                    public final void onActivityStart(BaseActivity item) {}

                    @Override
                    public final void onResume() {}

                    @Override
                    public final void onClose() {}

                    @Override
                    public final void onValueChanged(String key, String value) {}

                    @Override
                    public final void onUpdate(CatalogItem item) {}

                    @Override
                    public final void onPlay(Channel channel, Programme programme) {}

                    @Override
                    public final void onStop(Channel channel) {}

                    @Override
                    public final void onAllowed(Playlist destination) {}

                    @Override
                    public final void onDenied(Playlist destination) {}

                    @Override
                    public final void onActivity(Activity activity) {}

                    @Override
                    public final void onReset() {

                        ProviderSettings settings = ProviderSettings.this;
                        // Refreshes only when an earlier refresh callback has set reloadPending;
                        // otherwise a reset is ignored.
                        if (settings.reloadPending) {
                            ChannelRepository repo = ChannelRepository.INSTANCE;

                            // The refresh is not run inline but handed to
                            // ChannelRepository.schedule with 10 as its first argument.
                            repo.schedule(
                                    10,
                                    new kotlin.jvm.functions.Function0() {
                                        @Override
                                        public Object invoke() {
                                            // The flag is cleared before refresh starts. Further
                                            // resets schedule nothing until the SetFlagAction
                                            // callback sets it to true again.
                                            settings.reloadPending = false;
                                            String type = "ukrainsketv";
                                            new ProviderClient().refresh(type, new SetFlagAction(settings));
                                            return kotlin.Unit.INSTANCE;
                                        }
                                    });
                        }
                    }

                    @Override
                    public final void onPause() {
                        ChannelRepository repo = ChannelRepository.INSTANCE;

                        // Every pause schedules a refresh regardless of reloadPending. Once its
                        // EnableFlagAction callback runs, the flag is set and the following reset
                        // refreshes again.
                        repo.schedule(
                                10,
                                new kotlin.jvm.functions.Function0() {
                                    @Override
                                    public Object invoke() {
                                        String type = "ukrainsketv";
                                        new ProviderClient().refresh(type, new EnableFlagAction(ProviderSettings.this));
                                        return kotlin.Unit.INSTANCE;
                                    }
                                });
                    }
                };

        // The list is shared and static, so each constructed instance registers one more listener,
        // and none is removed here.
        EventDispatcher.listeners.add(listener1);

        ProviderInfo.Companion companion = ProviderInfo.Companion;

        ChannelListLambda channelList = ChannelListLambda.INSTANCE;

        Objects.requireNonNull(companion);

        // From here on, ProviderInfo's provider list is the single entry built by
        // ChannelListLambda, and the filter set below accepts every entry.
        ProviderInfo.providersProvider = channelList;

        AlwaysTrueFilter filter = AlwaysTrueFilter.INSTANCE;

        ProviderInfo.filter = filter;
        AppSettings2.SettingsEditor options = AppSettings2.options;

        AppSettings2.SettingsEditor options2 = options;
        Objects.requireNonNull(options2);

        // putAll overwrites existing defaults that have the same keys. Keys not listed keep their
        // current default values.
        HashMap overrides = AppSettings2.defaultValues;
        kotlin.Pair[] pairs = new kotlin.Pair[3];

        String key;

        key = AppSettings2.LANGUAGE.key;

        // The three defaults are a language code, a source setting value and an enabled flag, all
        // stored as strings.
        String type_5 = "uk";
        pairs[0] = new kotlin.Pair(key, type_5);
        pairs[1] = new kotlin.Pair(AppSettings2.sourceSetting.key, "brrbls2");
        pairs[2] = new kotlin.Pair(AppSettings2.flagSetting.key, "true");

        Map entries = kotlin.collections.MapsKt.mapOf(pairs);

        overrides.putAll(entries);

        SettingsMenu.MenuDefaults defaults = SettingsMenu.MenuDefaults.INSTANCE;

        List defaultItems = Collections.singletonList(AppSettings2.defaultProvider);

        // Favorite sources default to a one-element list holding AppSettings2.defaultProvider.
        SettingsMenu.MenuDefaults.favoriteSources = defaultItems;

        kotlin.jvm.functions.Function0 updateUrl = UpdateUrlProvider.INSTANCE;

        AppUpdater updater = AppUpdater.INSTANCE;

        // Both update hooks are replaced by providers that return fixed addresses; apkUrl is set
        // at the end of the constructor.
        AppUpdater.updateUrl = updateUrl;

        // API level 24 is Android 7.0. Below it, SettingsMenu.extraItemsProvider keeps whatever
        // value it already had.
        boolean isNougatOrLater = Build.VERSION.SDK_INT >= 24;
        if (isNougatOrLater == true) {
            SettingsMenu.extraItemsProvider = SettingsList.INSTANCE;
        }

        kotlin.jvm.functions.Function1 apkUrl = ApkUrlProvider.INSTANCE;

        AppUpdater.apkUrl = apkUrl;
    }

    /**
     * Builds and shows an action sheet with a token entry item and a save item. A null token
     * holder is first seeded from the stored playlist.
     */
    public final void showProviderDialog(Activity activity, TokenHolder token) {
        AppBase instance = AppBase.getInstance();
        String string = instance.getString(wl.ukrainske.tv.R.string.settings_provider);
        ActionSheet actionSheet = new ActionSheet(string, null, false, 6);

        // A non-null holder is used as given, so its token takes precedence over the one stored in
        // the playlist.
        if (token == null) {

            PlaylistRepository repo = PlaylistRepository.INSTANCE;

            boolean b = true;
            Playlist match = null;
            // Searches getPlaylists(true) for the first playlist whose type equals the provider
            // type; later matches are ignored.
            Iterator iterator = repo.getPlaylists(b).iterator();
            while (iterator.hasNext()) {
                Object obj = iterator.next();

                Playlist tmp = (Playlist) obj;
                String type = "ukrainsketv";
                if (kotlin.jvm.internal.Intrinsics.areEqual(tmp.type, type)) {
                    match = tmp;
                    break;
                }
            }

            String str;

            // A missing playlist and a playlist with a null token both start the entry at the
            // empty string.
            if (match != null && match.token != null) {
                str = match.token;
            } else str = "";

            TokenHolder holder = new TokenHolder(str);

            token = holder;
        }

        AppBase app = AppBase.getInstance();

        Activity activity_2 = activity;
        String string_2 = app.getString(wl.ukrainske.tv.R.string.provider_field_token);

        ActionSheet actionSheet_2 =
                actionSheet;

        // Both item actions capture this same holder. The save action reads token_2.token when it
        // is clicked, not when the sheet is built.
        TokenHolder token_2 = token;

        ActionSheet.addItem(
                actionSheet_2,
                string_2,
                0,
                "",
                0,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                new kotlin.jvm.functions.Function0() {
                    @Override
                    public Object invoke() {
                        AppBase app_3 = AppBase.getInstance();

                        String string = app_3.getString(wl.ukrainske.tv.R.string.provider_field_token);
                        TextInputDialog dialog =
                                new TextInputDialog(string, false, false, 6);
                        // The input dialog opens prefilled with the holder's current token, read
                        // at click time.
                        String currentToken = token_2.token;

                        TextInputDialog.resetInput$default(dialog, currentToken, null, 2);

                        // The entered value goes to SourceSelectedHandler, together with the
                        // holder, this instance and the activity.
                        dialog.show(
                                        activity_2,
                                        null,
                                        new SourceSelectedHandler(token_2, ProviderSettings.this, activity_2));
                        return kotlin.Unit.INSTANCE;
                    }
                },
                262138);

        AppBase app_2 = AppBase.getInstance();

        Activity activity_3 = activity;
        String string_4 = app_2.getString(wl.ukrainske.tv.R.string.save_state);
        ActionSheet actionSheet_4 =
                actionSheet_2;

        ActionSheet.addItem(
                actionSheet_4,
                string_4,
                0,
                null,
                0,
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                new kotlin.jvm.functions.Function0() {
                    @Override
                    public Object invoke() {
                        PlaylistRepository repo_7 = PlaylistRepository.INSTANCE;

                        String ukrainsketv = "ukrainsketv";
                        ProviderInfo info_8 = repo_7.findProvider(ukrainsketv, SharedOptionsProvider.INSTANCE);

                        // A provider that findProvider cannot find throws NullPointerException
                        // here, before any playlist is looked up or changed.
                        Objects.requireNonNull(info_8);

                        boolean b_2 = true;
                        // The same first-match search as above runs again at click time, so it
                        // sees the playlists as they are when save is pressed.
                        Iterator iterator = repo_7.getPlaylists(b_2).iterator();
                        Object obj = null;

                        for (; iterator.hasNext();) {
                            Object o_4 = iterator.next();

                            Playlist iter = (Playlist) o_4;

                            String type_6 = iter.type;

                            if (kotlin.jvm.internal.Intrinsics.areEqual(type_6, ukrainsketv)) {
                                obj = o_4;
                                break;
                            }
                        }

                        Playlist playlist = (Playlist) obj;

                        // With no matching playlist, a new one is built from the provider's id and
                        // title and carries the ProviderInfo itself.
                        if (playlist == null) {
                            String providerId = info_8.id;
                            String name = info_8.getTitle();

                            playlist = new Playlist(
                                    providerId, name, null, null, null, null, null, info_8, 124);
                        }

                        // The holder's token and active = true are written onto the playlist
                        // before the reload is scheduled. An empty token is written as it is.
                        playlist.token = token_2.token;
                        playlist.active = b_2;

                        DeviceUtils utils = DeviceUtils.INSTANCE;
                        int i = wl.ukrainske.tv.R.string.loading_data;
                        // The loading toast appears on the activity before the reload is
                        // scheduled.
                        UiHelpers.showToast(i, utils, activity_3, null);

                        ChannelRepository repo_13 = ChannelRepository.INSTANCE;

                        ResetAfterPlayback action = new ResetAfterPlayback(playlist);

                        // ResetAfterPlayback gets the updated playlist and is scheduled with 10 as
                        // its first argument, like the refreshes in the listener.
                        repo_13.schedule(10, action);

                        return kotlin.Unit.INSTANCE;
                    }
                },
                262142);

        actionSheet_4.show(activity);
    }

    /**
     * A mutable holder shared by reference between the sheet's item actions, so a token changed
     * through one of them is seen by the other.
     */
    public static final class TokenHolder {

        public String token;


        public TokenHolder(String token) {
            this.token = token;
        }
    }
}

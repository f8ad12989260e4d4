/*
 * Builds and shows the long-press management menu for one channel as an ActionSheet, and holds the
 * small actions its rows start. show() first drops out on a null channel or when the cached
 * child-mode flag is set. It then adds status rows for favorite, hidden, child and restricted,
 * followed by editing rows; most editing rows are gated by the numbering setting. Each row builds
 * a fresh action object when clicked and passes it through one shared restricted-editing gate.
 * Several actions call INSTANCE.show again with the same callbacks, so the user returns to a
 * rebuilt menu that reflects the change. The optional onDone, onChannelUpdated and onBuilt
 * callbacks flow unchanged from show into every action that reopens the menu.
 */
package app.channels3;

import android.app.Activity;

import kotlin.Unit;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import app.core.DetailsRouter;
import app.core.DeviceUtils;
import app.core.LocaleHelper;
import app.core.SettingsCache;
import app.display.PlaybackController;
import app.events.ChannelCache;
import app.events.ChannelGuide;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import app.events.MediaSourceRepository;
import app.events.RestrictedCode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.launcher.Breadcrumbs;
import app.player.AppBase;
import app.player.CacheHolder;
import app.player.menu.ActionSheet;
import app.prefs.StringPref;
import app.settings.AppSettings;
import app.settings.AppSettings2;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.TreeSet;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.PlayerActivity;
import wl.ukrainske.tv.R;

/**
 * Holds no fields of its own. Every call to show reads the repositories and settings afresh, so a
 * sheet never shows data from an earlier call.
 */
public final class ChannelMenu {
    /**
     * Single shared instance. The nested actions call show on it to reopen the menu after an edit.
     */
    public static final ChannelMenu INSTANCE = new ChannelMenu();

    /** Asks for the channel's number (the current one filled in), stores it and reopens the menu. */
    public static final class ChannelNumberAction extends kotlin.jvm.internal.Lambda implements Function0 {
        /**
         * The number shown in the menu row when this action was created. Only a value above zero
         * is put into the dialog, so zero or less opens it blank.
         */
        public final int current;
        public final Activity activity;
        public final Channel channel;
        /**
         * The caller's completion hook. It may be null, and every use below checks for that.
         */
        public final Function0<Unit> onDone;
        public final Function1<? super Channel, Unit> onChannelUpdated;
        public final Function1<? super ActionSheet, Unit> onBuilt;

        public ChannelNumberAction(int current, Activity activity, Channel channel, Function0<Unit> onDone,
                Function1<? super Channel, Unit> onChannelUpdated, Function1<? super ActionSheet, Unit> onBuilt) {
            // Arity 0 for Kotlin's Lambda base, which matches the no-argument invoke below.
            super(0);
            this.current = current;
            this.activity = activity;
            this.channel = channel;
            this.onDone = onDone;
            this.onChannelUpdated = onChannelUpdated;
            this.onBuilt = onBuilt;
        }

        @Override
        public Object invoke() {
            app.player.menu.TextInputDialog dialog = new app.player.menu.TextInputDialog(AppBase.getInstance().getString(R.string.ch_opt_change_number), true, false, 4);
            // Prefills the input only for a real number, so a channel with no number opens an
            // empty field instead of "0".
            if (current > 0) {
                app.player.menu.TextInputDialog.resetInput$default(dialog, String.valueOf(current), null, 2);
            }
            dialog.show(activity, null, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String text) {
                    // An empty entry clears the number: the channel's own number, which
                    // ChannelCache.minSortOrder and number entry (ChannelGuide.findChannel) read.
                    int number = app.util.AppUtils.parseInt(text.trim(), -1);
                    // For example, " 12 " trims to "12" and stores 12. "0" and "-3" parse to
                    // values that are not positive, and "abc" falls back to -1, so all three store
                    // null exactly as an empty entry does.
                    ChannelRepository.cache.getOrCreateChannel(channel).num = number > 0 ? Integer.valueOf(number) : null;
                    // The metadata is changed in memory right away, and the save job is only
                    // scheduled, so the write to storage happens later.
                    ChannelRepository.cache.channelSaveJob.schedule();
                    if (onDone != null) {
                        // onDone runs before the menu is rebuilt, so the caller can refresh its
                        // own views first.
                        onDone.invoke();
                    }
                    // The menu is reopened with the same callbacks, so the new number shows up in
                    // the rebuilt number row.
                    INSTANCE.show(channel, activity, onDone, onChannelUpdated, onBuilt);
                    return Unit.INSTANCE;
                }
            });
            return Unit.INSTANCE;
        }
    }

    /** Moves the channel to a category chosen from the list or typed in as a new one. */
    public static final class ChannelCategoryAction extends kotlin.jvm.internal.Lambda implements Function0 {
        public final Activity activity;
        public final Channel channel;
        public final Function0<Unit> onDone;
        public final Function1<? super Channel, Unit> onChannelUpdated;
        public final Function1<? super ActionSheet, Unit> onBuilt;

        public ChannelCategoryAction(Activity activity, Channel channel, Function0<Unit> onDone,
                Function1<? super Channel, Unit> onChannelUpdated, Function1<? super ActionSheet, Unit> onBuilt) {
            super(0);
            this.activity = activity;
            this.channel = channel;
            this.onDone = onDone;
            this.onChannelUpdated = onChannelUpdated;
            this.onBuilt = onBuilt;
        }

        /** The move, then onDone and the menu again. */
        public final Unit moveTo(String name) {
            // A null name skips the move. A name like "  News " is trimmed to "News". onDone runs
            // only when moveToCategory returns true, so a move that does nothing stays silent.
            if (name != null && ChannelRepository.guide.moveToCategory(channel, name.trim()) && onDone != null) {
                onDone.invoke();
            }
            // The menu is reopened whether or not the move took place, including after a null
            // name.
            INSTANCE.show(channel, activity, onDone, onChannelUpdated, onBuilt);
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke() {
            // The sheet gets a TimeShiftMenuAction for the same channel and callbacks as its
            // second argument, just as the media-source sheet in show does.
            ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.channel_move_cat),
                    new TimeShiftMenuAction(channel, activity, onDone, onChannelUpdated, onBuilt), false, 4);
            // The first row opens a text input for a new category name. Its result goes through
            // moveTo, the same as picking an existing category.
            ActionSheet.addItem(sheet, null, R.string.channel_move_new_cat, null, 0, null, false, false, null,
                    net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.PLUS, null, null, null, false, null, null, null, null, null,
                    () -> {
                        new app.player.menu.TextInputDialog(AppBase.getInstance().getString(R.string.channel_move_new_cat), false, false, 4)
                                .show(activity, null, this::moveTo);
                        return Unit.INSTANCE;
                    }, 0);
            // One row per category, in the order the guide returns them. Clicking a row moves the
            // channel to that category's title.
            for (CategoryItem category : (List<CategoryItem>) ChannelGuide.listChannels$default(ChannelRepository.guide, false, true, false, 5)) {
                ActionSheet.addItem(sheet, category.title, 0, null, 0, null, false, false, null, category.genre.icon, null, null,
                        Intrinsics.areEqual(category, channel.category), false, null, null, null, null, null, () -> moveTo(category.title), 0);
            }
            sheet.show(activity);
            return Unit.INSTANCE;
        }
    }

    /** Takes another source of the channel out of the lists by hiding it, then runs onDone. */
    public static final class ItemRemoveAction extends kotlin.jvm.internal.Lambda implements Function0 {
        public final Channel channel;
        public final Channel source;
        public final Function0<Unit> onDone;

        public ItemRemoveAction(Channel channel, Channel source, Function0<Unit> onDone) {
            super(0);
            this.channel = channel;
            this.source = source;
            this.onDone = onDone;
        }

        @Override
        public Object invoke() {
            // A source that equals the menu's own channel is never hidden from here. In that case
            // nothing changes and onDone is not called.
            if (!Intrinsics.areEqual(channel, source)) {
                // The source is hidden instead of deleted. It is a flag in the channel cache,
                // which other code can clear again.
                ChannelRepository.cache.setHidden(source, true);
                if (onDone != null) {
                    onDone.invoke();
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Bridge for Kotlin default arguments. Each set bit replaces one optional callback with null.
     * For example, mask 28 (4+8+16) nulls onDone, onChannelUpdated and onBuilt, while mask 8 nulls
     * only onChannelUpdated. Bits 1 and 2 are not checked, so channel and activity always pass
     * through.
     */
    public static void showDefaults$default(ChannelMenu channelMenu, Channel channel, Activity activity, Function0 function0, Function1 function1, Function1 function12, int i10) {
        if ((i10 & 4) != 0) {
            function0 = null;
        }
        if ((i10 & 8) != 0) {
            function1 = null;
        }
        if ((i10 & 16) != 0) {
            function12 = null;
        }
        channelMenu.show(channel, activity, function0, function1, function12);
    }

    /**
     * Builds the whole sheet in a fixed order: statuses, favorite, timeshift, rearrange, internal
     * player, access, number, category, rename, EPG, sources, auto-start, main screen. It then
     * hands the sheet to onBuilt and shows it. Row order on screen follows this order of calls.
     */
    public final void show(final Channel channel, final Activity activity, final Function0<Unit> onDone, final Function1<? super Channel, Unit> onChannelUpdated, final Function1<? super ActionSheet, Unit> onBuilt) {
        ActionSheet actionSheet;
        // A null channel shows nothing and calls none of the callbacks.
        if (channel == null) {
            return;
        }
        // The setting is read once and then kept in the cache
        Boolean cachedMenuDisabled = LocaleHelper.cachedRtl;
        boolean menuDisabled;
        if (cachedMenuDisabled != null) {
            menuDisabled = cachedMenuDisabled;
        } else {
            menuDisabled = AppSettings2.childModeEnabled.getBoolean(false);
            LocaleHelper.cachedRtl = menuDisabled;
        }
        // With the flag set, the method returns before any sheet is built, so onBuilt is not
        // called either.
        if (menuDisabled) {
            return;
        }
        // The sheet is titled with the channel's code and built fresh on every call.
        ActionSheet actionSheet2 = new ActionSheet(channel.code, null, false, 6);
        // Read once per show. A negative value hides every row gated on it. Only the status rows,
        // the favorite rows and the main-screen row stay, and the rename row also needs a value
        // above zero.
        final int intValue = AppSettings2.numberingSetting.getInt(false);
        ChannelCache cache = ChannelRepository.cache;
        // Per-channel metadata from the cache. Its flags are compared with Boolean.TRUE below, so
        // a null flag counts as not set.
        final ChannelMeta orCreateChannel = cache.getOrCreateChannel(channel);
        final boolean hasFavorite = cache.hasFavorite(channel);
        boolean areEqual = Intrinsics.areEqual(orCreateChannel.hide, Boolean.TRUE);
        boolean areEqual2 = Intrinsics.areEqual(orCreateChannel.child, Boolean.TRUE);
        // Status rows come first, in a fixed order: favorite, hidden, child, then restricted.
        if (hasFavorite) {
            ActionSheet.addStatus(actionSheet2, null, R.string.ch_manage_status_favorite, 1);
        }
        if (areEqual) {
            ActionSheet.addStatus(actionSheet2, null, R.string.ch_manage_status_hidden, 1);
        }
        if (areEqual2) {
            ActionSheet.addStatus(actionSheet2, null, R.string.ch_manage_status_child, 1);
        }
        if (Intrinsics.areEqual(orCreateChannel.restricted, Boolean.TRUE)) {
            ActionSheet.addStatus(actionSheet2, null, R.string.access_restricted, 1);
        }
        // The favorite rows depend on their own setting and not on the numbering value, so they
        // can appear when the editing rows do not.
        if (AppSettings2.favoriteSetting.getInt(false) >= 0) {
            if (hasFavorite) {
                // Shown when the channel already has a favorite. Clicking it runs
                // HideChannelAction on the channel through the editing gate.
                ActionSheet.addItem(actionSheet2, AppBase.getInstance().getString(R.string.player_menu_favorite_off_details), 0, null, 0, null, false, false, 78, null, null, null, null, false, null, null, null, null, null, new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit itemRow;
                        final HideChannelAction action = new HideChannelAction(channel);
                        // The editing gate, repeated in each editable row: if restricted editing
                        // is on and the app is premium with the code locked, a toast is shown and
                        // the action goes to the code prompt through ThunkInvoker. In every other
                        // case the action runs at once.
                        if (AppSettings2.restrictEditing.getBoolean(false)) {
                            if (AppBase.getInstance().isPremium() && RestrictedCode.INSTANCE.isLocked()) {
                                DeviceUtils.INSTANCE.showToast(activity, AppBase.getInstance().getString(R.string.editing_is_restricted), null);
                                RestrictedCode.showCodePrompt(RestrictedCode.INSTANCE, activity, false, new ThunkInvoker(action), 2);
                                itemRow = Unit.INSTANCE;
                            } else {
                                action.invoke();
                                itemRow = Unit.INSTANCE;
                            }
                        } else {
                            action.invoke();
                            itemRow = Unit.INSTANCE;
                        }
                        return itemRow;
                    }
                }, 262014);
            } else {
                // Shown when the channel has no favorite. Clicking it runs SetFlagAction on the
                // channel through the same editing gate.
                ActionSheet.addItem(actionSheet2, AppBase.getInstance().getString(R.string.player_menu_favorite_on_details), 0, null, 0, null, false, false, 77, null, null, null, null, false, null, null, null, null, null, new Function0() {
                    @Override
                    public final Object invoke() {
                        Unit itemRow;
                        final SetFlagAction action = new SetFlagAction(channel);
                        if (AppSettings2.restrictEditing.getBoolean(false)) {
                            if (AppBase.getInstance().isPremium() && RestrictedCode.INSTANCE.isLocked()) {
                                DeviceUtils.INSTANCE.showToast(activity, AppBase.getInstance().getString(R.string.editing_is_restricted), null);
                                RestrictedCode.showCodePrompt(RestrictedCode.INSTANCE, activity, false, new ThunkInvoker(action), 2);
                                itemRow = Unit.INSTANCE;
                            } else {
                                action.invoke();
                                itemRow = Unit.INSTANCE;
                            }
                        } else {
                            action.invoke();
                            itemRow = Unit.INSTANCE;
                        }
                        return itemRow;
                    }
                }, 262014);
            }
        }
        // Added only when all of these hold: numbering is zero or more, the channel's adult flag
        // is set, CacheHolder.premium is false, and the menu was opened from MainActivity or
        // PlayerActivity.
        if (intValue >= 0 && channel.adult && !CacheHolder.premium && ((activity instanceof MainActivity) || (activity instanceof PlayerActivity))) {
            // The current programme is looked up once while the menu is built. Its title becomes
            // the row's subtitle, and that same entry is used on click even if the click comes
            // later.
            final Programme currentEntry$default = ChannelGuide.currentEntry$default(ChannelRepository.guide, channel, false, 0L, 6);
            ActionSheet.addItem(actionSheet2, null, R.string.player_menu_timeshift_on_details, currentEntry$default.formatTitle(), 0, null, false, false, 79, null, null, null, null, false, null, null, null, null, null, new Function0() {
                @Override
                public final Object invoke() {
                    // From the main screen, playback starts with a breadcrumb trail of category
                    // (level 1), channel (level 2) and, if present, the programme (level 3).
                    if (activity instanceof MainActivity) {
                        PlaybackController.Companion companion = PlaybackController.companion;
                        Activity context = activity;
                        Channel channel2 = channel;
                        Programme programme = currentEntry$default;
                        CategoryItem category = channel2.category;
                        Breadcrumbs breadcrumb = new Breadcrumbs();
                        if (category != null) {
                            breadcrumb.crumbs.add(new Breadcrumbs.Crumb(1, category));
                        } else {
                            breadcrumb.crumbs.add(new Breadcrumbs.Crumb(1, channel2.category));
                        }
                        breadcrumb.crumbs.add(new Breadcrumbs.Crumb(2, channel2));
                        if (programme != null) {
                            breadcrumb.crumbs.add(new Breadcrumbs.Crumb(3, programme));
                        }
                        PlaybackController.Companion.startPlayback(companion, context, 1, channel2, programme, breadcrumb, 0L, null, false, false, 1, 480);
                    } else if (activity instanceof PlayerActivity) {
                        // Inside the player, the code compares the channel of the running session
                        // with this menu's channel.
                        Channel channel3 = ((PlayerActivity) activity).getSession().channel;
                        Channel channel4 = channel;
                        if (Intrinsics.areEqual(channel3, channel4)) {
                            // Same channel: the running session is moved with seekBy instead of
                            // being restarted.
                            DetailsRouter.INSTANCE.seekBy(((PlayerActivity) activity).getSession(), true, 60000);
                        } else {
                            // Different channel: the player switches to this channel at the
                            // programme found when the menu was built.
                            PlayerActivity.playWithInfoDefault((PlayerActivity) activity, channel4, currentEntry$default, null, 0L, true, 12);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }, 262009);
        }
        // Added only when the caller gave onChannelUpdated, because ProviderSelectAction2 reports
        // the reordered channel through it.
        if (intValue >= 0 && onChannelUpdated != null) {
            ActionSheet.addItem(actionSheet2, null, R.string.pos_rearrange, AppBase.getInstance().getString(R.string.select_sort_order), 0, null, false, true, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.SORT, null, null, null, false, null, null, null, null, null, new Function0() {
                @Override
                public final Object invoke() {
                    Unit itemRow;
                    final ProviderSelectAction2 action = new ProviderSelectAction2(onChannelUpdated, channel);
                    if (AppSettings2.restrictEditing.getBoolean(false)) {
                        if (AppBase.getInstance().isPremium() && RestrictedCode.INSTANCE.isLocked()) {
                            DeviceUtils.INSTANCE.showToast(activity, AppBase.getInstance().getString(R.string.editing_is_restricted), null);
                            RestrictedCode.showCodePrompt(RestrictedCode.INSTANCE, activity, false, new ThunkInvoker(action), 2);
                            itemRow = Unit.INSTANCE;
                        } else {
                            action.invoke();
                            itemRow = Unit.INSTANCE;
                        }
                    } else {
                        action.invoke();
                        itemRow = Unit.INSTANCE;
                    }
                    return itemRow;
                }
            }, 261817);
        }
        // Added only when the player-engine setting is not 4 and the settings resolve this
        // channel's category to 4. Clicking it runs ChannelResetAction through the gate.
        if (intValue >= 0 && AppSettings2.playerEngine.getInt(false) != 4 && ChannelRepository.settings.resolveCategory(channel) == 4) {
            ActionSheet.addItem(actionSheet2, null, R.string.ch_manage_use_internal, null, 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CELLPHONE_PLAY, null, null, null, false, null, null, null, null, null, new Function0() {
                @Override
                public final Object invoke() {
                    Unit itemRow;
                    final ChannelResetAction action = new ChannelResetAction(channel);
                    if (AppSettings2.restrictEditing.getBoolean(false)) {
                        if (AppBase.getInstance().isPremium() && RestrictedCode.INSTANCE.isLocked()) {
                            DeviceUtils.INSTANCE.showToast(activity, AppBase.getInstance().getString(R.string.editing_is_restricted), null);
                            RestrictedCode.showCodePrompt(RestrictedCode.INSTANCE, activity, false, new ThunkInvoker(action), 2);
                            itemRow = Unit.INSTANCE;
                        } else {
                            action.invoke();
                            itemRow = Unit.INSTANCE;
                        }
                    } else {
                        action.invoke();
                        itemRow = Unit.INSTANCE;
                    }
                    return itemRow;
                }
            }, 261885);
        }
        if (intValue >= 0) {
            // Clicking gives ChannelMenuAction every callback, so that action can reopen this menu
            // the same way the nested actions do.
            ActionSheet.addItem(actionSheet2, AppBase.getInstance().getString(R.string.ch_man_restrict_access), 0, AppBase.getInstance().getString(R.string.channel_more_hide_desc), 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.EYE_OFF, null, null, null, false, null, null, null, null, null, new Function0() {
                @Override
                public final Object invoke() {
                    Unit itemRow;
                    final ChannelMenuAction action = new ChannelMenuAction(channel, activity, onDone, onChannelUpdated, onBuilt);
                    if (AppSettings2.restrictEditing.getBoolean(false)) {
                        if (AppBase.getInstance().isPremium() && RestrictedCode.INSTANCE.isLocked()) {
                            DeviceUtils.INSTANCE.showToast(activity, AppBase.getInstance().getString(R.string.editing_is_restricted), null);
                            RestrictedCode.showCodePrompt(RestrictedCode.INSTANCE, activity, false, new ThunkInvoker(action), 2);
                            itemRow = Unit.INSTANCE;
                        } else {
                            action.invoke();
                            itemRow = Unit.INSTANCE;
                        }
                    } else {
                        action.invoke();
                        itemRow = Unit.INSTANCE;
                    }
                    return itemRow;
                }
            }, 261882);
        }
        // The number row is left out when local channel numbers are on, and also when favorites
        // are auto-numbered and this channel has a favorite.
        if (intValue >= 0 && !SettingsCache.localChannelNumbers && (!SettingsCache.autoNumberFavorites || !hasFavorite)) {
            // The same value is both the row's subtitle and the dialog's prefill. A value of 0 or
            // less shows no subtitle and an empty dialog.
            final int minSortOrder$default = ChannelCache.minSortOrder$default(cache, channel, null, false, 6);
            // Both branches point actionSheet at the same sheet, and every later row is added
            // through this variable.
            actionSheet = actionSheet2;
            ActionSheet.addItem(actionSheet2, null, R.string.ch_opt_change_number, minSortOrder$default > 0 ? String.valueOf(minSortOrder$default) : null, 0, null, false, true, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.NUMERIC, null, null, null, false, null, null, null, null, null, new Function0() {
                @Override
                public final Object invoke() {
                    Unit itemRow;
                    final ChannelNumberAction action = new ChannelNumberAction(minSortOrder$default, activity, channel, onDone, onChannelUpdated, onBuilt);
                    if (AppSettings2.restrictEditing.getBoolean(false)) {
                        if (AppBase.getInstance().isPremium() && RestrictedCode.INSTANCE.isLocked()) {
                            DeviceUtils.INSTANCE.showToast(activity, AppBase.getInstance().getString(R.string.editing_is_restricted), null);
                            RestrictedCode.showCodePrompt(RestrictedCode.INSTANCE, activity, false, new ThunkInvoker(action), 2);
                            itemRow = Unit.INSTANCE;
                        } else {
                            action.invoke();
                            itemRow = Unit.INSTANCE;
                        }
                    } else {
                        action.invoke();
                        itemRow = Unit.INSTANCE;
                    }
                    return itemRow;
                }
            }, 261817);
        } else {
            actionSheet = actionSheet2;
        }
        if (intValue >= 0) {
            CategoryItem categoryItem = channel.category;
            // The subtitle is the current category's title. A channel with no category shows no
            // subtitle.
            ActionSheet.addItem(actionSheet, null, R.string.channel_move_cat, categoryItem != null ? categoryItem.title : null, 0, null, false, true, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FOLDER_MOVE, null, null, null, false, null, null, null, null, null, new Function0() {
                @Override
                public final Object invoke() {
                    Unit itemRow;
                    final ChannelCategoryAction action = new ChannelCategoryAction(activity, channel, onDone, onChannelUpdated, onBuilt);
                    if (AppSettings2.restrictEditing.getBoolean(false)) {
                        if (AppBase.getInstance().isPremium() && RestrictedCode.INSTANCE.isLocked()) {
                            DeviceUtils.INSTANCE.showToast(activity, AppBase.getInstance().getString(R.string.editing_is_restricted), null);
                            RestrictedCode.showCodePrompt(RestrictedCode.INSTANCE, activity, false, new ThunkInvoker(action), 2);
                            itemRow = Unit.INSTANCE;
                        } else {
                            action.invoke();
                            itemRow = Unit.INSTANCE;
                        }
                    } else {
                        action.invoke();
                        itemRow = Unit.INSTANCE;
                    }
                    return itemRow;
                }
            }, 261817);
        }
        // Rename needs the numbering value to be strictly above zero. At zero it is hidden, while
        // the other gated rows are still shown.
        if (intValue > 0) {
            ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.ch_manage_rename), 0, null, 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.RENAME_BOX, null, null, null, false, null, null, null, null, null, new Function0() {
                @Override
                public final Object invoke() {
                    Unit itemRow;
                    final RenameChannelAction action = new RenameChannelAction(channel, activity, onDone);
                    if (AppSettings2.restrictEditing.getBoolean(false)) {
                        if (AppBase.getInstance().isPremium() && RestrictedCode.INSTANCE.isLocked()) {
                            DeviceUtils.INSTANCE.showToast(activity, AppBase.getInstance().getString(R.string.editing_is_restricted), null);
                            RestrictedCode.showCodePrompt(RestrictedCode.INSTANCE, activity, false, new ThunkInvoker(action), 2);
                            itemRow = Unit.INSTANCE;
                        } else {
                            action.invoke();
                            itemRow = Unit.INSTANCE;
                        }
                    } else {
                        action.invoke();
                        itemRow = Unit.INSTANCE;
                    }
                    return itemRow;
                }
            }, 261886);
        }
        if (intValue >= 0) {
            // Clicking opens EpgMappingDialogAction with every callback, through the gate.
            ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.settings_epg), 0, null, 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.TELEVISION_GUIDE, null, null, null, false, null, null, null, null, null, new Function0() {
                @Override
                public final Object invoke() {
                    Unit itemRow;
                    final EpgMappingDialogAction action = new EpgMappingDialogAction(channel, activity, onDone, onChannelUpdated, onBuilt);
                    if (AppSettings2.restrictEditing.getBoolean(false)) {
                        if (AppBase.getInstance().isPremium() && RestrictedCode.INSTANCE.isLocked()) {
                            DeviceUtils.INSTANCE.showToast(activity, AppBase.getInstance().getString(R.string.editing_is_restricted), null);
                            RestrictedCode.showCodePrompt(RestrictedCode.INSTANCE, activity, false, new ThunkInvoker(action), 2);
                            itemRow = Unit.INSTANCE;
                        } else {
                            action.invoke();
                            itemRow = Unit.INSTANCE;
                        }
                    } else {
                        action.invoke();
                        itemRow = Unit.INSTANCE;
                    }
                    return itemRow;
                }
            }, 261886);
        }
        if (intValue >= 0) {
            // A null result adds no row. A non-null empty list still adds the row, and its
            // sub-sheet then shows only the status line.
            List<Channel> sourcesFor = MediaSourceRepository.INSTANCE.getSourcesFor(channel);
            if (sourcesFor != null) {
                // A TreeSet with no comparator sorts the sources by Channel's natural ordering,
                // and sources that compare as equal collapse into one. The list is a snapshot
                // taken when the menu is built.
                final List<Channel> asList = CollectionsKt.toList(new TreeSet<>(sourcesFor));
                ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.select_another_media_source), 0, null, 0, null, false, true, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.SOURCE_BRANCH, null, null, null, false, null, null, null, null, null, new Function0() {
                    @Override
                    public final Object invoke() {
                        // The sub-sheet is built on click, with a TimeShiftMenuAction for the same
                        // channel and callbacks as its second argument.
                        ActionSheet actionSheet3 = new ActionSheet(AppBase.getInstance().getString(R.string.select_another_media_source), new TimeShiftMenuAction(channel, activity, onDone, onChannelUpdated, onBuilt), false, 4);
                        // A status line names the menu's own channel above the list of sources.
                        ActionSheet.addStatus(actionSheet3, channel.getDisplayName(), null, 2);
                        for (Channel channel2 : asList) {
                            Activity context = activity;
                            Channel channel3 = channel;
                            // Each source row is checked if it equals the menu's channel. It
                            // carries a ChannelMapAction for that source and an ItemRemoveAction
                            // that hides the source, which does nothing for the menu's own
                            // channel.
                            ActionSheet.addItem(actionSheet3, channel2.getDisplayName(), 0, null, 0, null, false, false, null, null, null, null, Intrinsics.areEqual(channel2, channel3), false, null, new ChannelMapAction(channel2, context), null, null, null, new ItemRemoveAction(channel3, channel2, onDone), 243710);
                        }
                        actionSheet3.show(activity);
                        return Unit.INSTANCE;
                    }
                }, 261822);
            }
        }
        // Shown unless the code is locked and restricted editing is on together. Once shown, the
        // toggle runs without the editing gate.
        if (intValue >= 0 && (!RestrictedCode.INSTANCE.isLocked() || !AppSettings2.restrictEditing.getBoolean(false))) {
            String string = AppBase.getInstance().getString(R.string.auto_start_this_ch_on_start);
            // The auto-start preference is matched by channel name, so any channel with the same
            // name also shows as checked.
            boolean areEqual3 = Intrinsics.areEqual(channel.name, AppSettings.autoStartChannel.get());
            ActionSheet.addItem(actionSheet, string, 0, null, 0, new Function1() {
                @Override
                public Object invoke(Object o) {
                    ActionSheet.MenuItem menuItem = (ActionSheet.MenuItem) o;
                    menuItem.setChecked(Intrinsics.areEqual(channel.name, AppSettings.autoStartChannel.get()));
                    return Unit.INSTANCE;
                }
            }, false, true, null, null, null, null, areEqual3, false, null, null, null, null, null, new Function0() {
                @Override
                public final Object invoke() {
                    StringPref autoStartChannel = AppSettings.autoStartChannel;
                    Channel channel2 = channel;
                    // Toggles the preference. Clicking the current auto-start channel clears it,
                    // and clicking any other channel replaces it with this channel's name.
                    if (Intrinsics.areEqual(channel2.name, autoStartChannel.get())) {
                        autoStartChannel.set(null);
                    } else {
                        autoStartChannel.set(channel2.name);
                    }
                    return Unit.INSTANCE;
                }
            }, 260014);
        }
        // The three main-screen slots are read once, when the menu is built. The row is checked if
        // the channel's name equals any of them.
        final List asList2 = CollectionsKt.listOf(new String[]{AppSettings.channelsPref1.getValue(), AppSettings.channelsPref2.getValue(), AppSettings.channelsPref3.getValue()});
        // This row has no condition, so it appears even when the numbering value is negative.
        ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.show_on_main_screen), 0, null, 0, null, false, true, null, null, null, null, asList2.contains(channel.name), false, null, null, null, null, null, new Function0() {
            @Override
            public final Object invoke() {
                Unit itemRow;
                // ApplyDefaultSettingsAction runs through the same editing gate as the other
                // edits.
                final ApplyDefaultSettingsAction action = new ApplyDefaultSettingsAction(channel, activity);
                if (AppSettings2.restrictEditing.getBoolean(false)) {
                    if (AppBase.getInstance().isPremium() && RestrictedCode.INSTANCE.isLocked()) {
                        DeviceUtils.INSTANCE.showToast(activity, AppBase.getInstance().getString(R.string.editing_is_restricted), null);
                        RestrictedCode.showCodePrompt(RestrictedCode.INSTANCE, activity, false, new ThunkInvoker(action), 2);
                        itemRow = Unit.INSTANCE;
                    } else {
                        action.invoke();
                        itemRow = Unit.INSTANCE;
                    }
                } else {
                    action.invoke();
                    itemRow = Unit.INSTANCE;
                }
                return itemRow;
            }
        }, 260030);
        // onBuilt gets the complete sheet just before it is shown, so the caller can inspect it or
        // add to it.
        if (onBuilt != null) {
            onBuilt.invoke(actionSheet);
        }
        // Shown last, after every row and the onBuilt hook have been applied.
        actionSheet.show(activity);
    }
}

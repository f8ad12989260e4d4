/*
 * Builds and shows the main navigation action sheet. Each item is added with a label string, an
 * icon and a click callback, and some items are added only when playlist state or settings allow.
 * The sheet is shown once every item has been added. The function0 callback is passed into the
 * category actions and the quick-settings runner, while beforeOpen is run before most screens
 * open. showMenu$default resolves defaulted arguments from a bit mask and then delegates to
 * buildMenu.
 */
package app.player.menu;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import app.launch.PlaylistRepository;
import app.menu.JustStartedCategory;
import app.menu.MoviesCategory;
import app.menu.RecentChannelsCategory;
import app.menu.TvSeriesCategory;
import app.menu.VrContinueCategory;
import app.player.AppBase;
import app.player.HomeFragment;
import app.player.LiveFragment;
import app.settings.AppSettings2;
import app.settings.SettingsMenu;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import studio.daldefen.ottnavigator.MainActivity;

import wl.ukrainske.tv.R;

public final class MainMenuBuilder {
    /**
     * The single shared builder. It keeps no state between calls.
     */
    public static final MainMenuBuilder INSTANCE = new MainMenuBuilder();

    // Default-argument bridge: the second callback is passed on as given.
    public static void showMenu$default(MainMenuBuilder mainMenuBuilder, Activity activity, Function0 function0, Function0 beforeOpen, boolean hideLive, int mask) {
        // Bit 2 resets function0 to null and bit 8 resets hideLive to false. For example, mask 10
        // clears both. No bit touches beforeOpen.
        if ((mask & 2) != 0) {
            function0 = null;
        }
        if ((mask & 8) != 0) {
            hideLive = false;
        }
        mainMenuBuilder.buildMenu(activity, function0, beforeOpen, hideLive);
    }

    /**
     * Most items run beforeOpen first, when it is non-null, and then open their screen. Search
     * passes it on to the dialog instead. A true hideLive leaves out the Live item.
     */
    public final void buildMenu(final Activity activity, final Function0<Unit> function0, final Function0<Unit> beforeOpen, final boolean hideLive) {
        // One sheet per call. Every item below is added to it before show is called at the end.
        final ActionSheet actionSheet = new ActionSheet(null, null, true, 2);
        // Search is added unconditionally. Its callback does not invoke beforeOpen itself but
        // gives it to the SearchDialog.
        ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.menu_search), 0, null, 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.MAGNIFY, null, null, null, false, null, null, null, null, null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                new SearchDialog(activity, null, false, false, false, beforeOpen, null, 94);
                return Unit.INSTANCE;
            }
        }, 261886);
        // When hideLive is set, Live is never offered, whatever screen is current.
        if (!hideLive) {
            MainActivity mainActivity;
            // Any other activity leaves mainActivity null. The fragment check then sees null and
            // Live is added.
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            } else {
                mainActivity = null;
            }
            HomeFragment fragmentHost;
            WeakReference<Fragment> pendingFragment;
            Fragment fragment;
            // The chain stops at the first null link. No current fragment, no pendingFragment
            // reference, or a cleared weak reference all give a null fragment.
            if (mainActivity != null && (fragmentHost = mainActivity.currentFragment()) != null && (pendingFragment = fragmentHost.pendingFragment) != null) {
                fragment = pendingFragment.get();
            } else {
                fragment = null;
            }
            // "Live" is offered unless the player screen is already shown
            if (!(fragment instanceof LiveFragment)) {
                ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.menu_live), 0, null, 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.TELEVISION_CLASSIC, null, null, null, false, null, null, null, null, null, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (beforeOpen != null) {
                            beforeOpen.invoke();
                        }
                        // Picking a channel in the browser goes through LaunchOptionsAction, and
                        // picking a programme goes through PlayStreamAction, both bound to this
                        // activity.
                        new ChannelBrowseWidget(null, null, null, null, new LaunchOptionsAction(activity), new PlayStreamAction(activity), 15).show2(activity);
                        return Unit.INSTANCE;
                    }
                }, 261886);
            }
        }
        // Continue, Movies and TV series need both an open playlist and VR_CONTINUE_ENABLED. If
        // either is missing, none of the three is added.
        if (PlaylistRepository.INSTANCE.hasOpenPlaylist() && AppSettings2.VR_CONTINUE_ENABLED.getBoolean(false)) {
            // A negative VR_CONTINUE_POSITION hides only the Continue item. Movies and TV series
            // are still added.
            if (AppSettings2.VR_CONTINUE_POSITION.getInt(false) >= 0) {
                ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.cat_vr_continue), 0, null, 0, null, false, true, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.PLAY_CIRCLE, null, null, null, false, null, null, null, null, null, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (beforeOpen != null) {
                            beforeOpen.invoke();
                        }
                        // The category confirms through a ConfirmAction carrying function0, and
                        // the widget opens entries through ActivityDialogAction.
                        new ListBrowseWidget(new VrContinueCategory(activity, new ConfirmAction(activity, function0)), new ActivityDialogAction(activity), null, 4).show2(activity);
                        return Unit.INSTANCE;
                    }
                }, 261822);
            }
            ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.category_movies), 0, null, 0, null, false, true, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.MOVIE, null, null, null, false, null, null, null, null, null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (beforeOpen != null) {
                        beforeOpen.invoke();
                    }
                    // Movies pair a ShowDialogAction carrying function0 with ShowDetailsAction for
                    // the selected entry.
                    new ListBrowseWidget(new MoviesCategory(activity, new ShowDialogAction(activity, function0)), new ShowDetailsAction(activity), null, 4).show2(activity);
                    return Unit.INSTANCE;
                }
            }, 261822);
            ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.category_tv_series), 0, null, 0, null, false, true, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.MOVIE, null, null, null, false, null, null, null, null, null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (beforeOpen != null) {
                        beforeOpen.invoke();
                    }
                    // TV series mirror the movies item, with ShowDialogAction2 and ShowItemDetails
                    // in place of the movie actions.
                    new ListBrowseWidget(new TvSeriesCategory(activity, new ShowDialogAction2(activity, function0)), new ShowItemDetails(activity), null, 4).show2(activity);
                    return Unit.INSTANCE;
                }
            }, 261822);
        }
        // Recent channels depend only on RECENT_CHANNELS_POSITION being zero or more, not on the
        // playlist check above.
        if (AppSettings2.RECENT_CHANNELS_POSITION.getInt(false) >= 0) {
            ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.category_recent_channels), 0, null, 0, null, false, true, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.ARCHIVE, null, null, null, false, null, null, null, null, null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (beforeOpen != null) {
                        beforeOpen.invoke();
                    }
                    new ListBrowseWidget(new RecentChannelsCategory(activity, new ConfirmAction(activity, function0)), new ResumeOrShowAction(activity), null, 4).show2(activity);
                    return Unit.INSTANCE;
                }
            }, 261822);
        }
        // Just started is always added.
        ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.streams_just_started), 0, null, 0, null, false, true, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CLOCK_START, null, null, null, false, null, null, null, null, null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (beforeOpen != null) {
                    beforeOpen.invoke();
                }
                // Unlike the other lists, the widget gets null in its second slot and
                // ActivityHandlerAction in its third, with 2 as the last argument instead of 4.
                new ListBrowseWidget(new JustStartedCategory(activity, new RunAndDismissAction(activity, function0)), null, new ActivityHandlerAction(activity), 2).show2(activity);
                return Unit.INSTANCE;
            }
        }, 261822);
        // ProviderEnabledCheck is handed to the sheet with this item. Unlike most items, this one
        // does not run beforeOpen before opening.
        ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.menu_qs_provider), 0, null, 0, null, false, true, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.SWAP_VERTICAL, null, null, null, false, null, null, ProviderEnabledCheck.INSTANCE, null, null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // function0, which may be null, is wrapped in NullableActionRunner before it is
                // handed to QuickSettingsMenu.
                new QuickSettingsMenu(activity, new NullableActionRunner(function0));
                return Unit.INSTANCE;
            }
        }, 229054);
        // Settings passes 72 in the slot the other items leave null and gives no icon value.
        // RecentSettingCheck sits in the same slot where the quick-settings item passes
        // ProviderEnabledCheck.
        ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.menu_settings), 0, null, 0, null, false, false, 72, null, null, null, null, false, null, null, RecentSettingCheck.INSTANCE, null, null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (beforeOpen != null) {
                    beforeOpen.invoke();
                }
                // The settings screen is opened through the shared SettingsMenu instance, with
                // false as its second argument.
                SettingsMenu.instance.showSettings(activity, false);
                return Unit.INSTANCE;
            }
        }, 229246);
        // The settings and playlist state read above are fixed for this sheet. A later change only
        // shows up when the menu is built again.
        actionSheet.show(activity);
    }
}

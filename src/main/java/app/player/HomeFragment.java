package app.player;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.events.EventDispatcher;
import app.launcher.BaseFragment;
import app.launcher.DispatchLambda;
import app.launcher.DispatchWithAlphaLambda;
import app.launcher.LauncherMenu;
import app.launcher.WallpaperSource;
import app.player.menu.ChannelBrowseWidget;
import app.player.menu.LaunchOptionsAction;
import app.player.menu.MainMenuBuilder;
import app.player.menu.PlayStreamAction;
import app.player.menu.ProgressDialogHolder;
import app.player.menu.SearchDialog;
import app.player.menu.TvGuideDialog;
import app.settings.AppSettings2;
import app.settings.SettingsMenu;
import app.core.DeviceUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import net.steamcrafted.materialiconlib.MaterialIconView;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import wl.ukrainske.tv.R;

/**
 * The home screen inside MainActivity: wallpaper, the launcher tiles (LauncherMenu), a side menu,
 * an installed-apps row in launcher mode and a status clock. Sections (live, archive, VOD...) open
 * over it in its section holder once their data is ready; back or the section itself brings home
 * into view again.
 */
public final class HomeFragment extends BaseFragment {
    /** The home fragment on screen, null before the first and after the last. */
    public static HomeFragment instance;
    /** Static marker the callers read before using the class; it carries no state. */
    public static final HomeFragment Companion = null;
    /** Places the status view when home is built; the application sets it once at start. */
    public static Function1<? super View, Unit> onStatusViewReady;

    /** The home entries, each with a switch and its icon. */
    public enum MenuItem {
        Live(IconValue.TELEVISION_CLASSIC),
        TvGuide(IconValue.TELEVISION_GUIDE),
        Archive(IconValue.ARCHIVE),
        VOD(IconValue.MOVIE),
        Search(IconValue.MAGNIFY),
        Settings(IconValue.SETTINGS);

        public boolean enabled = true;
        public final Function0<IconValue> iconProvider;

        MenuItem(final IconValue icon) {
            this.iconProvider = new Function0<IconValue>() {
                @Override
                public IconValue invoke() {
                    return icon;
                }
            };
        }
    }

    /** The column at the start edge: the main-menu button and the settings button. */
    public static final class SideMenu {
        public final View root;
        public final MaterialIconView leftLauncherButton;
        public final MaterialIconView settingsButton;

        public SideMenu(View root) {
            this.root = root;
            this.leftLauncherButton = (MaterialIconView) root.findViewById(R.id.home_side_launcher);
            this.settingsButton = (MaterialIconView) root.findViewById(R.id.home_side_settings);
        }
    }

    /** Shows a home menu entry with its icon and its launcher tile's title; a click runs its menu action. */
    public static final class MenuPresenter extends Presenter {
        /** The launcher tile of each entry, in MenuItem order: its title and its action serve the entry. */
        public static final LauncherMenu.MenuItem[] tiles = {new LauncherMenu.LiveItem(), new LauncherMenu.TvGuideItem(),
                new LauncherMenu.ArchiveItem(), new LauncherMenu.MediaLibraryItem(), new LauncherMenu.SearchItem(),
                new LauncherMenu.SettingsItem()};
        public final HomeFragment home;

        public MenuPresenter(HomeFragment home) {
            this.home = home;
        }

        @Override
        public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.launcher_item_btm, parent, false));
        }

        @Override
        public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
            ItemHolder holder = (ItemHolder) viewHolder;
            MenuItem entry = (MenuItem) item;
            holder.icon.setIcon(entry.iconProvider.invoke());
            holder.title.setText(tiles[entry.ordinal()].label.invoke());
            holder.button.setOnClickListener(new DispatchClickListener(this, holder, entry, 0));
        }

        @Override
        public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
            ((ItemHolder) viewHolder).button.setOnClickListener(null);
        }
    }

    /** The views of one home menu entry; the button takes the focus and the click. */
    public static final class ItemHolder extends Presenter.ViewHolder {
        public final View button;
        public final ChannelIconView icon;
        public final TextView title;

        public ItemHolder(View view) {
            super(view);
            this.button = view.findViewById(R.id.item_holder);
            this.icon = (ChannelIconView) view.findViewById(R.id.item_icon);
            this.title = (TextView) view.findViewById(R.id.item_title);
            DeviceUtils.INSTANCE.prepareFocus(this.button);
        }
    }

    /** Restore the start-up action (channel, VOD item, stored start) only on a fresh start. */
    public boolean restoreMenu;
    /** Channel to open at start, and the programme start/position to open it at. */
    public String title;
    public Pair<Long, Long> cachedTimes;
    /** Label of a catalogue item to open at start. */
    public String statusMessage;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /** The section open over home. */
    public WeakReference<Fragment> pendingFragment;
    /** The section waiting for its data, and its tag. */
    public Fragment pendingSection;
    public String launcherTag;
    public View launcherView;
    public SimpleDraweeView wallpaperView;
    public FrameLayout sectionHolder;
    public TextView statusView;
    public LinearLayout appsRow;
    public SideMenu sideMenu;
    public LauncherMenu launcherMenu;
    public EventDispatcher.Listener eventListener;
    /** The enabled home menu entries in the side menu. */
    public ArrayObjectAdapter menuEntries;
    /** What each home menu entry runs: the action of its launcher tile. */
    public final Map<MenuItem, Function1<Activity, Unit>> menuActions = new EnumMap<>(MenuItem.class);

    {
        for (final MenuItem entry : MenuItem.values()) {
            menuActions.put(entry, new Function1<Activity, Unit>() {
                @Override
                public Unit invoke(Activity activity) {
                    MenuPresenter.tiles[entry.ordinal()].onClick.invoke(activity, HomeFragment.this);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public String getLogTag() {
        return "home";
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_screen;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        launcherView = view.findViewById(R.id.home_launcher);
        wallpaperView = (SimpleDraweeView) view.findViewById(R.id.home_wallpaper);
        sectionHolder = (FrameLayout) view.findViewById(R.id.home_section_holder);
        statusView = (TextView) view.findViewById(R.id.home_status);
        appsRow = (LinearLayout) view.findViewById(R.id.home_apps);
        loadWallpaper(wallpaperView);

        sideMenu = new SideMenu(view.findViewById(R.id.home_side_menu));
        sideMenu.leftLauncherButton.setIcon(IconValue.MENU);
        sideMenu.leftLauncherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainMenuBuilder.showMenu$default(MainMenuBuilder.INSTANCE, requireActivity(), null, null, false, 14);
            }
        });
        sideMenu.leftLauncherButton.setVisibility(AppSettings2.launcherLeftEnabled.getBoolean(false) ? View.VISIBLE : View.GONE);
        sideMenu.settingsButton.setIcon(IconValue.SETTINGS);
        sideMenu.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSettings(requireActivity());
            }
        });
        menuEntries = new ArrayObjectAdapter(new MenuPresenter(this));
        ((VerticalGridView) view.findViewById(R.id.home_menu)).setAdapter(new ItemBridgeAdapter(menuEntries));

        launcherMenu = new LauncherMenu(activity, this, (GridLayout) view.findViewById(R.id.home_grid),
                (LinearLayout) view.findViewById(R.id.home_bottom_row));
        launcherMenu.populate();
        launcherMenu.syncVisibility();

        if (onStatusViewReady != null) {
            onStatusViewReady.invoke(statusView);
        }
        new RepeatingTask(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                statusView.setText(DateFormat.getTimeFormat(statusView.getContext()).format(new Date()));
                return Unit.INSTANCE;
            }
        }, this, 30000L).run();

        // Menu and slash keys nobody else took open the settings.
        if (Build.VERSION.SDK_INT >= 28) {
            view.addOnUnhandledKeyEventListener(new MediaKeyListener(this));
        }
        eventListener = new ArchiveListener(this);
        EventDispatcher.listeners.add(eventListener);
        if (AppSettings2.launcherModeEnabled.getBoolean(false)) {
            loadApps();
        }
        if (restoreMenu) {
            restoreMenu = false;
            uiHandler.post(new PlaybackLauncher(this));
        }
    }

    @Override
    public void onDestroyView() {
        EventDispatcher.listeners.remove(eventListener);
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateMenuItems();
    }

    public final SideMenu getSideMenu() {
        return sideMenu;
    }

    /** Re-reads what each tile shows and which tiles are visible. */
    public final void updateMenuItems() {
        refresh(false, false);
    }

    /**
     * rebuild makes the tiles again from their definitions (settings changed); focus puts focus
     * on the first tile.
     */
    public final void refresh(boolean rebuild, boolean focus) {
        if (launcherMenu == null) {
            return;
        }
        // The listeners' refresh actions run on worker threads; the tiles change on the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            uiHandler.post(() -> refresh(rebuild, focus));
            return;
        }
        if (rebuild) {
            launcherMenu.populate();
        }
        launcherMenu.syncVisibility();
        if (sideMenu != null) {
            sideMenu.leftLauncherButton.setVisibility(AppSettings2.launcherLeftEnabled.getBoolean(false) ? View.VISIBLE : View.GONE);
        }
        if (menuEntries != null) {
            menuEntries.clear();
            for (MenuItem entry : MenuItem.values()) {
                if (entry.enabled) {
                    menuEntries.add(entry);
                }
            }
        }
        if (focus && !launcherMenu.visibleEntries.isEmpty()) {
            launcherMenu.visibleEntries.get(0).getFirst().getHolder().requestFocus();
        }
    }

    /** Bit 1 of mask leaves rebuild at its default (true), bit 2 leaves focus at false. */
    public static void refresh(HomeFragment fragment, boolean rebuild, boolean focus, int mask) {
        fragment.refresh((mask & 1) != 0 || rebuild, (mask & 2) == 0 && focus);
    }

    /** Bit 1 of mask leaves rebuild at its default (true). */
    public static void refreshOnAttach(HomeFragment fragment, Boolean rebuild, int mask) {
        fragment.refresh((mask & 1) != 0 || Boolean.TRUE.equals(rebuild), false);
    }

    public final void ensureHomeVisible() {
        showHomeContent(true, true, false);
    }

    /** Closes the open section (close), shows the tiles again, rebuilt when rebuild is set. */
    public final void showHomeContent(boolean focus, boolean close, boolean rebuild) {
        if (close) {
            Fragment section = pendingFragment != null ? pendingFragment.get() : null;
            if (section != null && section.isAdded() && isAdded()) {
                getChildFragmentManager().beginTransaction().remove(section).commitAllowingStateLoss();
            }
            pendingFragment = null;
            launcherTag = null;
            if (sectionHolder != null) {
                sectionHolder.setVisibility(View.GONE);
            }
            if (launcherView != null) {
                launcherView.setVisibility(View.VISIBLE);
            }
        }
        refresh(rebuild, focus);
    }

    /**
     * Closes what is over home before a launcher tile's action runs: the open section, and a
     * section still waiting for its data. With neither it does nothing.
     */
    public final void closeMenu() {
        pendingSection = null;
        if (pendingFragment != null) {
            showHomeContent(false, true, false);
        }
    }

    /** Bits 1, 2 and 4 of mask leave focus (true), close (true) and rebuild (false) at defaults. */
    public static void showHomeContent$default(HomeFragment fragment, boolean focus, boolean close, boolean rebuild, int mask) {
        fragment.showHomeContent((mask & 1) != 0 || focus, (mask & 2) != 0 || close, (mask & 4) == 0 && rebuild);
    }

    /**
     * Opens a section over home. forced sections need an active playlist; ready tells whether
     * their data is loaded. Until it is, a progress dialog shows and the check repeats.
     */
    public final void openSection(String tag, Fragment fragment, boolean forced, Function0<Boolean> ready) {
        launcherTag = tag;
        pendingSection = fragment;
        new DeferredDismissRunnable(forced, this, requireActivity(), ready, new Ref.ObjectRef()).run();
    }

    /** forced: no playlist is active, so the section cannot open; else wait and check again. */
    public final void showLoadingOrError(FragmentActivity activity, boolean forced, Function0 ready, ProgressDialogHolder progress) {
        if (forced) {
            if (progress != null) {
                progress.cancel();
            }
            pendingSection = null;
            DeviceUtils.INSTANCE.showToast(activity, activity.getString(R.string.menu_error_require_live_but_no_playlist_text), null);
            return;
        }
        Ref.ObjectRef<ProgressDialogHolder> pending = new Ref.ObjectRef<>();
        pending.element = progress != null ? progress : new ProgressDialogHolder(activity, 0L, 2);
        uiHandler.postDelayed(new DeferredDismissRunnable(false, this, activity, ready, pending), 200L);
    }

    /** Puts the waiting section in the section holder in place of the tiles. */
    public final void showFragment(FragmentActivity activity) {
        Fragment section = pendingSection;
        pendingSection = null;
        if (section == null || !isAdded() || activity.isFinishing()) {
            return;
        }
        getChildFragmentManager().beginTransaction().replace(R.id.home_section_holder, section, launcherTag).commitAllowingStateLoss();
        pendingFragment = new WeakReference<>(section);
        sectionHolder.setVisibility(View.VISIBLE);
        launcherView.setVisibility(View.GONE);
    }

    /** Live TV: the channel browser, which plays what is picked. */
    public final void openLiveTv() {
        FragmentActivity activity = requireActivity();
        new ChannelBrowseWidget(null, null, null, null, new LaunchOptionsAction(activity), new PlayStreamAction(activity), 15).show2(activity);
    }

    /** The default source is live TV. */
    public final void openDefaultSource() {
        openLiveTv();
    }

    /** Every argument has its default under mask 7, which is how the callers call it. */
    public static void openDefaultSource$default(HomeFragment fragment, boolean a, boolean b, boolean c, int mask) {
        fragment.openDefaultSource();
    }

    /** The TV guide at the given category and channel; none opens it where it was left. */
    public final void openSource(CategoryItem category, Channel channel) {
        FragmentActivity activity = requireActivity();
        new TvGuideDialog(false, category, channel, new DispatchLambda(activity), new DispatchWithAlphaLambda(activity)).show2(activity);
    }

    /** Bits 1 and 2 of mask leave category and channel at their defaults (none). */
    public static void openSource$default(HomeFragment fragment, CategoryItem category, Channel channel, int mask) {
        fragment.openSource((mask & 1) != 0 ? null : category, (mask & 2) != 0 ? null : channel);
    }

    /** The channel browser opened at the channel's category with the channel picked out. */
    public final void showProviderSelection(CategoryItem category, Channel channel) {
        FragmentActivity activity = requireActivity();
        new ChannelBrowseWidget(category, channel, null, channel, new LaunchOptionsAction(activity), new PlayStreamAction(activity), 0).show2(activity);
    }

    public final void openSettings(android.app.Activity activity) {
        SettingsMenu.instance.showSettings(activity, false);
    }

    /** Search over channels and catalogues, a premium feature like the search key. */
    public final void openSettingsSearch(List query) {
        FragmentActivity activity = requireActivity();
        if (AppBase.getInstance().isPremium()) {
            new SearchDialog(activity, query, false, false, false, null, null, 0);
        } else {
            DeviceUtils.INSTANCE.showToast(activity, activity.getString(R.string.feature_requires_premium), null);
        }
    }

    /** Bit 1 of mask leaves the query at its default (none). */
    public static void openSettingsSearch$default(HomeFragment fragment, List query, int mask) {
        fragment.openSettingsSearch((mask & 1) != 0 ? null : query);
    }

    /** The custom wallpaper if one is set, else the picked one; none hides the view. */
    public final void loadWallpaper(SimpleDraweeView view) {
        if (view == null) {
            return;
        }
        String custom = AppSettings2.CUSTOM_WALLPAPER.getString(false);
        Uri uri = custom != null ? Uri.parse(custom) : WallpaperSource.INSTANCE.uriFor(AppSettings2.WALLPAPER.getInt(false));
        if (uri == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setImageURI(uri);
    }

    /** Launcher mode: lists the installed TV (else phone) launcher apps off the main thread. */
    public final void loadApps() {
        final PackageManager pm = requireContext().getPackageManager();
        final String own = requireContext().getPackageName();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ResolveInfo> found = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER), 0);
                if (found.isEmpty()) {
                    found = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
                }
                final List<String> packages = new ArrayList<>();
                for (ResolveInfo info : found) {
                    String pkg = info.activityInfo.packageName;
                    if (!pkg.equals(own) && !packages.contains(pkg)) {
                        packages.add(pkg);
                    }
                }
                Collections.sort(packages);
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            new PostLifecycleLambda(HomeFragment.this).invoke(packages);
                        }
                    }
                });
            }
        }).start();
    }

    /** Fills the apps row with one tile per package; a click starts the app. */
    public static void populateItems(HomeFragment fragment, List items) {
        LinearLayout row = fragment.appsRow;
        if (row == null) {
            return;
        }
        row.removeAllViews();
        PackageManager pm = row.getContext().getPackageManager();
        for (Object item : items) {
            String pkg = (String) item;
            LauncherMenu.ItemView tile = new LauncherMenu.ItemView(row.getContext(), row, R.layout.launcher_item_btm);
            try {
                tile.getTitle().setText(pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)));
                tile.getImage().setImageDrawable(pm.getApplicationIcon(pkg));
            } catch (PackageManager.NameNotFoundException e) {
                row.removeView(tile);
                continue;
            }
            tile.getIcon().setVisibility(View.GONE);
            tile.getHolder().setOnClickListener(new LaunchAppClickListener(pm, pkg, fragment));
        }
    }
}

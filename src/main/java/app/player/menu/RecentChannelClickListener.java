/*
 * Click handler for one ItemMenu row. Clicks within two seconds of the presenter's last click time
 * are ignored. Otherwise it records the chosen menu mode, raises that mode's usage count, and
 * sends all counts to Analytics. It then applies the premium checks and either runs the item's
 * actions or starts playback of a bare channel. The dialog is dismissed unless the item's
 * visibility function returns true, in which case the menu view is refreshed instead.
 */
package app.player.menu;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.Analytics;
import app.channels.CategoryHandler;
import app.channels.CategoryItem;
import app.channels.Channel;
import kotlin.collections.CollectionsKt;
import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.display.PlaybackController;
import app.events.AppInitializer;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.Unit;
import app.launcher.Breadcrumbs;
import app.player.AppBase;
import app.widget.MenuPanel;
import studio.daldefen.ottnavigator.PlayerActivity;
import wl.ukrainske.tv.R;

public final class RecentChannelClickListener implements View.OnClickListener {
    public final ItemMenu.MenuPresenter lastTap;
    public final ItemMenu.MenuItem source;
    public final boolean requiresPremium;
    public final ItemMenu player;
    public final Channel channel;

    /**
     * source is null for a plain channel row; then the mode falls back to LAST_CHANNEL and channel
     * drives playback.
     */
    public RecentChannelClickListener(ItemMenu.MenuPresenter menuPresenter, ItemMenu.MenuItem menuItem, boolean z, ItemMenu playerMenuWidget, Channel channel) {
        this.lastTap = menuPresenter;
        this.source = menuItem;
        this.requiresPremium = z;
        this.player = playerMenuWidget;
        this.channel = channel;
    }

    @Override
    public final void onClick(View view) {
        ItemMenu.MenuItem currentMode;
        ItemMenu.MenuPresenter lastTap = this.lastTap;
        ItemMenu.MenuItem source = this.source;
        boolean requiresPremium = this.requiresPremium;
        ItemMenu player = this.player;
        Channel channel = this.channel;
        AppGlobals globals = AppGlobals.INSTANCE;
        // Ignore taps within two seconds of the last bind
        if (lastTap.lastClickTime + 2000 < System.currentTimeMillis() + AppGlobals.timeOffset) {
            ItemMenu.Companion companion = ItemMenu.Companion;
            if (source == null) {
                currentMode = ItemMenu.MenuItem.LAST_CHANNEL;
            } else {
                currentMode = source;
            }
            // The static mode is written before the premium checks, so it changes even when a
            // check then rejects the click.
            ItemMenu.currentMode = currentMode;
            Map<String, Integer> configMap = ItemMenu.Companion.parseConfigMap();
            // The parsed map is copied, and a missing code counts from 0. Example: "a:2" with code
            // a becomes "a:3", and with code b becomes "a:2,b:1"; LinkedHashMap keeps that order.
            Map<String, Integer> newMap = new LinkedHashMap<>(configMap);
            String code = currentMode.code;
            Integer count = newMap.get(code);
            newMap.put(code, (count != null ? count.intValue() : 0) + 1);
            ChannelRepository repository = ChannelRepository.INSTANCE;
            AppInitializer initializer = ChannelRepository.settings;
            ArrayList<String> entries = new ArrayList<>(newMap.size());

            for (Map.Entry<String, Integer> entry : newMap.entrySet()) {
                entries.add(entry.getKey() + ":" + entry.getValue().intValue());
            }

            String state = CollectionsKt.joinToString(entries, ",", "", "", -1, "...", null);

            // The counts are sent before the premium checks, so rejected clicks are still counted.
            Analytics.INSTANCE.put("125", state);
            // Premium-only items show a toast to non-premium users and stop there, leaving the
            // dialog open.
            if (requiresPremium && !AppBase.getInstance().isPremium()) {
                DeviceUtils.INSTANCE.showToast(player.playerContext.activity, AppBase.getInstance().getString(R.string.feature_requires_premium), null);
                return;
            }
            if (requiresPremium) {
                ChannelRepository repository2 = ChannelRepository.INSTANCE;
                // For premium items, when ChannelRepository.disabled is set and the idle handler
                // reports more than 3000 ms elapsed, the click is dropped without feedback.
                if (ChannelRepository.disabled && player.playerContext.activity.getIdleHandler().elapsedMillis > 3000L) {
                    return;
                }
            }
            // autoClose is true only for a menu item whose visibility function returns true for
            // the controller. Then the dialog stays open and is refreshed at the end; otherwise it
            // is dismissed before any action runs.
            boolean autoClose = source != null ? ((Boolean) source.visibility.invoke(player.playerContext)).booleanValue() : false;
            if (!autoClose) {
                player.getDialog().dismiss();
            }
            if (source != null) {
                // preAction runs before onInvoke, and either may be null.
                Function1<PlaybackController, Unit> function1 = source.preAction;
                if (function1 != null) {
                    function1.invoke(player.playerContext);
                }
                Function2<PlaybackController,ItemMenu,Unit> source2 = source.onInvoke;
                if (source2 != null) {
                    source2.invoke(player.playerContext, player);
                }
            } else if (channel != null) {
                PlayerActivity activity = player.playerContext.activity;
                CategoryItem category = (CategoryItem) ((Lazy) CategoryHandler.recentCategory).getValue();
                Breadcrumbs breadcrumbs = new Breadcrumbs();
                if (category != null) {
                    androidx.recyclerview.widget.c_2.d(1, category, breadcrumbs.crumbs);
                } else {
                    breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, channel.category));
                }
                android.support.v4.media.b_2.f(2, channel, breadcrumbs.crumbs);
                PlayerActivity.runPlaybackDefault(activity, 0, null, channel, breadcrumbs, 0, 0L, false, 112);
            }
            if (autoClose) {
                MenuPanel<Object> view2 = player.menuView;
                if (view2 == null) {
                    view2 = null;
                }
                view2.notifyChanged();
            }
        }
    }
}

/*
 * Handles picking one entry from a setting's option map. It stores the entry's key in the setting,
 * logs an analytics event under the setting's key, runs the item's pre-action hook, and rebuilds
 * the menu through SettingsMenu. On a MainActivity it then posts a GuideRefreshRunnable to the
 * main handler so the current fragment updates its menu items. The setting is written before the
 * hook and the rebuild run.
 */
package app.settings;


import java.util.Map;

import app.common.AppGlobals;
import app.launch.AnalyticsLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.MainActivity;

public final class ChannelSelectAction extends Lambda implements Function0 {
    public final AppSettings2 entry;
    public final Map.Entry<String, String> mapEntry;
    public final SettingsItem item;
    public final GuideState state;
    public final SettingsItem parent;

    @Override
    public Object invoke() {
        // Only the map key is stored; the entry's value is not used here.
        AppSettings2.options.set(entry, mapEntry.getKey(), false);
        AnalyticsLog.logEvent(entry.key);
        // The hook is optional and receives the captured state.
        Function1<GuideState, Unit> onSelect = item.onBeforeAction;
        if(onSelect != null) {
            onSelect.invoke(state);
        }

        SettingsMenu.instance.addItems(state, parent, item);
        final GuideState state = this.state;
        // The refresh is posted only when the activity is a MainActivity, which keeps the cast in
        // GuideRefreshRunnable.run valid.
        if(state.activity instanceof MainActivity) {
            // The delay works out to -1, so the delay <= 0 branch is the one taken and the refresh
            // is posted without waiting.
            long delay = Integer.valueOf(-1).longValue();
            final Runnable runnable = new GuideRefreshRunnable(null, null, null, state);
            // A non-positive delay posts the refresh right away.
            if(delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(runnable);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(runnable, delay);
            }
        }

        return Unit.INSTANCE;
    }

    public ChannelSelectAction(AppSettings2 entry, Map.Entry<String, String> mapEntry, SettingsItem item, GuideState state, SettingsItem parent) {
        super(0);
        this.entry = entry;
        this.mapEntry = mapEntry;
        this.item = item;
        this.state = state;
        this.parent = parent;
    }
}

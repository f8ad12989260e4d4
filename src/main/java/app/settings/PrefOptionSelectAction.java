/*
 * Applies a chosen option of a preference's choice list. It stores the option's key in the
 * preference, logs an event named by the preference key, and runs the entry's onBeforeAction with
 * the menu state. It then rebuilds the parent section with this entry marked, and on a
 * MainActivity posts a refresh to the main handler.
 */
package app.settings;


import java.util.Map;

import app.common.AppGlobals;
import app.launch.AnalyticsLog;
import app.prefs.BooleanPref;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.MainActivity;

/**
 * Picks one option of a preference's choice list: stores the option's key, runs the entry's
 * change action and reopens the section, as ChannelSelectAction does for a setting.
 */
public final class PrefOptionSelectAction extends Lambda implements Function0 {
    public final BooleanPref pref;
    public final Map.Entry<String, String> option;
    public final SettingsItem item;
    public final GuideState state;
    public final SettingsItem parent;

    public PrefOptionSelectAction(BooleanPref pref, Map.Entry<String, String> option, SettingsItem item, GuideState state, SettingsItem parent) {
        super(0);
        this.pref = pref;
        this.option = option;
        this.item = item;
        this.state = state;
        this.parent = parent;
    }

    @Override
    public Object invoke() {
        pref.setValue(option.getKey());
        AnalyticsLog.logEvent(pref.key);
        Function1<GuideState, Unit> onChanged = item.onBeforeAction;
        // onBeforeAction is optional, so a null one is skipped and only the stored value and the
        // reopened section follow.
        if (onChanged != null) {
            onChanged.invoke(state);
        }
        // The entry is passed as the marked item, so the reopened section keeps it as the current
        // entry.
        SettingsMenu.instance.addItems(state, parent, item);
        if (state.activity instanceof MainActivity) {
            AppGlobals.mainHandler.getValue().post(new MainActivityRefresher(null, null, null, state));
        }
        return Unit.INSTANCE;
    }
}

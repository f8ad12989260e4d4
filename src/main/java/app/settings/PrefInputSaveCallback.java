package app.settings;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the text entered for a preference (blank as nothing), runs the entry's change action and
 * reopens the section, as SourceAddAction does for a setting.
 */
public final class PrefInputSaveCallback extends Lambda implements Function1 {
    public final SettingsItem item;
    public final GuideState state;
    public final SettingsItem parent;

    public PrefInputSaveCallback(SettingsItem item, GuideState state, SettingsItem parent) {
        super(1);
        this.item = item;
        this.state = state;
        this.parent = parent;
    }

    @Override
    public Object invoke(Object text) {
        item.pref.setValue(AppUtils.trimToNull((String) text));
        Function1<GuideState, Unit> onChanged = item.onBeforeAction;
        if (onChanged != null) {
            onChanged.invoke(state);
        }
        SettingsMenu.instance.addItems(state, parent, item);
        return Unit.INSTANCE;
    }
}

/*
 * Stores text input in a SettingsItem's setting, runs the item's optional onBeforeAction callback
 * with the state, then passes state, parentItem and item to SettingsMenu.instance.addItems.
 */
package app.settings;

import app.util.AppUtils;

public final class SourceAddAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SettingsItem item;
    public final GuideState context;
    public final SettingsItem parentItem;

    public SourceAddAction(SettingsItem item, GuideState context, SettingsItem parentItem) {
        super(1);
        this.item = item;
        this.context = context;
        this.parentItem = parentItem;
    }

    @Override
    public Object invoke(Object p1) {
        // Blank input is stored as null, not as an empty string.
        String s = AppUtils.trimToNull((String) p1);

        item.setting.set(s);
        // Runs after set, so it sees the new value if it reads the setting.
        kotlin.jvm.functions.Function1<GuideState, kotlin.Unit> onChanged = item.onBeforeAction;
        if (onChanged != null) {
            onChanged.invoke(context);
        }
        SettingsMenu.instance.addItems(context, parentItem, item);
        return kotlin.Unit.INSTANCE;
    }
}

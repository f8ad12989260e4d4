/*
 * Opens the stream-technology pick sheet from the choices map built in buildSettings, in that
 * map's iteration order. Each value is shown as a label, and the row whose key equals selectedTech
 * is checked. Each row's StreamTechItemAction receives its key, the previous selection and the
 * screen. The sheet's ReopenSettingsCallback holds the same screen.
 */
package app.core;

import app.player.menu.ActionSheet;
import app.player.AppBase;
import wl.ukrainske.tv.R;

import java.util.Map;

public final class StreamTechMenu extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * The keys are the values that get stored; the map values are used only as labels.
     */
    public final Map<String, String> choices;
    public final ProviderSettingsScreen screen;
    /**
     * The current attribute value, or its decoded default, used both for the check mark and as the
     * previous value handed to each action.
     */
    public final String selectedTech;

    @Override
    public Object invoke() {
        AppBase baseInstance = AppBase.EMPTY;
        String title = android.support.v4.media.c_2.a(R.string.cfg_stream_tech, -3003283192684540220L);
        ActionSheet sheet =
                new ActionSheet(title, new ReopenSettingsCallback(screen), false, 4);
        for (Map.Entry<String, String> entry : choices.entrySet()) {
            String key = entry.getKey();
            String label = entry.getValue();
            // A selection that matches no key, such as an outdated stored value, leaves every row
            // unchecked.
            Boolean checked = kotlin.jvm.internal.Intrinsics.areEqual(selectedTech, key);
            ActionSheet.addItem(
                    sheet,
                    label,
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
                    checked,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    new StreamTechItemAction(key, selectedTech, screen),
                    260094);
        }
        sheet.show(screen.activity);
        return kotlin.Unit.INSTANCE;
    }

    public StreamTechMenu(
            Map<String, String> choices, String selectedTech, ProviderSettingsScreen screen) {
        super(0);
        this.choices = choices;
        this.selectedTech = selectedTech;
        this.screen = screen;
    }
}

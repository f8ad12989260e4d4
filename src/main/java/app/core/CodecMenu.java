/*
 * Opens a pick-one sheet that lists every entry of AppSettings2.codecs and checks the entry whose
 * key equals the selected codec key. Each row gets a PreferenceUpdater built from its own key, the
 * previous key and the screen. The sheet's ReopenSettingsCallback holds the same screen, so
 * closing leads back to ProviderSettingsScreen. buildSettings creates one instance per build,
 * passing the stored codec attribute or its decoded default, and it runs when the codec row is
 * tapped.
 */
package app.core;

import app.settings.AppSettings2;
import app.player.menu.ActionSheet;
import app.player.AppBase;
import strings.StringDecoder;
import wl.ukrainske.tv.R;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class CodecMenu extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Codec key taken from the playlist attributes, or the decoded default when unset; each map
     * key is compared with it to set the check mark.
     */
    public final String selectedCodec;
    public final ProviderSettingsScreen screen;

    @Override
    public Object invoke() {
        AppBase emptyBase = AppBase.EMPTY;
        String title = android.support.v4.media.c_2.a(R.string.settings_codec, -3003282642928726332L);
        ActionSheet sheet = new ActionSheet(title, new ReopenSettingsCallback(screen), false, 4);
        // Reading AppSettings2.codecs right after this check means the sheet fails fast if the
        // options holder is missing.
        Objects.requireNonNull(AppSettings2.options);
        Iterator<Map.Entry<String, kotlin.Pair<Integer, Integer>>> it =
                AppSettings2.codecs.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, kotlin.Pair<Integer, Integer>> entry = it.next();
            String key = entry.getKey();
            // The pair's second number sets the label: 0 falls back to a fixed decoded string, and
            // any other value goes to c_2.a. It is the same number buildSettings passes as the
            // codec row's value.
            int value = ((Number) entry.getValue().getSecond()).intValue();
            String label =
                    value == 0
                            ? StringDecoder.decode(-3003282797547548988L)
                            : android.support.v4.media.c_2.a(value, -3003282801842516284L);
            // areEqual accepts nulls, so a null selection checks no row unless a map key is itself
            // null.
            Boolean checked = kotlin.jvm.internal.Intrinsics.areEqual(selectedCodec, key);
            // The mask 260094 is the same one MaxConnectionsMenu, StreamTechMenu and TimeShiftMenu
            // pass for their checkable rows.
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
                    new PreferenceUpdater(key, selectedCodec, screen),
                    260094);
        }
        sheet.show(screen.activity);
        return kotlin.Unit.INSTANCE;
    }

    public CodecMenu(String selectedCodec, ProviderSettingsScreen screen) {
        super(0);
        this.selectedCodec = selectedCodec;
        this.screen = screen;
    }
}

/*
 * Builds a fixed two-level settings item: a top item titled from studio_mode_title whose single
 * child is bound to AppSettings2.PIP_SIZE and offers the choices of AppSettings2.PIP_SIZES.
 */
package settings;

import java.util.Collections;
import java.util.Map;

import app.player.AppBase;
import app.settings.AppSettings2;
import app.settings.SettingsItem;
import kotlin.jvm.functions.Function1;
import wl.ukrainske.tv.R;

/** The settings of the multi-view screen: how large the maximized cell is. */
public final class StudioSettings extends SettingsItem {

    /**
     * Titles are lambdas, so each string is looked up through AppBase's instance whenever the
     * title is asked for, not at construction. The nulls, flags and trailing numbers are
     * positional SettingsItem arguments and must keep their order.
     */
    public StudioSettings() {
        super(false, (Function1<Object, String>) state -> AppBase.getInstance().getString(R.string.studio_mode_title),
                null, null, null, null, null, null, null, null, null, null,
                Collections.singletonList(new SettingsItem(false,
                        (Function1<Object, String>) state -> AppBase.getInstance().getString(R.string.change_pip_size),
                        null, null, null, null, AppSettings2.PIP_SIZE, null,
                        (Function1<Object, Map<String, String>>) state -> AppSettings2.PIP_SIZES,
                        null, null, null, null, null, null, false, null, null, false, false, false, false, 4193981)),
                null, null, false, null, null, false, false, false, false, 4190205);
    }
}

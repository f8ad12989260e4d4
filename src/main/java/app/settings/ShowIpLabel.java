/*
 * Label callback returning the show_ip_address string resource for the toggle that controls IP
 * display.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ShowIpLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final ShowIpLabel INSTANCE = new ShowIpLabel();

    public ShowIpLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        // Looked up through AppBase on each call.
        return AppBase.getInstance().getString(R.string.show_ip_address);
    }
}

/*
 * Label callback returning the use_vertical_view_on_phone string resource for the vertical-view
 * toggle.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class UseVerticalViewLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final UseVerticalViewLabel INSTANCE = new UseVerticalViewLabel();

    public UseVerticalViewLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        // Resolved through AppBase, so nothing is cached and the state is not read.
        return AppBase.getInstance().getString(R.string.use_vertical_view_on_phone);
    }
}

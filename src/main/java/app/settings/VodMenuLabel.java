/*
 * Gives the media library menu its label: a non-null "vod" entry in AppBase.sharedValues is
 * returned, otherwise the settings_media_library resource.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class VodMenuLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final VodMenuLabel INSTANCE = new VodMenuLabel();

    public VodMenuLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        // Read on every call, so a later change to the shared value appears at the next invoke.
        String str = AppBase.sharedValues.get("vod");
        if (str != null) {
            return str;
        }
        return AppBase.getInstance().getString(R.string.settings_media_library);
    }
}

package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class LiveMenuLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final LiveMenuLabel INSTANCE = new LiveMenuLabel();

    public LiveMenuLabel() {
        super(1);
    }

    /**
     * A non-null "live" entry in AppBase.sharedValues overrides the resource. An empty cached
     * string is still returned as-is.
     */
    @Override // Function1
    public final String invoke(GuideState settingsState) {
        String str = AppBase.sharedValues.get("live");
        if (str != null) {
            return str;
        }
        return AppBase.getInstance().getString(R.string.menu_live);
    }
}

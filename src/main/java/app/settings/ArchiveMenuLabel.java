/*
 * Gives the archive menu its label: a non-null "archive" entry in AppBase.sharedValues is returned
 * first, and only otherwise is the menu_archive string resource read.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ArchiveMenuLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final ArchiveMenuLabel INSTANCE = new ArchiveMenuLabel();

    public ArchiveMenuLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        // The cached value is re-read on every call, so a later change in sharedValues shows up at
        // the next invoke.
        String str = AppBase.sharedValues.get("archive");
        if (str != null) {
            return str;
        }
        return AppBase.getInstance().getString(R.string.menu_archive);
    }
}

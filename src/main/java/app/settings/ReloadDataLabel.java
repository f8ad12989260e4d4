/*
 * Builds the reload-data label from the reload_data and settings_provider resources.
 */
package app.settings;

import app.text.StringConcat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ReloadDataLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final ReloadDataLabel INSTANCE = new ReloadDataLabel();

    public ReloadDataLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        StringBuilder sb = new StringBuilder();
        // StringConcat.concat gets a fresh StringBuilder, both resource ids, the " (" opener and a
        // closing ')' character.
        return StringConcat.concat(R.string.reload_data, sb, " (", R.string.settings_provider, ')');
    }
}

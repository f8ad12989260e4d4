/*
 * Builds the EPG loading label from two string resources, a separator and an ellipsis character.
 */
package app.settings;

import app.text.StringConcat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class EpgLoadingLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final EpgLoadingLabel INSTANCE = new EpgLoadingLabel();

    public EpgLoadingLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        StringBuilder sb = new StringBuilder();
        // StringConcat.concat receives a fresh StringBuilder, the settings_epg and loading_data
        // ids, the ": " separator and char 8230, the Unicode horizontal ellipsis.
        return StringConcat.concat(R.string.settings_epg, sb, ": ", R.string.loading_data, (char) 8230);
    }
}

/*
 * Builds the label for the bottom launcher button from the launcher_button and pos_center_bottom
 * resources.
 */
package app.settings;

import app.text.StringConcat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class LauncherBottomLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final LauncherBottomLabel INSTANCE = new LauncherBottomLabel();

    public LauncherBottomLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        StringBuilder sb = new StringBuilder();
        // StringConcat.concat gets a fresh StringBuilder, both resource ids, the " (↓ " opener
        // with its down arrow and a closing ')' character.
        return StringConcat.concat(R.string.launcher_button, sb, " (↓ ", R.string.pos_center_bottom, ')');
    }
}

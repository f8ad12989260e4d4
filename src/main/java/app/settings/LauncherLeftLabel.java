/*
 * Builds the label for the left launcher button from the launcher_button and pos_on_left
 * resources.
 */
package app.settings;

import app.text.StringConcat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class LauncherLeftLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final LauncherLeftLabel INSTANCE = new LauncherLeftLabel();

    public LauncherLeftLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        StringBuilder sb = new StringBuilder();
        // StringConcat.concat gets a fresh StringBuilder, both resource ids, the " (← " opener
        // with its left arrow and a closing ')' character.
        return StringConcat.concat(R.string.launcher_button, sb, " (← ", R.string.pos_on_left, ')');
    }
}

/*
 * Label callback for the Chromecast toggle that returns a fixed, unlocalised text.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChromecastLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final ChromecastLabel INSTANCE = new ChromecastLabel();

    public ChromecastLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        // Hard-coded, so no resource lookup happens and the state is not read.
        return "Chromecast";
    }
}

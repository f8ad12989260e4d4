/*
 * Builds PremiumMenu's description text from the GuideState: "v" plus the app flavor. When
 * isHidden is false it also adds a space, the premium label in compact mode, and possibly a dev
 * note on a new line.
 */
package app.settings;

import app.player.AppBase;
import app.player.Helpers;
import app.core.ClockUtils;
import app.core.Prefs;
import app.common.AppGlobals;

public final class VersionTextBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final VersionTextBuilder INSTANCE = new VersionTextBuilder();

    public VersionTextBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        GuideState it = (GuideState) o;
        String str;
        // A hidden state gives only "v" plus the flavor with no trailing space; for example,
        // flavor "x" yields "vx", while a visible non-compact state with no note yields "vx ".
        if (it.isHidden) {
            str = "v" + AppBase.getInstance().getFlavor();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("v");
            sb.append(AppBase.getInstance().getFlavor());
            sb.append(' ');
            // Outside compact mode an empty string is appended, so the space before it still
            // remains.
            sb.append(it.compactMode ? (String) Prefs.premiumLabel.getValue() : "");
            // The dev note is added on its own line only when Helpers.addDelta(7, now) is earlier
            // than the current time plus AppGlobals.timeOffset.
            sb.append(Helpers.addDelta(7, ClockUtils.nowMillis()) < System.currentTimeMillis() + AppGlobals.timeOffset ? android.support.v4.media.b_2.c(wl.ukrainske.tv.R.string.premium_note_dev, new StringBuilder().append('\n')) : "");
            str = sb.toString();
        }
        return str;
    }

}

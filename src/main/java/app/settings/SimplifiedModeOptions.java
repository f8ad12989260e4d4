/*
 * Option map for the userExpLevel item; UpdateFlagsFromOffset later reads the chosen stored value
 * with getInt to set the GuideState bounds.
 */
package app.settings;

import app.player.AppBase;
import kotlin.collections.MapsKt;
import kotlin.Pair;

/**
 * Builds the three user experience level choices in a fixed order, and MapsKt.toMap receives the
 * pairs in that order.
 */
public final class SimplifiedModeOptions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final SimplifiedModeOptions INSTANCE = new SimplifiedModeOptions();

    @Override
    public Object invoke(Object obj) {
        // Unlike the other lambdas here, invoke never casts its argument, so any object, including
        // null, is accepted.
        strings.StringDecoder.decode(-3003071317652861244L);
        Pair[] options = new Pair[3];
        String simplifiedKey = strings.StringDecoder.decode(-3003071330537763132L);
        String simplifiedLabel = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.simplified_mode);
        strings.StringDecoder.decode(-3003071347717632316L);
        String simplifiedHint  = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.hide_advanced_features);
        strings.StringDecoder.decode(-3003071506631422268L);
        // The value is the label, a newline, then the hint, giving a two-line string.
        String simplifiedValue = simplifiedLabel + "\n" + simplifiedHint;
        options[0] = new Pair<>(simplifiedKey, simplifiedValue);

        String normalKey = strings.StringDecoder.decode(-3003071661250244924L);
        String normalLabel = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.user_exp_mode_normal);
        strings.StringDecoder.decode(-3003071674135146812L);
        // The normal option uses the same R.string.hide_advanced_features hint as the simplified
        // one.
        String normalHint  = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.hide_advanced_features);
        strings.StringDecoder.decode(-3003071833048936764L);
        String normalValue = normalLabel + "\n" + normalHint;
        options[1] = new Pair<>(normalKey, normalValue);

        String expertKey = strings.StringDecoder.decode(-3003071987667759420L);
        // The expert label comes from a helper alone, with no hint line.
        String expertValue = android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.user_exp_mode_expert,
                -3003072000552661308L);
        options[2] = new Pair<>(expertKey, expertValue);

        // A repeated decoded key would keep only the later label.
        return MapsKt.toMap(options);
    }

    public SimplifiedModeOptions() {
        super(1);
    }
}

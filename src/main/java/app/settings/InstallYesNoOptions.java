/*
 * Option map for the autoStartLastChannel item: three pairs whose labels come from helpers for
 * R.string.no, R.string.yes, and R.string.yes combined with R.string.menu_live and ')'.
 */
package app.settings;

import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class InstallYesNoOptions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final InstallYesNoOptions INSTANCE = new InstallYesNoOptions();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003073280452915516L);
        Pair[] options = new Pair[3];
        String noKey = strings.StringDecoder.decode(-3003073293337817404L);
        String no = android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.no, -3003073310517686588L);
        options[0] = new Pair<>(noKey, no);
        String yesKey = strings.StringDecoder.decode(-3003073465136509244L);
        String yes = android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.yes, -3003073486611345724L);
        options[1] = new Pair<>(yesKey, yes);
        String yesToPlayerKey = strings.StringDecoder.decode(-3003073641230168380L);
        // The third label gets a new, empty StringBuilder, not a builder from the helper that the
        // other labels in this package use.
        String yesToPlayer = androidx.recyclerview.widget.c_2.b(wl.ukrainske.tv.R.string.yes, -3003073666999972156L,
                new StringBuilder(), -3003073821618794812L, wl.ukrainske.tv.R.string.menu_live, -3003073838798663996L,
                ')');
        options[2] = new Pair<>(yesToPlayerKey, yesToPlayer);
        // toMap keeps array order (no, then yes, then the combined entry), and a repeated decoded
        // key would keep only the later label.
        return MapsKt.toMap(options);
    }

    public InstallYesNoOptions() {
        super(1);
    }
}

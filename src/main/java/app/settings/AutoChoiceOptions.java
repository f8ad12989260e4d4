/*
 * Option map for the streamTech item with three key/label pairs: the first is labelled by passing
 * R.string.choose_auto to a helper, the other two by decoded strings.
 */
package app.settings;

import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class AutoChoiceOptions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final AutoChoiceOptions INSTANCE = new AutoChoiceOptions();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003075853138325820L);
        Pair[] options = new Pair[3];
        String autoKey = strings.StringDecoder.decode(-3003075866023227708L);
        String auto    = android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.choose_auto, -3003075891793031484L);
        options[0] = new Pair<>(autoKey, auto);
        String hlsKey  = strings.StringDecoder.decode(-3003076046411854140L);
        String hls     = strings.StringDecoder.decode(-3003076063591723324L);
        options[1] = new Pair<>(hlsKey, hls);
        String dashKey = strings.StringDecoder.decode(-3003076080771592508L);
        String dash    = strings.StringDecoder.decode(-3003076093656494396L);
        options[2] = new Pair<>(dashKey, dash);
        // toMap keeps array order, so the auto entry comes first; if two decoded keys were equal,
        // the later pair's label would replace the earlier one.
        return MapsKt.toMap(options);
    }

    public AutoChoiceOptions() {
        super(1);
    }
}

/*
 * A label provider that ignores its GuideState and returns the localized use-always-if-possible
 * string for the second GuideSettings row.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class UseAlwaysLabel extends Lambda implements Function1 {

    public static final UseAlwaysLabel INSTANCE = new UseAlwaysLabel();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;
        return AppBase.getInstance().getString(R.string.use_always_if_possible);
    }

    public UseAlwaysLabel() {
        super(1);
    }

}

/*
 * Returns the inverse of GuideState.isHidden for its argument; ChannelSettings passes it for its
 * top-level group item.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HiddenNegation extends Lambda implements Function1 {
    public static final HiddenNegation INSTANCE = new HiddenNegation();

    public HiddenNegation() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return !((GuideState) o).isHidden;
    }
}

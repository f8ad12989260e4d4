/*
 * Casts its argument to GuideState and returns its isHidden flag; an argument of any other type
 * throws ClassCastException.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HiddenFlagSelector extends Lambda implements Function1 {
    public static final HiddenFlagSelector INSTANCE = new HiddenFlagSelector();

    public HiddenFlagSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return ((GuideState) o).isHidden;
    }
}

/*
 * Returns the OPACITY icon value for any state; GuideSettings pairs it with the transparency row
 * and TransparencyOptions.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransparencyIcon extends Lambda implements Function1 {

    public static final TransparencyIcon INSTANCE = new TransparencyIcon();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.OPACITY;
    }

    public TransparencyIcon() {
        super(1);
    }

}

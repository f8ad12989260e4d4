package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the ARROW_EXPAND icon value for any state; GuideSettings pairs it with the guide
 * position row.
 */
public final class SectionIcon extends Lambda implements Function1 {

    public static final SectionIcon INSTANCE = new SectionIcon();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.ARROW_EXPAND;
    }

    public SectionIcon() {
        super(1);
    }

}

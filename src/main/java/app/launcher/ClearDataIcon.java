package app.launcher;

import app.functions.Function1;
import app.internal.LambdaBase;
import app.settings.GuideState;

/**
 * Returns a fixed icon constant. The GuideState argument does not affect it.
 */
public final class ClearDataIcon extends LambdaBase implements Function1 {
    public static final ClearDataIcon INSTANCE = new ClearDataIcon();

    @Override
    public net.steamcrafted.materialiconlib.a_2.b_2 invoke(Object o) {
        GuideState state = (GuideState) o;
        return net.steamcrafted.materialiconlib.a_2.b_2.X;
    }

    public ClearDataIcon() {
        super(1);
    }
}

package app.launcher;

import app.functions.Function0;
import app.internal.LambdaBase;

/**
 * Icon of StudioItem. It is a fixed constant that no setting changes.
 */
public final class StudioIcon extends LambdaBase implements Function0 {
    public static final StudioIcon INSTANCE = new StudioIcon();

    @Override
    public net.steamcrafted.materialiconlib.a_2.b_2 invoke() {
        return net.steamcrafted.materialiconlib.a_2.b_2.O1;
    }

    public StudioIcon() {
        super(0);
    }
}

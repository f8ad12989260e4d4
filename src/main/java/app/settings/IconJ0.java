/*
 * Gives the DOWNLOAD icon constant from materialiconlib on every call, ignoring the state, for the
 * URL load entry that opens ProviderActionDialog.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class IconJ0 extends Lambda implements Function1 {
    public static final IconJ0 INSTANCE = new IconJ0();

    public IconJ0() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003070329810383164L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.DOWNLOAD;
    }
}

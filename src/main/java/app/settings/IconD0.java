/*
 * Returns materialiconlib's FILE_IMPORT icon constant for any GuideState, and BackupSettings puts
 * it on the entry labelled by LoadButtonLabel.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class IconD0 extends Lambda implements Function1 {
    public static final IconD0 INSTANCE = new IconD0();

    public IconD0() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003068470089543996L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FILE_IMPORT;
    }
}

/*
 * Returns the CLOUD_SYNC icon value for any GuideState it receives, and BackupSettings uses it on
 * the URL save entry that opens ProviderUrlDialog.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class IconM0 extends Lambda implements Function1 {
    public static final IconM0 INSTANCE = new IconM0();

    public IconM0() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003069938968359228L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CLOUD_SYNC;
    }
}

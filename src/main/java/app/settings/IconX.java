/*
 * Supplies the CLOUD_UPLOAD icon constant on every call, for the entry whose action is
 * RunBackupAction.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class IconX extends Lambda implements Function1 {
    public static final IconX INSTANCE = new IconX();

    public IconX() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003070909630968124L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CLOUD_UPLOAD;
    }
}

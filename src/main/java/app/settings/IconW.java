/*
 * Supplies the BACKUP_RESTORE icon constant regardless of the state, for the entry whose action is
 * RunLoadAction.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class IconW extends Lambda implements Function1 {
    public static final IconW INSTANCE = new IconW();

    public IconW() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003071107199463740L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.BACKUP_RESTORE;
    }
}

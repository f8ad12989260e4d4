/*
 * Returns the boxed Integer 75 for any GuideState it gets, and BackupSettings passes it in the
 * fifth constructor argument of the top-level backup item.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class DefaultItemLimit extends Lambda implements Function1 {
    public static final DefaultItemLimit INSTANCE = new DefaultItemLimit();

    public DefaultItemLimit() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003070712062472508L);
        return 75;
    }
}

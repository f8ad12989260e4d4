/*
 * Reads the static c_2.f on each call and returns it for the URL save entry that opens
 * ProviderUrlDialog, and ignores the state beyond its cast.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class DefaultFormatC extends Lambda implements Function1 {
    public static final DefaultFormatC INSTANCE = new DefaultFormatC();

    public DefaultFormatC() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003069951853261116L);
        return com.facebook.imageutils.c_2.f;
    }
}

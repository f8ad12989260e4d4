/*
 * Reads the static c_2.f on each call and returns it for the URL load entry that opens
 * ProviderActionDialog, and ignores the state beyond its cast.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class DefaultFormatD extends Lambda implements Function1 {
    public static final DefaultFormatD INSTANCE = new DefaultFormatD();

    public DefaultFormatD() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003070342695285052L);
        return com.facebook.imageutils.c_2.f;
    }
}

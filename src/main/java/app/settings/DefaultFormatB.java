/*
 * Reads the static c_2.f on each call and returns it for the URL help entry in BackupSettings,
 * while the GuideState argument only has to pass the cast.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class DefaultFormatB extends Lambda implements Function1 {
    public static final DefaultFormatB INSTANCE = new DefaultFormatB();

    public DefaultFormatB() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003069754284765500L);
        return com.facebook.imageutils.c_2.f;
    }
}

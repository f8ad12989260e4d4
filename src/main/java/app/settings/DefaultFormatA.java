/*
 * Returns the value of the static field imageutils c_2.f at the moment of the call, and
 * BackupSettings pairs it with UrlLabelWithParen in the URL group.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class DefaultFormatA extends Lambda implements Function1 {
    public static final DefaultFormatA INSTANCE = new DefaultFormatA();

    public DefaultFormatA() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003069384917578044L);
        return com.facebook.imageutils.c_2.f;
    }
}

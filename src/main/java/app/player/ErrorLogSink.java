/*
 * Singleton one-argument function that casts its argument to String and logs it through
 * DeviceUtils.logError as the message, with no throwable. A non-String argument fails the cast.
 */
package app.player;

import app.core.DeviceUtils;
import strings.StringDecoder;

public final class ErrorLogSink extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ErrorLogSink INSTANCE;

    @Override
    public Object invoke(Object obj) {

        String msg = (String) obj;
        StringDecoder.decode(-3003059536557568316L);
        DeviceUtils.INSTANCE.logError((Throwable) null, msg, null);
        return kotlin.Unit.INSTANCE;
    }

    public ErrorLogSink() {
        super(1);
    }

    static {
        INSTANCE = new ErrorLogSink();
    }
}

/*
 * A one-argument predicate that casts its argument to LauncherMenu.ItemView and then answers true;
 * a non-ItemView argument fails the cast first.
 */
package app.launcher;

import strings.StringDecoder;

public final class TrueCheckLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TrueCheckLambda INSTANCE = new TrueCheckLambda();

    public TrueCheckLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        LauncherMenu.ItemView itemView = (LauncherMenu.ItemView) o;
        StringDecoder.decode(-3003228792628769084L);
        return true;
    }
}

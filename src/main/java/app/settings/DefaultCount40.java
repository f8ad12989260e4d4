/*
 * Returns the boxed Integer 40 whatever the state; the child mode number item takes it as the
 * fifth argument, in place of an icon supplier.
 */
package app.settings;

public final class DefaultCount40 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final DefaultCount40 INSTANCE = new DefaultCount40();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003074702087090492L);
        return 40;
    }

    public DefaultCount40() {
        super(1);
    }
}

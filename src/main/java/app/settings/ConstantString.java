/*
 * Returns a decoded constant string as the title of the systemUiMode item; the state is only cast,
 * and the string is decoded again on each call.
 */
package app.settings;

public final class ConstantString extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ConstantString INSTANCE = new ConstantString();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003079568285036860L);
        return strings.StringDecoder.decode(-3003079581169938748L);
    }

    public ConstantString() {
        super(1);
    }
}

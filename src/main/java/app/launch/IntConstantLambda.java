/*
 * Function of a GuideState that returns 67 whatever the state holds. The typed overload gives an
 * int, and the Object overload boxes it for Function1 callers.
 */
package app.launch;

import app.settings.GuideState;
import strings.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntConstantLambda extends Lambda implements Function1 {
    public static final IntConstantLambda INSTANCE = new IntConstantLambda();

    public IntConstantLambda() {
        super(1);
    }

    public final int invoke(GuideState state) {
        StringDecoder.decode(-3003153029405667644L);
        return 67;
    }

    @Override
    public Object invoke(Object state) {
        return (int) this.invoke((GuideState) state);
    }
}

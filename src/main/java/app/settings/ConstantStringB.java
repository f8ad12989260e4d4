/*
 * Supplies the title of the category group, whose condition is AndroidOBooleanCheck, as a decoded
 * constant string; the state is only cast.
 */
package app.settings;

public final class ConstantStringB extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ConstantStringB INSTANCE = new ConstantStringB();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003081810257965372L);
        return strings.StringDecoder.decode(-3003081823142867260L);
    }

    public ConstantStringB() {
        super(1);
    }
}

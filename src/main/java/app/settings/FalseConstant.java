/*
 * Function1 that ignores its argument and always returns Boolean.FALSE, so MenuSearch skips any
 * row that uses it as visibleProvider.
 */
package app.settings;

public final class FalseConstant extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final FalseConstant INSTANCE = new FalseConstant();

    public FalseConstant() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return Boolean.FALSE;
    }
}

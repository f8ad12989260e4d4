/*
 * Supplies the phoneOnlyOption item's title as a decoded constant string; that item's condition,
 * NotDeviceCheck, is true on non-TV devices.
 */
package app.settings;

public final class ConstantStringC extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ConstantStringC INSTANCE = new ConstantStringC();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003079052888961340L);
        return strings.StringDecoder.decode(-3003079065773863228L);
    }

    public ConstantStringC() {
        super(1);
    }
}

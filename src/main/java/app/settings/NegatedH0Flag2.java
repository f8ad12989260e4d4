/*
 * Condition for the childCategories item, with the same body as NegatedH0Flag: true only while the
 * stored childModeEnabled value is false.
 */
package app.settings;

public final class NegatedH0Flag2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NegatedH0Flag2 INSTANCE = new NegatedH0Flag2();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003074912540487996L);
        return !AppSettings2.childModeEnabled.getBoolean(false);
    }

    public NegatedH0Flag2() {
        super(1);
    }
}

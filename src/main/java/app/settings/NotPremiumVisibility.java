/*
 * Returns true when the GuideState argument's isHidden is false; PremiumMenu uses it as the
 * visibility of its whole section.
 */
package app.settings;

public final class NotPremiumVisibility extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NotPremiumVisibility INSTANCE = new NotPremiumVisibility();

    public NotPremiumVisibility() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return !((GuideState) o).isHidden;
    }
}

/*
 * Returns true when the GuideState argument's isHidden is false; PremiumMenu uses it as the
 * visibility of the ReadStringSetting row.
 */
package app.settings;

public final class NotPremiumCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NotPremiumCheck INSTANCE = new NotPremiumCheck();
    public NotPremiumCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return !((GuideState) o).isHidden;
    }

}

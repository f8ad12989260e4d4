/*
 * Returns true when the GuideState argument's isHidden is false; PremiumMenu uses it as the
 * visibility of the stats toggle row.
 */
package app.settings;

public final class NotPremiumFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NotPremiumFilter INSTANCE = new NotPremiumFilter();
    public NotPremiumFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return !((GuideState) o).isHidden;
    }

}

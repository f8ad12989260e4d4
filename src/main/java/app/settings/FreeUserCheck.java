/*
 * Returns true only when the GuideState argument has neither isHidden nor compactMode set;
 * PremiumMenu uses it as the unlock row's visibility.
 */
package app.settings;

public final class FreeUserCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final FreeUserCheck INSTANCE = new FreeUserCheck();
    public FreeUserCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        GuideState it = (GuideState) o;
        return !it.isHidden && !it.compactMode;
    }

}

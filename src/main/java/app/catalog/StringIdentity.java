/*
 * Singleton function that returns its argument cast to String, so null passes through and a
 * non-String argument throws ClassCastException.
 */
package app.catalog;

public final class StringIdentity extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final StringIdentity INSTANCE = new StringIdentity();

    public StringIdentity() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return (String) obj;
    }
}

/*
 * Ignores its argument and returns the boxed integer 57; PlayerSettings passes it for its
 * top-level group item.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RequestCodeProvider extends Lambda implements Function1 {
    public static final RequestCodeProvider INSTANCE = new RequestCodeProvider();

    public RequestCodeProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return 57;
    }
}

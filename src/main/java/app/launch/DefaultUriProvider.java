/*
 * Zero-argument function, shared through INSTANCE, that creates a UriBuilder from a decoded base,
 * appends one decoded path segment, and returns the built result.
 */
package app.launch;

import app.common.UriBuilder;
import strings.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultUriProvider extends Lambda implements Function0 {
    public static final DefaultUriProvider INSTANCE = new DefaultUriProvider();

    public DefaultUriProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Under the Kotlin default-argument convention, mask 6 lets the builder's second and third
        // parameters take their defaults.
        UriBuilder builder = UriBuilder.Factory.create$default(UriBuilder.factory, StringDecoder.decode(-3003160923555557692L), false, null, 6);
        UriBuilder.appendPath$default(builder, StringDecoder.decode(-3003161013749870908L), false, 2);
        return builder.build();
    }
}

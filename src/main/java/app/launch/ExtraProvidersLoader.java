/*
 * Supplies the two entries cached by ProviderInfo.extraProviders; invoke runs once on the first
 * getValue, after which getProviderMap reuses the same list and instances on every call.
 */
package app.launch;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

/**
 * Loader for ProviderInfo.extraProviders. getProviderMap adds these only when
 * CacheHolder.enabledB is false.
 */
public final class ExtraProvidersLoader extends Lambda implements Function0 {
    public static final ExtraProvidersLoader INSTANCE = new ExtraProvidersLoader();

    public ExtraProvidersLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Mask 65484 (0xFFCC) forces flags to 0 and keeps extraFlags 16 and the given
        // ExtraSourceFactory or SourceFactory, while keys, params and aliases become empty and
        // supportCheck null.
        return Arrays.asList(
                new ProviderInfo(StringDecoder.decode(-3003160167641313596L),
                        StringDecoder.decode(-3003160189116150076L), 0, 0, ExtraSourceFactory.INSTANCE, 16, null,
                        null, null, null, null, null, null, null, null, false, 65484),
                new ProviderInfo(StringDecoder.decode(-3003160279310463292L),
                        StringDecoder.decode(-3003160330850070844L), 0, 0, SourceFactory.INSTANCE, 16, null, null,
                        null, null, null, null, null, null, null, false, 65484)
        );
    }
}

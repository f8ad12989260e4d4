/*
 * Supplies the two entries held lazily in ProviderInfo.defaultProviders, which getProviderMap
 * merges first on its built-in path; LazyKt.lazy calls invoke once, so both instances are shared
 * by every later lookup.
 */
package app.launch;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class DefaultProvidersLoader extends Lambda implements Function0 {
    public static final DefaultProvidersLoader INSTANCE = new DefaultProvidersLoader();

    public DefaultProvidersLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Mask 65476 (0xFFC4) keeps title, flags 2, PlayerSettingsFactory and extraFlags (5, then
        // 3), zeroes titleResId, and gives empty keys, altKeys, params and aliases with a null
        // supportCheck.
        return Arrays.asList(
                new ProviderInfo(StringDecoder.decode(-3003159931418112316L),
                        StringDecoder.decode(-3003159957187916092L), 0, 2, PlayerSettingsFactory.INSTANCE, 5, null,
                        null, null, null, null, null, null, null, null, false, 65476),
                new ProviderInfo(StringDecoder.decode(-3003160008727523644L),
                        StringDecoder.decode(-3003160021612425532L), 0, 2, PlayerSettingsFactory.INSTANCE, 3, null,
                        null, null, null, null, null, null, null, null, false, 65476)
        );
    }
}

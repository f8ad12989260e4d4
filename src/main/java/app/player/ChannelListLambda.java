/*
 * Supplies the provider list as a single-element list holding one ProviderInfo. The ProviderInfo
 * is built anew on each call from fixed identifiers and SessionFactory.INSTANCE. ProviderSettings
 * installs this function as ProviderInfo.providersProvider.
 */
package app.player;

import java.util.Collections;

import app.launch.ProviderInfo;

public final class ChannelListLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ChannelListLambda INSTANCE = new ChannelListLambda();

    public ChannelListLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // This bit pattern is passed unchanged as the final ProviderInfo constructor argument.
        int flags = 65484;
        ProviderInfo info =
                new ProviderInfo(
                        "ukrainsketv",
                        "Example.TV",
                        0,
                        0,
                        SessionFactory.INSTANCE,
                        4,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        flags);
        // Collections.singletonList returns an immutable list, so callers cannot add providers to
        // it.
        return Collections.singletonList(info);
    }
}

/*
 * Condition for the timeWarp item, with the same body as ProviderStatusSupplier: the current
 * hasOpenPlaylist() result, recomputed every time the condition is evaluated.
 */
package app.settings;

import app.launch.PlaylistRepository;

public final class ProviderStatusSupplier2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ProviderStatusSupplier2 INSTANCE = new ProviderStatusSupplier2();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003078378579095868L);
        return PlaylistRepository.INSTANCE.hasOpenPlaylist();
    }

    public ProviderStatusSupplier2() {
        super(1);
    }
}

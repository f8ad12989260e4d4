/*
 * Condition for the continueShowsCategory item: PlaylistRepository.INSTANCE.hasOpenPlaylist(),
 * asked on each call, so the result follows the repository's current state.
 */
package app.settings;

import app.launch.PlaylistRepository;

public final class ProviderStatusSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ProviderStatusSupplier INSTANCE = new ProviderStatusSupplier();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003080422983528764L);
        return PlaylistRepository.INSTANCE.hasOpenPlaylist();
    }

    public ProviderStatusSupplier() {
        super(1);
    }
}

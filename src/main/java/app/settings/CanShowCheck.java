/*
 * Predicate of the provider-channel-name item: true only when the state is neither hidden nor
 * default and PlaylistRepository.hasMultiplePlaylists() is true; && skips the repository call once
 * either flag is set.
 */
package app.settings;

import app.launch.PlaylistRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CanShowCheck extends Lambda implements Function1 {
    public static final CanShowCheck INSTANCE = new CanShowCheck();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return !it.isHidden && !it.isDefault && PlaylistRepository.INSTANCE.hasMultiplePlaylists();
    }

    public CanShowCheck() {
        super(1);
    }
}

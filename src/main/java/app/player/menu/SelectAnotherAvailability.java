/*
 * This function ignores the controller it is given and returns the playlist repository's
 * active-playlist check, boxed as the Object that Function1 returns. It is evaluated anew on every
 * call.
 */
package app.player.menu;

import app.launch.PlaylistRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Choosing another channel needs an active playlist to choose from.
 */
public final class SelectAnotherAvailability extends Lambda implements Function1 {
    public static final SelectAnotherAvailability INSTANCE = new SelectAnotherAvailability();

    public SelectAnotherAvailability() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        return PlaylistRepository.INSTANCE.hasActivePlaylists();
    }
}

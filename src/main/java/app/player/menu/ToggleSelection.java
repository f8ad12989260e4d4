/*
 * A no-argument callback that flips one playlist's membership in a shared set of chosen ids. An id
 * that is present is removed, and an absent one is added. For example, with {1, 2} and playlist id
 * 2, the set becomes {1}, and a second call restores {1, 2}.
 */
package app.player.menu;

import java.util.HashSet;

import app.launch.PlaylistRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleSelection extends Lambda implements Function0 {
    public final PlaylistRepository.Playlist item;
    public final HashSet<Integer> selected;

    public ToggleSelection(HashSet<Integer> hashSet, PlaylistRepository.Playlist playlist) {
        super(0);
        this.selected = hashSet;
        this.item = playlist;
    }

    @Override
    public Object invoke() {
        if (this.selected.contains(this.item.id)) {
            this.selected.remove(this.item.id);
        } else {
            this.selected.add(this.item.id);
        }
        return Unit.INSTANCE;
    }
}

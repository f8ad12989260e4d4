package app.player.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Back from the codec sheet opened in the tracks sheet: reopens the tracks sheet with its own back
 * action.
 */
public final class TracksCodecBackAction extends Lambda implements Function0 {
    public final ItemMenu menu;
    public final Function0<Unit> back;

    public TracksCodecBackAction(ItemMenu menu, Function0<Unit> back) {
        super(0);
        this.menu = menu;
        this.back = back;
    }

    @Override
    public Object invoke() {
        this.menu.showTracksMenu(this.back);
        return Unit.INSTANCE;
    }
}

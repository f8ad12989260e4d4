/*
 * Reads the owner's onClose when invoked, not when constructed, so a callback assigned later is
 * the one that runs; a null callback makes the call a no-op.
 */
package app.player.menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SheetCloseAction extends Lambda implements Function0
{
    public final ChannelListModel owner;

    public SheetCloseAction(ChannelListModel owner)
    {
        super(0);
        this.owner = owner;
    }

    public final Object invoke()
    {
        Function0 function0 = this.owner.onClose;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}

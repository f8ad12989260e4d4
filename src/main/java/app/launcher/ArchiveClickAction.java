package app.launcher;

import android.app.Activity;

import app.functions.BiConsumer;
import app.internal.LambdaBase;
import app.lang.Unit;
import app.player.BrowseFragment;
import app.player.FlagCheck2;
import app.player.HomeFragment;

/**
 * Click action for ArchiveItem. It opens a new BrowseFragment as the archive section through the
 * handler.
 */
public final class ArchiveClickAction extends LambdaBase implements BiConsumer {
    public static final ArchiveClickAction INSTANCE = new ArchiveClickAction();

    @Override
    public Object accept(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        handler.openSection("archive", new BrowseFragment(), true, FlagCheck2.INSTANCE);
        return Unit.INSTANCE;
    }

    public ArchiveClickAction() {
        super(2);
    }
}

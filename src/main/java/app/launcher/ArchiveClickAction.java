/*
 * Click action for the launcher's archive entry. Given the activity and the HomeFragment, it asks
 * the fragment to open a new BrowseFragment as a section and returns Unit.
 */
package app.launcher;

import android.app.Activity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.player.BrowseFragment;
import app.player.FlagCheck2;
import app.player.HomeFragment;

public final class ArchiveClickAction extends Lambda implements Function2 {
    public static final ArchiveClickAction INSTANCE = new ArchiveClickAction();

    @Override
    public Object invoke(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        // The section tag is the literal "archive". The true flag and FlagCheck2.INSTANCE are
        // passed to openSection as they are.
        handler.openSection("archive", new BrowseFragment(), true, FlagCheck2.INSTANCE);
        return Unit.INSTANCE;
    }

    public ArchiveClickAction() {
        super(2);
    }
}

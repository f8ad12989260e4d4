package app.launcher;

import android.app.Activity;

import app.channels3.EpgFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.player.HomeFragment;
import strings.StringDecoder;

/**
 * Click action for MediaLibraryItem. It opens a new EpgFragment as a section, passing false
 * where ArchiveClickAction passes true.
 */
public final class MediaLibraryClickAction extends Lambda implements Function2 {
    public static final MediaLibraryClickAction INSTANCE = new MediaLibraryClickAction();

    @Override
    public Object invoke(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        handler.openSection(StringDecoder.decode(-3003230922932547900L), new EpgFragment(), false, FlagLambda2.INSTANCE);
        return Unit.INSTANCE;
    }

    public MediaLibraryClickAction() {
        super(2);
    }
}

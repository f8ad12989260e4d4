package app.launcher;

import android.app.Activity;

import app.channels3.VodScreenFragment;
import app.functions.BiConsumer;
import app.internal.LambdaBase;
import app.lang.Unit;
import app.player.HomeFragment;
import strings.StringDecoder;

/**
 * Click action for MediaLibraryItem. It opens a new VodScreenFragment as a section, passing false
 * where ArchiveClickAction passes true.
 */
public final class MediaLibraryClickAction extends LambdaBase implements BiConsumer {
    public static final MediaLibraryClickAction INSTANCE = new MediaLibraryClickAction();

    @Override
    public Object accept(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        handler.openSection(StringDecoder.decode(-3003230922932547900L), new VodScreenFragment(), false, FlagLambda2.INSTANCE);
        return Unit.INSTANCE;
    }

    public MediaLibraryClickAction() {
        super(2);
    }
}

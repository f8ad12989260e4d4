package app.player;

import com.facebook.drawee.backends.pipeline.Fresco;
import kotlin.jvm.functions.Function0;
import com.facebook.imagepipeline.core.ImagePipeline;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Empties the image pipeline's memory caches (decoded and encoded images). AppBase schedules it
 * after a heavy memory trim.
 */
public final class ListenerRegistration extends Lambda implements Function0 {
    public static final ListenerRegistration INSTANCE = new ListenerRegistration();

    public ListenerRegistration() {
        super(0);
    }

    @Override
    public Object invoke() {
        ImagePipeline receiverHub = Fresco.getImagePipeline();
        receiverHub.clearMemoryCaches();
        return Unit.INSTANCE;
    }
}

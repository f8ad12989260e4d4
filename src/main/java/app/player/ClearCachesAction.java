/*
 * Clears Fresco's disk caches through the shared image pipeline on each invocation and returns
 * Unit. The singleton INSTANCE serves as a no-argument action.
 */
package app.player;

public final class ClearCachesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ClearCachesAction INSTANCE = new ClearCachesAction();

    public ClearCachesAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        com.facebook.imagepipeline.core.ImagePipeline caches = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline();
        caches.clearDiskCaches();
        return kotlin.Unit.INSTANCE;
    }
}

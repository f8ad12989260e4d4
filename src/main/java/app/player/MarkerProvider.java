/*
 * Lazy source for ChannelNames.secondMarker. It returns one fixed decoded string constant on each
 * invocation.
 */
package app.player;

public final class MarkerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final MarkerProvider INSTANCE = new MarkerProvider();

    public MarkerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return strings.StringDecoder.decode(-3003057066951373116L);
    }
}

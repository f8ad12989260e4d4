/*
 * Lazy source for ChannelNames.marker, the suffix that containsMarker tests for. It returns one
 * fixed decoded string each time.
 */
package app.player;

public final class SecondMarkerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SecondMarkerProvider INSTANCE = new SecondMarkerProvider();

    public SecondMarkerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return strings.StringDecoder.decode(-3003057092721176892L);
    }
}

/*
 * Returns 255 divided by the lazy alpha on each call, boxed as a Double; an alpha of 0.5 gives
 * 510.0.
 */
package app.launcher;

public final class AlphaScaleLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy<Double> alphaValue;

    public AlphaScaleLambda(kotlin.Lazy<Double> lazy) {
        super(0);
        this.alphaValue = lazy;
    }

    @Override
    public Object invoke() {
        return 255.0d / this.alphaValue.getValue().doubleValue();
    }
}

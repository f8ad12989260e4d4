package app.launcher;

public final class AlphaScaleLambda extends ib.i_2 implements hb.a_2 {
    public final xa.a_2<Double> alphaValue;

    public AlphaScaleLambda(xa.a_2<Double> lazy) {
        super(0);
        this.alphaValue = lazy;
    }

    @Override
    public Object invoke() {
        // 255 divided by the lazy value. A value of 0.0 gives Infinity, not an exception.
        return 255.0d / ((Number) this.alphaValue.getValue()).doubleValue();
    }
}

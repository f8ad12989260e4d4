package app.launcher;

public final class TrueLambda extends ib.i_2 implements hb.a_2 {
    public static final TrueLambda INSTANCE = new TrueLambda();

    public TrueLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Shared constant predicate. Every invocation returns true.
        return true;
    }
}

package app.player;

import app.fn.Thunk;
import app.lambda.LambdaBase;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Supplies a fresh copy-on-write list, which allows adding callbacks while another thread
 * iterates.
 */
public final class NewListFactory extends LambdaBase implements Thunk<CopyOnWriteArrayList<Runnable>> {
    public static final NewListFactory INSTANCE = new NewListFactory();

    public NewListFactory() {
        super(0);
    }

    @Override
    public CopyOnWriteArrayList<Runnable> invoke() {
        return new CopyOnWriteArrayList<>();
    }
}

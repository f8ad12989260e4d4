package app.catalog;

import hb.Function1;
import ib.Lambda;
import xa.Unit;

public final class RunnableExecutor extends Lambda implements Function1 {
    public static final RunnableExecutor INSTANCE = new RunnableExecutor();

    @Override
    public Object invoke(Object o) {
        Runnable runnable = (Runnable) o;
        runnable.run();
        return Unit.INSTANCE;
    }

    public RunnableExecutor() {
        super(1);
    }
}

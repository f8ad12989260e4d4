/*
 * Runs each Runnable it receives on the calling thread and returns Unit. loadChannels passes the
 * shared INSTANCE to CallbackRunnable so that its loader tasks run on a thread pool.
 */
package app.catalog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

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

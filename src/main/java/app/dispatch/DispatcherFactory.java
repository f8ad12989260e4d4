package app.dispatch;

import java.util.List;

import qb.h0_2;

/**
 * The loader picks the factory with the highest getLoadPriority and passes it every discovered
 * factory.
 */
public interface DispatcherFactory {
    public h0_2 createDispatcher(List<? extends DispatcherFactory> factories);

    public String hintOnError();

    public int getLoadPriority();
}

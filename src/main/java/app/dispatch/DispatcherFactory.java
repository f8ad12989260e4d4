/*
 * Contract for a module that builds the main dispatcher from the full list of candidate factories,
 * supplies an optional error hint and ranks itself by load priority.
 */
package app.dispatch;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;

public interface DispatcherFactory {
    public MainCoroutineDispatcher createDispatcher(List<? extends DispatcherFactory> factories);

    public String hintOnError();

    public int getLoadPriority();
}

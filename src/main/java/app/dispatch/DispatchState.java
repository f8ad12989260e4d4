/*
 * Holds one coroutine context together with two arrays of equal length n, one for saved values and
 * one for ThreadContextElement entries, plus a public count that starts at zero.
 */
package app.dispatch;

import kotlinx.coroutines.ThreadContextElement;

public final class DispatchState {
    public final kotlin.coroutines.CoroutineContext owner;
    public final Object[] values;
    public final ThreadContextElement<Object>[] continuations;
    public int count;

    public DispatchState(kotlin.coroutines.CoroutineContext owner, int n) {
        this.owner = owner;
        this.values = new Object[n];
        this.continuations = new ThreadContextElement[n];
    }
}

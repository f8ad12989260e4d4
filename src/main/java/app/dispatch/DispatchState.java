package app.dispatch;

import qb.l0_2;

/**
 * values and continuations are parallel arrays of length n. count starts at zero.
 */
public final class DispatchState {
    public final ab.g_2 owner;
    public final Object[] values;
    public final l0_2<Object>[] continuations;
    public int count;

    public DispatchState(ab.g_2 owner, int n) {
        this.owner = owner;
        this.values = new Object[n];
        this.continuations = new l0_2[n];
    }
}

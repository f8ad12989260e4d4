/*
 * Shared no-argument function that on every call makes a new UsageFlushTask, runs it on the
 * calling thread and returns Unit.
 */
package app.channels2;

import kotlin.Unit;

import app.events.UsageFlushTask;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FlushAction extends Lambda implements Function0 {
    public static final FlushAction INSTANCE = new FlushAction();

    public FlushAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        new UsageFlushTask().run();
        return Unit.INSTANCE;
    }
}

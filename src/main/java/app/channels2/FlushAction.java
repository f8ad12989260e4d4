package app.channels2;

import core.VoidResult;

import app.events.UsageFlushTask;

import functions.NoArgFunction;

import runtime.LambdaBase;

public final class FlushAction extends LambdaBase implements NoArgFunction {
    public static final FlushAction INSTANCE = new FlushAction();

    public FlushAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Runs the flush on the calling thread.
        new UsageFlushTask().run();
        return VoidResult.INSTANCE;
    }
}

package app.launcher;

public final class ActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;

    public ActionLambda(kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public Object invoke() {
        // Runs the wrapped action and returns Unit.INSTANCE whatever the action returns.
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}

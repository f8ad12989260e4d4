package app.launcher;

public final class ActionLambda extends ib.i_2 implements hb.a_2 {
    public final hb.a_2<xa.h_2> action;

    public ActionLambda(hb.a_2<xa.h_2> function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public Object invoke() {
        // Runs the wrapped action and returns xa.h_2.a whatever the action returns.
        this.action.invoke();
        return xa.h_2.a;
    }
}

/*
 * Function0 wrapper that runs the wrapped callback only when it is not null and returns Unit
 * either way. This lets an optional callback be passed where a function is required.
 */
package app.player.menu;

public final class NullableAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 callback;

    public NullableAction(kotlin.jvm.functions.Function0 function0) {
        super(0);
        this.callback = function0;
    }

    @Override
    public Object invoke() {
        kotlin.jvm.functions.Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}

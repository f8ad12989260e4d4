/*
 * Action for the START_ON_BOOT item: calls BootPermission.requestBootPermission with
 * state.activity on every invocation and returns Unit, without reading the new setting value.
 */
package app.settings;

import kotlin.Unit;

public final class ShowPipAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ShowPipAction INSTANCE = new ShowPipAction();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003076325584728380L);
        BootPermission.requestBootPermission(state.activity);
        return Unit.INSTANCE;
    }

    public ShowPipAction() {
        super(1);
    }
}

package app.settings;

import core.Unit;

/**
 * Attached to the run-at-boot entry. It only requests the boot permission for state.activity.
 */
public final class ShowPipAction extends lambdas.LambdaBase implements functions.Function1 {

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

/*
 * Action for the userExpLevel item: sets hasLowerBound for a negative stored level and
 * hasUpperBound for a positive one, both false for 0; NotDefaultFlag reads hasLowerBound.
 */
package app.settings;

import kotlin.Unit;

public final class UpdateFlagsFromOffset extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final UpdateFlagsFromOffset INSTANCE = new UpdateFlagsFromOffset();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003072155171483964L);
        AppSettings2 userExpLevel = AppSettings2.userExpLevel;
        state.hasLowerBound = userExpLevel.getInt(false) < 0;
        state.hasUpperBound = userExpLevel.getInt(false) > 0;
        return Unit.INSTANCE;
    }

    public UpdateFlagsFromOffset() {
        super(1);
    }
}

/*
 * Starts an update check from the settings entry: for a GuideState it constructs an AppUpdater on
 * the state's activity with 0, true and 2 as given, then returns Unit. The instance is not stored;
 * SettingsList uses this singleton as the check-for-updates action.
 */
package app.launch;

import strings.StringDecoder;
import app.settings.GuideState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UpdateCheckAction extends Lambda<Unit> implements Function1<GuideState, Unit> {
    public static final UpdateCheckAction INSTANCE = new UpdateCheckAction();

    public UpdateCheckAction() {
        super(1);
    }

    @Override
    public final Unit invoke(GuideState s) {
        StringDecoder.decode(-3003153252743967036L);
        new AppUpdater(s.activity, 0, true, 2);
        return Unit.INSTANCE;
    }
}

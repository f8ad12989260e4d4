/*
 * Passes the state's activity and onDismiss callback to DeviceUtils.openDialog, reading nothing
 * else from the state.
 */
package app.settings;

import app.core.DeviceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenPlayerAction extends Lambda<Unit> implements Function1<GuideState, Unit> {
    public static final OpenPlayerAction INSTANCE = new OpenPlayerAction();

    public OpenPlayerAction() {
        super(1);
    }

    @Override // Function1
    public final Unit invoke(GuideState settingsState) {
        // onDismiss is forwarded as it stands and may be null, as other actions treat it as
        // optional.
        DeviceUtils.INSTANCE.openDialog(settingsState.activity, settingsState.onDismiss);
        return Unit.INSTANCE;
    }
}

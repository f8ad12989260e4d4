/*
 * Shows the feature_requires_restart toast on the state's activity; MenuItems attaches it to the
 * vertical-view toggle.
 */
package app.settings;

import android.app.Activity;
import app.core.DeviceUtils;
import app.player.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class RestartNoticeAction extends Lambda<Unit> implements Function1<GuideState, Unit> {
    public static final RestartNoticeAction INSTANCE = new RestartNoticeAction();

    public RestartNoticeAction() {
        super(1);
    }

    @Override // Function1
    public final Unit invoke(GuideState settingsState) {
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        Activity activity = settingsState.activity;
        // showToast receives the resource id, DeviceUtils, the activity and null; no setting is
        // changed here, only the notice is shown.
        UiHelpers.showToast(R.string.feature_requires_restart, deviceUtils, activity, null);
        return Unit.INSTANCE;
    }
}

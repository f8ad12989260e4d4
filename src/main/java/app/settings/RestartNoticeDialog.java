/*
 * Shows the feature_requires_restart toast on the state's activity; MenuItems attaches it to the
 * bottom launcher toggle.
 */
package app.settings;

import android.app.Activity;
import app.core.DeviceUtils;
import app.player.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class RestartNoticeDialog extends Lambda<Unit> implements Function1<GuideState, Unit> {
    public static final RestartNoticeDialog INSTANCE = new RestartNoticeDialog();

    public RestartNoticeDialog() {
        super(1);
    }

    @Override // Function1
    public final Unit invoke(GuideState settingsState) {
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        Activity activity = settingsState.activity;
        // showToast receives the resource id, DeviceUtils, the activity and null; the toggle's
        // stored value is not touched by this action.
        UiHelpers.showToast(R.string.feature_requires_restart, deviceUtils, activity, null);
        return Unit.INSTANCE;
    }
}

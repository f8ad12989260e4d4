/*
 * Visibility predicate that is true on any device DeviceUtils does not report as a TV; the state
 * is not consulted.
 */
package app.settings;

import app.core.DeviceUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LauncherBottomFilter extends Lambda<Boolean> implements Function1<GuideState, Boolean> {
    public static final LauncherBottomFilter INSTANCE = new LauncherBottomFilter();

    public LauncherBottomFilter() {
        super(1);
    }

    @Override // Function1
    public final Boolean invoke(GuideState settingsState) {
        // Evaluated per call, so no device-type result is cached here.
        return Boolean.valueOf(!DeviceUtils.INSTANCE.isTv());
    }
}

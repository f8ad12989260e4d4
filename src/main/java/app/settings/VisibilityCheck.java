/*
 * Returns true for any non-compact state. A compact state gives false when it is default and the
 * app is premium; otherwise it gives !hasLowerBound, so compact, non-premium and no lower bound
 * gives true.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VisibilityCheck extends Lambda<Object> implements Function1<GuideState, Object> {
    public static final VisibilityCheck INSTANCE = new VisibilityCheck();
    @Override
    public final Object invoke(GuideState guideState) {
        GuideState state = guideState;
        return state.isCompact ? (state.isDefault && AppBase.getInstance().isPremium() ? false : !state.hasLowerBound) : true;
    }

    public VisibilityCheck() {
        super(1);
    }
}

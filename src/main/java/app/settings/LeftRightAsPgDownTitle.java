/*
 * Title of the last child in the channel-list section, bound to LEFT_RIGHT_PAGE_DOWN; returns the
 * left_right_as_pgdown string, resolved from the application instance on every call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class LeftRightAsPgDownTitle extends Lambda implements Function1 {
    public static final LeftRightAsPgDownTitle INSTANCE = new LeftRightAsPgDownTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.left_right_as_pgdown);
    }

    public LeftRightAsPgDownTitle() {
        super(1);
    }
}

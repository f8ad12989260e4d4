/*
 * Title of the LIST_SPACING item, the last child of the list-appearance submenu, which has no
 * options, icon or predicate; returns use_spacing_between_elem on each call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class SpacingBetweenElemsTitle extends Lambda implements Function1 {
    public static final SpacingBetweenElemsTitle INSTANCE = new SpacingBetweenElemsTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.use_spacing_between_elem);
    }

    public SpacingBetweenElemsTitle() {
        super(1);
    }
}

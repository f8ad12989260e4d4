/*
 * Second title of the channel-manager submenu: the fold_duplicate_channels text with one extra
 * character, unlike FoldDuplicateTitle, which returns it bare.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class FoldDuplicateEllipsisTitle extends Lambda implements Function1 {
    public static final FoldDuplicateEllipsisTitle INSTANCE = new FoldDuplicateEllipsisTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        // The (char) cast makes + append the character with code 8230, not the digits of the
        // number.
        return AppBase.getInstance().getString(R.string.fold_duplicate_channels) + (char) 8230;
    }

    public FoldDuplicateEllipsisTitle() {
        super(1);
    }
}

/*
 * Title for the LIST_COLUMNS item, whose choices come from NumberMapOptions and whose icon
 * TimeOffsetOption derives from the current column count; resolves list_num_columns on each call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ListNumColumnsTitle extends Lambda implements Function1 {
    public static final ListNumColumnsTitle INSTANCE = new ListNumColumnsTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.list_num_columns);
    }

    public ListNumColumnsTitle() {
        super(1);
    }
}

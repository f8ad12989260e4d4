package app.menu;

import android.app.Activity;

import app.channels.Category;
import app.channels.CategoryItem;
import app.channels.Channel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The archive menu the player opens by a key (ChannelItem.PROGRAMME_PICKER): categories, channels
 * and their past programmes; a programme goes to onProgrammeSelected. Mask bit 2 leaves
 * onBackAtRoot at its default (nothing).
 */
public final class QueryState extends ChannelMenuPresenter {
    public QueryState(Activity activity, Function0<Unit> onBackAtRoot, int mask) {
        super(activity, (mask & 2) != 0 ? EmptyAction.INSTANCE : onBackAtRoot);
    }

    /** Channel categories and channels are entered too, not only the archive's own categories. */
    @Override
    public boolean isSelectable(Object item) {
        return item instanceof Category ? super.isSelectable(item) : item instanceof CategoryItem || item instanceof Channel || super.isSelectable(item);
    }
}

/*
 * Builds the channel selection item's display triple: the FORMAT_LIST_NUMBERED icon, the
 * player_menu_select_channel_title string read from the AppBase instance, and a null third slot,
 * ignoring the argument.
 */
package app.player.menu;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import wl.ukrainske.tv.R;
import kotlin.Triple;

public final class SelectChannelItem extends Lambda implements Function1 {
    public static final SelectChannelItem INSTANCE = new SelectChannelItem();

    public SelectChannelItem() {
        super(1);
    }

    @Override
    public Object invoke(Object playbackController) {
        IconValue icon = IconValue.FORMAT_LIST_NUMBERED;
        AppBase appBase = AppBase.EMPTY;
        return new Triple<>(icon, AppBase.getInstance().getString(R.string.player_menu_select_channel_title), null);
    }
}

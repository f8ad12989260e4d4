package app.util;

import app.channels.CategoryItem;
import app.display.PlaybackController;
import app.launcher.Breadcrumbs;
import app.player.menu.NumberInputState;
import kotlin.Unit;
import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Channel number entry opened by a key action (ChannelItem.NUMBER_ENTRY): the same entry the digit
 * keys open, counting in the breadcrumb's category (else the channel's own), and playing the channel
 * the number stands for. keyCode is the key that opened it: a digit key (KEYCODE_0..9) is the first
 * digit, any other key (such as KEYCODE_STAR, 17) starts from nothing.
 */
public final class NumberDialog {
    public final int keyCode;
    public final PlaybackController state;

    public NumberDialog(int keyCode, PlaybackController state) {
        this.keyCode = keyCode;
        this.state = state;
    }

    public void show() {
        Breadcrumbs breadcrumb = state.breadcrumb;
        CategoryItem category;
        if (breadcrumb == null || (category = breadcrumb.getFirstPayload()) == null) {
            category = state.channel.category;
        }
        int digit = 7 <= keyCode && keyCode < 17 ? keyCode - 7 : 0;
        new NumberInputState(channel -> {
            PlayerActivity.runPlaybackDefault(state.activity, 0, null, channel, Breadcrumbs.factory.createFromPrevious(state.breadcrumb, channel), 0, 0L, false, 112);
            return Unit.INSTANCE;
        }, category).submit(state.activity, digit);
    }
}

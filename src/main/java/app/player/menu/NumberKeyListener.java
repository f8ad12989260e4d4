/*
 * Handles keys in a channel-number dialog, editing the digits held in a shared NumberInputState
 * and, on confirm, looking up the channel with that number. Key-down events are consumed only for
 * digit keys on a premium install, and all edits happen on key-up. Every handled key-up first
 * resets the state's timeout, then edits number and refreshes the display, or dismisses the
 * dialog.
 */
package app.player.menu;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.channels.Channel;
import app.core.KeyCodes;
import app.events.ChannelRepository;
import app.player.AppBase;

public final class NumberKeyListener implements DialogInterface.OnKeyListener {
    public final NumberInputState state;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        return switch (action) {
            // Any other key-down, including back and OK, returns false and is not consumed.
            case KeyEvent.ACTION_DOWN -> keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9
                    && AppBase.getInstance().isPremium();
            // Action 1 is KeyEvent.ACTION_UP.
            case 1 -> {
                if (KeyCodes.backKeys.contains(keyCode)) {
                    state.resetTimeout();
                    dialogInterface.dismiss();
                    yield true;
                } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                    state.resetTimeout();
                    NumberInputState event = state;
                    // Drops the last digit: 123 becomes 12, and 5 becomes 0.
                    event.number /= 10;
                    state.updateDisplay();
                    yield true;
                } else if (KeyCodes.okKeys.contains(keyCode)) {
                    state.resetTimeout();
                    dialogInterface.dismiss();
                    // The dialog is dismissed before the lookup, so a number with no channel just
                    // closes it without selecting anything.
                    Channel channel = ChannelRepository.guide.findChannel(state.number, true,
                            true, state.mode);
                    if (channel != null) {
                        state.onChannelSelected.invoke(channel);
                    }
                    yield true;
                } else if (KeyEvent.KEYCODE_0 <= keyCode && keyCode <= KeyEvent.KEYCODE_9) {
                    state.resetTimeout();
                    int i = state.number;
                    NumberInputState state = this.state;
                    // Appends the digit: number 12 and key 3 give 123; from 0 the digit itself is
                    // taken.
                    if (i == 0) {
                        i = keyCode - KeyEvent.KEYCODE_0;
                    } else {
                        i = i * 10 + keyCode - KeyEvent.KEYCODE_0;
                    }
                    state.number = i;
                    // A fifth digit keeps only the newest one: 1234 then 5 gives 12345, reduced to
                    // 5.
                    if (this.state.number > 9999) {
                        state = this.state;
                        state.number %= 10;
                    }
                    state.updateDisplay();
                    yield true;
                } else {
                    yield false;
                }
            }
            default -> false;
        };
    }

    public NumberKeyListener(NumberInputState numberInputState) {
        this.state = numberInputState;
    }
}

/*
 * Handles keys on a launcher menu item. A held menu key acts as a long press, and digit keys build
 * a channel number in text shared through the captured ObjectRef. The guide key opens a source on
 * release. Any other key returns false, so the view keeps its default handling.
 */
package app.launcher;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import app.core.KeyCodes;
import app.events.RestrictedCode;
import app.input.ChannelNumberInput;
import app.player.ChannelNames;
import app.player.Helpers;
import app.player.HomeFragment;
import app.settings.AppSettings2;

public final class OverlayKeyListener implements View.OnKeyListener {
    /**
     * $state supplies the long-press callback tried first; $text is the typed-number buffer shared
     * with the launcher menu.
     */
    public final LauncherMenu.MenuItem $state;
    public final LauncherMenu dispatcher;
    public final kotlin.jvm.internal.Ref.ObjectRef $text;

    public OverlayKeyListener(LauncherMenu.MenuItem menuItem, LauncherMenu launcherMenu, kotlin.jvm.internal.Ref.ObjectRef typedText) {
        this.$state = menuItem;
        this.dispatcher = launcherMenu;
        this.$text = typedText;
    }
    
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {

        LauncherMenu.MenuItem item = this.$state;
        LauncherMenu menu = this.dispatcher;
        kotlin.jvm.internal.Ref.ObjectRef typed = this.$text;
        Helpers.validateLongs(-3003233104775934268L, -3003233126250770748L, -3003233156315541820L);
        boolean contains = KeyCodes.menuKeys.contains(keyCode);
        boolean handled = true;
        // Only the first auto-repeat (repeat count 1) of a key down counts as the long press, so
        // it fires once per hold. A first press or a later repeat of a menu key falls through to
        // the other branches. Without an item callback, the refresh runs behind the
        // restricted-code check.
        if (contains && event.getAction() == 0 && event.getRepeatCount() == 1) {
            kotlin.jvm.functions.Function2<Activity, HomeFragment, kotlin.Unit> onLongClick = item.onLongClick;
            if (onLongClick != null) {
                onLongClick.invoke(menu.activity, menu.handler);
            } else {
                RestrictedCode.INSTANCE.checkCodeAndRun(menu.activity, new LauncherRefreshAction(menu));
            }
        } else if ((7 <= keyCode && keyCode < 17) && event.getAction() == 0 && event.getRepeatCount() == 0) {
            // number keys 0-9 append a digit to the typed text
            typed.element = ((String) typed.element) + ((char) ((keyCode - 7) + 48));
            // Keycodes 7 to 16 map to the characters 0 to 9, so keycode 12 appends 5. The number
            // display is skipped when ChannelNames.containsMarker accepts the text.
            ChannelNames channelNames = ChannelNames.INSTANCE;
            if (!ChannelNames.containsMarker((String) typed.element)) {
                ChannelNumberInput numberInput = ChannelNumberInput.INSTANCE;
                ChannelNumberInput.showNumber((String) typed.element);
            }
        } else if (keyCode == 172) {
            // KEYCODE_GUIDE
            if (event.getAction() == 1) {
                // The guide key is consumed on both down and up, but only the up event (action 1)
                // acts; GUIDE_KEY_MODE picks openSource$default over openDefaultSource.
                if (AppSettings2.GUIDE_KEY_MODE.getBoolean(false)) {
                    HomeFragment.openSource$default(menu.handler, null, null, 3);
                } else {
                    menu.handler.openDefaultSource();
                }
            }
        } else {
            handled = false;
        }
        return handled;

    }

}

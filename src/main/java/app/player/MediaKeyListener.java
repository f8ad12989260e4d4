/*
 * Listens for key events no view handled and opens the fragment's settings for the slash or menu
 * key.
 */
package app.player;

import android.view.KeyEvent;
import android.view.View;

public final class MediaKeyListener implements View.OnUnhandledKeyEventListener {
        public final HomeFragment fragment;

        @Override
        public final boolean onUnhandledKeyEvent(View view, KeyEvent ev) {
            // Action 0 is ACTION_DOWN, and repeats are rejected, so holding the key opens settings
            // once and the key-up passes through.
            if (ev.getAction() != 0 || ev.getRepeatCount() != 0) {
                return false;
            }
            int keyCode = ev.getKeyCode();
            // Slash and menu both open settings and consume the event.
            if (keyCode != KeyEvent.KEYCODE_SLASH && keyCode != KeyEvent.KEYCODE_MENU) {
                return false;
            }
            this.fragment.openSettings(this.fragment.requireActivity());
            return true;
        }

        public MediaKeyListener(HomeFragment fragment) {
            this.fragment = fragment;
        }
}

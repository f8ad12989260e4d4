/*
 * Treats holding down an action key as a long press. It runs the same code-checked LongClickAction
 * that LongClickListener triggers.
 */
package app.player;

import app.events.RestrictedCode;

import app.core.KeyCodes;

public final class LongPressKeyListener implements android.view.View.OnKeyListener {
    public final HomeFragment fragment;

    public LongPressKeyListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onKey(android.view.View v, int keyCode, android.view.KeyEvent event) {
        HomeFragment fragment = this.fragment;
        // Only key-down events of keys in KeyCodes.actionKeys are considered.
        if ((KeyCodes.actionKeys.contains(keyCode)) && (event.getAction() == android.view.KeyEvent.ACTION_DOWN)) {
            int repeatCount = event.getRepeatCount();
            boolean handled = true;
            // The first key repeat counts as a long press.
            if (repeatCount == 1) {
                RestrictedCode.INSTANCE.checkCodeAndRun(fragment.requireActivity(), new LongClickAction(fragment));
                // The initial press (repeat 0) and later repeats (2, 3, and so on) fall through to
                // return false. The action therefore runs once per hold, and other handlers still
                // receive those events.
                return handled;
            }
        }

        return false;
    }
}
